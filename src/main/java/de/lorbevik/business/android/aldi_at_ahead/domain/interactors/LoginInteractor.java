/*
 * Signs a user in by submitting a LoginRequest through the profile-details use case, and signs out
 * through the logout use case. Login failures are not passed on as Throwables. They are reduced to
 * an ErrorType, taken from the message of a ServerException's first error detail and otherwise set
 * to GENERIC. Logout keeps plain Throwable errors and adds a trailing action that it hands to the
 * base class's finally-style runner.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException.ErrorDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileDetailsUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class LoginInteractor extends AppSettingsInteractor {

    @NonNull
    private ProfileDetailsUpdateUseCase profileUseCase;

    @NonNull
    private final LogoutUseCase authUseCase;

    @Inject
    LoginInteractor(@NonNull SchedulerProvider schedulerProvider,
                    @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                    @NonNull ProfileDetailsUpdateUseCase profileUseCase,
                    @NonNull LogoutUseCase authUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.profileUseCase = profileUseCase;
        this.authUseCase = authUseCase;
    }

    public void login(@NonNull String userName,
                      @NonNull final String password,
                      @NonNull io.reactivex.functions.Action onComplete,
                      @NonNull final Consumer<ErrorType> errorConsumer) {
        // LoginRequest takes the password first and the user name second, the reverse of this
        // method's parameters. The lambda adapts errorConsumer so the caller receives ErrorType
        // values.
        runUseCase(profileUseCase, new LoginRequest(password, userName), onComplete,
                error -> handleLoginError(errorConsumer, error));
    }

    public void logout(@NonNull io.reactivex.functions.Action onComplete,
                       @NonNull Consumer<Throwable> errorConsumer,
                       io.reactivex.functions.Action postSuccessConsumer) {
        // postSuccessConsumer, unlike the other arguments, carries no NonNull annotation. When it
        // runs relative to onComplete is decided by runNoArgUseCaseFinally.
        runNoArgUseCaseFinally(authUseCase, onComplete, errorConsumer, postSuccessConsumer);
    }

    //Helper Methods

    private static void handleLoginError(Consumer errorConsumer,
                                         Throwable error) throws Exception {
        // For a ServerException, the first ErrorDetail decides the type. A first message of
        // "passwordmismatcherror" yields INCORRECT_PASSWORD because matching ignores case, and an
        // empty list yields GENERIC through orElse.
        if (error instanceof ServerException) {
            List<ErrorDetail> errors = ((ServerException) error).getErrors();
            errorConsumer.accept(Stream.of(errors)
                    .findFirst()
                    .map(LoginInteractor::toErrorType)
                    .orElse(ErrorType.GENERIC));
        } else {
            errorConsumer.accept(ErrorType.GENERIC);
        }
    }

    private static ErrorType toErrorType(@NonNull ErrorDetail errorDetail) {
        return ErrorType.fromType(errorDetail.getMessage());
    }

    /**
     * Enumeration of possible error messages during login process.
     */
    public enum ErrorType {
        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        VALIDATION_ERROR("ValidationError"),
        DUPLICATED_EMAIL("DuplicateUidError"),
        INVALID_TOKEN("invalid_token");

        private String type;

        ErrorType(String type) {
            this.type = type;
        }

        /**
         * Scans the constants in declaration order and returns the first whose text equals the
         * argument, ignoring case. It returns null when none matches, so callers must handle null.
         */
        public static ErrorType fromType(@NonNull String type) {
            for (ErrorType et : ErrorType.values()) {
                if (et.type.equalsIgnoreCase(type)) {
                    return et;
                }
            }
            return null;
        }
    }
}
