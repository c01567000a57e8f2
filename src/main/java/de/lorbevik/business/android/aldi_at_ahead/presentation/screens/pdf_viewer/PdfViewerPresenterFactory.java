package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

/**
 * Dagger provider that builds a new PdfViewerPresenter from the view and interactor providers.
 */
public final class PdfViewerPresenterFactory implements Provider<PdfViewerPresenter> {
  private final Provider<PdfViewerView> viewProvider;
  private final Provider<ConfigurationInteractor3> interactorProvider;

  public PdfViewerPresenterFactory(Provider<PdfViewerView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    // Resolves both dependencies afresh on each call, so every get() returns a new presenter
    // instance.
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static PdfViewerPresenter newInstance(PdfViewerView view,
      ConfigurationInteractor3 interactor) {
    return new PdfViewerPresenter(view, interactor);
  }
}
