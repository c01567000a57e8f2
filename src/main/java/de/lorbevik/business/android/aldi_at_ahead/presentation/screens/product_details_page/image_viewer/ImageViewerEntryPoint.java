package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * The name under which the activity component lists the image list viewer injection;
 * ImageListViewerActivityBase casts to the {@link ImageListViewerActivitySubcomponent} it extends.
 */
public interface ImageViewerEntryPoint extends ImageListViewerActivitySubcomponent {
}
