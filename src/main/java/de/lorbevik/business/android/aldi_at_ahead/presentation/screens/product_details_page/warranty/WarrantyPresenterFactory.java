/*
 * Builds WarrantyPresenter instances for injection. get pulls a view and an interactor from their
 * providers on every call and passes them to the static createPresenter, which calls the
 * package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class WarrantyPresenterFactory implements Provider<WarrantyPresenter> {
  private final Provider<WarrantyView> viewProvider;
  private final Provider<ConfigurationInteractor3> interactorProvider;

  public WarrantyPresenterFactory(Provider<WarrantyView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WarrantyPresenter get() {
    return createPresenter(viewProvider.get(), interactorProvider.get());
  }

    /**
     * Public, so code outside the package can build a presenter despite the constructor's package
     * access.
     */
    public static WarrantyPresenter createPresenter(WarrantyView view, ConfigurationInteractor3 interactor) {
        return new WarrantyPresenter(view, interactor);
    }
}
