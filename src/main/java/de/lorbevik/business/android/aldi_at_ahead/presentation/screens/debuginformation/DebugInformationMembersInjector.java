/*
 * Fills the debug fragment's package-private presenter field. injectMembers takes a fresh
 * presenter from the provider each time, and injectPresenter assigns one that the caller already
 * holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugInformationMembersInjector implements MembersInjector<DebugInformationFragment> {
  private final Provider<DebugInformationPresenter> presenterProvider;

  public DebugInformationMembersInjector(Provider<DebugInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DebugInformationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DebugInformationFragment instance,
      DebugInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
