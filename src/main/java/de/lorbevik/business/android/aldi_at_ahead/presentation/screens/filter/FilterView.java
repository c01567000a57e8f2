package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;

import java.util.List;

/**
 * Prescribes all the operations that the {@link FilterPresenter} class needs to communicate with the Activity that is showing all the
 * facets/filters in a RecyclerView
 */
public interface FilterView extends BaseView {
    void showFacets(@NonNull List<Facet> facets);

    void notifyFacetsChanged();

    /**
     * The presenter shows this button while some facet has values and hides it after clearing.
     */
    void setClearButtonVisible(boolean visible);

    void openCheckboxSubfilter(@NonNull Facet facet);

    void openRadioSubfilter(@NonNull Facet facet);

    void openSliderSubfilter(@NonNull Facet facet);

    void openRatingSubfilter(@NonNull Facet facet);

    /**
     * Called with the full facet list after the applied filters have been tracked.
     */
    void applyFilters(@NonNull List<Facet> facets);

    void cancelFilters();
}
