package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.io.File;

/**
 * Callbacks PdfRendererPresenter makes on the fragment: loading state, navigation state, and the
 * downloaded file or error. It also includes the page steps the presenter sends back in reply to
 * button clicks.
 */
public interface PdfRendererView extends BaseView {

    public void hideLoading();

    public void disableNavigation();

    /**
     * Receives the downloaded PDF, which the fragment opens and renders.
     */
    public void onFileLoaded(@NonNull File pdfFile);

    public void showError(@NonNull Throwable th);

    public void showLoading();

    void showNextPage();

    void showPreviousPage();

}
