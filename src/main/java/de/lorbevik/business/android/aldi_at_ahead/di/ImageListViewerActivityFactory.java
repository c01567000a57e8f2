/*
 * Supplies an ImageListViewerActivity from the Activity given by activityProvider, using
 * module.provideImageListViewerActivity. A null answer raises NullPointerException instead of
 * being injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;

import javax.inject.Provider;

/**
 * Holds one module and one Activity provider and caches no value.
 */
public final class ImageListViewerActivityFactory implements Provider<ImageListViewerActivity> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public ImageListViewerActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImageListViewerActivity get() {
    return create(module, activityProvider.get());
  }

  public static ImageListViewerActivity create(ActivityModule module, Activity activity) {
    // The check runs after the module call, so an exception thrown inside
    // provideImageListViewerActivity propagates unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideImageListViewerActivity(activity));
  }
}
