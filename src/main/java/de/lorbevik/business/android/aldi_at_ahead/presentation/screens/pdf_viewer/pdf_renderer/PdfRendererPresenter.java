/*
 * Presenter for the PDF page fragment. It starts the PDF download through the interactor and sends
 * the result or error back to the view. It also forwards page-navigation clicks back to the view.
 * Each entry point checks that the view is not null, so calls after the view is gone do nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.DownloadPdfUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import java.io.File;

import javax.inject.Inject;

public class PdfRendererPresenter extends BasePresenter<PdfRendererView, ConfigurationInteractor3> {

    @NonNull
    private final DownloadPdfUseCase downloadPdfUseCase;


    @Inject
    PdfRendererPresenter(@NonNull PdfRendererView view,
                         @NonNull ConfigurationInteractor3 interactor,
                         @NonNull DownloadPdfUseCase downloadPdfUseCase
    ) {
        super(view, interactor);
        this.downloadPdfUseCase = downloadPdfUseCase;
    }

    /**
     * Hides the loader before handing over the file, so the spinner is gone by the time the first
     * page renders.
     */
    private void handleFileLoaded(@NonNull File pdfFile) {
        if (view != null) {
            view.hideLoading();
            view.onFileLoaded(pdfFile);
        }
    }

    /**
     * Hides the loader on failure too, so a failed download does not leave it spinning.
     */
    private void handleLoadError(@NonNull Throwable th) {
        if (view != null) {
            view.hideLoading();
            view.showError(th);
        }
    }

    public void requestPreviousPage() {
        if (view != null) {
            view.showPreviousPage();
        }
    }

    /**
     * Disables navigation and shows the loader before the download starts. This runs the use case
     * with the URL as input, and the two callbacks decide the next view state. When the view is
     * null, no download starts.
     */
    public void loadPdf(@NonNull String pdfUrl) {
        if (view != null) {
            view.disableNavigation();
            view.showLoading();
            interactor.runSingleWithInput(
                    downloadPdfUseCase,
                    pdfUrl,
                    this::handleFileLoaded,
                    this::handleLoadError);
        }
    }

    public void requestNextPage() {
        if (view != null) {
            view.showNextPage();
        }
    }
}
