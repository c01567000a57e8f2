/*
 * Fills an ImageListViewerActivity's presenter field. injectMembers asks the provider for a value
 * on each call and hands it to the static injectPresenter, which assigns it to the field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageListViewerActivity_MembersInjector implements MembersInjector<ImageListViewerActivity> {
  private final Provider<ImageListViewerPresenter> presenterProvider;

  public ImageListViewerActivity_MembersInjector(Provider<ImageListViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageListViewerActivity instance) {
    // The provider is queried on every call, so each injection uses whatever value the provider's
    // binding supplies at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This writes the field directly, so imageListViewerPresenter must stay non-private and visible
   * in this package.
   */
  public static void injectPresenter(ImageListViewerActivity instance, ImageListViewerPresenter presenter) {
    instance.imageListViewerPresenter = presenter;
  }
}
