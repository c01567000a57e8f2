/*
 * Declares what CheckboxSubfilterPresenter calls on its screen: show the facet's title and items,
 * toggle the clear button, and end the screen either by returning a facet or by closing without
 * one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;

import java.util.List;

public interface CheckboxSubfilterView extends BaseView {
    void finishWithResult(@NonNull Facet facetViewModel);

    void showFacets(@NonNull List<FacetItem> facets);

    void setToolbarTitle(@NonNull String title);

    void setClearButtonVisible(boolean clearButtonVisible);

    void close();
}
