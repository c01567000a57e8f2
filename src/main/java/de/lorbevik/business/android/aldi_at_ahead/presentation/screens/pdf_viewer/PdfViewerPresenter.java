/*
 * Presenter for the PDF viewer screen. It checks the URL and then tells the view to set its title
 * and show the renderer, in that order. It also turns back requests into view navigation. Both
 * calls to the view go through runOnView from BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

public class PdfViewerPresenter extends BasePresenter<PdfViewerView, ConfigurationInteractor3> {

    @Inject
    PdfViewerPresenter(@NonNull PdfViewerView view,
                       @NonNull ConfigurationInteractor3 interactor
    ) {
        super(view, interactor);
    }

    /**
     * Static and given the view as an argument, so it can run inside the runOnView lambda without
     * holding on to the presenter.
     */
    private static void showTitleAndPdf(String screenTitle, String pdfUrl, PdfViewerView view) {
        view.setToolbarTitle(screenTitle);
        view.showPdfRenderer(pdfUrl);
    }

    public void openPdf(@NonNull String screenTitle, @NonNull String pdfUrl) {
        // The check runs before any view call, so an empty URL fails at once, and the view never
        // gets a title without a document. For example, the empty default from the activity's
        // onCreate throws here.
        if (TextFormatUtils.isNullOrEmpty(pdfUrl)) {
            throw new IllegalArgumentException("PdfViewer url provided is empty");
        }
        runOnView(view -> showTitleAndPdf(screenTitle, pdfUrl, view));
    }

    public void goBack() {
        // The view calls the activity's onBackPressed in response.
        runOnView(PdfViewerView::navigateBack);
    }
}
