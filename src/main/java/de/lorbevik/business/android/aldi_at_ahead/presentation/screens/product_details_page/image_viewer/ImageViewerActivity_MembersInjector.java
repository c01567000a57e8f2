/*
 * Assigns an ImageViewerActivity's presenter field directly. The field must stay visible in this
 * package for the assignment to compile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {
  public static void injectPresenter(ImageViewerActivity instance, ImageViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
