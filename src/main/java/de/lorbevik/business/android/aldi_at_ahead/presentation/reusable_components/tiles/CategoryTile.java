/*
 * Selectable category card that shows a model's title, image and colors and reports clicks with
 * that model. setModel stores the model and renders it; the card click installed in the
 * constructor passes the stored model to the listener set through setListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.CardImageBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_de.R;

public class CategoryTile extends ConstraintLayout {

    private CardImageBinding binding;

    public interface CategoryTileListener {

        void onCategorySelected(@NonNull CategoryTileViewModel model);
    }

    /**
     * Last model given to setModel; a click before any setModel hands null to the listener even
     * though the interface marks the parameter NonNull.
     */
    private CategoryTileViewModel model;

    private CategoryTileListener listener;

    public CategoryTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTile(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_category_tile, this, true);
        // Registered once; listener and model are read at click time, so both can be set or
        // replaced later.
        binding.card.setOnClickListener(view -> notifyClicked(view));
    }

    private void notifyClicked(View view) {
        if (listener != null) {
            listener.onCategorySelected(model);
        }
    }

    public void setModel(@NonNull CategoryTileViewModel model) {
        this.model = model;

        binding.title.setText(model.getTitle());
        // Re-evaluated on each call, so the overlay shows only while the current model is
        // selected.
        binding.overlay.setVisibility(model.isSelected() ? VISIBLE : GONE);
        DrawableUtils.setTextColorOrDefault(binding.title, model.getTileTextColor(), ContextCompat.getColor(getContext(), R.color.darkGrey));
        // An invalid or missing background hex falls back to white, as the text color falls back
        // to darkGrey.
        binding.card.setCardBackgroundColor(DrawableUtils.isValidHexColor(model.getTileBackgroundColor()) ? Color.parseColor(model.getTileBackgroundColor()) : ContextCompat.getColor(getContext(), R.color.white));
        ImageUtils.loadCenterCroppedImage(binding.image, model.getImage());
    }

    public void setListener(@NonNull CategoryTileListener listener) {
        this.listener = listener;
    }
}
