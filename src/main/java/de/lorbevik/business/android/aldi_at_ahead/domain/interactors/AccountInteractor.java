/*
 * Exposes four account operations to callers through callbacks: deleting the account, signing out,
 * loading the user profile and loading the app configuration. Each public method passes one
 * injected use case and the caller's callbacks to a helper inherited from AppSettingsInteractor.
 * The two loads that deliver a value use runSingle, sign-out uses runNoArgUseCase, and deletion
 * uses runNoArgUseCaseFinally, which also takes an onFinally action. The SchedulerProvider and
 * CompositeDisposable given to the constructor are handed straight to the base class.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.GetAuthUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Inject;

public class AccountInteractor extends AppSettingsInteractor {

    private final GetAuthUseCase sessionUseCase;

    @NonNull
    private final GetUserProfileUseCase userProfileUseCase;

    @NonNull
    private final ClearSessionUseCase signOutUseCase;

    /**
     * Holds the LogoutUseCase that deleteAccount runs; signOut runs the ClearSessionUseCase in
     * signOutUseCase instead.
     */
    @NonNull
    private final LogoutUseCase deleteAccountUseCase;

    private final GetAppConfigurationUseCase configurationUseCase;

    @Inject
    public AccountInteractor(@NonNull final SchedulerProvider schedulerProvider,
                             @NonNull final io.reactivex.disposables.CompositeDisposable disposables,
                             @NonNull final ClearSessionUseCase signOutUseCase,
                             @NonNull final GetUserProfileUseCase userProfileUseCase,
                             @NonNull final LogoutUseCase deleteAccountUseCase,
                             GetAuthUseCase sessionUseCase,
                             GetAppConfigurationUseCase configurationUseCase) {
        super(schedulerProvider, disposables);
        this.sessionUseCase = sessionUseCase;
        this.signOutUseCase = signOutUseCase;
        this.userProfileUseCase = userProfileUseCase;
        this.deleteAccountUseCase = deleteAccountUseCase;
        this.configurationUseCase = configurationUseCase;
    }

    public void deleteAccount(@NonNull final io.reactivex.functions.Action onComplete,
                              @NonNull final io.reactivex.functions.Consumer<Throwable> onError,
                              final io.reactivex.functions.Action onFinally) {
        runNoArgUseCaseFinally(deleteAccountUseCase, onComplete, onError, onFinally);
    }

    /**
     * onSuccess receives the UserProfileModel produced by GetUserProfileUseCase.
     */
    public void loadUser(@NonNull final io.reactivex.functions.Consumer<UserProfileModel> onSuccess,
                         @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runSingle(userProfileUseCase, onSuccess, onError);
    }

    /**
     * No onFinally action is taken here, so cleanup that must run either way has to go into both
     * onComplete and onError.
     */
    public void signOut(@NonNull final io.reactivex.functions.Action onComplete,
                        @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runNoArgUseCase(signOutUseCase, onComplete, onError);
    }

    /**
     * onSuccess receives the AppConfigurationModel produced by GetAppConfigurationUseCase.
     */
    public void loadConfiguration(@NonNull final io.reactivex.functions.Consumer<AppConfigurationModel> onSuccess,
                                  @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runSingle(configurationUseCase, onSuccess, onError);
    }
}
