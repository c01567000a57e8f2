package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * The name under which the activity component lists the image viewer injection;
 * ImageViewerActivityBase casts to the {@link ImageViewerActivitySubcomponent} it extends.
 */
public interface ImageViewerActivityInjector extends ImageViewerActivitySubcomponent {
}
