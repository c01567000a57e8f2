/*
 * Dagger MembersInjector for RegistrationEmailFragment. Its static injectPresenter only stores the
 * given presenter in the fragment's registrationEmailPresenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

import dagger.MembersInjector;

public final class EmailFragment_MembersInjector implements MembersInjector<RegistrationEmailFragment> {
    @Override
    public void injectMembers(RegistrationEmailFragment instance) {
        injectPresenter(instance, instance.registrationEmailPresenter);
    }

    public static void injectPresenter(RegistrationEmailFragment instance, RegistrationEmailPresenter presenter) {
        instance.registrationEmailPresenter = presenter;
    }
}
