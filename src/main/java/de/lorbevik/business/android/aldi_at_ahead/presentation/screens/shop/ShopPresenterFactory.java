/*
 * Gives a public static way to build ShopPresenter, whose constructor is package-private; create
 * only forwards its arguments and keeps no state of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.AemShopMapper;

/**
 * Each call builds a new ShopPresenter, passing the seven dependencies to its constructor in the
 * same order.
 */
public final class ShopPresenterFactory {
  /**
   * Arguments are passed through as given, nulls included; the two ListingInteractor parameters
   * are different types from different packages.
   */
  public static ShopPresenter create(
      ShopView view,
      ListingInteractor interactor,
      ShopReloader refresher,
      AemShopMapper shopTileMapper,
      CategoryViewMapper categoryVieMapper,
      WebViewTypeResolver urlHelper,
      de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor cartInteractor) {
    return new ShopPresenter(view,
        interactor,
        refresher,
        shopTileMapper,
        categoryVieMapper,
        urlHelper,
        cartInteractor);
  }
}
