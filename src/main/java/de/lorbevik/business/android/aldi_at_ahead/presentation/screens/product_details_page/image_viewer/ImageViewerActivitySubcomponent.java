package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * ImageViewerActivityBase casts its generatedComponent result to this type before injecting.
 */
public interface ImageViewerActivitySubcomponent {
  void inject(ImageViewerActivity imageViewerActivity);
}
