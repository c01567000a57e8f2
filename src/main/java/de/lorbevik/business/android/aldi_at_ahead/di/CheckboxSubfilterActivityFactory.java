/*
 * Resolves CheckboxSubfilterActivity by fetching the Activity from its provider and handing it to
 * ActivityModule.provideCheckboxSubfilterActivity, which casts it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;

import javax.inject.Provider;

public final class CheckboxSubfilterActivityFactory implements Provider<CheckboxSubfilterActivity> {
  /**
   * Kept because provideCheckboxSubfilterActivity is an instance method; the module itself holds
   * no state.
   */
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public CheckboxSubfilterActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckboxSubfilterActivity get() {
    return create(module, activityProvider.get());
  }

  public static CheckboxSubfilterActivity create(ActivityModule module, Activity activity) {
    // Static, so a caller holding the Activity can skip the provider. Another screen type throws
    // ClassCastException, and null throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckboxSubfilterActivity(activity));
  }
}
