/*
 * Shows one review photo per ViewPager page from a list of image URLs. The list is kept as given,
 * so getCount always reflects its current size. Each page's root view is its own key:
 * isViewFromObject matches it by identity, and destroyItem removes it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ReviewImageBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class ReviewPhotoPagerAdapter extends PagerAdapter {

    private final List<String> photoUrls;

    public ReviewPhotoPagerAdapter(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Themes the inflater with AppTheme so the page layout gets that theme whatever the
        // container's context is.
        final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(container.getContext(), R.style.AppTheme);
        final LayoutInflater cloneInflater = LayoutInflater.from(container.getContext()).cloneInContext(themeWrapper);
        // attachToParent is true, so the page is already in the container when it is returned.
        // position must lie in the list, for example 0 to 2 for three URLs, or get throws.
        final ReviewImageBinding binding = DataBindingUtil.inflate(cloneInflater, R.layout.view_review_photo_pager, container, true);
        ImageUtils.loadCircleImageInContext(binding.reviewImageViewer, photoUrls.get(position), container.getContext());
        return binding.getRoot();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
