/*
 * Image card that reports a link when tapped. The card uses this view as its click listener;
 * setModel stores the model's product category id as the link, loads the image and sets the card
 * description, and onClick forwards the stored link to the listener when one is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.IconCardBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class FeatureTile extends ConstraintLayout implements View.OnClickListener {

    public interface FeatureTileListener {

        void onLinkClicked(@NonNull String linkUrl);
    }

    private IconCardBinding binding;
    /**
     * Product category id from the last setModel; null until then.
     */
    private String linkUrl;
    @Nullable
    private FeatureTileListener listener;

    public FeatureTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureTile(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateBinding();
        // Must follow inflateBinding, since it uses binding.card.
        setImageLabel();
    }

    private void inflateBinding() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_feature_tile, this, true);
        binding.card.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click before setModel passes a null link.
        if (listener != null) {
            listener.onLinkClicked(linkUrl);
        }
    }

    /**
     * Untyped overload that casts; anything other than a FeatureTileViewModel throws
     * ClassCastException.
     */
    public void setModel(@NonNull Object model) {
        setModel((FeatureTileViewModel) model);
    }

    public void setModel(@NonNull FeatureTileViewModel model) {
        this.linkUrl = model.getProductCategoryId();
        ImageUtils.toggleLoadingViews(binding.image, binding.icon, model.getImage());
        // Runs after the constructor's setImageLabel call, setting the card's content description
        // to the model's alt text.
        binding.card.setContentDescription(model.getAltText());
    }

    /**
     * Sets the heroTileImage description for accessibility.
     */
    private void setImageLabel() {
        AccessibilityUtils.setDescriptionRes(binding.card, R.string.accessibility_herotileimage_label);
    }

    public void setListener(@NonNull FeatureTileListener listener) {
        this.listener = listener;
    }
}
