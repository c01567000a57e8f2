/*
 * Gives a screen one method per action over seven injected use cases. Each method runs its use
 * case through a helper inherited from AppSettingsInteractor, using the scheduler provider and
 * disposables passed to super. Results go to callbacks the caller supplies, except in
 * shouldNavigateToMain and isFeatureEnabled, which wait on the calling thread and return the
 * value. notificationStatusUseCase is used both ways: isFeatureEnabled reads through it and
 * setReminderEnabled writes through it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.ReminderToggleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Interactor of the walkthrough: refreshes the configuration and loads the walkthrough pages,
 * stores the entry and notification choices, refreshes the reminders and marks the walkthrough as
 * shown.
 */
public class ReminderInteractor extends AppSettingsInteractor {

    @NonNull
    private final IsAuthenticatedUseCase isAuthenticatedUseCase;
    @NonNull
    private final ReminderToggleUseCase reminderToggleUseCase;
    @NonNull
    private final ResetConfigurationUseCase resetConfigurationUseCase;
    @NonNull
    private final ConfigurationFlagsUseCase walkthroughPagesUseCase;
    /**
     * Run with no input, it is read by isFeatureEnabled; run with a boolean input, it is written
     * by setReminderEnabled.
     */
    @NonNull
    private final UpdateNotificationStatusUseCase notificationStatusUseCase;
    @NonNull
    private final GetFlagUseCase walkthroughShownUseCase;
    @NonNull
    private final SaveFlagUseCase entryFlagUseCase;

    @Inject
    public ReminderInteractor(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull CompositeDisposable disposables,
                              @NonNull IsAuthenticatedUseCase isAuthenticatedUseCase,
                              @NonNull ReminderToggleUseCase reminderToggleUseCase,
                              @NonNull ResetConfigurationUseCase resetConfigurationUseCase,
                              @NonNull ConfigurationFlagsUseCase walkthroughPagesUseCase,
                              @NonNull UpdateNotificationStatusUseCase notificationStatusUseCase,
                              @NonNull GetFlagUseCase walkthroughShownUseCase,
                              @NonNull SaveFlagUseCase entryFlagUseCase) {
        // Only the scheduler provider and disposables go to the superclass. The use case fields
        // are assigned after super returns.
        super(schedulerProvider, disposables);
        this.isAuthenticatedUseCase = isAuthenticatedUseCase;
        this.reminderToggleUseCase = reminderToggleUseCase;
        this.resetConfigurationUseCase = resetConfigurationUseCase;
        this.walkthroughPagesUseCase = walkthroughPagesUseCase;
        this.notificationStatusUseCase = notificationStatusUseCase;
        this.walkthroughShownUseCase = walkthroughShownUseCase;
        this.entryFlagUseCase = entryFlagUseCase;
    }

    public void loadConfigFlag(@NonNull Action onComplete, @NonNull Consumer<Throwable> onError) {
        // Only completion or an error is reported; no value reaches the caller.
        runNoArgUseCase(resetConfigurationUseCase, onComplete, onError);
    }

    public void loadConfiguration(@NonNull Consumer<ConfigurationOptions> onSuccess,
                                  @NonNull Consumer<Throwable> onError) {
        runSingle(walkthroughPagesUseCase, onSuccess, onError);
    }

    /**
     * Blocks until the login state is known; a signed-in user skips straight to the main screen.
     */
    public boolean shouldNavigateToMain() {
        // An error from the use case is rethrown here by blockingGet, so the caller gets an
        // exception, not false. Calling this on the main thread holds it until the value arrives.
        return isAuthenticatedUseCase.execute().blockingGet();
    }

    /**
     * Blocks until the stored notification flag is read.
     */
    public boolean isFeatureEnabled() {
        // This is the same blocking read as shouldNavigateToMain, and an error is rethrown the
        // same way.
        return notificationStatusUseCase.execute().blockingGet();
    }

    public void removeReminder(@NonNull Action onComplete, @NonNull Consumer<Throwable> onError) {
        // Runs with no input. As in loadConfigFlag, the caller hears only of completion or
        // failure.
        runNoArgUseCase(reminderToggleUseCase, onComplete, onError);
    }

    public void setFlag(boolean enabled, @NonNull CompletableObserver observer) {
        // The caller passes a whole CompletableObserver instead of separate callbacks, so
        // completion and error handling are entirely in its hands.
        observeUseCase(entryFlagUseCase, enabled, observer);
    }

    /**
     * Stores the notification choice; a failure is only logged.
     */
    public void setReminderEnabled(boolean enabled) {
        // The empty lambda is the success callback, so the caller is never told the write
        // finished. A later isFeatureEnabled read is the only way to see the stored value.
        runUseCase(notificationStatusUseCase, enabled, () -> { }, Timber::e);
    }

    public void loadPermission(@NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Runs with no input and passes the single Boolean it emits to onSuccess.
        runSingle(walkthroughShownUseCase, onSuccess, onError);
    }
}
