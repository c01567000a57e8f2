package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import dagger.MembersInjector;

public final class PresenterMembersInjector
        implements MembersInjector<PermissionToggleFragment> {

    public static void injectPresenter(PermissionToggleFragment fragment, PermissionTogglePresenter presenter) {
        // Works only because presenter is package-private, so this class must stay in the same
        // package.
        fragment.presenter = presenter;
    }
}
