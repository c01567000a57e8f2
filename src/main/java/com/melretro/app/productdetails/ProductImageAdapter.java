/*
 * Shows a product's images as pages of its details screen and opens the full gallery from any page
 * at the tapped image. Each page is an ImageView built on demand, labelled with the product title,
 * and it serves as its own page key.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melretro.app.ImageLoader;
import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a product on its details page; a tap opens them in the gallery.
 */
class ProductImageAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<String> imageUrls;
    private final Product product;

    ProductImageAdapter(Activity activity, List<String> imageUrls, Product product) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.product = product;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Every page gets the product title as content description, so screen readers announce the
        // product title for each image.
        imageView.setContentDescription(product.getTitle());
        // The fallback image shows both while the image loads and when loading fails.
        ImageLoader.with(activity).load(imageUrls.get(position))
                .placeholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .into(imageView);
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, GalleryActivity.class);
            // Copies the list into an ArrayList, as the extra requires. The lambda captures this
            // page's position, so the gallery opens at the image that was tapped.
            intent.putStringArrayListExtra("image_urls", new ArrayList<>(imageUrls));
            intent.putExtra("position", position);
            activity.startActivity(intent);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
