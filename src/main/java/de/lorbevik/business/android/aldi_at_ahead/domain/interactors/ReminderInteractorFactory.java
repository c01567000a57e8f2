/*
 * Builds a new ReminderInteractor on each call, handing the scheduler provider, the
 * CompositeDisposable and seven use cases to its constructor in the order received; it keeps no
 * state and performs no checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.ReminderToggleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class ReminderInteractorFactory {
  public static ReminderInteractor create(SchedulerProvider parameter,
      io.reactivex.disposables.CompositeDisposable parameter2, IsAuthenticatedUseCase parameter3,
      ReminderToggleUseCase parameter4, ResetConfigurationUseCase parameter5,
      ConfigurationFlagsUseCase parameter6, UpdateNotificationStatusUseCase parameter7,
      GetFlagUseCase parameter8, SaveFlagUseCase parameter9) {
    // Arguments are positional, so any change to the order or set of ReminderInteractor's
    // constructor parameters must be mirrored in this signature and in this call.
    return new ReminderInteractor(parameter, parameter2, parameter3, parameter4, parameter5, parameter6, parameter7, parameter8, parameter9);
  }
}
