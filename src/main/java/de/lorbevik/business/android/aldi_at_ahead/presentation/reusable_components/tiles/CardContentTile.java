/*
 * Content tile that renders a ContentTileViewModel: title, text, a call-to-action button and
 * colors taken from model hex strings with fixed fallbacks. setModel binds the model, writes texts
 * and colors, then shows either the CTA button or the no-link text. The click methods attach
 * listeners to the inflated root and the CTA button rather than to this view.
 */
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
     * Each call first makes the button visible and the no-link text gone, so a reused tile shows
     * the right one for its new model after the final check.
     */
    public void setModel(@NonNull ContentTileViewModel model) {
        binding.setModel(model);
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        // The text view takes the title color as well.
        DrawableUtils.setTextColorOrDefault(binding.text, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        binding.text.setText(model.getText());
        binding.title.setText(model.getTitle());
        binding.ctaLayout.ctaButton.setText(model.getButtonText());
        binding.ctaLayout.ctaButton.setVisibility(VISIBLE);
        binding.noLinkText.setVisibility(GONE);
        // Each color string passes isValidHexColor before Color.parseColor, which throws on a
        // malformed string; invalid or missing values fall back to darkBlue70, midBlue and the
        // primary button drawable.
        binding.root.setBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor()) ? Color.parseColor(model.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.darkBlue70));
        binding.ctaLayout.ctaButton.setTextColor(DrawableUtils.isValidHexColor(model.getTileCTAColor()) ? Color.parseColor(model.getTileCTAColor()) : ContextCompat.getColor(getContext(), R.color.midBlue));
        if (DrawableUtils.isValidHexColor(model.getTileCTABackgroundColor())) {
            binding.ctaLayout.ctaButton.setBackground(DrawableUtils.createPressedStateDrawable(Color.parseColor(model.getTileCTABackgroundColor())));
        } else {
            binding.ctaLayout.ctaButton.setBackgroundResource(R.drawable.general_button_primary_drawable);
        }
        // Either condition hides the CTA; for example a button text of "" with isNoLink false
        // still shows the no-link text.
        if (model.isNoLink() || TextUtils.isEmpty(model.getButtonText())) {
            binding.ctaLayout.ctaButton.setVisibility(GONE);
            binding.noLinkText.setVisibility(VISIBLE);
        }
    }

    /**
     * super is not called, so this view's own listener stays unset; the same listener goes to both
     * the root and the CTA button.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener l) {
        binding.root.setOnClickListener(l);
        binding.ctaLayout.ctaButton.setOnClickListener(l);
    }

    /**
     * Replaces only the CTA button's listener; call it after setOnClickListener, or that call
     * overwrites it.
     */
    public void setOnClickListenerCtaButtonLayout(@NonNull OnClickListener l) {
        binding.ctaLayout.ctaButton.setOnClickListener(l);
    }
}
