/*
 * Gives callers one authenticate call that runs the injected LogoutUseCase through the inherited
 * runNoArgUseCaseFinally helper, passing on the caller's success, error and finally callbacks.
 * Threading and disposal come from the SchedulerProvider and CompositeDisposable handed to
 * AppSettingsInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Inject;

/**
 * Interactor for the authentication flow.
 */
public class AuthInteractor extends AppSettingsInteractor {

    /**
     * Held as authUseCase but typed LogoutUseCase; authenticate runs exactly this object.
     */
    @NonNull
    private final LogoutUseCase authUseCase;

    @Inject
    public AuthInteractor(@NonNull final SchedulerProvider schedulerProvider,
                          @NonNull final io.reactivex.disposables.CompositeDisposable compositeDisposable,
                          @NonNull final LogoutUseCase authUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.authUseCase = authUseCase;
    }

    /**
     * Function to handle user authentication status
     *
     * @param onSuccessCall success call
     * @param onApiErrorCall error call
     */
    public void authenticate(@NonNull final io.reactivex.functions.Action onSuccessCall,
                             @NonNull final io.reactivex.functions.Consumer<Throwable> onApiErrorCall, io.reactivex.functions.Action onFinally) {
        // onFinally carries no @NonNull, unlike the other two callbacks, and is forwarded as
        // given.
        runNoArgUseCaseFinally(authUseCase, onSuccessCall, onApiErrorCall, onFinally);
    }
}
