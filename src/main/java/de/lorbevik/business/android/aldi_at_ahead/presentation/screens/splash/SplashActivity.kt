/*
 * Runs the startup screen: it holds the system splash on screen and lets the injected
 * SplashPresenter drive startup. It answers the presenter's view callbacks by starting other
 * screens, switching presenter flags, loading strings, or starting crash reporting and the version
 * check. Three result launchers and onActivityResult for request code 1237 send outcomes back to
 * the presenter, mostly through checkEntryScreen. Four flags are shared across callbacks:
 * justCreated, forceUpdate, notificationsEnabled and keepSplashOnScreen. mUpdateManager and
 * notificationsEnabled are set before splashPresenter.initialize() runs, and showMessage and
 * showNoInternet read them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PushPermissionTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfirmListener
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CrashReportHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.VersionComparator
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer
import de.lorbevik.business.android.aldi_de.R
import dev.b3nedikt.restring.Restring
import javax.inject.Inject

class SplashActivity : BaseHiltMvpActivity<SplashPresenter>(), SplashView, ConfirmListener {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    /**
     * Set at the end of onCreate and cleared at the end of the first onResume, so only later
     * resumes can restart the version check.
     */
    private var justCreated = false
    /**
     * Becomes true only in showMessage for AppUpdateType.IMMEDIATE and is never reset here; while
     * true, an OK or cancelled result for request 1237 finishes the activity.
     */
    private var forceUpdate = false
    /**
     * Read once in onCreate, so later changes to the notification setting are not seen until the
     * activity is created again.
     */
    private var notificationsEnabled = false
    /**
     * Read by the splash screen's keep-on-screen condition; it starts true, so the system splash
     * stays until a callback clears it.
     */
    private var keepSplashOnScreen = true

    /**
     * {@inheritDoc}
     */
    override fun setUpdateRequired(updateRequired: Boolean) {
        // True records push as enabled and false as disabled; nothing else uses updateRequired.
        if (updateRequired) {
            PushPermissionTracker.trackPushEnabled()
        } else {
            PushPermissionTracker.trackPushDisabled()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun hasFile(language: String, hashMap: Map<String, String>): Boolean {
        // The map is put into Restring under the locale TextFormatUtils returns, not under the
        // language parameter, and the result is always true.
        Restring.putStrings(TextFormatUtils.getAppLocale(), hashMap)
        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun navigateToMain() {
        // The helper instance is not stored; any effect comes from its constructor, which gets
        // this activity twice and the presenter's isDataLoaded.
        CrashReportHelper(this, this, splashPresenter.isDataLoaded)

        // App Center starts with the Crashes module before the version check begins.
        AppCenter.start(this.application, AppBuildConfig.getInstance().getAppCenterAppId(), Crashes::class.java)
        splashPresenter.startAppVersionCheck(AppInfoUtils.getVersionName(this))
    }

    /**
     * {@inheritDoc}
     */
    override fun showErrorDialog() {
        // Clearing the flag lets the system splash close, so the consent UI or the next screen can
        // be seen.
        keepSplashOnScreen = false
        // When the consent SDK wants its banner, only its UI is shown and the permission flow does
        // not start from here.
        if (ConsentManager.getSdk(applicationContext).shouldShowBanner()) {
            ConsentManager.getSdk(applicationContext).setupUI(this, 0)
        } else {
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            splashPresenter.onStartPermissionFlow()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showMaintenanceScreen() {
        // The tamper-detection screen replaces this one, and finish() removes the splash from the
        // back stack.
        startActivity(TamperDetectionActivity.createIntent(this))
        finish()
    }

    /**
     * {@inheritDoc}
     */
    override fun navigateToLogin() {
        // When isBannerShown returns anything other than 1, all seven presenter settings are
        // switched off; with 1, nothing happens.
        if (ConsentManager.getSdk(applicationContext).isBannerShown(applicationContext) != 1) {
            splashPresenter.setFlag(false)
            splashPresenter.setNotificationsEnabled(false)
            splashPresenter.updateCrashReporting(false)
            splashPresenter.updateBannerFlag(false)
            splashPresenter.updateOption(false)
            splashPresenter.setVisible(false)
            splashPresenter.updateLoading(false)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showSplashAnimation() {
        // An OK result from the entry screen resumes the splash through entryLauncher and
        // onResumeSplash.
        entryLauncher.launch(
            EntryActivity.createIntentWithOptions(
                this,
                true,
                false
            )
        )
        // Set right after the launch so the slide animation is used in place of the default one.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun dismissDialog() {
        // The main screen starts and this one finishes, so Back does not return to the splash.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        finish()
    }

    override fun finishSplash() {
        // An OK result from the language screen restarts the splash through restartSplash.
        languageLauncher.launch(LanguageActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1237 is the request code of the in-app update flow
        if (Activity.RESULT_OK == resultCode) {
            // In the OK case, forceUpdate always finishes the activity, and checkEntryScreen also
            // runs if no walkthrough is required; without forceUpdate, only checkEntryScreen runs.
            when (requestCode) {
                1237 -> {
                    // finish() does not stop this method, so checkEntryScreen() still runs after
                    // the close is scheduled.
                    if (forceUpdate && !splashPresenter.isWalkthroughRequired) {
                        finish()
                        splashPresenter.checkEntryScreen()
                    } else if (forceUpdate) {
                        finish()
                    } else {
                        splashPresenter.checkEntryScreen()
                    }
                }
            }
        } else if (Activity.RESULT_CANCELED == resultCode) {
            // For a cancelled result, the walkthrough flag changes nothing: forceUpdate finishes,
            // otherwise checkEntryScreen runs. A cancelled result for any other request code
            // finishes the splash.
            when (requestCode) {
                1237 -> {
                    if (forceUpdate && !splashPresenter.isWalkthroughRequired) {
                        finish()
                    } else if (forceUpdate) {
                        finish()
                    } else {
                        splashPresenter.checkEntryScreen()
                    }
                }
                else -> {
                    finish()
                }
            }
        } else if (Activity.RESULT_FIRST_USER == resultCode && requestCode == 1237) {
            splashPresenter.checkEntryScreen()
        }
    }

    /**
     * Creates a Splash activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash screen can handle the
        // theme switch.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Even when finishDuplicateLaunch calls finish(), the rest of onCreate still runs.
        finishDuplicateLaunch()
        // The splash stays up while this lambda returns true. Only showErrorDialog() and one
        // branch of setLoadingVisible() set the flag to false.
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }
        hideActionBar()
        mUpdateManager = AppUpdateManagerFactory.create(this)
        // With the activity registered as listener, a finished update reaches onUpdateCompleted,
        // which moves on to checkEntryScreen.
        mUpdateManager.registerListener(this)
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        splashPresenter.initialize()
        justCreated = true
    }

    override fun onDestroy() {
        // Marks the application as initialized once the splash is destroyed; setLoadingVisible
        // reads this flag.
        super.onDestroy()
        (application as AldiApplication).initialized = true
    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()
        // Example: coming back to this activity while the presenter is still LOADING restarts the
        // version check; on the first onResume after onCreate, justCreated prevents it.
        if (!justCreated && splashPresenter.getViewState() == BasePresenter.LoadingState.LOADING) {
            splashPresenter.startAppVersionCheck(AppInfoUtils.getVersionName(this))
        }
        justCreated = false
    }

    /**
     * {@inheritDoc}
     */
    override fun onStart() {
        super.onStart()

        splashPresenter.onStart()
    }

    /**
     * {@inheritDoc}
     */
    override val presenter: SplashPresenter
        get() = splashPresenter

    /**
     * {@inheritDoc}
     */
    override fun getOfflineBinding(): ViewModelBinding? {
        // Null means this screen supplies no offline binding.
        return null
    }

    /**
     * {@inheritDoc}
     */
    override fun onUpdateCompleted() {
        super.onUpdateCompleted()
        splashPresenter.checkEntryScreen()
    }

    /**
     * {@inheritDoc}
     */
    override fun showMessage(forceUpdateVersion: String, updateType: Int) {
        if (updateType == AppUpdateType.IMMEDIATE) {
            forceUpdate = true
        }

        // The update info task is requested before the comparison, but only the else branch passes
        // it to checkForUpdate.
        val task = mUpdateManager.appUpdateInfo
        val comparison = VersionComparator.compareVersions(AppInfoUtils.getVersionName(this), forceUpdateVersion)
        // Only an older or equal installed version goes through the update check
        if (comparison != -1 && comparison != 0) {
            // Both branches call checkEntryScreen, so isWalkthroughRequired does not change the
            // result here.
            if (!splashPresenter.isWalkthroughRequired) {
                splashPresenter.checkEntryScreen()
            } else {
                splashPresenter.checkEntryScreen()
            }
        } else {
            // Reached only when compareVersions returns -1 or 0; for example, a result of 1 skips
            // the update check.
            checkForUpdate(task, updateType)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun getFileName() {
        splashPresenter.loadConfigFile(AppInfoUtils.getCountryConfigFileName(this))
    }

    /**
     * {@inheritDoc}
     */
    override fun setLoadingVisible(loadingVisible: Boolean) {
        // Crashes.isEnabled() is asynchronous, so the decision runs in the callback after this
        // method has returned. If reporting is on, loading is hidden and the application is not
        // yet initialized, the splash is released and onFileNameRequested is skipped. Every other
        // combination requests the file name.
        Crashes.isEnabled().thenAccept { shouldReport ->
            if (shouldReport && !loadingVisible) {
                if (!(application as AldiApplication).initialized) {
                    keepSplashOnScreen = false
                    return@thenAccept
                }
            }
            splashPresenter.onFileNameRequested()
        }
    }

    override fun onConfirm() {
        // A confirmation restarts the same file-name request that setLoadingVisible makes.
        splashPresenter.onFileNameRequested()
    }

    /**
     * {@inheritDoc}
     */
    override fun onStateChanged(loading: Boolean) {
        // Forwards the loading state to the presenter unchanged.
        splashPresenter.updateLoading(loading)
    }

    /**
     * {@inheritDoc}
     */
    override fun setConnectionAvailable(connectionAvailable: Boolean) {
        if (connectionAvailable) {
            // BazaarVoice is initialized only when a connection is reported; false does nothing.
            BazaarVoiceInitializer.getInstance().initialize(this)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun navigateToStart() {
        // The presenter gets the result of the app signature check as its permission result.
        splashPresenter.onPermissionChecked(AppInfoUtils.hasValidSignature(this))
    }

    /**
     * {@inheritDoc}
     */
    override fun showNoInternet() {
        // Passes the notification state sampled in onCreate as the animation switch.
        splashPresenter.setAnimationEnabled(notificationsEnabled)
    }

    override fun onViewReady() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        // Onboarding leads back into onResumeSplash; otherwise the permission flow starts
        // directly.
        if (splashPresenter.isOnboardingRequired) {
            splashPresenter.onResumeSplash()
        } else {
            splashPresenter.onStartPermissionFlow()
        }
    }

    override fun openStore() {
        // An OK result continues through onResumeProceed; other results are ignored.
        walkthroughLauncher.launch(WalkthroughActivity.getStartIntent(this))
    }

    private fun finishDuplicateLaunch() {
        // !== null is a reference check, which for null works the same as a null test.
        if (intent.action !== null) {
            // A launcher MAIN intent in an activity that is not the task root means a task already
            // exists, so this extra instance finishes.
            if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    @SuppressLint("AppCompatMethod")
    private fun hideActionBar() {
        // The window is made fullscreen first, then the framework action bar is hidden if there is
        // one.
        WindowUtils.setFullscreen(this)
        val actionBar = actionBar
        actionBar?.hide()
    }

    /**
     * The launchers are registered as property initializers, so registration happens while the
     * activity is constructed, before it starts, as registerForActivityResult requires.
     */
    private val walkthroughLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                splashPresenter.onResumeProceed()
            }
        })

    private val entryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                splashPresenter.onResumeSplash()
            }
        })

    private val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                splashPresenter.restartSplash()
            }
        })
}
