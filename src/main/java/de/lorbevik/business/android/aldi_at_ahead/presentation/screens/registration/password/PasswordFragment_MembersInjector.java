/*
 * Dagger MembersInjector for RegistrationPasswordFragment. Its static injectPresenter only stores
 * the given presenter in the fragment's registrationPasswordPresenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

import dagger.MembersInjector;

public final class PasswordFragment_MembersInjector implements MembersInjector<RegistrationPasswordFragment> {
    @Override
    public void injectMembers(RegistrationPasswordFragment instance) {
        injectPresenter(instance, instance.registrationPasswordPresenter);
    }

    public static void injectPresenter(RegistrationPasswordFragment instance, RegistrationPasswordPresenter presenter) {
        instance.registrationPasswordPresenter = presenter;
    }
}
