/*
 * Resolves ThreeSixtyImageActivity by casting the provided Activity through
 * ActivityModule.provideThreeSixtyImageActivity and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;

import javax.inject.Provider;

public final class ThreeSixtyImageActivityFactory implements Provider<ThreeSixtyImageActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Only stores both references; the Activity is not requested until get() runs.
   */
  public ThreeSixtyImageActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThreeSixtyImageActivity get() {
    return create(module, activityProvider.get());
  }

  public static ThreeSixtyImageActivity create(ActivityModule module, Activity activity) {
    // Throws ClassCastException for another screen type, and NullPointerException for a null
    // Activity.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideThreeSixtyImageActivity(activity));
  }
}
