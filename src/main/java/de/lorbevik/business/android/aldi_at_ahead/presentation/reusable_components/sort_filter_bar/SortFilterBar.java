/*
 * Custom bar with a filter button and a sort button, each a label inside a group whose visibility
 * can be toggled, plus a filter count badge. Construction inflates the layout, reads four
 * styleable attributes, runs them through configure, copies the label texts into content
 * descriptions and wires both clickable views to the listener. configure throws when a visible
 * button has no text, so XML that leaves a visibility at its default of true must also supply that
 * button's text. Clicks reach callers only after setSortFilterListener has been called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.PriceInfoBinding;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_de.R;

public class SortFilterBar extends ConstraintLayout {

    private PriceInfoBinding binding;
    private boolean sortVisible;
    private boolean filterVisible;
    @Nullable
    private String filterButtonText;
    @Nullable
    private String sortButtonText;
    /**
     * Null until setSortFilterListener runs; clicks before that are dropped by the notify methods.
     */
    private SortFilterListener listener;

    public interface SortFilterListener {

        void onSortClicked();

        void onFilterClicked();
    }

    public SortFilterBar(@NonNull Context context) {
        this(context, null);
    }

    public SortFilterBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortFilterBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * The descriptions copy the label text at call time. This runs from initialize, configure and
     * setFilterButtonText, so the descriptions follow later text changes.
     */
    private void updateButtonDescriptions() {
        binding.bottomDivider.setContentDescription(binding.subtitleText.getText());
        binding.separatorTwo.setContentDescription(binding.priceText.getText());
    }

    private void notifyFilterClicked() {
        if (listener != null) {
            listener.onFilterClicked();
        }
    }

    private void notifySortClicked() {
        if (listener != null) {
            listener.onSortClicked();
        }
    }

    private void initialize(@Nullable AttributeSet attributesSet) {
        // Inflating through an inflater cloned with an AppTheme wrapper gives the layout that
        // theme whatever the host context's theme is.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_sort_filter_bar, this, true);

        if (attributesSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributesSet, AppStyleables.SortFilterBar);

            // Styleable indices are 0 filter text, 1 filter visibility, 2 sort visibility and 3
            // sort text; both visibilities default to true when the attribute is absent.
            sortVisible = typedArray.getBoolean(2, true);
            filterVisible = typedArray.getBoolean(1, true);
            filterButtonText = typedArray.getString(0);
            sortButtonText = typedArray.getString(3);

            typedArray.recycle();
        }

        // Without attributes the fields keep false and null, so configure hides both groups and
        // throws nothing; with attributes, a visible button without its text throws here during
        // inflation.
        configure(filterButtonText, sortButtonText, filterVisible, sortVisible);
        updateButtonDescriptions();
        // Click wiring comes last, after the binding exists: bottomDivider reports filter clicks
        // and separatorTwo reports sort clicks.
        setListeners();
    }

    private void setListeners() {
        WindowUtils.setClickAction(binding.bottomDivider, this::notifyFilterClicked);
        WindowUtils.setClickAction(binding.separatorTwo, this::notifySortClicked);
    }

    /**
     * The arguments are not stored in the fields, which keep only the values read at construction.
     * Both checks run before any view changes, so a throw leaves the previous texts and visibility
     * in place.
     */
    public void configure(@Nullable String filterText, @Nullable String sortText, boolean filterVisible, boolean sortVisible) {
        if (filterVisible && filterText == null) {
            throw new IllegalArgumentException("If Filter button is visible attribute filterButtonText must be set");
        }

        if (sortVisible && sortText == null) {
            throw new IllegalArgumentException("If Sort button is visible attribute sortButtonText must be set");
        }

        binding.subtitleText.setText(filterText);
        binding.priceText.setText(sortText);

        // filterVisible toggles detailsGroup and sortVisible toggles footerGroup; GONE also frees
        // their layout space.
        binding.detailsGroup.setVisibility(filterVisible ? VISIBLE : GONE);
        binding.footerGroup.setVisibility(sortVisible ? VISIBLE : GONE);
        updateButtonDescriptions();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so isEnabled already reports the new state. Only the disabled branch
        // touches the root background.
        super.setEnabled(enabled);

        if (enabled) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midBlue));
        } else {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
        }
    }

    /**
     * The count is shown as plain text, so 3 shows "3"; 0 hides the badge, while any other value,
     * negatives included, stays visible.
     */
    public void setFilterCount(int filterCount) {
        binding.titleText.setText(String.valueOf(filterCount));
        binding.titleText.setVisibility(filterCount == 0 ? GONE : VISIBLE);
    }

    /**
     * Applies the same grey as the disabled state but leaves the enabled flag untouched.
     */
    public void resetFilterTextColor() {
        binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
    }

    /**
     * Changes only the filter label and its description; group visibility is left alone, so text
     * set on a hidden button stays hidden.
     */
    public void setFilterButtonText(@NonNull String filterText) {
        binding.subtitleText.setText(filterText);
        updateButtonDescriptions();
    }

    public void setSortFilterListener(@NonNull SortFilterListener listener) {
        this.listener = listener;
    }
}
