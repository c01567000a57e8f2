/*
 * Pages through image URLs full screen, creating one ImageView per page on demand and adding it to
 * the container. The view itself serves as the page key for isViewFromObject and destroyItem.
 */
package com.melretro.app.productdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melretro.app.ImageLoader;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * The full-screen images of the gallery.
 */
class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads asynchronously into the new view; a failed load shows the fallback product image,
        // and with no placeholder set the view has no image until loading ends.
        ImageLoader.with(context).load(imageUrls.get(position))
                .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
