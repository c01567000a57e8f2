/*
 * Groups many startup and settings use cases behind one interactor, covering device UUID, settings
 * held in AppSettingsStore, configuration and update timestamps, walkthrough, login and
 * entry-screen checks, notification status, remote configuration and localizable data. Its methods
 * come in three styles. Synchronous getters block on a use case's Single through blockingGet.
 * Other methods hand back a use case's Completable for the caller to subscribe to. Callback
 * methods pass a use case and its Action or Consumer callbacks to the base class's run helpers, so
 * results arrive asynchronously. The scheduler provider and CompositeDisposable are used only by
 * the base class, and no call order between the methods is enforced here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.BooleanConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationFlagsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigValueUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEntryScreenDoneUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveDeviceUUIDUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.FetchAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigurationEntityUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreAppVersionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.UpdateLastConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.UpdateDeliveryAndReturnsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.CheckAppVersionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetNotificationPermissionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders.ReminderToggleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * Each private field backs one or more public methods below. checkNotificationStatus serves both
 * isNotificationEnabled and setNotificationStatus, and configurationSharedPreferencesDataSource is
 * read and written directly rather than through a use case.
 */
class CheckWalkthroughShownUseCase @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val checkIsWalkthroughShownUseCase: IsWalkthroughShownUseCase,
    private val checkIsAlreadyLogged: IsAuthenticatedUseCase,
    private val checkEntryScreenDone: IsEntryScreenDoneUseCase,
    private val checkNotificationStatus: UpdateNotificationStatusUseCase,
    private val updateAppConfiguration: StoreAppVersionUseCase,
    private val updateDeliveryAndReturns: UpdateDeliveryAndReturnsUseCase,
    private val shouldShowTrackingPrompt: GetConfigFlagUseCase,
    private val loadUserReminders: ReminderToggleUseCase,
    private val remoteConfiguration: GetAppConfigurationUseCase,
    private val resetAppConfigurationTimestamp: FetchAppConfigurationUseCase,
    private val updateLocalizableConfiguration: ResetConfigurationUseCase,
    private val savedLocalizableUseCase: GetConfigurationEntityUseCase,
    private val retrieveWalkthroughPagesUseCase: ConfigurationFlagsUseCase,
    private val checkAppUpgrade: CheckAppVersionUseCase,
    private val resetAppUpdateTimestamp: UpdateLastConfigTimeUseCase,
    private val getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    private val configurationSharedPreferencesDataSource: AppSettingsStore,
    private val getMultiLanguageEnabledUseCase: BooleanConfigUseCase,
    private val handleWishListUpgradeUseCase: MyListSaveUseCase,
    private val saveDeviceUUIDUseCase: SaveDeviceUUIDUseCase,
    private val retrieveDeviceUUIDUseCase: GetConfigValueUseCase,
    private val checkIsRatingReviewEnabled: GetNotificationPermissionUseCase
) : AppSettingsInteractor(schedulerProvider, disposables) {

    // Returns the use case's Completable as is; nothing in this class subscribes to it.
    fun saveDeviceUUID(deviceUUID: String): Completable = saveDeviceUUIDUseCase.executeWith(deviceUUID)

    // Blocks the calling thread until the use case's Single emits, and rethrows that Single's
    // error here instead of passing it to a callback; the other blockingGet getters behave the
    // same way.
    fun retrieveDeviceUUID(): String = retrieveDeviceUUIDUseCase.execute().blockingGet()

    fun handleWishListUpgrade(): Completable = handleWishListUpgradeUseCase.execute()

    // Returns the store's isDarkMode value, and setConfigurationCached writes that same setting
    // through setDarkMode, so the two methods share one stored value.
    fun isConfigurationSaved(): Boolean = configurationSharedPreferencesDataSource.isDarkMode()

    // The return type is inferred from the store's isDataSynced call, and no method in this class
    // writes that setting.
    fun isConfigurationCached() = configurationSharedPreferencesDataSource.isDataSynced()

    fun setConfigurationCached(isCached: Boolean) = configurationSharedPreferencesDataSource.setDarkMode(isCached)

    fun resetAppConfigurationTimestamp(): Completable = resetAppConfigurationTimestamp.execute()

    fun resetAppUpdateTimestamp(): Completable = resetAppUpdateTimestamp.execute()

    // Calls the store directly on the caller's thread rather than returning a Completable, and
    // writes the store's onboarding-shown setting.
    fun setConfigurationSaved(isSaved: Boolean) {
        configurationSharedPreferencesDataSource.setOnboardingShown(isSaved)
    }

    fun getAppUpdateTimestamp(): Long = getAppUpdateTimeStamp.execute().blockingGet()

    fun isEntryScreenDone(): Boolean = checkEntryScreenDone.execute().blockingGet()

    fun isNotificationEnabled(): Boolean = checkNotificationStatus.execute().blockingGet()

    // Blocks until the remote configuration use case emits its AppConfigurationModel.
    fun getRemoteConfiguration(): AppConfigurationModel = remoteConfiguration.execute().blockingGet()

    fun isRatingReviewEnabled(): Boolean = checkIsRatingReviewEnabled.execute().blockingGet()

    // Uses the same use case that isNotificationEnabled reads from, but returns its Completable
    // without subscribing.
    fun setNotificationStatus(setEnabled: Boolean): Completable = checkNotificationStatus.setNotificationEnabled(setEnabled)

    fun isWalkthroughShown(): Boolean = checkIsWalkthroughShownUseCase.execute().blockingGet()

    fun shouldShowTrackingPrompt(): Boolean = shouldShowTrackingPrompt.execute().blockingGet()

    // this.loadUserReminders refers to the injected property, which has the same name as this
    // method; completion or failure is reported only through onComplete or onError.
    fun loadUserReminders(onComplete: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(this.loadUserReminders, onComplete, onError)
    }

    fun isAlreadyLogged(): Boolean = checkIsAlreadyLogged.execute().blockingGet()

    // runSingle delivers the emitted ConfigurationOptions to onComplete; despite the callback's
    // name it receives the value rather than a bare completion signal.
    fun loadWalkthroughPages(onComplete: Consumer<ConfigurationOptions>, onError: Consumer<Throwable>) {
        runSingle(retrieveWalkthroughPagesUseCase, onComplete, onError)
    }

    // currentVersion is the input to the version check, and the call blocks until its Boolean
    // result arrives.
    fun isAppUpgradeRequired(currentVersion: String): Boolean = checkAppUpgrade.executeWith(currentVersion).blockingGet()

    // runUseCase passes currentVersion as the input to the StoreAppVersionUseCase held in
    // this.updateAppConfiguration.
    fun updateAppConfiguration(currentVersion: String, onComplete: Action, onError: Consumer<Throwable>) {
        runUseCase(this.updateAppConfiguration, currentVersion, onComplete, onError)
    }

    fun updateDeliveryAndReturns(onComplete: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(this.updateDeliveryAndReturns, onComplete, onError)
    }


    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(this.updateLocalizableConfiguration, onComplete, onError)
    }

    // Delivers the LocalizableEntity emitted by savedLocalizableUseCase to onComplete.
    fun loadLocalizableConfiguration(onComplete: Consumer<LocalizableEntity>, onError: Consumer<Throwable>) {
        runSingle(this.savedLocalizableUseCase, onComplete, onError)
    }

    // Delivers the Boolean emitted by getMultiLanguageEnabledUseCase to onComplete.
    fun loadMultiLanguageEnabled(onComplete: Consumer<Boolean>, onError: Consumer<Throwable>) {
        runSingle(getMultiLanguageEnabledUseCase, onComplete, onError)
    }
}
