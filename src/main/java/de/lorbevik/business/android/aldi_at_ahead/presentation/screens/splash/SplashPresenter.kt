/*
 * Drives the splash screen's start-up by chaining interactor callbacks into view commands. One
 * path starts at initialize, applies the stored localizables and moves to the main screen. A
 * second path starts at startAppVersionCheck and loadConfigFile, then runs through
 * continueAfterSave, the localizable and settings refresh, checkForUpdate, checkEntryScreen and
 * onSessionRefresh, and ends in the permission and walkthrough checks. The flow shares four
 * fields: appVersion, configurationModel, hasWalkthrough and viewState. startAppVersionCheck has
 * to run before the configuration chain, because that chain reads appVersion.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckWalkthroughShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    view: SplashView,
    interactor: CheckWalkthroughShownUseCase,
    private val localAppConfigurationInteractor: LocalConfigurationInteractor
) : BasePresenter<SplashView, CheckWalkthroughShownUseCase>(view, interactor) {

    /**
     * Set to LOADING by startAppVersionCheck and to CONTENT by onSessionRefresh; it stays null
     * until one of these runs.
     */
    private var viewState: LoadingState? = null
    /**
     * Becomes true only when a walkthrough load returns options. Nothing in this class sets it
     * back to false.
     */
    private var hasWalkthrough: Boolean = false
    /**
     * Filled only by checkForUpdate, which stores whatever the interactor returns, including null.
     * continueAfterSave reads it later.
     */
    private var configurationModel: AppConfigurationModel? = null
    private var appVersion: String = ""

    fun getViewState(): LoadingState? = viewState

    /**
     * Starts the chain: with a connection the stored localizables are applied and the app start
     * (version check, configuration) follows; without one the splash goes on offline.
     */
    fun initialize() = onNetworkStateChecked(interactor.isSynced())

    /**
     * An invalid signature leads to the tamper screen.
     */
    fun onPermissionChecked(validSignature: Boolean) {
        if (!validSignature) {
            withView { it.showMaintenanceScreen() }
        }
    }

    /**
     * Marks the content as loaded, then passes the logged-in state to ifViewAttachedElse to choose
     * between finishing the splash and starting the permission flow.
     */
    fun onSessionRefresh() {
        viewState = LoadingState.CONTENT
        ifViewAttachedElse(interactor.isAlreadyLogged(), {
            withView { view -> view.finishSplash() }
        }, {
            startPermissionFlow()
        })
    }

    fun onStartPermissionFlow() {
        startPermissionFlow()
    }

    fun onResumeProceed() {
        proceedToStart()
    }

    /**
     * Starts the walkthrough fetch and marks the configuration as cached before the session
     * refresh, so the flag is already set when the refresh runs.
     */
    fun onResumeSplash() {
        fetchWalkthroughItems()
        interactor.setConfigurationCached(true)
        onSessionRefresh()
    }

    fun restartSplash() {
        setLoadingFlagInternal()
        withView { view -> view.showNoInternet() }
    }

    fun showSplashEnd() {
        withView { view -> view.navigateToLogin() }
    }

    fun setMusicEnabled(enabled: Boolean) {
        interactor.setConfigurationSaved(enabled)
        withView { view -> view.getFileName() }
    }

    /**
     * Changes and saves the status only when the requested value differs from the stored one. For
     * example, enabled=true with a stored false calls setUpdateRequired(true) and saves true,
     * while a request that matches the stored value only dismisses the dialog.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        if (enabled && !interactor.isNotificationEnabled()) {
            withView { it.setUpdateRequired(true) }
            saveNotificationEnabled(true)
        } else if (!enabled && interactor.isNotificationEnabled()) {
            withView { it.setUpdateRequired(false) }
            saveNotificationEnabled(false)
        }
        withView { view -> view.dismissDialog() }
    }

    /**
     * Keeps the version for the later call to isAppUpgradeRequired and updateAppConfiguration in
     * continueAfterSave. If this has not run, those calls get the initial value.
     */
    fun startAppVersionCheck(currentAppVersion: String) {
        viewState = LoadingState.LOADING
        appVersion = currentAppVersion
        withView { view: SplashView -> view.setConnectionAvailable(interactor.isConfigurationCached()) }
        ensureDeviceId()
    }

    /**
     * On success the configuration goes through handleConfiguration. On failure the save step is
     * skipped and the flow jumps straight to the settings refresh and update check.
     */
    fun loadConfigFile(fileName: String) {
        localAppConfigurationInteractor.loadLocalAppConfiguration(fileName, {
            onRemoteConfigReceived(it)
        }, {
            onRemoteConfigError(it)
        })
    }

    fun onFileNameRequested() {
        withView { view -> view.getFileName() }
    }

    /**
     * When offline, the only effect is the error dialog and the localizable load is not started.
     */
    fun onNetworkStateChecked(connected: Boolean) {
        if (connected) {
            showLocalizables()
        } else {
            withView { it.showErrorDialog() }
        }
    }

    fun showLocalizables() {
        interactor.loadLocalizableConfiguration({
            onLocalizablesReceived(it)
        }, {
            withView { view -> view.navigateToMain() }
        })
    }

    fun checkEntryScreen() {
        interactor.loadMultiLanguageEnabled({ enabled ->
            if (enabled && !isOnboardingRequired) {
                withView { it.showSplashAnimation() }
            } else {
                onSessionRefresh()
            }
        }, {
            onSessionRefresh()
        })
    }

    /**
     * A missing model, a missing promotionConfiguration, or both update texts empty all lead to
     * checkEntryScreen. For example, an empty forced text with a non-empty soft text shows the
     * soft message with 0. After showing a message, this method does not continue the chain
     * itself.
     */
    fun checkForUpdate() {
        val model = interactor.getRemoteConfiguration()
        configurationModel = model
        if (model != null) {
            val update = model.promotionConfiguration
            if (update != null) {
                // A mandatory update takes precedence over an optional one
                if (TextFormatUtils.isNotEmpty(update.forcedUpdateAndroid)) {
                    withView { it.showMessage(update.forcedUpdateAndroid, 1) }
                } else if (TextFormatUtils.isNotEmpty(update.softUpdateAndroid)) {
                    withView { it.showMessage(update.softUpdateAndroid, 0) }
                } else {
                    checkEntryScreen()
                }
            } else {
                checkEntryScreen()
            }
        } else {
            checkEntryScreen()
        }
    }

    fun continueAfterSave() {
        // When an upgrade is required, the app configuration timestamp is reset if the update
        // timestamp is 0 or negative. A positive timestamp is left as it is.
        val showTutorial = interactor.isAppUpgradeRequired(appVersion)
        if (showTutorial) {
            if (interactor.getAppUpdateTimestamp() <= 0L) {
                interactor.resetAppConfigurationTimestamp()
            }
            interactor.handleWishListUpgrade()
            withView { view -> view.navigateToLogin() }
        }

        // Unless checkForUpdate has already run, configurationModel is still null here and this
        // reset is skipped.
        val model = configurationModel
        if (model != null) {
            if (model.signInUrl == null && !showTutorial) {
                interactor.resetAppUpdateTimestamp()
            }
        }

        // This step runs whether or not the upgrade branch above navigated to login.
        interactor.updateAppConfiguration(appVersion, {
            continueAfterSaveSuccess()
        }, {
            continueAfterSaveError(it)
        })
    }

    fun setLoadingFlagInternal() {
        withView { view -> view.setLoading(interactor.shouldShowTrackingPrompt()) }
    }

    /**
     * Refreshes the loading flag first, then lets runOrOffline choose between the walkthrough
     * check and dismissing the dialog.
     */
    private fun startPermissionFlow() {
        setLoadingFlagInternal()
        runOrOffline({
            checkWalkthroughAndProceed()
        }, {
            withView { it.dismissDialog() }
        })
    }

    private fun checkAppStateAndLoadInternal() {
        setLoadingFlagInternal()
        ifViewAttachedElse(interactor.isConfigurationSaved(), {
            withView { it.showNoInternet() }
        }, {
            withView { it.showSplashAnimation() }
        })
    }

    /**
     * Without walkthrough pages, the flow goes straight on. With pages, the shown state is passed
     * to ifViewAttachedElse to choose between proceeding and opening the store.
     */
    private fun checkWalkthroughAndProceed() {
        if (hasWalkthrough) {
            ifViewAttachedElse(interactor.isWalkthroughShown(), {
                proceedToStart()
            }, {
                withView { view -> view.openStore() }
            })
        } else {
            proceedToStart()
        }
    }

    private fun proceedToStart() {
        if (interactor.isRatingReviewEnabled()) {
            syncSettingsAndContinue()
        } else {
            checkAppStateAndLoadInternal()
        }
    }

    /**
     * Success and failure both end at showNoInternet; the failure path also logs the throwable.
     */
    private fun syncSettingsAndContinue() {
        interactor.loadUserReminders({
            withView { it.showNoInternet() }
        }, { throwable ->
            Timber.e(throwable)
            withView { it.showNoInternet() }
        })
    }

    private fun fetchWalkthroughItems() {
        interactor.loadWalkthroughPages({
            onWalkthroughReceived(it)
        }, {
            Timber.e("retrieving walkthrough items failed")
        })
    }

    /**
     * A null or empty result leaves the flag unchanged.
     */
    private fun onWalkthroughReceived(items: ConfigurationOptions?) {
        if (items != null && items.options.isNotEmpty()) {
            hasWalkthrough = true
        }
    }

    /**
     * A new random UUID is generated and saved only when the stored id compares as empty.
     * Otherwise the existing id is kept, so repeated calls do not replace it.
     */
    private fun ensureDeviceId() {
        val storedId = interactor.retrieveDeviceUUID()
        if (storedId.equals("", ignoreCase = true)) {
            val nextId = UUID.randomUUID().toString()
            interactor.saveDeviceUUID(nextId)
        }
    }

    private fun saveNotificationEnabled(enabled: Boolean) = interactor.setNotificationStatus(enabled)

    /**
     * The walkthrough fetch is started right after the localizable update begins rather than in
     * its callback. Whether hasWalkthrough is set before or after the update finishes therefore
     * depends on when the callbacks run.
     */
    private fun continueAfterSaveSuccess() {
        interactor.updateLocalizableConfiguration({
            refreshSettingsAndCheckForUpdate()
        }, {
            loadLocalizablesAndRefresh()
        })
        fetchWalkthroughItems()
    }

    /**
     * A failed configuration update continues exactly as a successful one.
     */
    private fun continueAfterSaveError(throwable: Throwable) {
        continueAfterSaveSuccess()
    }

    /**
     * Both outcomes of the delivery-and-returns update continue with checkForUpdate.
     */
    private fun refreshSettingsAndCheckForUpdate() {
        interactor.updateDeliveryAndReturns({
            checkForUpdate()
        }, {
            checkForUpdate()
        })
    }

    /**
     * The refresh is started right after the load is requested, without waiting for its result.
     */
    private fun loadLocalizablesAndRefresh() {
        interactor.loadLocalizableConfiguration({
            onLocalizablesUpdated(it)
        }, {
            // errors are ignored, the stored localizables stay in use
        })
        refreshSettingsAndCheckForUpdate()
    }

    /**
     * Both branches call navigateToMain, so the view always moves on, even when nothing
     * usable arrives. Translations are always stored under "en".
     */
    private fun onLocalizablesReceived(localizable: LocalizableEntity?) {
        val translations = localizable?.localizableHashMap
        if (localizable != null && translations != null && translations.isNotEmpty()) {
            withView { view ->
                view.hasFile("en", localizable.localizableHashMap ?: emptyMap())
                view.navigateToMain()
            }
        } else {
            withView { view -> view.navigateToMain() }
        }
    }

    /**
     * Unlike onLocalizablesReceived, this never navigates. A null or empty map leaves the view
     * untouched.
     */
    private fun onLocalizablesUpdated(localizable: LocalizableEntity?) {
        val translations = localizable?.localizableHashMap
        if (localizable != null && translations != null && translations.isNotEmpty()) {
            withView { view -> view.hasFile("en", localizable.localizableHashMap ?: emptyMap()) }
        }
    }

    private fun onRemoteConfigReceived(configuration: PageTypesResponse) {
        handleConfiguration(configuration)
    }

    private fun onRemoteConfigError(throwable: Throwable) {
        refreshSettingsAndCheckForUpdate()
    }

    /**
     * The page types are handed to the DeepLinkResolver singleton before the save step runs.
     */
    private fun handleConfiguration(configuration: PageTypesResponse) {
        DeepLinkResolver.getInstance().setScreens(configuration.pageTypes)
        continueAfterSave()
    }

    /**
     * These properties query the interactor on every read, so they always reflect the current
     * stored values.
     */
    val isDataLoaded: Boolean
        get() = interactor.isConfigurationSaved()

    val isOnboardingRequired: Boolean
        get() = interactor.isEntryScreenDone()

    val isWalkthroughRequired: Boolean
        get() = interactor.isConfigurationCached()
}
