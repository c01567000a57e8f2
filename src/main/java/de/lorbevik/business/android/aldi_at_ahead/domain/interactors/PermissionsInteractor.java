/*
 * Serves configuration-related calls for the presentation layer. It stores a preference through
 * the profile submit use case, fetches a config value through the page configuration use case with
 * the toggle text mapper applied, and applies privacy consent through the analytics tracker. The
 * first two go through helpers inherited from AppSettingsInteractor, while applyPrivacy subscribes
 * directly and adds its Disposable to the shared disposables container.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntrySubmitUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import io.reactivex.Single;

import javax.inject.Inject;

public class PermissionsInteractor extends AppSettingsInteractor implements ConfigurationInteractor {
    @NonNull
    private GetUserUseCase permissionsUseCase;
    @NonNull
    private GetPageConfigurationUseCase aemUseCase;
    @NonNull
    private UserEntrySubmitUseCase profileUseCase;
    @NonNull
    private final ToggleTextMapper analyticsMapper;
    /**
     * Filled by field injection, not by the constructor, so an instance created through the
     * constructor alone has it null. applyPrivacy reads it inside the callable, where a resulting
     * NullPointerException would reach onError.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    public PermissionsInteractor(@NonNull SchedulerProvider schedulerProvider,
                                 @NonNull io.reactivex.disposables.CompositeDisposable disposables,
                                 @NonNull GetUserUseCase userUseCase,
                                 @NonNull GetPageConfigurationUseCase aemUseCase,
                                 @NonNull UserEntrySubmitUseCase profileUseCase,
                                 @NonNull ToggleTextMapper analyticsMapper) {
        super(schedulerProvider, disposables);
        this.permissionsUseCase = userUseCase;
        this.aemUseCase = aemUseCase;
        this.profileUseCase = profileUseCase;
        this.analyticsMapper = analyticsMapper;
    }

    @Override
    public void updatePreferenceAsync(boolean enabled, @NonNull io.reactivex.functions.Action onComplete, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        runUseCase(profileUseCase, enabled, onComplete, onError);
    }

    @Override
    public void fetchConfigValue(@NonNull String key, @NonNull io.reactivex.functions.Consumer<String> onSuccess, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        // The key goes to the page configuration use case, and analyticsMapper::map is the mapping
        // step, so onSuccess receives the mapper's String.
        runSingleWithInputMapped(aemUseCase, key, onSuccess, onError, analyticsMapper::map);
    }

    /**
     * The privacy status goes to the callback and, as whether the user opted in, to onSuccess, both
     * on the caller's thread.
     */
    @Override
    public void applyPrivacy(@NonNull PrivacyCallback callback, @NonNull io.reactivex.functions.Consumer<Boolean> onSuccess, @NonNull io.reactivex.functions.Consumer<Throwable> onError) {
        disposables.add(Single.fromCallable(() -> analyticsTracker.applyPrivacyConsent(callback)).subscribe(onSuccess, onError));
    }
}
