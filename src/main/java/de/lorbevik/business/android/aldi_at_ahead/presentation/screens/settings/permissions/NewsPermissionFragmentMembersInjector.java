/*
 * Dagger MembersInjector that assigns NewsPermissionFragment's package-private presenter field.
 * injectMembers takes the value from the Provider, while the static injectPresenter sets a given
 * instance directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPermissionFragmentMembersInjector implements MembersInjector<NewsPermissionFragment> {
  private final Provider<PermissionsPresenter> presenterProvider;

  public NewsPermissionFragmentMembersInjector(Provider<PermissionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsPermissionFragment instance) {
    // get() is called on each injection, so whether a shared presenter is returned depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewsPermissionFragment instance, PermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
