package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

/**
 * injectOnce casts the object returned from generatedComponent() to this type, so that object must implement it.
 */
public interface PdfViewerInjector {
    void injectActivity(PdfViewerActivity activity);
}
