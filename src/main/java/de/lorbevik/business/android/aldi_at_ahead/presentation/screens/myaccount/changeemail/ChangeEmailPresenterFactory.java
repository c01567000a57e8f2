/*
 * Builds ChangeEmailPresenter instances from six providers. get() asks every provider for a value
 * on each call and passes the values to create, so each call yields a new presenter and the
 * factory itself keeps none. create can also be called directly with ready objects. It can reach
 * the presenter's protected constructor only because both classes are in the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim;

import javax.inject.Provider;

public final class ChangeEmailPresenterFactory implements Provider<ChangeEmailPresenter> {
    private final Provider<ChangeEmailView> viewProvider;
    private final Provider<LoginInteractor> loginInteractorProvider;
    private final Provider<EmailValidatorWithTrim> emailValidatorProvider;
    private final Provider<EmailValidator> emailCaseValidatorProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Supplies the StringCipher the presenter uses to decrypt the stored user id.
     */
    private final Provider<StringCipher> userIdProviderProvider;

    public ChangeEmailPresenterFactory(Provider<ChangeEmailView> viewProvider,
                                       Provider<LoginInteractor> loginInteractorProvider,
                                       Provider<EmailValidatorWithTrim> emailValidatorProvider,
                                       Provider<EmailValidator> emailCaseValidatorProvider,
                                       Provider<PreferenceStore> preferenceStoreProvider,
                                       Provider<StringCipher> userIdProviderProvider) {
        this.viewProvider = viewProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.emailCaseValidatorProvider = emailCaseValidatorProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.userIdProviderProvider = userIdProviderProvider;
    }

    @Override
    public ChangeEmailPresenter get() {
        // Values are read in the constructor's parameter order: view, interactor, trimming
        // validator, case validator, preference store, cipher.
        return create(viewProvider.get(), loginInteractorProvider.get(), emailValidatorProvider.get(),
                emailCaseValidatorProvider.get(), preferenceStoreProvider.get(), userIdProviderProvider.get());
    }

    public static ChangeEmailPresenter create(ChangeEmailView view,
                                              LoginInteractor loginInteractor, EmailValidatorWithTrim emailValidator, EmailValidator emailCaseValidator, PreferenceStore preferenceStore, StringCipher userIdProvider) {
        return new ChangeEmailPresenter(
                view,
                loginInteractor,
                emailValidator,
                emailCaseValidator,
                preferenceStore,
                userIdProvider);
    }
}
