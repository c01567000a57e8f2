package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.DownloadPdfUseCase;

import javax.inject.Provider;

/**
 * Dagger provider that builds a new PdfRendererPresenter from the view, interactor and download
 * use-case providers.
 */
public final class PdfRendererPresenterFactory implements Provider<PdfRendererPresenter> {
  private final Provider<PdfRendererView> viewProvider;
  private final Provider<ConfigurationInteractor3> interactorProvider;
  private final Provider<DownloadPdfUseCase> downloadPdfUseCaseProvider;

  public PdfRendererPresenterFactory(Provider<PdfRendererView> viewProvider,
      Provider<ConfigurationInteractor3> interactorProvider,
      Provider<DownloadPdfUseCase> downloadPdfUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.downloadPdfUseCaseProvider = downloadPdfUseCaseProvider;
  }

  @Override
  public PdfRendererPresenter get() {
    // Resolves all three dependencies afresh on each call, so each get() returns a new presenter.
    return newInstance(viewProvider.get(), interactorProvider.get(), downloadPdfUseCaseProvider.get());
  }

  public static PdfRendererPresenter newInstance(PdfRendererView view,
      ConfigurationInteractor3 interactor, DownloadPdfUseCase downloadPdfUseCase) {
    return new PdfRendererPresenter(view, interactor, downloadPdfUseCase);
  }
}
