/*
 * Feeds a ViewPager with one page per image URL, loading each into a rounded, fit-centred image
 * view through Glide and reporting taps to a listener. getItemPosition always answers
 * POSITION_NONE, so after setImages every existing page is destroyed and rebuilt from the new
 * list. instantiateItem creates and attaches a page and returns the page view itself as its key,
 * which isViewFromObject matches by identity; destroyItem detaches it again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ImageViewBinding;
import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class ProductImagePagerAdapter extends PagerAdapter {

    @NonNull
    private List<String> images = new ArrayList<>();

    @NonNull private final OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClicked(List<String> images, int position);
    }

    public ProductImagePagerAdapter(@NonNull OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up the next
     * time the pager asks for a count or a page.
     */
    public void setImages(@NonNull List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(container.getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(container.getContext()).cloneInContext(contextThemeWrapper);
        // Not attached here, because the adapter adds the view to the container below and must
        // return that same view as the page key.
        ImageViewBinding imageViewBinding = ImageViewBinding.inflate(localInflater, container, false);
        final View view = imageViewBinding.getRoot();
        final String imageUrl = images.get(position);
        // A null or empty URL leaves the page with no click action and no Glide load, so it shows
        // only what the layout's image view holds by default.
        if (!TextFormatUtils.isNullOrEmpty(imageUrl)) {
            WindowUtils.setClickAction(imageViewBinding.image, () -> notifyImageClicked(position));
            // FitCenter runs before RoundedCorners, so the corners are cut on the already scaled
            // bitmap; the corner dimension is rounded to whole pixels, e.g. 7.6 becomes 8.
            GlideRequestManagers.getRequestManagerForView(view).load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_placeholder_no_image)
                            .error(R.drawable.ic_placeholder_no_image)
                            .transform(new MultiTransformation<>(new FitCenter(),
                                    new RoundedCorners(Math.round(view.getResources().getDimension(R.dimen.product_details_image_corner))))))
                    .into(imageViewBinding.image);
        }
        container.addView(view);
        return view;
    }

    private void notifyImageClicked(int position) {
        listener.onImageClicked(images, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Relies on every page root being a ConstraintLayout, as inflated in instantiateItem; any
        // other root type would make this cast throw.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
