package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleView;

import javax.inject.Provider;

public final class PermissionToggleFactory implements Provider<PermissionToggleView> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> fragmentProvider;

  public PermissionToggleFactory(FragmentBindingsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionToggleView get() {
    return create(module, fragmentProvider.get());
  }

  /**
   * Static, so callers already holding the Fragment can skip the Provider. The Fragment goes
   * straight to bindPermissionToggleScreenView, and the result passes through Preconditions.checkNotNullFromProvides
   * before return.
   */
  public static PermissionToggleView create(FragmentBindingsModule module, Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindPermissionToggleScreenView(fragment));
  }
}
