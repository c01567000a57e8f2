/*
 * Message tile built from a ContentTileViewModel with title, body text, a call-to-action button
 * and colors parsed from model hex strings with fixed fallbacks. setModel writes the texts,
 * ellipsizes long strings, sets colors and then shows either the CTA button or a divider. Click
 * listeners go to the content layout and the CTA button.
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

import de.lorbevik.business.android.aldi_at_ahead.databinding.ExpandableCardBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_de.R;

public class HomeContentTile extends ConstraintLayout {

    private ExpandableCardBinding binding;

    public HomeContentTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeContentTile(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_message_tile, this, true);
    }

    public void setModel(@NonNull ContentTileViewModel model) {
        // The model title goes into the subtitle view and the model text into the title view; both
        // must be non-null, since their lengths are read. End ellipsizing switches on above 60
        // characters, e.g. at 61, and nothing here switches it off, so a reused tile keeps it for
        // shorter strings.
        if (model.getTitle().length() > 60) {
            binding.subtitle.setEllipsize(TextUtils.TruncateAt.END);
        }
        binding.subtitle.setText(model.getTitle());
        DrawableUtils.setTextColorOrDefault(binding.subtitle, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTitleColor(), ContextCompat.getColor(getContext(), R.color.white));
        // Same rule for the body text, with a limit of 67 characters.
        if (model.getText().length() > 67) {
            binding.title.setEllipsize(TextUtils.TruncateAt.END);
        }
        binding.title.setText(model.getText());
        // isValidHexColor guards Color.parseColor, which throws on malformed strings; the
        // fallbacks are a darkBlue70 background, midBlue button text and the primary button
        // drawable.
        binding.contentLayout.setBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor()) ? Color.parseColor(model.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.darkBlue70));
        binding.expandableHeader.ctaButton.setText(model.getButtonText());
        binding.expandableHeader.ctaButton.setTextColor(DrawableUtils.isValidHexColor(model.getTileCTAColor()) ? Color.parseColor(model.getTileCTAColor()) : ContextCompat.getColor(getContext(), R.color.midBlue));
        if (DrawableUtils.isValidHexColor(model.getTileCTABackgroundColor())) {
            binding.expandableHeader.ctaButton.setBackground(DrawableUtils.createPressedStateDrawable(Color.parseColor(model.getTileCTABackgroundColor())));
        } else {
            binding.expandableHeader.ctaButton.setBackgroundResource(R.drawable.general_button_primary_drawable);
        }
        // Reset before the check so a reused tile with a link shows the button and hides the
        // divider again.
        binding.expandableHeader.ctaButton.setVisibility(VISIBLE);
        binding.divider.setVisibility(GONE);
        // With no link or an empty button text, the divider takes the button's place.
        if (model.isNoLink() || TextUtils.isEmpty(model.getButtonText())) {
            binding.expandableHeader.ctaButton.setVisibility(GONE);
            binding.divider.setVisibility(VISIBLE);
        }
    }

    /**
     * super is not called, so this view's own listener stays unset; the same listener goes to the
     * content layout and the CTA button.
     */
    @Override
    public void setOnClickListener(@NonNull OnClickListener l) {
        binding.contentLayout.setOnClickListener(l);
        binding.expandableHeader.ctaButton.setOnClickListener(l);
    }
}
