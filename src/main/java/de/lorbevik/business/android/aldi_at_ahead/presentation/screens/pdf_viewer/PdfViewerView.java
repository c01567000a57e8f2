package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Callbacks that PdfViewerPresenter makes on its host screen. The activity implements each one to
 * set the toolbar, swap in the renderer fragment, or pop back.
 */
public interface PdfViewerView extends BaseView {

    void setToolbarTitle(@NonNull String screenTitle);

    void showPdfRenderer(@NonNull String pdfUrl);

    void navigateBack();
}
