/*
 * Custom layout that clamps its label text to four lines and toggles between collapsed and
 * expanded through a see-more and a see-less link. Both link clicks, as well as setTextCollapsed,
 * go through showCollapsed or showExpanded. These set max lines, swap which link is visible and
 * run the optional toggle callback. setText checks the text once after its next layout and shows
 * the see-more link only when the last line is ellipsized. The collapsed state is not stored
 * separately; isCollapsed derives it from max lines.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.LinkTextBinding;
import de.lorbevik.business.android.aldi_de.R;

public class SeeMoreTextView extends ConstraintLayout {
    private final LinkTextBinding binding;
    /**
     * Invoked after each state change, whether it came from a click or from setTextCollapsed. It
     * may stay null.
     */
    private Runnable toggleCallback;

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // Inflated through an AppTheme-wrapped inflater and attached to this layout as its
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(wrapper), R.layout.view_see_more_text,
                this, true);
        binding.secondaryLink.setOnClickListener(this::onSeeMoreClick);
        binding.primaryLink.setOnClickListener(this::onSeeLessClick);
        binding.setTitle(context.getString(R.string.ratingreview_seelesscomment_button));
        binding.setSubtitle(context.getString(R.string.ratingreview_seemorecomment_button));
    }

    private void showCollapsed() {
        // Four lines is the collapsed limit, and isCollapsed compares against the same number.
        binding.labelText.setMaxLines(4);
        binding.secondaryLink.setVisibility(View.VISIBLE);
        binding.primaryLink.setVisibility(View.GONE);
        if (toggleCallback != null) {
            toggleCallback.run();
        }
    }

    private void showExpanded() {
        binding.labelText.setMaxLines(Integer.MAX_VALUE);
        binding.secondaryLink.setVisibility(View.GONE);
        binding.primaryLink.setVisibility(View.VISIBLE);
        if (toggleCallback != null) {
            toggleCallback.run();
        }
    }

    public void setText(String text) {
        binding.labelText.setText(text);

        binding.labelText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Unregistering here makes the ellipsis check a one-shot per setText. Otherwise
                // each later relayout would post another visibility update.
                binding.labelText.removeOnLayoutChangeListener(this);

                int lines = binding.labelText.getLineCount();
                final boolean ellipsized;

                // With zero lines there is no line to inspect, so the link is treated as not
                // needed. With, say, 4 lines, line index 3 is inspected, and a nonzero ellipsis
                // count there means ellipsized.
                if (lines > 0) {
                    Layout layout = binding.labelText.getLayout();
                    ellipsized = layout.getEllipsisCount(lines - 1) > 0;
                } else {
                    ellipsized = false;
                }

                // The see-more link is only shown when the last line is ellipsized
                binding.secondaryLink.post(() -> updateEllipsisVisibility(ellipsized));
            }

            private void updateEllipsisVisibility(boolean isEllipsized) {
                binding.secondaryLink.setVisibility(isEllipsized ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Public entry for forcing a state. It runs the same show methods as the links, so the toggle
     * callback fires here too.
     */
    public void setTextCollapsed(boolean collapsed) {
        if (collapsed) {
            showCollapsed();
        } else {
            showExpanded();
        }
    }

    private void onSeeMoreClick(View view) {
        expand(view);
    }

    private void onSeeLessClick(View view) {
        collapse(view);
    }

    private void expand(View view) {
        showExpanded();
    }

    private void collapse(View view) {
        showCollapsed();
    }

    public boolean isCollapsed() {
        // Reports collapsed only when max lines equals 4 exactly. Any other value, including the
        // initial one from the layout, counts as not collapsed.
        return binding.labelText.getMaxLines() == 4;
    }

    public void setToggleCallback(Runnable callback) {
        // Overwrites the previous callback. Null disables it.
        this.toggleCallback = callback;
    }

}
