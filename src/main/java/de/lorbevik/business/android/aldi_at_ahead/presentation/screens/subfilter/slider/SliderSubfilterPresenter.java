/*
 * Tracks the min and max chosen on a range facet for the slider subfilter screen and drives the
 * view from it. setFacet stores the facet, shows the title, slider positions and values, and sets
 * whether clear is visible. onRangeChanged then writes each slider move into the stored facet, so
 * onApply returns that same, now changed, object as the result. onClear goes back to the defaults,
 * and onCancel closes without a result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;

import javax.inject.Inject;

/***************************************************************
 * <p>
 * Presenter of the slider subfilter screen.
 *
 ***************************************************************/
public class SliderSubfilterPresenter extends BasePresenter<SliderSubfilterView, ConfigurationInteractor3> {

    private RangeFacet facetViewModel;

    @Inject
    SliderSubfilterPresenter(@NonNull SliderSubfilterView view, @NonNull ConfigurationInteractor3 interactor) {
        super(view, interactor);
    }

    public void setFacet(@Nullable RangeFacet subfilterSliderViewModel) {
        if (subfilterSliderViewModel == null) {
            // A null facet stops here with an exception, so the later methods can read the stored
            // facet.
            throw new IllegalArgumentException("SlideFacetViewModel not provided");
        }

        this.facetViewModel = subfilterSliderViewModel;

        ifViewAttached(view -> bindFacet(subfilterSliderViewModel, view));
        setApplyVisibleState(subfilterSliderViewModel);
    }

    private static void bindFacet(RangeFacet subfilterSliderViewModel, SliderSubfilterView view) {
        view.setTitle(subfilterSliderViewModel.getDisplayValue());
        // setSliderValues is used here, which in the activity sets only the values. onClear uses
        // setSliderRange, which also sets the step options.
        view.setSliderValues(subfilterSliderViewModel.getDefaultMin(), subfilterSliderViewModel.getMin(), subfilterSliderViewModel.getDefaultMax(), subfilterSliderViewModel.getMax());
        view.showSelectedValues(subfilterSliderViewModel.getMin(), subfilterSliderViewModel.getMax());
    }

    private void showInitialValues(SliderSubfilterView view) {
        view.setSliderRange(facetViewModel.getDefaultMin(), facetViewModel.getMin(), facetViewModel.getDefaultMax(), facetViewModel.getMax());
    }

    private void showValues(SliderSubfilterView view) {
        view.showSelectedValues(facetViewModel.getMin(), facetViewModel.getMax());
    }

    private void finishWithResult(SliderSubfilterView view) {
        view.finishWithResult(facetViewModel);
    }

    private void setApplyVisibleState(@NonNull RangeFacet facetViewModel) {
        // Clear is shown only while min or max differs from its default. With defaults 0..100, a
        // selection of 0..100 hides it, and moving max to 80 shows it.
        boolean visible = (facetViewModel.getDefaultMax() != facetViewModel.getMax() || facetViewModel.getDefaultMin() != facetViewModel.getMin());
        ifViewAttached(view -> setApplyVisible(visible, view));
    }

    private static void setApplyVisible(boolean show, SliderSubfilterView view) {
        view.setClearVisible(show);
    }

    /**
     * This is the action when the user clicks on the apply button. This method will call the
     * view method to close the view and to return the selected min and max.
     */
    public void onApply() {
        ifViewAttached(this::finishWithResult);
    }

    public void onCancel() {
        ifViewAttached(SliderSubfilterView::close);
    }

    /**
     * Sets all values to the initial values
     */
    public void onClear() {
        // Writing the defaults through onRangeChanged updates the labels and hides clear.
        // showInitialValues then moves the slider thumbs, which onRangeChanged alone does not do.
        onRangeChanged(facetViewModel.getDefaultMin(), facetViewModel.getDefaultMax());
        ifViewAttached(this::showInitialValues);
    }

    public void onRangeChanged(int minValue, int maxValue) {
        // The activity binds the seek bar listener before setFacet runs, so a range change can
        // come in while no facet is stored; it is ignored then.
        if (facetViewModel == null) {
            return;
        }
        // The stored facet is changed in place, and it is the same object that onApply passes to
        // the view.
        facetViewModel.setMin(minValue);
        facetViewModel.setMax(maxValue);
        ifViewAttached(this::showValues);
        setApplyVisibleState(facetViewModel);
    }
}
