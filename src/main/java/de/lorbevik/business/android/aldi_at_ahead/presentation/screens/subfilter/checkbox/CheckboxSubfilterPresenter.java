/*
 * Holds the facet being edited and changes its items' selection in place. setFacet must be called
 * first: it stores the facet, renders title and items, and sets the clear button; toggleFacet,
 * clearSelections and applyFilters all read selectedFacet. After every change the clear button is
 * shown only while at least one item is selected, and applyFilters hands the same, now edited,
 * facet object back to the view. View calls go through ifViewAttached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;

import java.util.List;

import javax.inject.Inject;

public class CheckboxSubfilterPresenter extends BasePresenter<CheckboxSubfilterView, ConfigurationInteractor3> {

    private ItemListFacet selectedFacet;

    @Inject
    CheckboxSubfilterPresenter(@NonNull CheckboxSubfilterView view, @NonNull ConfigurationInteractor3 interactor) {
        super(view, interactor);
    }

    public void applyFilters() {
        ifViewAttached(this::submitResult);
    }

    private void submitResult(CheckboxSubfilterView view) {
        view.finishWithResult(selectedFacet);
    }

    private void renderSelectionState(@NonNull List<FacetItem> filters) {

        // For example, items [A unselected, B selected] give true; after toggling B they give
        // false and the clear button is hidden.
        final boolean visible = Stream.of(filters).anyMatch(FacetItem::isSelected);
        ifViewAttached(view -> renderClearVisibility(visible, view));
    }

    private static void renderFacet(ItemListFacet item, CheckboxSubfilterView view) {
        view.setToolbarTitle(item.getLabel());
        view.showFacets(item.getItems());
    }

    private static void renderClearVisibility(boolean isVisible, CheckboxSubfilterView view) {
        view.setClearButtonVisible(isVisible);
    }

    public void clearSelections() {
        // Only the selection flags change and the clear button is updated; the presenter itself
        // asks the view for no row redraw.
        Stream.of(selectedFacet.getItems()).forEach(CheckboxSubfilterPresenter::deselectFacet);
        renderSelectionState(selectedFacet.getItems());
    }

    private static void deselectFacet(FacetItem filterItem) {
        filterItem.setSelected(false);
    }

    public void toggleFacet(int position) {
        // The position comes from the adapter; a position outside the item list makes List.get
        // throw.
        FacetItem facet = selectedFacet.getItems().get(position);

        facet.setSelected(!facet.isSelected());
        renderSelectionState(selectedFacet.getItems());
    }

    public void setFacet(@Nullable ItemListFacet facet) {
        if (facet == null) {
            // Reached when the activity found no facet in its intent extras.
            throw new IllegalArgumentException("CheckboxSubfilterActivity is expecting a FacetViewModel included in the extras");
        }

        selectedFacet = facet;
        // The facet is stored before rendering so later calls see the same object the view is
        // showing.
        ifViewAttached(view -> renderFacet(facet, view));
        renderSelectionState(facet.getItems());
    }

    public void cancel() {
        ifViewAttached(CheckboxSubfilterView::close);
    }
}
