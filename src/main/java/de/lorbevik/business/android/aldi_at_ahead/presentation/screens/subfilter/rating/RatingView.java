package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;

import java.util.List;

/***************************************************************
 * <p>
 * This provides the behaviour for the View of the rating subfilter screen.
 *
 ***************************************************************/
public interface RatingView extends BaseView {

    /**
     * Shows the rating items on the screen.
     *
     * @param ratingItems the facet rating items.
     */
    void showRatings(@NonNull List<RatedFacetItem> ratingItems);

    /**
     * @param facetViewModel The facet viewModel.
     */
    void showFacet(@NonNull GroupedFacet facetViewModel);

    /**
     * Set the title to the given value
     *
     * @param title to be set
     */
    void setTitle(@NonNull String title);

    /**
     * @param enabled true if any item is selected, otherwise false
     */
    void setApplyEnabled(boolean enabled);

    /**
     * Close this view
     */
    void close();
}
