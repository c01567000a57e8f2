/*
 * Supplies walkthrough pages to a ViewPager from the FlagEntry list set through setConfiguration.
 * instantiateItem inflates each page on demand, fills it with the entry's texts and image, and
 * gives it an accessibility description that ends with the skip hint. getItemPosition always
 * answers POSITION_NONE, so a new configuration makes the pager drop and rebuild every page.
 * transformPage scales and tilts a page's card by its offset from the centre.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import de.lorbevik.business.android.aldi_at_ahead.databinding.CardDetailBinding;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.FlagEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughPagerAdapter extends PagerAdapter {

    @NonNull
    private List<FlagEntry> items = new ArrayList<>();

    /**
     * Holds the binding of the page inflated last; announceSkipHint reads it, so it must run after
     * the inflate within the same instantiateItem call.
     */
    CardDetailBinding binding;

    public void setConfiguration(@NonNull ConfigurationOptions configuration) {
        this.items = configuration.getOptions();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating through a clone bound to an AppTheme wrapper makes the page resolve theme
        // attributes from AppTheme rather than from the container's context.
        ContextThemeWrapper context = new ContextThemeWrapper(container.getContext(), R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(container.getContext());
        localInflater = localInflater.cloneInContext(context);
        // attachToRoot is true, so the page is already in the container; the returned root is both
        // the pager's key and the view destroyItem later removes.
        binding = DataBindingUtil.inflate(localInflater,
                R.layout.view_walkthrough, container, true);

        FlagEntry item = items.get(position);
        // The title goes to subtitleText and the description to titleText; a null field leaves
        // that view untouched.
        if (item.getTitle() != null) {
            binding.subtitleText.setText(item.getTitle());
        }

        if (item.getDescription() != null) {
            binding.titleText.setText(item.getDescription());
        }

        if (item.getImageUrl() != null) {
            ImageUtils.loadImageDefault(binding.image, item.getImageUrl());
        }
        announceSkipHint(container.getContext(), item);
        return binding.getRoot();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every existing page as gone after notifyDataSetChanged, so
        // setConfiguration redraws all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    private void announceSkipHint(Context context, FlagEntry item) {
        // The focus event is sent before the description is set. The description joins title,
        // description and skip label with no separator, and null parts become empty: a null title
        // with description 'Go' gives 'Go' followed by the label.
        binding.rightLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        AccessibilityUtils.setDescription(binding.rightLayout,
                "" + (item.getTitle() != null ? item.getTitle() : "")
                        + (item.getDescription() != null ? item.getDescription() : "")
                        + context.getString(R.string.accessibility_doubletap_label_skip));
    }

    private float scaleForOffset(float offset) {
        float absOffset = Math.abs(offset);
        // Shrinks by 20% per page of offset: offset 0 gives 1.0, offset -0.5 gives 0.9 and offset
        // 1 gives 0.8.
        return 1 - absOffset * .2f;
    }

    public void transformPage(View view, float position) {
        float scale = scaleForOffset(position);
        CardView cardView = (CardView) view.findViewById(R.id.card_view_image);
        // Rotates 360/64 = 5.625 degrees per page of offset, so offset 1 tilts the card 5.625
        // degrees; the view must contain card_view_image.
        cardView.setRotation(position * (360 / 64f));
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
    }
}
