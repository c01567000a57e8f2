/*
 * Adapts use cases to the ConfigurationInteractor callback interface on top of
 * AppSettingsInteractor's run helpers. A boolean preference update goes to the
 * UserEntryBuildUseCase and finishes through an Action with no result value. A keyed config lookup
 * goes to the GetPageConfigurationUseCase, and its result is turned into a String by the
 * ToggleTextMapper before it reaches onSuccess. The privacy request does nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntryBuildUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CombinedPermissionInteractor extends AppSettingsInteractor implements ConfigurationInteractor {

    @NonNull
    private final ToggleTextMapper analyticsMapper;
    @NonNull
    private GetUserUseCase permissionUseCase;
    @NonNull
    private GetPageConfigurationUseCase aemTranslationUseCase;
    @NonNull
    private UserEntryBuildUseCase profileUseCase;

    /**
     * The scheduler provider and disposable go to the superclass before the fields are set. All
     * four collaborators are required and stored as given, and only the mapper is declared final.
     */
    @Inject
    public CombinedPermissionInteractor(@NonNull SchedulerProvider schedulerProvider,
                                  @NonNull io.reactivex.disposables.CompositeDisposable disposable,
                                  @NonNull GetUserUseCase permissionUseCase,
                                  @NonNull GetPageConfigurationUseCase aemTranslationUseCase,
                                  @NonNull UserEntryBuildUseCase profileUseCase,
                                  @NonNull ToggleTextMapper analyticsMapper) {
        super(schedulerProvider, disposable);
        this.permissionUseCase = permissionUseCase;
        this.aemTranslationUseCase = aemTranslationUseCase;
        this.profileUseCase = profileUseCase;
        this.analyticsMapper = analyticsMapper;
    }


    /**
     * Runs the UserEntryBuildUseCase with the boolean as its input. Completion is signalled
     * through onComplete, and there is no result value.
     */
    @Override
    public void updatePreferenceAsync(boolean value, @NonNull io.reactivex.functions.Action onComplete, @NonNull Consumer<Throwable> onError) {
        runUseCase(profileUseCase, value, onComplete, onError);
    }

    /**
     * The use case's result does not reach onSuccess directly. The inherited helper is given
     * analyticsMapper::map as its last argument, so onSuccess receives the mapped String.
     */
    @Override
    public void fetchConfigValue(@NonNull String key, @NonNull Consumer<String> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInputMapped(aemTranslationUseCase, key, onSuccess, onError, analyticsMapper::map);
    }



    /**
     * Neither onSuccess nor onError is invoked and the PrivacyCallback is left untouched, so a
     * caller waiting on one of these callbacks gets no answer.
     */
    @Override
    public void applyPrivacy(@NonNull PrivacyCallback privacyCallback, @NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        // No-op.
    }


}
