package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;

/**
 * View of the slider subfilter screen. The presenter reaches it only through ifViewAttached.
 */
public interface SliderSubfilterView extends BaseView {

    /**
     * Indicates if the clear button should be visible or not
     *
     * @param visible true if visible, otherwise false.
     */
    void setClearVisible(boolean visible);

    /**
     * Updates the values of the slide bar.
     *
     * @param defaultMin  The default min value for the slide bar.
     * @param selectedMin The selected min value.
     * @param defaultMax  The default max value for the slide bar.
     * @param selectedMax The selected max value.
     */
    void setSliderRange(int defaultMin, int selectedMin, int defaultMax, int selectedMax);

    /**
     * Sets the same four values as setSliderRange but leaves the slider's other settings
     * untouched. It is used when a facet is first bound.
     */
    void setSliderValues(int defaultMin, int selectedMin, int defaultMax, int selectedMax);

    /**
     * Shows the currently selected min and max
     *
     * @param min the current min value selected
     * @param max the current max value selected
     */
    void showSelectedValues(int min, int max);

    /**
     * Sends back the selected min and max values and closes the screen.
     *
     * @param subfilterSliderViewModel The viewModel whose values will be set to be back.
     */
    void finishWithResult(@NonNull RangeFacet subfilterSliderViewModel);

    /**
     * Set the title to the given value
     *
     * @param title to be set
     */
    void setTitle(@NonNull String title);

    /**
     * Close this view
     */
    void close();
}
