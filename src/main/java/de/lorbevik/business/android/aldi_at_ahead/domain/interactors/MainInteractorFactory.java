/*
 * Static factory whose create method builds a CheckWalkthroughShownUseCase from twenty-four
 * dependencies, arg0 to arg23, handed to its constructor in the same order. Besides the scheduler
 * provider and CompositeDisposable, the inputs are mostly use cases from several packages. They
 * also include GetConfigFlagUseCase and GetFirstLongConfigUseCase from domain.utils, and an
 * AppSettingsStore taken directly from the data layer. The factory keeps no state, so each call
 * yields a new object and any sharing of it is up to the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.BooleanConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEntryScreenDoneUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveDeviceUUIDUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.FetchAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigurationEntityUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreAppVersionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.UpdateLastConfigTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.UpdateDeliveryAndReturnsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.CheckAppVersionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetNotificationPermissionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.ReminderToggleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainInteractorFactory {
  /**
   * The GetAppConfigurationUseCase at arg10 is the domain.usecase class, not the one in
   * domain.usecase.localappconfiguration.
   */
  public static CheckWalkthroughShownUseCase create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      IsWalkthroughShownUseCase arg2,
      IsAuthenticatedUseCase arg3,
      IsEntryScreenDoneUseCase arg4,
      UpdateNotificationStatusUseCase arg5,
      StoreAppVersionUseCase arg6,
      UpdateDeliveryAndReturnsUseCase arg7,
      GetConfigFlagUseCase arg8,
      ReminderToggleUseCase arg9,
      GetAppConfigurationUseCase arg10,
      FetchAppConfigurationUseCase arg11,
      ResetConfigurationUseCase arg12,
      GetConfigurationEntityUseCase arg13,
      ConfigurationFlagsUseCase arg14,
      CheckAppVersionUseCase arg15,
      UpdateLastConfigTimeUseCase arg16,
      GetFirstLongConfigUseCase arg17,
      AppSettingsStore arg18,
      BooleanConfigUseCase arg19,
      MyListSaveUseCase arg20,
      SaveDeviceUUIDUseCase arg21,
      GetConfigValueUseCase arg22,
      GetNotificationPermissionUseCase arg23) {
    // Binding is by position only. Adding, removing or reordering a constructor parameter means
    // renumbering this argN list to match the constructor's order.
    return new CheckWalkthroughShownUseCase(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7,
        arg8,
        arg9,
        arg10,
        arg11,
        arg12,
        arg13,
        arg14,
        arg15,
        arg16,
        arg17,
        arg18,
        arg19,
        arg20,
        arg21,
        arg22,
        arg23);
  }
}
