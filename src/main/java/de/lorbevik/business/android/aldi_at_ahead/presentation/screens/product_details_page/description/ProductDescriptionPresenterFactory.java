/*
 * Builds presenters from a view provider and an interactor provider. get pulls a view and an
 * interactor and returns a new presenter on each call. The static newInstance lets callers build
 * one directly, reaching the presenter's package-private constructor from the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.Interactor;

import javax.inject.Provider;

public final class ProductDescriptionPresenterFactory implements Provider {
  @Override
  public ProductDescriptionPresenter get() {
    return newInstance(viewProvider.get(), useCaseProvider.get());
  }

  private final Provider<ProductDescriptionView> viewProvider;

  private final Provider<Interactor> useCaseProvider;

  public ProductDescriptionPresenterFactory(Provider<ProductDescriptionView> viewProvider,
                                            Provider<Interactor> useCaseProvider) {
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ProductDescriptionPresenter newInstance(ProductDescriptionView view, Interactor useCase) {
    return new ProductDescriptionPresenter(view, useCase);
  }
}
