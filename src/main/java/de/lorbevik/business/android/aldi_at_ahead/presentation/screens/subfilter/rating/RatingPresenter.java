/*
 * Holds the rating facet of the rating subfilter screen and keeps at most one of its items
 * selected. setFacet must run before toggleRating or clearSelections, because both read the stored
 * facet. setFacet attaches a star rating to each item whose code is in the supported list, sends
 * the title and items to the view, and sets the apply state. After every selection change,
 * updateApplyState enables apply only when at least one item is selected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/***************************************************************
 * <p>
 * Presenter of the rating subfilter screen.
 *
 ***************************************************************/
public class RatingPresenter extends BasePresenter<RatingView, ConfigurationInteractor3> {

    /**
     * Codes that count as ratings. An item with any other code gets no rating attached by
     * setFacet.
     */
    private static final List<String> RATING_OPTIONS = Arrays.asList("2", "4", "6", "8", "10");

    @NonNull
    private final RatingMapper ratingMapper;

    private GroupedFacet facetViewModel;

    @Inject
    RatingPresenter(@NonNull RatingView view,
                    @NonNull ConfigurationInteractor3 interactor,
                    @NonNull RatingMapper ratingMapper) {
        super(view, interactor);
        this.ratingMapper = ratingMapper;
    }

    private void applyRatingValue(RatedFacetItem ratedFacetItem) {
        // The name, not the code, is read through parseIntOrDefault with default 0 and then halved
        // by integer division. A parsed 8 gives 4 and a parsed 7 gives 3.
        int ratingNumber = ValueUtils.parseIntOrDefault(ratedFacetItem.getName(), 0) / 2;
        ratedFacetItem.setRating(ratingMapper.mapRatingWithFlag(ratingNumber, false));
    }

    private static void bindFacet(GroupedFacet facetViewModel, RatingView view) {
        view.setTitle(facetViewModel.getLabel());
        view.showRatings(facetViewModel.getItems());
    }

    private void updateApplyState(@NonNull List<RatedFacetItem> subfilterViewModels) {
        // anyMatch is false for an empty list, so a facet without items leaves apply disabled.
        boolean areAnyItemsSelected = com.annimon.stream.Stream.of(subfilterViewModels).anyMatch(FacetItem::isSelected);
        ifViewAttached(view -> applyEnabledState(areAnyItemsSelected, view));
    }

    public void clearSelections() {
        // Every flag is cleared before the apply state is recomputed, so apply always ends up
        // disabled here.
        com.annimon.stream.Stream.of(facetViewModel.getItems()).forEach(RatingPresenter::deselectItem);
        updateApplyState(facetViewModel.getItems());
    }

    public void toggleRating(int position) {
        // The old state is read before the loop clears every item. Tapping the selected item
        // therefore leaves nothing selected, and tapping another item moves the single selection
        // to it.
        boolean selected = facetViewModel.getItems().get(position).isSelected();
        com.annimon.stream.Stream.of(facetViewModel.getItems()).forEach(RatingPresenter::clearItemSelection);

        // select new position
        if (!selected) {
            facetViewModel.getItems().get(position).setSelected(true);
        }
        updateApplyState(facetViewModel.getItems());
    }

    public void setFacet(@Nullable GroupedFacet facetViewModel) {
        if (facetViewModel == null) {
            // A null facet stops here, so the later methods can read the stored facet.
            throw new IllegalArgumentException("RatingFacetViewModel not provided");
        }

        this.facetViewModel = facetViewModel;

        com.annimon.stream.Stream.of(facetViewModel.getItems())
                .filter(RatingPresenter::isSupportedRating)
                .forEach(this::applyRatingValue);

        // The view is bound only if it is attached, but the apply state is still computed.
        // restoreFacet can show the stored facet again later.
        ifViewAttached(v -> bindFacet(facetViewModel, v));
        updateApplyState(facetViewModel.getItems());
    }

    private void showFacet(RatingView view) {
        view.showFacet(facetViewModel);
    }

    private static void deselectItem(RatedFacetItem facetItem) {
        facetItem.setSelected(false);
    }

    private static void clearItemSelection(RatedFacetItem subfilterViewModel) {
        subfilterViewModel.setSelected(false);
    }

    private static boolean isSupportedRating(RatedFacetItem facetItem) {
        return RATING_OPTIONS.contains(facetItem.getCode());
    }

    private static void applyEnabledState(boolean state, RatingView view) {
        view.setApplyEnabled(state);
    }

    public void restoreFacet() {
        // Sends the facet stored by setFacet, with its current selection flags, through showFacet.
        ifViewAttached(this::showFacet);
    }

    public void closeScreen() {
        ifViewAttached(RatingView::close);
    }
}
