/*
 * Keeps the filter screen's facet list and applies the user's actions to it. setFacets must come
 * first: it stores the list and pushes it to the view. Every later call reads or changes that same
 * list, whose facet objects are also the ones the adapter shows. Subfilter results are merged in
 * place into the facet with the same code, after which the view rebinds its rows and the clear
 * button's visibility is recomputed. Done tracks the labels of facets with values and then hands
 * the whole list back to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterPresenter extends BasePresenter<FilterView, ConfigurationInteractor3> {

    @NonNull
    String productId = "";

    @NonNull
    String onSaleDate = null;

    /**
     * This stays null until setFacets runs, and every method that reads it expects setFacets to
     * have been called.
     */
    private List<Facet> facets;

    @Nullable
    private String note = null;
    private List<ProductSortDataModel> configurationItems = null;
    int selectedCount = 0;

    private List<String> appliedFilterNames = new ArrayList<>();

    /**
     * Receives the labels of applied filters when done is pressed.
     */
    @NonNull
    private FilterTracker tracker;

    @Inject
    FilterPresenter(@NonNull FilterView view,
                    @NonNull ConfigurationInteractor3 configurationInteractor,
                    @NonNull FilterTracker tracker) {
        super(view, configurationInteractor);
        this.tracker = tracker;
    }

    /**
     * Keep the list of facets.
     *
     * @param facets the list of facets.
     */
    public void setFacets(@Nullable List<Facet> facets, @NonNull String productId, @NonNull String onSaleDate) {
        // A null list is rejected with IllegalArgumentException before any state changes.
        if (facets == null) {
            throw new IllegalArgumentException("Wrong parameters in the FilterPresenter");
        }

        this.facets = facets;
        this.productId = productId;
        this.onSaleDate = onSaleDate;

        // The view gets the same list instance that this presenter later mutates.
        ifViewAttached(v -> pushFacets(facets, v));
        // Sets the clear button's initial visibility from the incoming selection.
        updateDoneState(facets);
    }

    /**
     * Update the list of facets with the given checkbox facet.
     *
     * @param checkboxFacet the checkbox facet.
     */
    public void updateCheckboxFacet(@NonNull ItemListFacet checkboxFacet) {
        // Finds the first facet whose code equals the returned one, and the cast assumes that
        // facet is an ItemListFacet. If no facet matches, nothing changes, but the clear button
        // state is still recomputed.
        ItemListFacet oldCheckboxFacet = (ItemListFacet) com.annimon.stream.Stream.of(facets)
                .filter(facet -> matchesCheckbox(checkboxFacet, facet))
                .findFirst().orElse(null);
        if (oldCheckboxFacet != null) {
            // The returned items replace the old ones in place, so notifyFacetsChanged rebinds the
            // row; no new list is submitted.
            oldCheckboxFacet.setItems(checkboxFacet.getItems());
            ifViewAttached(FilterView::notifyFacetsChanged);
        }
        updateDoneState(facets);
    }

    /**
     * Clear the selection and send the cleared facets to the view.
     */
    public void clearAllFilters() {
        // Each facet is reset in place. resetView then rebinds all rows and hides the clear button
        // directly, without recomputing visibility from the names.
        com.annimon.stream.Stream.of(facets).forEach(this::resetFacet);
        ifViewAttached(FilterPresenter::resetView);
    }

    /**
     * Propagate the selected facet to the view so it can open the corresponding subfilter.
     */
    public void onFacetSelected(int index) {
        // The index comes from the adapter row position, and the instanceof chain picks the
        // subfilter. ItemListFacet is tested before ListFacet, so a facet that passes both tests
        // opens the checkbox screen. A facet of none of the four types does nothing.
        Facet selectedFacet = facets.get(index);
        if (selectedFacet instanceof ItemListFacet) {
            ifViewAttached(v -> openCheckboxSubfilter(selectedFacet, v));
        } else if (selectedFacet instanceof ListFacet) {
            ifViewAttached(v -> openRadioSubfilter(selectedFacet, v));
        } else if (selectedFacet instanceof GroupedFacet) {
            ifViewAttached(v -> openRatingSubfilter(selectedFacet, v));
        } else if (selectedFacet instanceof RangeFacet) {
            ifViewAttached(v -> openSliderSubfilter(selectedFacet, v));
        }
    }

    /**
     * Update current facets with the given radio facet.
     *
     * @param radioFacet the radio facet.
     */
    public void updateRadioFacet(@NonNull ListFacet radioFacet) {
        // Uses the same lookup by code as for checkbox facets, with a ListFacet cast.
        ListFacet oldFacet = (ListFacet) com.annimon.stream.Stream.of(facets)
                .filter(facet -> matchesRadio(radioFacet, facet))
                .findFirst().orElse(null);
        if (oldFacet != null) {
            oldFacet.setItems(radioFacet.getItems());
            ifViewAttached(FilterView::notifyFacetsChanged);
        }
        updateDoneState(facets);
    }

    /**
     * Update current facets with the given rating facet.
     *
     * @param ratingFacet the rating facet.
     */
    public void updateRatingFacet(@NonNull GroupedFacet ratingFacet) {
        GroupedFacet oldFacet = (GroupedFacet) com.annimon.stream.Stream.of(facets)
                .filter(facet -> matchesRating(ratingFacet, facet))
                .findFirst().orElse(null);
        if (oldFacet != null) {
            oldFacet.setItems(ratingFacet.getItems());
            ifViewAttached(FilterView::notifyFacetsChanged);
        }
        updateDoneState(facets);
    }

    /**
     * Update the list of facets with the given slider facet.
     *
     * @param sliderFacet the slider facet.
     */
    public void updateSliderFacet(@NonNull RangeFacet sliderFacet) {
        RangeFacet oldSliderFacet = (RangeFacet) com.annimon.stream.Stream.of(facets)
                .filter(facet -> matchesSlider(sliderFacet, facet))
                .findFirst().orElse(null);
        if (oldSliderFacet != null) {
            // Only the chosen min and max are copied. The defaults stay unchanged, and resetFacet
            // uses them to restore the range.
            oldSliderFacet.setMin(sliderFacet.getMin());
            oldSliderFacet.setMax(sliderFacet.getMax());
            ifViewAttached(FilterView::notifyFacetsChanged);
        }
        updateDoneState(facets);
    }

    /**
     * Track the facets that have values and return the facets to the view as the result.
     */
    public void applyFilters() {
        // trackAppliedFilters is run through setEnabledThen from the base presenter.
        setEnabledThen(this::trackAppliedFilters);
    }

    /**
     * Close the screen without applying the filters.
     */
    public void closeScreen() {
        // The facets are not reverted here; the view closes with a cancelled result.
        ifViewAttached(FilterView::cancelFilters);
    }

    private static void pushFacets(List<Facet> facets, FilterView view) {
        view.showFacets(facets);
    }

    private static boolean matchesCheckbox(ItemListFacet checkboxFacet, Facet facet) {
        return facet.getCode().equals(checkboxFacet.getCode());
    }

    private static boolean matchesRadio(ListFacet radioFacet, Facet facet) {
        return facet.getCode().equals(radioFacet.getCode());
    }

    private static boolean matchesRating(GroupedFacet ratingFacet, Facet facet) {
        return facet.getCode().equals(ratingFacet.getCode());
    }

    private static boolean matchesSlider(RangeFacet sliderFacet, Facet facet) {
        return facet.getCode().equals(sliderFacet.getCode());
    }

    private static void openCheckboxSubfilter(Facet facet, FilterView view) {
        view.openCheckboxSubfilter(facet);
    }

    private static void openRadioSubfilter(Facet facet, FilterView view) {
        view.openRadioSubfilter(facet);
    }

    private static void openSliderSubfilter(Facet facet, FilterView view) {
        view.openSliderSubfilter(facet);
    }

    /**
     * A facet has values when its names list is non-empty, so getNames must not return null here.
     */
    private static boolean hasValues(Facet facet) {
        return !facet.getNames().isEmpty();
    }

    /**
     * The clear button is shown when at least one facet has non-empty names. For example, facets
     * with names [] and ["Red"] show it, while two facets with [] hide it.
     */
    private void updateDoneState(@NonNull List<Facet> facets) {
        boolean doneEnabled = com.annimon.stream.Stream.of(facets)
                .map(Facet::getNames)
                .filter(CollectionUtils::isNotEmpty)
                .findFirst()
                .isPresent();
        ifViewAttached(view -> setDoneEnabled(doneEnabled, view));
    }

    private static void setDoneEnabled(boolean enabled, FilterView view) {
        view.setClearButtonVisible(enabled);
    }

    private static void deselect(FacetItem item) {
        item.setSelected(false);
    }

    private static void openRatingSubfilter(Facet facet, FilterView view) {
        view.openRatingSubfilter(facet);
    }

    private static void resetView(FilterView view) {
        view.notifyFacetsChanged();
        view.setClearButtonVisible(false);
    }

    private static void clearSelection(RatedFacetItem item) {
        item.setSelected(false);
    }

    private void returnResult(FilterView view) {
        view.applyFilters(facets);
    }

    /**
     * Checkbox and radio facets deselect all their items, and rating facets clear each rated item.
     * A range facet returns to its defaults: min 10 and max 50 with defaults 0 and 100 become 0
     * and 100. Facets of other types are left untouched.
     */
    private void resetFacet(Facet facet) {
        if (facet instanceof ItemListFacet) {
            deselectFacets(((ItemListFacet) facet).getItems());
        } else if (facet instanceof ListFacet) {
            deselectFacets(((ListFacet) facet).getItems());
        } else if (facet instanceof GroupedFacet) {
            com.annimon.stream.Stream.of(((GroupedFacet) facet).getItems())
                    .forEach(FilterPresenter::clearSelection);
        } else if (facet instanceof RangeFacet) {
            RangeFacet slider = (RangeFacet) facet;
            slider.setMax(slider.getDefaultMax());
            slider.setMin(slider.getDefaultMin());
        }
    }

    /**
     * Keeps only facets with values and maps each one to a single key, its label. For example,
     * Color with names [Red, Blue] and Price with no names yield only Color's label. Tracking
     * happens before the result is handed to the view.
     */
    private void trackAppliedFilters() {
        List<String> appliedFilterNameKeys =
                com.annimon.stream.Stream.of(facets)
                        .filter(FilterPresenter::hasValues)
                        .flatMap(FilterPresenter::toFacetKeys)
                        .toList();

        tracker.trackFilters(appliedFilterNameKeys);

        // The view receives the whole list, including facets without values.
        ifViewAttached(this::returnResult);
    }

    private void deselectFacets(@NonNull List<FacetItem> items) {
        com.annimon.stream.Stream.of(items)
                .forEach(FilterPresenter::deselect);
    }

    private static com.annimon.stream.Stream<String> toFacetKeys(Facet facet) {
        return com.annimon.stream.Stream.of(facet.getLabel());
    }
}
