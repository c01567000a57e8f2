package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * ImageListViewerActivityBase casts its generatedComponent result to this type before injecting.
 */
public interface ImageListViewerActivitySubcomponent {
  void inject(ImageListViewerActivity imageListViewerActivity);
}
