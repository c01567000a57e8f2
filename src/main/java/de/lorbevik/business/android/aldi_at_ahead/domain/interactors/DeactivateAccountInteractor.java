/*
 * Runs account deactivation, logout and the auth lookup through AppSettingsInteractor's run
 * helpers, each with its own use case. login sends the password as a UserPasswordRequest to the
 * status-update use case and turns any failure into a LoginError through emitLoginError. logout
 * and fetchToken pass throwables to onError unchanged. The three methods share no state beyond the
 * fields set in the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileStatusUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Account deactivation: the password confirms the deactivation of the signed-in account, the
 * session is ended afterwards, and the auth state tells whether a user is still signed in.
 * Deactivation failures reach the caller only as a LoginError.
 */
public class DeactivateAccountInteractor extends AppSettingsInteractor {

    @NonNull
    private final ProfileStatusUpdateUseCase deactivateUseCase;

    @NonNull
    private final LogoutUseCase logoutUseCase;

    @NonNull
    private final GetAuthUseCase authUseCase;

    /**
     * The constructor is package-private, so code outside this package cannot call it directly.
     */
    @Inject
    DeactivateAccountInteractor(@NonNull SchedulerProvider schedulerProvider,
                     @NonNull CompositeDisposable disposables,
                     @NonNull ProfileStatusUpdateUseCase deactivateUseCase,
                     @NonNull LogoutUseCase logoutUseCase,
                     @NonNull GetAuthUseCase authUseCase) {
        super(schedulerProvider, disposables);
        this.deactivateUseCase = deactivateUseCase;
        this.logoutUseCase = logoutUseCase;
        this.authUseCase = authUseCase;
    }

    public void login(@NonNull String password,
                      @NonNull Action onComplete,
                      @NonNull Consumer<LoginError> onError) {
        // The password alone forms the request, and no email is sent, unlike
        // ChangePasswordInteractor.login. onError never receives the throwable itself, only the
        // mapped LoginError.
        runUseCase(deactivateUseCase, new UserPasswordRequest(password), onComplete,
                throwable -> emitLoginError(onError, throwable));
    }

    public void logout(@NonNull Action onComplete, @NonNull Consumer<Throwable> onError) {
        // Unlike ChangePasswordInteractor.logout, this takes no finally action.
        runNoArgUseCase(logoutUseCase, onComplete, onError);
    }

    public void fetchToken(@NonNull Consumer<AuthUser> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The current AuthUser goes to onSuccess, and any error reaches onError unchanged.
        runSingle(authUseCase, onSuccess, onError);
    }

    // The first server error decides the LoginError; anything else is GENERIC.
    private static void emitLoginError(Consumer<LoginError> onError, Throwable throwable) throws Exception {
        // The empty check keeps get(0) from throwing on a ServerException with no errors. That
        // case, like any other throwable, yields GENERIC.
        if (throwable instanceof ServerException && !((ServerException) throwable).getErrors().isEmpty()) {
            // Example: if the first error's message is "PasswordMismatchError", the result is
            // INCORRECT_PASSWORD, and later errors are ignored.
            onError.accept(LoginError.fromType(((ServerException) throwable).getErrors().get(0).getMessage()));
        } else {
            onError.accept(LoginError.GENERIC);
        }
    }

    /**
     * Each constant holds the server error text it stands for.
     */
    public enum LoginError {

        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        /**
         * There is no constant for "ValidationError", so that text maps to GENERIC here, while
         * ChangePasswordInteractor.LoginError maps it to INVALID_PASSWORD.
         */
        INVALID_TOKEN("invalid_token");

        private final String type;

        LoginError(String type) {
            this.type = type;
        }

        /**
         * Matching ignores case; unknown or null text gives GENERIC.
         */
        public static LoginError fromType(String type) {
            for (LoginError error : values()) {
                // The constant's own type is the receiver, so a null argument only compares false
                // instead of throwing.
                if (error.type.equalsIgnoreCase(type)) {
                    return error;
                }
            }
            return GENERIC;
        }
    }
}
