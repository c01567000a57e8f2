package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragment;

import javax.inject.Provider;

/**
 * Supplies NewsPermissionFragment for the news permission settings screen. Each get() fetches a
 * FragmentBindingsModule and a Fragment from the wrapped providers and returns
 * bindPermissionsSettingsView of that Fragment. No instance is kept between calls, so repeated
 * calls repeat both lookups.
 */
public final class PermissionsFragmentProvider implements Provider<NewsPermissionFragment> {
  private final Provider<FragmentBindingsModule> moduleProvider;

  private final Provider<Fragment> contextProvider;

  public PermissionsFragmentProvider(Provider<FragmentBindingsModule> moduleProvider,
                                     Provider<Fragment> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsPermissionFragment get() {
    return proxyProvidePermissionsFragment(moduleProvider.get(), contextProvider.get());
  }

  public static NewsPermissionFragment proxyProvidePermissionsFragment(FragmentBindingsModule instance,
                                                                       Fragment context) {
    // Rejects a null result from the module with NullPointerException before it reaches any
    // injection point.
    return Preconditions.checkNotNullFromProvides(instance.bindPermissionsSettingsView(context));
  }
}
