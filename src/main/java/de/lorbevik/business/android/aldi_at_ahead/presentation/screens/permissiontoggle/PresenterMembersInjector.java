/*
 * Sets the presenter of a PermissionToggleFragment from a provider; the static injectPresenter
 * writes the package-private field directly, which needs this class in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector
        implements MembersInjector<PermissionToggleFragment> {

    private final Provider<PermissionTogglePresenter> presenterProvider;

    public PresenterMembersInjector(Provider<PermissionTogglePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PermissionToggleFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PermissionToggleFragment fragment, PermissionTogglePresenter presenter) {
        fragment.presenter = presenter;
    }
}
