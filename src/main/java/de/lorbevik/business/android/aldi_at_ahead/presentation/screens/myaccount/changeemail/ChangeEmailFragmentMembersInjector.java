/*
 * Sets ChangeEmailFragment's presenter field. injectMembers takes a new ChangeEmailPresenter from
 * the provider on every call and passes it to the static injectPresenter. That setter also works
 * alone with a ready presenter. The field must stay visible within this package for the write to
 * compile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragmentMembersInjector implements MembersInjector<ChangeEmailFragment> {
    private final Provider<ChangeEmailPresenter> presenterProvider;

    public ChangeEmailFragmentMembersInjector(Provider<ChangeEmailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChangeEmailFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChangeEmailFragment instance, ChangeEmailPresenter presenter) {
        instance.presenter = presenter;
    }
}
