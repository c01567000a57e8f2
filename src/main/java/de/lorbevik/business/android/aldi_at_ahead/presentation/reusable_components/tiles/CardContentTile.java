package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.AbstractAemTileBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Content tile whose colors come from hex strings in the model, with fixed color fallbacks.
 */
public class CardContentTile extends ConstraintLayout {

    private AbstractAemTileBinding binding;

    public CardContentTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContentTile(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_card_content_tile, this, true);
    }

    /**
     * The CTA button and noLinkText are first reset to visible and gone, then switched if there is
     * no link. A reused tile therefore never keeps the previous model's state.
     */
    public void setModel(@NonNull ContentTileViewModel model) {
        binding.setTileViewModel(model);
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        DrawableUtils.setTextColorOrDefault(binding.body, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        binding.body.setText(model.getText());
        binding.title.setText(model.getTitle());
        binding.contentLayout.ctaButton.setText(model.getButtonText());
        binding.contentLayout.ctaButton.setVisibility(VISIBLE);
        binding.viewBottomSpace.setVisibility(GONE);
        // Color.parseColor is reached only after isValidHexColor accepts the string. Otherwise the
        // fixed resource color is used.
        binding.getRoot().setBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor()) ? Color.parseColor(model.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.darkBlue70));
        binding.contentLayout.ctaButton.setTextColor(DrawableUtils.isValidHexColor(model.getTileCTAColor()) ? Color.parseColor(model.getTileCTAColor()) : ContextCompat.getColor(getContext(), R.color.midBlue));
        // A valid background color gets a generated pressed-state drawable; otherwise the primary
        // button drawable is used.
        if (DrawableUtils.isValidHexColor(model.getTileCTABackgroundColor())) {
            binding.contentLayout.ctaButton.setBackground(DrawableUtils.createPressedStateDrawable(Color.parseColor(model.getTileCTABackgroundColor())));
        } else {
            binding.contentLayout.ctaButton.setBackgroundResource(R.drawable.general_button_primary_drawable);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing button text counts the same as
        // no link.
        if (model.getNoLink() || TextUtils.isEmpty(model.getButtonText())) {
            binding.contentLayout.ctaButton.setVisibility(GONE);
            binding.viewBottomSpace.setVisibility(VISIBLE);
        }
    }

    /**
     * One listener serves both the whole tile and the CTA. A later
     * setOnClickListenerCtaButtonLayout replaces it on the CTA only.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener l) {
        binding.getRoot().setOnClickListener(l);
        binding.contentLayout.ctaButton.setOnClickListener(l);
    }

    public void setOnClickListenerCtaButtonLayout(@NonNull OnClickListener l) {
        binding.contentLayout.ctaButton.setOnClickListener(l);
    }
}
