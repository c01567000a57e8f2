/*
 * Serves as the shared base for the app's MVP activities. It wraps the AppCompat delegate with
 * Restring so strings can be replaced at runtime, caps the font scale, and in onCreate registers
 * the activity for session-reset, app-start, consent and in-app-update callbacks, undoing most of
 * these in onDestroy. Deep-link intents flow through handleDeepLink into routeDeepLink and the
 * onDeepLink hook, and their utm parameters and notification extras are tracked along the way. On
 * app start, non-mock builds fetch Firebase Remote Config and may redirect to a maintenance web
 * view. Play Core update state drives an indefinite snackbar, and UI-state callbacks are forwarded
 * to the presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.annimon.stream.Stream
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.Reword
import timber.log.Timber
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.BuildConfig
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ResetListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.UiStateListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SessionCleanupManager
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkParser
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer
import de.lorbevik.business.android.aldi_at_ahead.utils.lifecycleobserver.AppStartListener
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig
import de.lorbevik.business.android.aldi_de.R
import java.util.Locale

/**
 * @param P is the presenter in use.
 */
abstract class BaseMvpActivity<P : BasePresenter<*, *>> : AppCompatActivity(), ResetListener,
    AppStartListener, InstallStateUpdatedListener, BaseView, UiStateListener {

  /**
   * Supplied by subclasses; onStop, onDestroy and every UiStateListener callback call into it, so
   * it must be usable whenever those callbacks run.
   */
  protected abstract val presenter: P

  /**
   * Set true in onCreate and cleared in onNewIntent; subclasses read it through isStarted() and
   * may change it through setStarted().
   */
  private var isStarted = false

  /**
   * Created in onCreate. onResume and onDestroy check isInitialized, but checkForUpdate and
   * onSnackbarClicked use it directly, so they rely on onCreate having run first.
   */
  lateinit var mUpdateManager: AppUpdateManager

  /**
   * Assigned only by showInAppSnackbar, which is why onStop checks isInitialized before dismissing
   * it.
   */
  lateinit var snackbar: Snackbar

  /**
   * onCreate registers this activity as its reset listener, which is how onSessionReset gets
   * called.
   */
  private val lifecycleTracker: SessionCleanupManager = SessionCleanupManager.getInstance()

  /**
   * Assigned in initRemoteConfig, which only onAppStart calls in non-mock builds;
   * showMaintenanceIfNeeded reads it only after a fetch has completed.
   */
  lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

  /**
   * Guards the banner methods, so showOfflineBanner and hideOfflineBanner act only when the state
   * actually flips.
   */
  open var isOffline: Boolean = false

  /**
   * Holds the delayed hide posted by hideOfflineBanner, so showOfflineBanner can cancel it before
   * a stale hide removes a freshly shown offline bar.
   */
  private val offlineBarHandler = Handler(Looper.getMainLooper())

  /**
   * Built on the first getDelegate call. It wraps super.getDelegate(), not this class's override,
   * because the override returns this very property and would recurse.
   */
  private val viewPumpDelegate: AppCompatDelegate by lazy {
    ViewPumpAppCompatDelegate(super.getDelegate(), this, Restring::wrapContext)
  }

  /**
   * A null result means the screen has no banner. A non-null result is cast to ViewModelBinding by
   * the banner methods, so it must implement that type.
   */
  protected abstract fun getOfflineBinding(): ViewDataBinding?

  protected fun isStarted(): Boolean = isStarted

  /**
   * Lets subclasses override the flag that onCreate and onNewIntent otherwise set.
   */
  fun setStarted(started: Boolean) {
    isStarted = started
  }

  /**
   * Runs two seconds after hideOfflineBanner switches the banner to its online label.
   */
  private fun hideOfflineBar() {
    ViewAnimations.slideDownAndHide(getOfflineBinding()?.root)
  }

  /**
   * Caps the font scale so sp units never grow past dp. For example, fontScale 1.3 with density
   * 2.75 gives a scaledDensity of 2.75 instead of 3.575, and those metrics are copied onto the
   * base context's resources.
   */
  private fun adjustFontScale(configuration: Configuration) {
    // Prevent font scale to not exceed 1.0
    if (configuration.fontScale > 1.0F) {
      configuration.fontScale = 1.0F
      val displayMetrics: DisplayMetrics = resources.displayMetrics
      displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
      baseContext.applicationContext.createConfigurationContext(configuration)
      baseContext.resources.displayMetrics.setTo(displayMetrics)
    }
  }

  /**
   * Routing happens first, then campaign tracking, which runs only when query parameters exist.
   * Notification tracking runs in every case.
   */
  private fun handleDeepLink(intent: Intent) {
    val deepLinkParser = DeepLinkParser(intent)

    routeDeepLink(deepLinkParser)

    if (!deepLinkParser.getQueryParams().isEmpty()) {
      trackCampaignParams(deepLinkParser.getQueryParams())
    }

    trackNotification(intent)
  }

  /**
   * Opens "external?link=..." deep links in an outside app, otherwise routes to the linked screen.
   */
  private fun routeDeepLink(deepLinkParser: DeepLinkParser) {
    val url = deepLinkParser.getOriginalUrl()!!
    val urlParts = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val linkUrl: String
    val isExternal: Boolean
    if (urlParts.size > 1 && urlParts[0].endsWith("external")) {
      val query = urlParts[1]
      linkUrl = query.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(1) { "" }
      isExternal = true
    } else {
      linkUrl = url
      isExternal = false
    }
    // An external link whose extracted URL is invalid is routed like an internal link, using the
    // full original URL.
    if (URLUtil.isValidUrl(linkUrl) && isExternal) {
      // The URL that gets opened is taken as the text after "link=" in the whole URL. It is not
      // the segment that was validated, so any later "=" characters in the link are kept.
      val linkParts = url.split("link=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      if (linkParts.size > 1) {
        val externalUrl = linkParts[1]
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(externalUrl)
        // NEW_TASK makes the outside app start in its own task instead of on top of this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // After handing off to the outside app, the user is sent to the home destination in this
        // app.
        onDeepLink(deepLinkParser.getHomeDestination())
      }
    } else {
      onDeepLink(deepLinkParser.buildDestination())
    }
  }

  private fun initRemoteConfig() {
    mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // With a 300-second minimum interval, repeated fetchAndActivate calls within five minutes are
    // served from cached values instead of the network.
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(300L)
        .build()
    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    // The XML defaults apply until a fetch activates server values, so the maintenance check still
    // has values to read offline.
    mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    fetchRemoteConfig()
  }

  private fun fetchRemoteConfig() {
    mFirebaseRemoteConfig
        .fetchAndActivate()
        .addOnCompleteListener(this) { task -> onRemoteConfigFetched(task) }
        .addOnFailureListener { exception -> onRemoteConfigFailed(exception) }
  }

  private fun onRemoteConfigFetched(task: Task<Boolean>) {
    if (task.isSuccessful) {
      // The result is true only when freshly fetched values were activated.
      Timber.d(task.result.toString())
    }
    showMaintenanceIfNeeded()
  }

  private fun onRemoteConfigFailed(exception: Exception) {
    Timber.e(exception.message)
  }

  private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, inAppUpdateType: Int) {
    try {
      // Starts the flow only when an update is available and the requested type, such as immediate
      // or flexible, is allowed for it; otherwise nothing happens.
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(inAppUpdateType)) {
        // Request code 1237 identifies this update request when its result comes back to the
        // activity.
        mUpdateManager.startUpdateFlowForResult(appUpdateInfo, inAppUpdateType,
            /* The current activity making the update request. */ this,
            /* Include a request code to later monitor this update request. */ 1237)
      }
    } catch (e: IntentSender.SendIntentException) {
      Timber.e(e)
      // If the flow cannot be launched, subclasses are still told the update step is over so they
      // can continue.
      onUpdateCompleted()
    }
  }

  private fun trackNotification(intent: Intent) {
    val extras = intent.extras
    if (extras != null) {
      val notificationExtra = extras.getString("notification")
      // Only intents whose "notification" extra equals "notification", in any letter case, are
      // tracked.
      if (notificationExtra != null && notificationExtra.equals("notification", ignoreCase = true)) {
        // A missing "_dId" becomes the text "null" through toString(), and a missing "_mId"
        // defaults to 1.
        val _dId = extras.getString("_dId").toString()
        val _mId = extras.getInt("_mId", 1)
        val data: MutableMap<String, String> = HashMap()
        data["_mId"] = _mId.toString()
        data["_dId"] = _dId
        CampaignClassic.c(data)
      }
    }
  }

  /**
   * Hook that handleIntent calls when the intent carries no data URI.
   */
  protected open fun onSessionHandled() {
    // can be implemented by subclasses
  }

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window.statusBarColor = ContextCompat.getColor(this, R.color.midBlue)

    // The Restring locale is set before Reword runs below, so reworded views pick up strings for
    // the app locale.
    Restring.locale = TextFormatUtils.getAppLocale()

    Timber.d("Lifecycle %s", javaClass.simpleName + ".onCreate")

    isStarted = true
    lifecycleTracker.setResetListener(this)

    // Adjust font scale for large size
    val configuration = resources.configuration
    adjustFontScale(configuration)
    val view = window.decorView.findViewById<View>(android.R.id.content)
    // Reword walks the content view and reapplies strings through Restring.
    Reword.reword(view!!)

    mUpdateManager = AppUpdateManagerFactory.create(this)
    // Registering here is what routes install progress to onStateUpdate; onDestroy unregisters it.
    mUpdateManager.registerListener(this)

    (application as AldiApplication).getApplicationLifecycleObserver().addListener(this)

    ConsentManager.getInstance(applicationContext).setCallback(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    Timber.d("Lifecycle %s", javaClass.simpleName + ".onDestroy")

    // The check covers an onCreate that ended before the manager was created.
    if (this::mUpdateManager.isInitialized) {
      mUpdateManager.unregisterListener(this)
    }
    presenter.onDestroy()

    (application as AldiApplication).getApplicationLifecycleObserver().removeListener(this)

    // Consent receivers are unregistered against the base context when this activity is destroyed.
    ConsentManager.getInstance(applicationContext).unregisterReceivers(baseContext)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Marks a reused activity as no longer freshly started. Unlike handleIntent, an intent without
    // data does not call onSessionHandled here.
    isStarted = false
    if (intent.data != null) {
      handleDeepLink(intent)
    }
  }

  override fun onPause() {
    super.onPause()
    Timber.d("Lifecycle %s", javaClass.simpleName + ".onPause")
    MobileCore.l()
  }

  override fun onResume() {
    super.onResume()
    Timber.d("Lifecycle %s", javaClass.simpleName + ".onResume")
    MobileCore.setApplication(application)
    MobileCore.m(null)
    // Rechecks on every resume, so a download that finished in the background still shows the
    // snackbar.
    if (this::mUpdateManager.isInitialized) {
      val appUpdateInfoTask: Task<AppUpdateInfo> = mUpdateManager.appUpdateInfo

      appUpdateInfoTask.addOnSuccessListener { installResult ->
        if (installResult.installStatus() == InstallStatus.DOWNLOADED) {
          showInAppSnackbar()
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    Timber.d("Lifecycle %s", javaClass.simpleName + ".onStart")
  }

  override fun onStop() {
    super.onStop()
    Timber.d("Lifecycle %s", javaClass.simpleName + ".onStop")
    presenter.onStop()
    // The indefinite snackbar is dismissed when the activity stops; onResume shows it again if the
    // update is still downloaded.
    if (this::snackbar.isInitialized && snackbar.isShown) {
      snackbar.dismiss()
    }
  }

  override fun setLoading(showLoading: Boolean) {
    val fragments: List<Fragment> = supportFragmentManager.fragments
    if (CollectionUtils.isNotEmpty(fragments)) {
      // Only visible fragments are updated: search screens get the loading state, landing screens
      // get list refreshing, and other types are ignored.
      Stream.of(fragments)
          .filter { filteredFragment -> filteredFragment.isVisible }
          .forEach { fragment ->
            if (fragment is PerformSearchFragment) {
              fragment.setLoading(showLoading)
            } else if (fragment is LandingFragment) {
              fragment.setMyListRefreshing(showLoading)
            }
          }
    }
  }

  fun checkForUpdate(appUpdateInfoTask: Task<AppUpdateInfo>, inAppUpdateType: Int) {
    // The caller supplies the info task and can be any holder of one. On success, three
    // independent checks run: start a new update, resume a developer-triggered one, or prompt for
    // an update that is already downloaded.
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
      startUpdateFlow(appUpdateInfo, inAppUpdateType)

      // Relaunches an update flow that the app itself started earlier and that is still running.
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        try {
          mUpdateManager.startUpdateFlowForResult(appUpdateInfo,
              /* If the update is flexible   , then pass in AppUpdateType.FLEXIBLE */ inAppUpdateType,
              /* The current activity making the update request. */ this,
              /* Include a request code to later monitor this update request. */ 1237)
        } catch (e: IntentSender.SendIntentException) {
          onUpdateCompleted()
          Timber.e(e.message)
        }
      }

      if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
        // After the update is downloaded, show a notification
        // and request user confirmation to restart the app.
        showInAppSnackbar()
        // Subclasses are notified after the prompt, so they can continue while the snackbar waits
        // for the user.
        onUpdateCompleted()
      }
    }.addOnFailureListener { exception -> onUpdateInfoFailed(exception) }
  }

  private fun onUpdateInfoFailed(exception: Exception) {
    Timber.e(exception.message)
    // A failed info request also counts as a finished update step, so subclasses are not left
    // waiting.
    onUpdateCompleted()
  }

  /**
   * Hook called after update failures and after a downloaded update is offered. It is not called
   * after a flow has launched successfully.
   */
  protected open fun onUpdateCompleted() {
    // can be implemented by others
  }

  /**
   * Takes a color resource id, not a resolved color value, because WindowUtils also receives the
   * id.
   */
  open fun applyStatusBarColor(statusBarColorId: Int) {
    window.statusBarColor = ContextCompat.getColor(this, statusBarColorId)
    WindowUtils.applyStatusBarStyle(statusBarColorId, this)
  }

  /**
   * This method shows an in-app snack-bar when the in-app update is finished downloading.
   */
  open fun showInAppSnackbar() {
    // LENGTH_INDEFINITE keeps the snackbar visible until its action is tapped or onStop dismisses
    // it. The message is prefixed with the app's label.
    snackbar =
        Snackbar.make(findViewById<View>(android.R.id.content), getAppName() + " " + getString(R.string.in_app_snack_bar_message),
            Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(getString(R.string.in_app_snack_bar_cta)) { view -> onSnackbarClicked(view) }
    snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.red))
    snackbar.show()
  }

  open fun getAppName(): String {
    // Reads the application label from the manifest through the package manager.
    return applicationInfo.loadLabel(this.packageManager).toString()
  }

  /**
   * This method handles clicks for the in-app update in-app snack-bar.
   */
  private fun onSnackbarClicked(view: View) {
    // Tells Play Core to install the downloaded update, which restarts the app.
    mUpdateManager.completeUpdate()
  }

  /********************************************************
   * Tracking Offline/Online status
   *******************************************************/

  override fun hideOfflineBanner() {
    // Only a switch from offline shows the green online label. The bar then slides away two
    // seconds later through offlineBarHandler.
    if (!isOffline) {
      return
    }
    isOffline = false
    if (getOfflineBinding() != null) {
      (getOfflineBinding() as ViewModelBinding).setViewModel(
          StyledText.builder(getString(R.string.online_banner_label)).setTextColor(R.color.forest_green).build())
      val handler = offlineBarHandler
      handler.postDelayed({ hideOfflineBar() }, 2000L)
    }
  }

  /**
   * {@inheritDoc}
   */
  override fun showOfflineBanner() {
    // Cancels any pending hide before showing the grey no-internet label, so the two-second timer
    // from an earlier reconnect cannot hide this bar.
    if (isOffline) {
      return
    }
    isOffline = true
    offlineBarHandler.removeCallbacksAndMessages(null)
    if (getOfflineBinding() != null) {
      (getOfflineBinding() as ViewModelBinding).setViewModel(
          StyledText.builder(getString(R.string.no_internet_label)).setTextColor(R.color.storeDistanceGrey).build())
      ViewAnimations.showSlideUp(getOfflineBinding()?.root)
    }
  }

  /********************************************************
   * LIFE CYCLE OVERRIDE
   *******************************************************/

  /**
   * Applies the app locale on API 25 and below.
   */
  override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    // Only API 25 and below get the app locale injected; on newer versions the configuration
    // passes through unchanged.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
      val appLocale: Locale = TextFormatUtils.getAppLocale()
      updateLocale(overrideConfiguration, appLocale)
    }
    super.applyOverrideConfiguration(overrideConfiguration)
  }

  private fun updateLocale(configuration: Configuration, appLocale: Locale) {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    // The locale is set on the configuration passed in, which super.applyOverrideConfiguration
    // then applies, and the display metrics are copied back onto the base resources.
    configuration.setLocale(appLocale)
    applicationContext.createConfigurationContext(configuration)
    baseContext.resources.displayMetrics.setTo(displayMetrics)
  }

  protected open fun handleIntent(newIntent: Intent?) {
    // Intents with a data URI are treated as deep links. All other intents, including null, go to
    // onSessionHandled.
    if (newIntent != null && newIntent.data != null) {
      handleDeepLink(newIntent)
    } else {
      onSessionHandled()
    }
  }

  /**
   * Receives the destination resolved by routeDeepLink, or the home destination after an external
   * link has been opened.
   */
  protected open fun onDeepLink(deepLink: DeepLink) {
    // Override me on activities needing to route deep links
  }

  override fun onSessionReset() {
    // Opens the session-expired screen on top of this activity without finishing it.
    startActivity(Intent(this, SessionExpiredActivity::class.java))
  }

  override fun onStateUpdate(installState: InstallState) {
    // Checks that the platform has downloaded the update.
    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
      // Displays the snack-bar.
      showInAppSnackbar()
    }
  }

  override fun onAppStart() {
    // The build type is compared ignoring case. Mock builds skip Remote Config entirely, so they
    // never run the maintenance check.
    if (AppBuildConfig.getInstance().getBuildType().equals(BuildEnvironment.MOCK.get(), ignoreCase = true)) {
      FirebasePerformance.c().f(false)
    } else {
      initRemoteConfig()
    }
  }

  private fun showMaintenanceIfNeeded() {
    val remoteValue: Boolean
    val urlKey: String

    // Production and non-production builds read separate flag and URL keys, so maintenance can be
    // switched per environment.
    if (BuildConfig.PROD) {
      remoteValue = mFirebaseRemoteConfig.getBoolean("isMaintenance")
      urlKey = "maintenanceUrl"
    } else {
      remoteValue = mFirebaseRemoteConfig.getBoolean("isMaintenanceNonProd")
      urlKey = "maintenanceUrlNonProd"
    }

    val url = mFirebaseRemoteConfig.getString(urlKey)
    // Maintenance needs both the flag and a valid URL; either one missing leaves the app running
    // normally.
    if (remoteValue && URLUtil.isValidUrl(url)) {
      if (BrowserLauncher.isWebViewAvailable(applicationContext)) {
        startActivity(MaintenanceWebViewActivity.createIntent(this, url))
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so Back cannot return into the app.
        finishAffinity()
      } else {
        // Without a WebView, the user only sees a toast and the current screen stays open.
        Toast.makeText(applicationContext, getString(R.string.webview_not_installed_error), Toast.LENGTH_SHORT).show()
      }
    }
  }

  override fun onCancel() {
    // Cancelling consent hands control back to the presenter's waiting work through runWhenReady.
    presenter.runWhenReady()
  }

  // AppCompatActivity and BaseView both bring onBackPressed; the activity's one handles Back.
  override fun onBackPressed() {
    super<AppCompatActivity>.onBackPressed()
  }

  protected open fun getCompatResources(): Resources {
    // Returns the activity's own resources, bypassing any getResources override in subclasses.
    return super.getResources()
  }

  override fun getDelegate(): AppCompatDelegate {
    // Every AppCompat lookup goes through the Restring-wrapped delegate, which is what lets
    // runtime strings reach inflated views.
    return viewPumpDelegate
  }

  override fun setBannerVisible(isVisible: Boolean) {
    val fragments: List<Fragment> = supportFragmentManager.fragments
    if (CollectionUtils.isNotEmpty(fragments)) {
      // Only the first fragment in the manager is checked, whether or not it is visible.
      // LandingFragment is tested first, so it gets its own state call even if it also matches
      // BaseFragment.
      val fragment = supportFragmentManager.fragments[0]
      if (fragment is LandingFragment) {
        fragment.setLandingFragmentState(isVisible)
      } else if (fragment is BaseFragment<*>) {
        fragment.setBannerVisible(isVisible)
      }
    }
  }

  override fun onDismissChanged(status: Boolean) {
    // Dynatrace tracking is started or stopped according to the dismiss status.
    AnalyticsTracker.startDynatrace(status, this)
  }

  override fun onVisibilityChanged(status: Boolean) {
    presenter.setVisible(status)
  }

  override fun onLoadingChanged(status: Boolean) {
    presenter.updateLoading(status)
  }

  override fun onCheckedChanged(status: Boolean) {
    if (status) {
      // BazaarVoice is initialized only when the status turns on, but the presenter's banner flag
      // is updated for both values.
      BazaarVoiceInitializer.getInstance().initialize(this)
    }
    presenter.updateBannerFlag(status)
  }

  override fun onEnabledChanged(status: Boolean) {
    presenter.setNotificationsEnabled(status)
  }

  override fun onSelectedChanged(status: Boolean) {
    presenter.setFlag(status)
  }

  override fun onProgressChanged(status: Boolean) {
    presenter.updateCrashReporting(status)
  }

  override fun onExpandedChanged(status: Boolean) {
    presenter.updateOption(status)
  }

  open fun trackCampaignParams(queryParameters: Map<String, String>) {
    val evUTM = "ev"
    val utm = "utm"

    // The map starts from the tracker's context data, and matching query keys are added on top.
    val trackingData: MutableMap<String, String?> = AnalyticsTracker.createContextData()
    for ((key, value) in queryParameters) {
      if (key.startsWith(utm)) {
        // Every "utm" in a key is renamed to "ev", so "utm_source=mail" becomes "ev_source=mail".
        // Keys that do not start with "utm" are dropped.
        trackingData[key.replace(utm, evUTM)] = value
      }
    }

    // The emptiness check counts the copied utm entries together with anything createContextData
    // already put in the map.
    if (!trackingData.isEmpty()) {
      trackingData["e_campaign_click"] = "1"
      AnalyticsTracker.trackAction("e_campaign_click", trackingData)
    }
  }

  companion object
}
