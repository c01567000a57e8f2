/*
 * Gives profile screens one entry point for reading login status, the user profile and
 * configuration, and for three boolean updates. Each is delegated to its own use case through
 * AppSettingsInteractor's run helpers. Reads report a value through a Consumer, while updates
 * carry no result and finish through an Action. Every method also takes an onError consumer that
 * it passes on to the helper. No state is kept between calls beyond the injected use cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileSubmitWithConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntryBuildUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntrySubmitUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserProfileFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class UserProfileInteractor extends AppSettingsInteractor {

    @NonNull
    private final IsAuthenticatedUseCase loginStatusUseCase;

    @NonNull
    private final UserProfileFetchUseCase profileUseCase;

    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    @NonNull
    private final ProfileSubmitWithConfigUseCase profileSaveUseCase;

    @NonNull
    private final UserEntrySubmitUseCase marketingConsentUseCase;

    @NonNull
    private final UserEntryBuildUseCase newsletterConsentUseCase;

    /**
     * All six use cases are required and kept final, and the scheduler provider and disposable are
     * handed to the superclass first.
     */
    @Inject
    public UserProfileInteractor(@NonNull SchedulerProvider schedulerProvider,
                                 @NonNull io.reactivex.disposables.CompositeDisposable disposable,
                                 @NonNull IsAuthenticatedUseCase loginStatusUseCase,
                                 @NonNull UserProfileFetchUseCase profileUseCase,
                                 @NonNull LoadConfigurationUseCase configurationUseCase,
                                 @NonNull ProfileSubmitWithConfigUseCase profileSaveUseCase,
                                 @NonNull UserEntrySubmitUseCase marketingConsentUseCase,
                                 @NonNull UserEntryBuildUseCase newsletterConsentUseCase) {
        super(schedulerProvider, disposable);
        this.loginStatusUseCase = loginStatusUseCase;
        this.profileUseCase = profileUseCase;
        this.configurationUseCase = configurationUseCase;
        this.profileSaveUseCase = profileSaveUseCase;
        this.marketingConsentUseCase = marketingConsentUseCase;
        this.newsletterConsentUseCase = newsletterConsentUseCase;
    }

    /**
     * Marketing consent is written by the UserEntrySubmitUseCase with the boolean as input, and
     * only completion, not a value, is reported.
     */
    public void updateMarketingConsent(boolean consent, @NonNull io.reactivex.functions.Action onCompleted, @NonNull Consumer<Throwable> onError) {
        runUseCase(marketingConsentUseCase, consent, onCompleted, onError);
    }

    /**
     * Unlike ListingInteractor and ShopInteractor, which pass an empty string, this method passes
     * the caller's key to the LoadConfigurationUseCase.
     */
    public void fetchConfiguration(@NonNull String key, @NonNull Consumer<AppConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInput(configurationUseCase, key, onSuccess, onError);
    }

    /**
     * The IsAuthenticatedUseCase runs without input, and its Boolean reaches onSuccess without
     * mapping.
     */
    public void fetchLoginStatus(@NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingle(loginStatusUseCase, onSuccess, onError);
    }

    /**
     * Loads the UserProfileModel from the UserProfileFetchUseCase with no input and no mapping.
     */
    public void fetchUser(@NonNull Consumer<UserProfileModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingle(profileUseCase, onSuccess, onError);
    }

    /**
     * Newsletter consent goes through the UserEntryBuildUseCase, the same use case type that
     * CombinedPermissionInteractor.updatePreferenceAsync runs with its boolean.
     */
    public void updateNewsletterConsent(boolean consent, @NonNull io.reactivex.functions.Action onCompleted, @NonNull Consumer<Throwable> onError) {
        runUseCase(newsletterConsentUseCase, consent, onCompleted, onError);
    }

    /**
     * Only a boolean is passed to the ProfileSubmitWithConfigUseCase; this method supplies no
     * profile values.
     */
    public void updateProfileData(boolean data, @NonNull io.reactivex.functions.Action onCompleted, @NonNull Consumer<Throwable> onError) {
        runUseCase(profileSaveUseCase, data, onCompleted, onError);
    }
}
