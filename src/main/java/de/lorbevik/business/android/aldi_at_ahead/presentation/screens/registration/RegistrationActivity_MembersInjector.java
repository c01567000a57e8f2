/*
 * Fills a RegistrationActivity's registrationPresenter field. On each call, injectMembers takes
 * one presenter from the provider and passes it to the static injectPresenter, which only assigns
 * the field and can also be called directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
    private final Provider<RegistrationPresenter> presenterProvider;

    public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegistrationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RegistrationActivity instance, RegistrationPresenter presenter) {
        instance.registrationPresenter = presenter;
    }
}
