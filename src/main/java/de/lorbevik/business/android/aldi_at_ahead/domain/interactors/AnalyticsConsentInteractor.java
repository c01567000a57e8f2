/*
 * Routes consent-screen work to use cases on behalf of the ConfigurationInteractor contract. A
 * boolean toggle is submitted through the profile use case. A configuration key is looked up
 * through the page-configuration use case, and the toggle-text mapper turns the result into a
 * String before the caller gets it. Both calls go through helpers inherited from
 * AppSettingsInteractor, which receive the scheduler provider and composite disposable given to
 * the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileSubmitWithConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AnalyticsConsentInteractor extends AppSettingsInteractor implements ConfigurationInteractor {

    @NonNull
    private GetUserUseCase permissionsUseCase;

    @NonNull
    private GetPageConfigurationUseCase aemContentUseCase;

    @NonNull
    private ProfileSubmitWithConfigUseCase profileUseCase;

    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public AnalyticsConsentInteractor(@NonNull SchedulerProvider schedulerProvider,
                                      @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                      @NonNull GetUserUseCase permissionsUseCase,
                                      @NonNull GetPageConfigurationUseCase aemContentUseCase,
                                      @NonNull ProfileSubmitWithConfigUseCase profileUseCase,
                                      @NonNull ToggleTextMapper analyticsMapper) {
        // The scheduler provider and composite disposable go to the base class, whose run helpers
        // are used by the methods below.
        super(schedulerProvider, compositeDisposable);
        this.permissionsUseCase = permissionsUseCase;
        this.aemContentUseCase = aemContentUseCase;
        this.profileUseCase = profileUseCase;
        this.analyticsMapper = analyticsMapper;
    }

    @Override
    public void applyPrivacy(@NonNull PrivacyCallback privacyCallback,
                             @NonNull Consumer<Boolean> onSuccess,
                             @NonNull Consumer<Throwable> onError) {

    }

    @Override
    public void updatePreferenceAsync(boolean isChecked, @NonNull io.reactivex.functions.Action onComplete,
                                      @NonNull Consumer<Throwable> onError) {
        // The checked state is the input to the profile use case. onComplete and onError are wired
        // by runUseCase, so the caller learns only completion or failure, not a value.
        runUseCase(profileUseCase, isChecked, onComplete, onError);
    }

    @Override
    public void fetchConfigValue(@NonNull String configKey,
                                 @NonNull Consumer<String> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        // The use case output passes through analyticsMapper.map before onSuccess, so the mapper
        // must produce the String that onSuccess accepts; changing its return type breaks this
        // call.
        runSingleWithInputMapped(aemContentUseCase, configKey, onSuccess, onError, analyticsMapper::map);
    }
}
