/*
 * Supplies an ImageViewerActivity by passing the Activity from activityProvider to
 * module.provideImageViewerActivity and refusing a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;

import javax.inject.Provider;

public final class ImageViewerActivityFactory implements Provider<ImageViewerActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public ImageViewerActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImageViewerActivity get() {
    // Each call fetches the Activity again and runs create, so no ImageViewerActivity is held by
    // this class.
    return create(module, activityProvider.get());
  }

  public static ImageViewerActivity create(ActivityModule module, Activity activity) {
    // A null return from provideImageViewerActivity becomes a NullPointerException here, before
    // any caller sees it.
    return Preconditions.checkNotNullFromProvides(module.provideImageViewerActivity(activity));
  }
}
