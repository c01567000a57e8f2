/*
 * Resolves YoutubeVideoActivity by casting the provided Activity through
 * ActivityModule.provideYoutubeVideoActivity and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;

import javax.inject.Provider;

public final class YoutubeVideoActivityFactory implements Provider<YoutubeVideoActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public YoutubeVideoActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public YoutubeVideoActivity get() {
    // Asks the Activity provider on every call and re-casts the result.
    return create(module, activityProvider.get());
  }

  public static YoutubeVideoActivity create(ActivityModule module, Activity activity) {
    // Static, so a caller holding the Activity can skip the provider. A wrong type or null fails
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideYoutubeVideoActivity(activity));
  }
}
