/*
 * Provider that builds a new PermissionsPresenter on each get(), resolving the view and the
 * interactor from the providers given to create at that moment. newInstance builds one from
 * instances that already exist.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UserProfileInteractor;

import javax.inject.Provider;

public final class PermissionsPresenterFactory implements Provider {
    @Override
    public PermissionsPresenter get() {
        // The providers are queried on every call, so repeated calls yield separate presenters.
        return newInstance(view.get(), interactor.get());
    }

    public static PermissionsPresenterFactory create(Provider<PermissionsView> viewProvider,
            Provider<UserProfileInteractor> interactorProvider) {
        return new PermissionsPresenterFactory(viewProvider, interactorProvider);
    }

    public static PermissionsPresenter newInstance(PermissionsView view,
            UserProfileInteractor interactor) {
        return new PermissionsPresenter(view, interactor);
    }

    private final Provider<PermissionsView> view;
    private final Provider<UserProfileInteractor> interactor;

    private PermissionsPresenterFactory(Provider<PermissionsView> viewProvider,
            Provider<UserProfileInteractor> interactorProvider) {
        this.view = viewProvider;
        this.interactor = interactorProvider;
    }
}
