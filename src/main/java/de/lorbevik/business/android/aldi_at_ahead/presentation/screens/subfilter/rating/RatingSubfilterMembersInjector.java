/*
 * Sets the activity's package-private presenter field. injectMembers fetches a fresh
 * RatingPresenter from the provider on each call, and injectPresenter performs the field
 * assignment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingSubfilterMembersInjector implements MembersInjector<RatingSubfilterActivity> {
  private final Provider<RatingPresenter> presenterProvider;

  public RatingSubfilterMembersInjector(Provider<RatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RatingSubfilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RatingSubfilterActivity instance, RatingPresenter presenter) {
    instance.presenter = presenter;
  }
}
