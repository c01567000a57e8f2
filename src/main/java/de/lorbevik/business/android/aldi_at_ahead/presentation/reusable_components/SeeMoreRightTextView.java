/*
 * Custom layout that shows text clamped to four lines, with a see-more link, and a see-less link
 * once it is expanded. Clicks on the two links go through showCollapsed and showExpanded. These
 * set the text's max lines, swap which link is visible, then run the optional toggle callback.
 * setText waits for the text's next layout to learn whether its last line is ellipsized, and shows
 * the see-more link only then. isCollapsed reads the state back from the max-lines value rather
 * than keeping a flag.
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

import de.lorbevik.business.android.aldi_at_ahead.databinding.LinkPairBinding;
import de.lorbevik.business.android.aldi_de.R;

public class SeeMoreRightTextView extends ConstraintLayout {
    private final LinkPairBinding binding;
    /**
     * Run after every collapse or expand, including those triggered through setTextCollapsed. Null
     * means no one is notified.
     */
    private Runnable toggleCallback;

    public SeeMoreRightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreRightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // The layout is inflated through an inflater themed with AppTheme and attached directly to
        // this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(wrapper), R.layout.view_see_more_right_text,
                this, true);
        binding.secondaryLink.setOnClickListener(this::onSeeMoreClick);
        binding.primaryLink.setOnClickListener(this::onSeeLessClick);
        binding.setFirstLabel(context.getString(R.string.ratingreview_seelesscomment_button));
        binding.setSecondLabel(context.getString(R.string.ratingreview_seemorecomment_button));
    }

    private void showCollapsed() {
        // The value 4 is also what isCollapsed tests for, so the two must change together.
        binding.hintText.setMaxLines(4);
        binding.secondaryLink.setVisibility(View.VISIBLE);
        binding.primaryLink.setVisibility(View.GONE);
        if (toggleCallback != null) {
            toggleCallback.run();
        }
    }

    private void showExpanded() {
        binding.hintText.setMaxLines(Integer.MAX_VALUE);
        binding.secondaryLink.setVisibility(View.GONE);
        binding.primaryLink.setVisibility(View.VISIBLE);
        if (toggleCallback != null) {
            toggleCallback.run();
        }
    }

    public void setText(String text) {
        binding.hintText.setText(text);

        binding.hintText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the check runs once per setText call. Without it, every later
                // layout would re-check and post again.
                binding.hintText.removeOnLayoutChangeListener(this);

                int lines = binding.hintText.getLineCount();
                final boolean ellipsized;

                // A text with no laid-out lines has nothing to query and counts as not ellipsized.
                // Otherwise only the last line is checked: a line count of 4 queries line index 3,
                // and any nonzero ellipsis count there makes ellipsized true.
                if (lines > 0) {
                    Layout layout = binding.hintText.getLayout();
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
     * Lets a caller restore a state, for example one saved from isCollapsed. Like the link clicks,
     * it also fires the toggle callback.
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
        // True only while max lines is exactly 4, the value showCollapsed sets. Before either show
        // method runs, the result reflects whatever the inflated layout sets.
        return binding.hintText.getMaxLines() == 4;
    }

    /**
     * Replaces any earlier callback. Passing null stops notifications.
     */
    public void setToggleCallback(Runnable callback) {
        this.toggleCallback = callback;
    }

}
