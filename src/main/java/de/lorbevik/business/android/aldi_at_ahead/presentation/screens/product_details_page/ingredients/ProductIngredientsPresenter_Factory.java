/*
 * Creates a ProductIngredientsPresenter from a view and a ConfigurationInteractor3 by calling its
 * package-private constructor, which is reachable here because both classes share a package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class ProductIngredientsPresenter_Factory implements Provider {
  public static ProductIngredientsPresenter newInstance(ProductIngredientsView view, ConfigurationInteractor3 interactor) {
    return new ProductIngredientsPresenter(view, interactor);
  }
}
