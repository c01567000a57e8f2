package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

public final class ImageListViewerActivity_MembersInjector implements MembersInjector<ImageListViewerActivity> {
  /**
   * This writes the field directly, so presenter must stay non-private and visible in this
   * package.
   */
  public static void injectPresenter(ImageListViewerActivity instance, ImageListViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
