package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;

import java.util.List;

/**
 * Exposes the ability to listen to user actions.
 */
public interface RadioSubfilterView extends BaseView {

  /**
   * Displays the search query.
   *
   * @param searchQuery the search query.
   */
  void showSearchQuery(@NonNull String searchQuery);

  /**
   * Discards filters applied, and closes the screen.
   */
  void closeScreen();

  /**
   * Returns the applied filters and closes the screen.
   *
   * @param model The applied filters.
   */
  void returnWithFilters(@NonNull ListFacet model);

  /**
   * Displays the list of filters.
   *
   * @param facets The list filters.
   */
  void showFacets(@NonNull List<FacetItem> facets);

  /**
   * Sets the clear button's visibility state.
   *
   * @param isVisible The visibility state.
   */
  void setClearVisible(boolean isVisible);
}
