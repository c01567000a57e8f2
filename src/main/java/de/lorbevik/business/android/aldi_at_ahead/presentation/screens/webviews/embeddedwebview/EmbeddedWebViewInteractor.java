/*
 * Gathers the four use cases the presenter needs: clearing the session, loading the user profile,
 * loading the app configuration and reading the language selection. Profile, configuration and
 * logout run asynchronously through the base class helpers runSingle and runNoArgUseCase, which
 * use the scheduler provider and disposable container passed to super. Their results go to the
 * caller's callbacks. The language code is read synchronously.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppSettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;

public class EmbeddedWebViewInteractor extends AppSettingsInteractor {


    @NonNull
    private final ClearSessionUseCase authUseCase;
    @NonNull
    private final GetUserProfileUseCase profileUseCase;
    private final GetAppConfigurationUseCase configurationUseCase;
    private final GetLanguageSelectionUseCase languageUseCase;



    @Inject
    public EmbeddedWebViewInteractor(@NonNull SchedulerProvider schedulerProvider,
            @NonNull io.reactivex.disposables.CompositeDisposable disposableSupplier,
            @NonNull ClearSessionUseCase authUseCase, @NonNull GetUserProfileUseCase profileUseCase, GetAppConfigurationUseCase configurationUseCase,  @NonNull GetLanguageSelectionUseCase languageSelectionUseCase) {
        super(schedulerProvider, disposableSupplier);
        this.authUseCase = authUseCase;
        this.profileUseCase = profileUseCase;
        this.configurationUseCase = configurationUseCase;
        this.languageUseCase = languageSelectionUseCase;
      
    }

    /**
     * blockingGet holds the calling thread until the use case emits; the presenter calls this from
     * inside its profile callback. The code is lowercased with its own locale, so "DE" becomes
     * "de".
     */
    public String getLanguageCode(){
        String languageCode = languageUseCase.execute().blockingGet();
        return languageCode.toLowerCase(Locale.forLanguageTag(languageCode));
    }

    /**
     * The presenter calls this after logout, and the profile goes to onUserLoaded; failures go to
     * onUserLoadFailed.
     */
    public void loadUserProfile(@NonNull Consumer<UserProfileModel> onLoad,
            @NonNull Consumer<Throwable> onError) {
        runSingle(profileUseCase, onLoad, onError);
    }

    /**
     * Runs the session-clearing use case; onLogout runs after it succeeds.
     */
    public void logout(@NonNull Action onLogout, @NonNull Consumer<Throwable> onError) {
        runNoArgUseCase(authUseCase, onLogout, onError);
    }

    /**
     * The configuration supplies the consent allow-list and the web view base URL that the
     * presenter's domain check uses.
     */
    public void loadConfiguration(@NonNull Consumer<AppConfigurationModel> onLoad,
                                  @NonNull Consumer<Throwable> onError){
        runSingle(configurationUseCase, onLoad, onError);
    }

}
