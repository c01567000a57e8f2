/*
 * Fills the activity's package-visible presenter field from a provider. injectMembers takes a
 * fresh value from the provider on each call, and injectPresenter lets callers that already hold a
 * presenter assign it directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationEmailMembersInjector implements MembersInjector<ConfirmationEmailActivity> {
  private final Provider<ConfirmationEmailPresenter> presenterProvider;

  public ConfirmationEmailMembersInjector(Provider<ConfirmationEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmationEmailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmationEmailActivity instance,
      ConfirmationEmailPresenter presenter) {
    // Writes the field directly, which works only because presenter is package-private in the same
    // package.
    instance.presenter = presenter;
  }
}
