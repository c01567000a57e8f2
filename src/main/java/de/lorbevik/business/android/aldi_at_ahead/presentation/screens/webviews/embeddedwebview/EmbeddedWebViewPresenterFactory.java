/*
 * Builds a new EmbeddedWebViewPresenter on each get() call, taking the view and the interactor
 * from their Providers at that moment. newInstance can call the protected constructor because it
 * is in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import javax.inject.Provider;

public final class EmbeddedWebViewPresenterFactory implements Provider<EmbeddedWebViewPresenter> {
  private final Provider<EmbeddedWebViewView> viewProvider;

  private final Provider<EmbeddedWebViewInteractor> interactorProvider;

  public EmbeddedWebViewPresenterFactory(Provider<EmbeddedWebViewView> viewProvider,
      Provider<EmbeddedWebViewInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmbeddedWebViewPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static EmbeddedWebViewPresenter newInstance(EmbeddedWebViewView view,
      EmbeddedWebViewInteractor interactor) {
    return new EmbeddedWebViewPresenter(view, interactor);
  }
}
