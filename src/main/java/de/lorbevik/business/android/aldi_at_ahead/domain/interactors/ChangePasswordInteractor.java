/*
 * Wraps a profile-update request, logout and configuration loading in callback methods that run
 * through runners inherited from AppSettingsInteractor. login reports failures as LoginError
 * values rather than Throwables, because emitLoginError reduces every error to one enum constant
 * using the first ServerException detail's message. The constructor is package-private, so
 * instances come from injection or from code in this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileInfoUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ChangePasswordInteractor extends AppSettingsInteractor {

    @NonNull
    private ProfileInfoUpdateUseCase profileInfoUpdateUseCase;

    @NonNull
    private LoadConfigurationUseCase loadConfigurationUseCase;

    @NonNull
    private final LogoutUseCase logoutUseCase;

    @Inject
    ChangePasswordInteractor(@NonNull SchedulerProvider schedulerProvider,
                     @NonNull CompositeDisposable disposables,
                     @NonNull ProfileInfoUpdateUseCase profileInfoUpdateUseCase,
                     @NonNull LoadConfigurationUseCase loadConfigurationUseCase,
                     @NonNull LogoutUseCase logoutUseCase) {
        super(schedulerProvider, disposables);
        this.profileInfoUpdateUseCase = profileInfoUpdateUseCase;
        this.loadConfigurationUseCase = loadConfigurationUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    /**
     * Wraps the email and password in a ChangePasswordRequest and runs it with
     * ProfileInfoUpdateUseCase. onError receives the LoginError produced by emitLoginError, never
     * the raw Throwable.
     */
    public void login(@NonNull String userEmail,
                      @NonNull String userPassword,
                      @NonNull Action onComplete,
                      @NonNull Consumer<LoginError> onError) {
        runUseCase(profileInfoUpdateUseCase, new ChangePasswordRequest(userEmail, userPassword), onComplete,
                throwable -> emitLoginError(onError, throwable));
    }

    // Maps the first server error to a LoginError, falling back to GENERIC.
    private static void emitLoginError(Consumer onError, Throwable throwable) throws Exception {
        // A ServerException with an empty error list also ends at GENERIC through orElse. For
        // example, a first detail message of "ValidationError" becomes INVALID_PASSWORD, while a
        // non-server Throwable such as an IOException becomes GENERIC.
        if (throwable instanceof ServerException) {
            onError.accept(com.annimon.stream.Stream.of(((ServerException) throwable).getErrors())
                    .findFirst()
                    .map(ChangePasswordInteractor::toLoginError)
                    .orElse(LoginError.GENERIC));
        } else {
            onError.accept(LoginError.GENERIC);
        }
    }

    private static LoginError toLoginError(ServerException.ErrorDetail errorDetail) {
        return LoginError.fromType(errorDetail.getMessage());
    }

    public void logout(Action onComplete, Consumer<Throwable> onError, Action onFinally) {
        runNoArgUseCaseFinally(logoutUseCase, onComplete, onError, onFinally);
    }

    public void fetchConfiguration(@NonNull Consumer<AppConfigurationModel> onSuccess,
                                   @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(loadConfigurationUseCase, "", onSuccess, onError);
    }

    /**
     * Each constant holds the server error type string it matches. GENERIC is also the result for
     * any type that matches no constant.
     */
    public enum LoginError {

        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        INVALID_PASSWORD("ValidationError"),
        INVALID_TOKEN("invalid_token");

        private String type;

        LoginError(String type) {
            this.type = type;
        }

        /**
         * Compares case-insensitively in declaration order and returns the first match. So
         * "passwordmismatcherror" gives INCORRECT_PASSWORD, while an unknown type, or null
         * (equalsIgnoreCase returns false for null), falls through to GENERIC.
         */
        public static LoginError fromType(@NonNull String type) {
            for (LoginError error : values()) {
                if (error.type.equalsIgnoreCase(type)) {
                    return error;
                }
            }
            return GENERIC;
        }
    }
}
