package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import dagger.MembersInjector;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
    @Override
    public void injectMembers(RegistrationActivity instance) {
        injectPresenter(instance, instance.registrationPresenter);
    }

    /**
     * Stores the argument as given. Being static, it needs no injector instance.
     */
    public static void injectPresenter(RegistrationActivity instance, RegistrationPresenter presenter) {
        instance.registrationPresenter = presenter;
    }
}
