/*
 * Builds a PreiskickPresenter by passing its seven arguments, in the same order, to the
 * presenter's package-visible injected constructor. Each call creates a new presenter, and the
 * factory holds no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PreiskickInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ListingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickNoteMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

/**
 * Creates {@link PreiskickPresenter} instances.
 */
public final class PreiskickPresenterFactory {

  public static PreiskickPresenter newInstance(
      PreiskickView view,
      PreiskickInteractor preiskickInteractor,
      ProductListAnalytics productListAnalytics,
      ListingMapper productsListItemMapper,
      PreiskickNoteMapper preiskickItemMapper,
      BasketViewMapper productMapper,
      RateAppTrigger rateAppManager) {
    // The ProductListAnalytics argument fills the tracker slot that injection qualifies with the
    // "PreiskickFragmentTracker" name.
    return new PreiskickPresenter(
        view,
        preiskickInteractor,
        productListAnalytics,
        productsListItemMapper,
        preiskickItemMapper,
        productMapper,
        rateAppManager);
  }
}
