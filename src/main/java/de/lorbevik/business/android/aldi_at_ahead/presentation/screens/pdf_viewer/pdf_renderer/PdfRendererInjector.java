package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

/**
 * injectOnce casts the object returned from generatedComponent() to this type.
 */
public interface PdfRendererInjector {
    void injectFragment(PdfRendererFragment fragment);
}
