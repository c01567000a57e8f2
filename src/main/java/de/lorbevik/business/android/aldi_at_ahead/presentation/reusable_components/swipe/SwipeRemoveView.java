/*
 * Swipe-behind action view that shows an image and a remove label. Construction inflates the
 * layout and sets a default label; setOrientation then places the image and label into
 * ConstraintLayout placeholders for a vertical or horizontal arrangement, and setRemoveButtonText
 * replaces the default text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.PlaceholderBinding;
import de.lorbevik.business.android.aldi_de.R;

public class SwipeRemoveView extends ConstraintLayout {

    private PlaceholderBinding binding;

    public SwipeRemoveView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRemoveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRemoveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    private void inflateAndBind() {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_swipe_remove, this, true);
        // Default label so the view shows text before setRemoveButtonText is called.
        binding.badgeText.setText(R.string.button_remove_label);
    }

    /**
     * Only LinearLayout.VERTICAL selects the end and bottom placeholders; any other int,
     * HORIZONTAL included, uses the start and top pair. Placeholder.setContentId moves the
     * referenced view to that placeholder's position.
     */
    public void setOrientation(int orientation) {
        if (orientation == LinearLayout.VERTICAL) {
            binding.placeholderEnd.setContentId(binding.badgeImage.getId());
            binding.placeholderBottom.setContentId(binding.badgeText.getId());
        } else {
            binding.placeholderStart.setContentId(binding.badgeImage.getId());
            binding.placeholderTop.setContentId(binding.badgeText.getId());
        }
    }

    public void setRemoveButtonText(@NonNull String removeButtonText) {
        binding.badgeText.setText(removeButtonText);
    }
}
