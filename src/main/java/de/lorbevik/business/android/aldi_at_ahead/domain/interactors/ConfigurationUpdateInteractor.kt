/*
 * Exposes language, app-version, timestamp, delivery-and-returns and configuration-reset
 * operations as callback-style methods. Each method hands one injected use case, plus the caller's
 * input and callbacks, to a helper inherited from AppSettingsInteractor. The scheduler provider
 * and the disposable container go only to the base class. Beyond the use cases, this class holds
 * no state of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreAppVersionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.UpdateDeliveryAndReturnsUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Several properties are named after actions, not their types. updateLocalizableConfiguration
 * holds a ResetConfigurationUseCase, updateTimeStampUseCase holds a SaveConfigurationUseCase and
 * updateAppConfiguration holds a StoreAppVersionUseCase.
 */
class ConfigurationUpdateInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  private val updateLocalizableConfiguration: ResetConfigurationUseCase,
  private val retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
  private val saveSelectedLanguageUseCase: SetLanguageUseCase,
  private val updateTimeStampUseCase: SaveConfigurationUseCase,
  private val updateAppConfiguration: StoreAppVersionUseCase,
  private val updateDeliveryAndReturns: UpdateDeliveryAndReturnsUseCase,
  private val getMultiLanguageListUseCase: LanguageListUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

  fun loadMultiLanguageList(
    onComplete: Consumer<List<MultiLanguageListViewModel>>,
    onError: Consumer<Throwable>
  ) {
    // runSingle serves the two loaders that take no input and deliver a value to a Consumer.
    runSingle(getMultiLanguageListUseCase, onComplete, onError)
  }

  fun loadSelectedLanguage(
    onSuccess: Consumer<String>,
    onError: Consumer<Throwable>
  ) {
    runSingle(retrieveSelectedLanguageUseCase, onSuccess, onError)
  }

  fun saveSelectedLanguage(
    value: String,
    onComplete: Action,
    onError: Consumer<Throwable>
  ) {
    // value is passed unchanged as the use case's input. Completion comes through an Action, so
    // the caller receives no value.
    runUseCase(saveSelectedLanguageUseCase, value, onComplete, onError)
  }

  fun updateAppConfiguration(
    currentVersion: String,
    onComplete: Action,
    onError: Consumer<Throwable>
  ) {
    // updateAppConfiguration here resolves to the StoreAppVersionUseCase property, not to this
    // method of the same name, so the call does not recurse.
    runUseCase(updateAppConfiguration, currentVersion, onComplete, onError)
  }

  fun updateDeliveryAndReturns(
    onComplete: Action,
    onError: Consumer<Throwable>
  ) {
    // The same name resolution applies here and in updateLocalizableConfiguration: the property, a
    // use case without input, is what gets run.
    runNoArgUseCase(updateDeliveryAndReturns, onComplete, onError)
  }

  fun updateLocalizableConfiguration(
    onComplete: Action,
    onError: Consumer<Throwable>
  ) {
    runNoArgUseCase(updateLocalizableConfiguration, onComplete, onError)
  }

  fun updateTimestamp(
    configurationTimestamp: AppSettingsStorage.TimestampKey,
    onSuccess: Action,
    onError: Consumer<Throwable>
  ) {
    // The TimestampKey is forwarded unchanged as the input. onSuccess is an Action, so success
    // carries no value.
    runUseCase(updateTimeStampUseCase, configurationTimestamp, onSuccess, onError)
  }
}
