/*
 * Provides the shared frame for each screen: a toolbar, a view flipper of loading states, an
 * offline banner, an overlay loader, info messages and state and button includes, with the
 * subclass layout inflated into a view stub inside it. onAttach resolves the navigation Listener.
 * onCreateView builds the frame, and the stub's inflate listener then runs setBinding,
 * setupToolbar, bindListeners, onViewsBound and loadData in that order. Lifecycle callbacks are
 * forwarded to the presenter from getPresenter, while pendingReload and isBusy decide when
 * loadData runs again on start or resume. Banners, refreshing, search and the bottom bar go to
 * MainActivity when it hosts the fragment; other hosts get the fragment's own banner and
 * activities. Layout changes are debounced for 500 ms before the presenter's quantity handler is
 * called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import de.lorbevik.business.android.aldi_at_ahead.databinding.ScreenWithToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.RestringContextWrapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText
import de.lorbevik.business.android.aldi_at_ahead.utils.review.ReviewManagerProvider
import de.lorbevik.business.android.aldi_de.R
import dev.b3nedikt.restring.d
import timber.log.Timber

/**
 * T is the binding class of the layout from getLayoutId. The binding that the view stub creates is
 * cast to it unchecked, so the layout and T must match.
 */
abstract class BaseFragment<T : ViewDataBinding>() : Fragment(), MainBaseView {

//region fields

    private var useDefaultResources = false
    /**
     * Zero means onCreateView inflates with R.style.AppTheme. A value takes effect only if
     * setThemeResId is called before onCreateView.
     */
    private var themeResId: Int = 0

    /**
     * Assigned in onAttach. setStatusBarStyle reads it, so calling that method before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Created in onCreateView. Nearly every view method dereferences it, so those methods throw
     * before the view exists; onDestroy checks isInitialized for this reason.
     */
    lateinit var fragmentBaseMainBinding: ScreenWithToolbarBinding
    /**
     * Holds only the handler of the latest scheduled scroll update. Each scheduleScrollUpdate
     * clears its callbacks and replaces it.
     */
    private var refreshHandler: Handler? = null
    /**
     * Main-looper handler for the delayed slide-down of the fragment's own online banner.
     * showOfflineBanner clears it so that an earlier hide cannot remove a new offline banner.
     */
    private val bannerHideHandler = Handler(Looper.getMainLooper())
    private lateinit var offlineBanner: ViewModelBinding
    /**
     * Set by showLoadingState, and by showLoadingStateAt only when updateStateType is true. It may
     * stay uninitialized, which onScreenResumed checks before reading it.
     */
    protected lateinit var screenStateType: LoadingState

    lateinit var trackingParams: Map<String, String>
    lateinit var pageTitle: String

    /**
     * Seeded in onViewCreated from the presenter's sync state, then flipped only by
     * showOfflineBanner and hideOfflineBanner. Both return early when the value would not change.
     */
    @JvmField
    var isOffline = false
    @JvmField
    var started = false

    /**
     * Set by markPendingReload and consumed by reloadIfPending, which runs loadData once and
     * clears it.
     */
    @JvmField
    var pendingReload = false
    /**
     * Stops rating dialogs from stacking. It is cleared by the dialog's callback through
     * resetRatingDialog, and on each onCreateView.
     */
    private var ratingDialogShowing: Boolean = false
    /**
     * Shared by showFragmentOnce and showNestedFragmentOnce, so a navigation from either one
     * blocks the other for 1500 ms.
     */
    private var navigationLocked = false

    /**
     * True from onCreateView until the end of the next onScreenResumed. This keeps the first
     * resume after view creation from reloading a screen still in LOADING.
     */
    var isBusy = false

    private var attached = false
    /**
     * Resolved in onAttach and nulled in onDetach. goBack and handleDeepLink do nothing while it
     * is null.
     */
    private var listener: Listener? = null

    // Review Info
    private lateinit var reviewManager: ReviewManager

    //region retainedReferences

    private val scrollDownPositions = ArrayList<Int>()
    /**
     * Both lists collect positions between debounced updates. Their sizes feed zoomLimit in
     * onLayoutChanged, and the scheduled update clears both.
     */
    private val scrollUpPositions = ArrayList<Int>()

    //endregion
    //endregion

    //region Common

    private fun updateOfflineBanner() {
        // Called from onStart so the banner matches isOffline after the fragment was stopped.
        // Unlike show/hideOfflineBanner, the fragment's own banner changes here at once, with no
        // animation or delay.
        if (requireActivity() is MainActivity) {
            if (isAdded && isOffline) {
                (requireActivity() as MainActivity).showNoInternetBanner()
            } else {
                (requireActivity() as MainActivity).showOnlineBanner()
            }
        } else {
            // A fragment that is not added counts as online, so the online text is set and the
            // banner is hidden.
            if (isAdded && isOffline) {
                // Offline
                fragmentBaseMainBinding.contentInclude.setViewModel(
                    StyledText.builder(getString(R.string.no_internet_label))
                        .setTextColor(R.color.storeDistanceGrey)
                        .build()
                )
                fragmentBaseMainBinding.contentInclude.root.visibility = View.VISIBLE
            } else {
                // Online
                fragmentBaseMainBinding.contentInclude.setViewModel(
                    StyledText.builder(getString(R.string.online_banner_label))
                        .setTextColor(R.color.forest_green)
                        .build()
                )
                fragmentBaseMainBinding.contentInclude.root.visibility = View.GONE
            }
        }
    }

    /**
     * statusBarColor is a color resource id resolved with ContextCompat. lightIcons true sets
     * APPEARANCE_LIGHT_STATUS_BARS, which the platform uses for dark status bar icons, on Android
     * 11 or later, and the older flag below that.
     */
    open fun setStatusBarStyle(statusBarColor: Int, lightIcons: Boolean) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(mContext, statusBarColor)
        if (lightIcons) {
            if (PermissionUtils.isAndroid11OrLater()) {
                requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else
                requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // On Android 11 or later this branch does not clear the appearance flag. It lets
            // content draw behind the system bars and makes the bars show transiently on swipe.
            if (PermissionUtils.isAndroid11OrLater()) {
                val window = requireActivity().window
                val decorView = window.decorView
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, decorView).systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // SYSTEM_UI_FLAG_VISIBLE replaces every system UI flag, including the light status
                // bar flag set in the other branch.
                requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    //endregion

//region Listener

    interface Listener {

        companion object {
            /**
             * Time of [Listener] class initialisation in milliseconds.
             */

            private val launchTime: String = "${System.currentTimeMillis()}"
        }

        /**
         * Requests to show [Fragment] with specific [tag].
         */

        fun showFragment(fragment: Fragment, tag: String?)

        /**
         * Requests to go back.
         */

        fun goBack()

        /**
         * Handles a deeplink passed on by [BaseFragment.handleDeepLink].
         * Returns false by default.
         */

        fun handleDeeplink(deeplink: String): Boolean = false
    }

    //endregion

//region activity lifecycle

    /**
     * @see [Fragment.onAttach].
     */
    override fun onAttach(context: Context) {
        // The parent fragment is checked before the host context, so nested fragments navigate
        // through their container. A host where neither implements Listener makes attach throw
        // IllegalStateException.
        super.onAttach(context)
        mContext = context
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onAttach")

        listener = when {
            parentFragment is Listener -> parentFragment as Listener
            context is Listener -> context
            else -> throw IllegalStateException("${javaClass.simpleName} must implement LandingScreenAdapterListener")
        }
        attached = true
    }

    /**
     * @see [Fragment.onCreateView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // If theme resource id == 0 the common `AppTheme` is used.
        val themeId = if (themeResId == 0) R.style.AppTheme else themeResId

        // Inflates with a themed, restring-wrapped copy of the layout inflater.
        fragmentBaseMainBinding = DataBindingUtil.inflate(
            inflater.cloneInContext(
                RestringContextWrapper(
                    activity,
                    themeId,
                    useDefaultResources
                )
            ),
            R.layout.fragment_base_main, container, false
        )

        // The app locale goes to d.g before Reword processes the finished frame further down.
        val locale = TextFormatUtils.getAppLocale()
        d.g(locale)

        // Links the view stub proxy to the frame binding before the stub is inflated.
        fragmentBaseMainBinding.viewStub.setContainingBinding(fragmentBaseMainBinding)

        // Registered before inflate() below. ViewStub calls it during inflate, so the whole
        // content setup and the first loadData run inside onCreateView, before onViewCreated sets
        // isOffline.
        fragmentBaseMainBinding.viewStub.setOnInflateListener { _, _ ->
            if (fragmentBaseMainBinding.viewStub.binding == null) {
                error("View didn't inflate properly")
            }

            // The cast cannot fail here because T is erased. A layout that does not match fails
            // with ClassCastException once the subclass's setBinding receives it.
            @Suppress("UNCHECKED_CAST")
            setBinding(fragmentBaseMainBinding.viewStub.binding as T)

            // The frame is prepared first and then listeners are bound, so onViewsBound and
            // loadData find the toolbar, the flipper and the click handlers in place.
            setupToolbar()
            bindListeners()
            onViewsBound()
            loadData()
        }

        // viewStub is null once the stub has inflated, so this block runs only for a fresh frame
        // binding.
        fragmentBaseMainBinding.viewStub.viewStub?.run {
            layoutResource = getLayoutId()
            inflate()
        }

        // The first onScreenResumed sees this and skips the LOADING reload, because loadData has
        // already run from the stub listener.
        isBusy = true

        val root = fragmentBaseMainBinding.root
        // Passes the whole root, which already includes the inflated content, to Reword.
        dev.b3nedikt.reword.Reword.reword(root)

        offlineBanner = fragmentBaseMainBinding.contentInclude
        ratingDialogShowing = false
        return fragmentBaseMainBinding.root
    }

    override fun onDestroy() {
        // Pending info message tasks are cancelled. The check covers a fragment destroyed before
        // onCreateView ever ran.
        if (::fragmentBaseMainBinding.isInitialized) fragmentBaseMainBinding.infoMessage.cancelPendingTasks()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is tied to the view lifecycle. It is destroyed here rather than in
        // onDestroy, and a null presenter is skipped.
        getPresenter()?.destroy()
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onDetach")
        listener = null
        attached = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onHiddenChanged: " + if (hidden) "hidden" else "visible")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onResume")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStart")
        // The presenter starts before the banner is refreshed from the isOffline value set
        // earlier.
        getPresenter()?.onStart()

        updateOfflineBanner()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStop")
        getPresenter()?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null presenter counts as not synced. For example, getPresenter() null gives null ?:
        // false = false, so isOffline becomes true.
        isOffline = !(getPresenter()?.isSynced() ?: false)
    }

//endregion

//region view state control

    override fun setRefreshing(active: Boolean) {
        // Only a MainActivity host shows the refresh state; other hosts ignore the call.
        when (requireActivity()) {
            is MainActivity -> { (requireActivity() as MainActivity).setRefreshing(active) }
        }
    }

    /**
     * Tab refresh goes only to a MainActivity host.
     */
    override fun refreshView() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).updateTabs()
        }
    }

    /**
     * A cart update resets MainActivity to home; other hosts ignore it.
     */
    override fun onCartUpdated() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).resetToHome()
        }
    }

    override fun showLoadingState(state: LoadingState) {

        // The flipper child index is the LoadingState ordinal, so the child order in
        // fragment_base_main must follow the enum. Returning early also leaves screenStateType
        // unchanged.
        if (fragmentBaseMainBinding.viewFlipper.displayedChild == state.ordinal) {
            return
        }
        // An overlay loader still showing is hidden when switching to LOADING.
        if (state == LoadingState.LOADING && fragmentBaseMainBinding.overlayLoader.visibility == View.VISIBLE) {
            hideOverlay()
        }
        screenStateType = state
        fragmentBaseMainBinding.viewFlipper.displayedChild = state.ordinal
    }

    override fun showLoadingStateAt(state: LoadingState, updateStateType: Boolean, itemCount: Int) {
        // Same early return as showLoadingState. screenStateType changes only when updateStateType
        // is true.
        if (fragmentBaseMainBinding.viewFlipper.displayedChild == state.ordinal) {
            return
        }
        if (updateStateType) {
            screenStateType = state
        }
        fragmentBaseMainBinding.viewFlipper.displayedChild = state.ordinal
        // Only CONTENT touches the includes. For example, itemCount 3 shows the buttons and state
        // includes and hides the list state; itemCount 0 does the opposite. Other states leave the
        // includes as they were.
        if (state == LoadingState.CONTENT) {
            if (itemCount > 0) {
                fragmentBaseMainBinding.listStateInclude.root.visibility = View.GONE
                fragmentBaseMainBinding.buttonsInclude.root.visibility = View.VISIBLE
                fragmentBaseMainBinding.stateInclude.root.visibility = View.VISIBLE
            } else {
                fragmentBaseMainBinding.buttonsInclude.root.visibility = View.GONE
                fragmentBaseMainBinding.stateInclude.root.visibility = View.GONE
                fragmentBaseMainBinding.listStateInclude.root.visibility = View.VISIBLE
            }
        }
    }

//endregion

//region internet connectivity

    override fun showOfflineBanner() {
        // onOfflineChanged fires only on a real online-to-offline change, so repeated calls do
        // nothing.
        if (isOffline) {
            return
        }
        isOffline = true
        onOfflineChanged(true)
        when (requireActivity()) {
            is MainActivity -> { (requireActivity() as MainActivity).showNoInternetBanner() }
            else -> {
                fragmentBaseMainBinding.contentInclude.setViewModel(
                    StyledText.builder(getString(R.string.no_internet_label))
                        .setTextColor(R.color.storeDistanceGrey)
                        .build()
                )
                // Removes a slide-down still pending from hideOfflineBanner, so the banner shown
                // now is not hidden 2000 ms later.
                bannerHideHandler.removeCallbacksAndMessages(null)
                ViewAnimations.showSlideUp(fragmentBaseMainBinding.contentInclude.root)
            }
        }
    }

    override fun hideOfflineBanner() {
        if (!isOffline) {
            return
        }
        // Mirror of showOfflineBanner: only an offline-to-online change goes on.
        isOffline = false
        onOfflineChanged(false)

        when (requireActivity()) {
            is MainActivity -> (requireActivity() as MainActivity).showOnlineBanner()
            else -> {
                fragmentBaseMainBinding.contentInclude.setViewModel(
                    StyledText.builder(getString(R.string.online_banner_label))
                        .setTextColor(R.color.forest_green)
                        .build()
                )
                // Outside MainActivity the online text stays visible for 2000 ms and then slides
                // down.
                bannerHideHandler.postDelayed({
                    ViewAnimations.slideDownAndHide(fragmentBaseMainBinding.contentInclude.root)
                }, 2000L)
            }
        }
        // Runs for every host once connectivity returns, after the banner update.
        getPresenter()?.refreshData()

    }

    /**
     * Returns the fragment's own banner view even when MainActivity shows its own banner instead.
     */
    open fun getOfflineBanner(): View {
        return fragmentBaseMainBinding.contentInclude.root
    }

    /**
     * Shows the server error title with the stock level text and a dismiss button.
     */
    override fun onNetworkRestored() {
        DialogHelper.createMessageDialog(
            requireActivity(),
            getString(R.string.servererror_title_label),
            getString(R.string.servererror_stocklevel_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    override fun showErrorDialog() {
        DialogHelper.createMessageDialog(
            requireActivity(),
            getString(R.string.servererror_title_label),
            getString(R.string.servererror_description_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    /**
     * Called only when isOffline actually changes, before the banner is updated.
     */
    protected open fun onOfflineChanged(isOffline: Boolean) {
    }

//endregion

//region app live cycle

    open fun onFragmentVisible() {
    }

    open fun onFragmentHidden() {
    }

    /**
     * loadData runs before the flag is cleared. A markPendingReload called from inside loadData is
     * therefore cleared straight away.
     */
    open fun reloadIfPending() {
        if (pendingReload) {
            loadData()
            pendingReload = false
        }
    }

    /**
     * A reload requested while the fragment was away runs when it starts again.
     */
    open fun onFragmentStart() {
        reloadIfPending()
    }

    open fun onFragmentStop() {

    }

    open fun onScreenResumed() {
        // Reads screenStateType once showLoadingState or showLoadingStateAt has set it. A reload
        // happens when the screen is still loading outside the first resume, or when a reload is
        // pending. For example, LOADING with isBusy false runs
        // loadData once.
        if ((::screenStateType.isInitialized && screenStateType == LoadingState.LOADING && !isBusy) || pendingReload) {
            // Marking first makes reloadIfPending run loadData exactly once, whichever part of the
            // condition matched.
            markPendingReload()
            reloadIfPending()
        }
        // Cleared after every resume, so only the first resume after onCreateView is exempt from
        // the LOADING reload.
        isBusy = false
    }

    open fun onFragmentResumed() {
        onScreenResumed()
    }

    /**
     * Only destroys the presenter and marks the reload. loadData waits for the next
     * reloadIfPending on start or resume.
     */
    open fun requestReload() {
        getPresenter()?.destroy()
        markPendingReload()
    }

    fun markPendingReload() {
        pendingReload = true
    }

    open fun onSessionEnded() {
    }

    override fun onSessionExpired() {
        // The activity is started before the subclass hook runs.
        startActivity(Intent(activity, SessionExpiredActivity::class.java))
        onSessionEnded()
    }

    protected open fun refreshParentTab() {
        // Only a TabContainerFragment parent is asked to refresh its tab.
        if (parentFragment is TabContainerFragment) {
            (parentFragment as TabContainerFragment).refreshTab()
        }
    }

    open fun onTabChanged() {
    }
    //endregion

//region actions

    /**
     * Shows [Fragment] requested over [Listener] with correspondent [tag].
     */
    protected open fun <T : Fragment> showFragmentOnce(fragment: T, tag: String, showBottomBar: Boolean) {
        // Captured now, so the deferred block still navigates after onDetach nulls the field.
        // showNestedFragmentOnce instead reads the field when its block runs.
        val currentListener = listener
        if (currentListener != null) {
            // With no presenter nothing happens. The navigation runs inside the block passed to
            // setEnabledThen together with showBottomBar.
            getPresenter()?.apply {
                this.setEnabledThen(showBottomBar) {
                    // The lock is checked when the block runs. For example, taps at 0 and 800 ms
                    // open one fragment, and a tap at 1600 ms opens another.
                    if (navigationLocked) return@setEnabledThen

                    navigationLocked = true

                    // show the fragment
                    currentListener.showFragment(fragment, tag)
                    // reset lock after a delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The lock is released by time alone, 1500 ms after the request, whether
                        // or not the transaction has finished.
                        navigationLocked = false
                    }, 1500)
                }
            }
        }
    }

    protected open fun <T : BaseFragment<*>> showNestedFragmentOnce(fragment: T, tag: String) {
        if (listener != null) {
            getPresenter()?.apply {
                // The target fragment's shouldShowToolbar decides the flag passed to
                // setEnabledThen.
                this.setEnabledThen(fragment.shouldShowToolbar()) {
                    if (navigationLocked) return@setEnabledThen

                    navigationLocked = true

                    // show the fragment
                    listener?.showFragment(fragment, tag)
                    // reset lock after a delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        navigationLocked = false
                    }, 1500)
                }
            }
        }
    }

    protected open fun shouldShowToolbar(): Boolean = false

    /**
     * Requests to go back over [Listener].
     */
    open fun goBack() {
        listener?.goBack()
    }

    /**
     * Passes the deeplink on to [Listener].
     */
    open fun handleDeepLink(deeplink: String, trackingParams: Map<String, String>?): Boolean {
        // trackingParams is not forwarded. A detached fragment returns false.
        return listener?.handleDeeplink(deeplink) ?: false
    }

    open fun requestInAppReview() {

        // requireActivity below would throw while the fragment is not added.
        if (!isAdded) {
            return
        }

        // launchReviewFlow reads this lateinit, so calling it directly before requestInAppReview
        // throws.
        reviewManager = ReviewManagerProvider.getReviewManager(requireActivity())
        val request = reviewManager.requestReviewFlow()

        // A failed request is dropped with no retry or log.
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                launchReviewFlow(it)
            }
        }
    }

    open fun launchReviewFlow(request: Task<ReviewInfo>?) {
        if (request != null) {
            // Task.result is read without a success check; requestInAppReview calls this only for
            // successful tasks.
            val reviewInfo: ReviewInfo = request.result

            // Checked again because the review request completes asynchronously, and the fragment
            // may have left by then.
            if (isAdded) {
                val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {
                    // The result is not used.
                }
            }
        }
    }

    open fun showRatingDialog(showLowPopup: Boolean) {
        // Only one rating dialog at a time. The callback given to the dialog clears the flag;
        // showLowPopup is only logged.
        if (!ratingDialogShowing) {
            ratingDialogShowing = true
            Timber.d("Bazaar Voice toggle status $showLowPopup")
            DialogHelper.createRatingPromptDialog(
                requireActivity(),
                { resetRatingDialog() },
                getString(R.string.label_ratingreview_selectall_dialog_description)
            ).show()
        }
    }

    open fun resetRatingDialog() {
        ratingDialogShowing = false
    }

//endregion

//region screen content

    /**
     * Called after the content layout has been inflated and the listeners are bound.
     */
    protected open fun onViewsBound() {
    }

    /**
     * Loads the screen's content. Called after the content layout has been inflated and when a pending reload runs.
     */
    protected open fun loadData() {

    }

    /**
     * Receives the binding of the inflated content layout.
     */
    protected abstract fun setBinding(binding: T)

    /**
     * Layout resource of the screen's content.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Presenter of the screen, if any.
     */
    protected abstract fun getPresenter(): BasePresenter<*, *>?

    open fun getMainBinding(): ScreenWithToolbarBinding {
        return fragmentBaseMainBinding
    }

    //endregion

//region inflating utils

    /*
       shows or hides the content container
    * */
    protected open fun setContentVisible(isVisible: Boolean) {
        // Toggles the whole inner content layout with GONE, so it takes up no space when hidden.
        fragmentBaseMainBinding.contentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Utility method that provides ability to add derived view hierarchy to the inner container layout on screen.
     */
    protected open fun addToContent(layout: View) {
        // Appends to the inner content layout, after any views already in it.
        fragmentBaseMainBinding.contentLayout.addView(layout)
    }

//endregion

//region inflating flow

    protected open fun trackPage(pageName: String, pageType: String, subCategory: String?) {
        // Sends a null page title and an empty broad category. Without a presenter, the variants
        // and enabled values are null.
        val productVariants = getPresenter()?.getCrmPK()
        PageTracker.trackPageView(pageName, pageType, null, subCategory, productVariants, getPresenter()?.isEnabled(), "")
    }

    protected open fun trackPageWithDetails(pageName: String, pageType: String, pageTitle: String?, subCategory: String?, broadCategory: String?) {
        val productVariants = getPresenter()?.getCrmPK()
        PageTracker.trackPageView(pageName, pageType, pageTitle, subCategory, productVariants, getPresenter()?.isEnabled(), broadCategory)
    }

    open fun showInfoMessage(
        messageId: String,
        type: InfoMessageContainer.MessageStyle,
        title: String,
        longMessage: String?,
        lifeTime: Int
    ) {
        // The frame's message container handles lifetime and pending tasks, which onDestroy
        // cancels.
        fragmentBaseMainBinding.infoMessage.showMessage(
            messageId,
            type,
            title,
            longMessage,
            lifeTime
        )
    }

    open fun hideInfoMessage(messageId: String, byButtonTap: Boolean) {
        fragmentBaseMainBinding.infoMessage.hideMessage(messageId, byButtonTap)
    }

    //endregion

//region common

    /**
     * Called when a retry button of the state views is clicked. Does nothing by default.
     */
    protected open fun onRetryClicked() {
    }

    /**
     * Called when a button of the buttons view is clicked. Does nothing by default.
     */
    protected open fun onButtonClicked() {
    }

    //endregion

//region viewstub

    @CallSuper
    protected open fun bindListeners() {

        // Returning true consumes every touch on the divider, the view also passed to the overlay
        // loader helpers.
        fragmentBaseMainBinding.divider.setOnTouchListener { view, motionEvent ->
            true
        }

        // Each toolbar click reads toolbarListener when it fires, so setToolbarListener still
        // works after listeners are bound.
        fragmentBaseMainBinding.toolbar.setOnClickListenerLeftIcon {
            toolbarListener.onLeftIconClick()
        }

        // The right icon is looked up by id and wired through WindowUtils.setClickAction instead
        // of a toolbar setter.
        WindowUtils.setClickAction(fragmentBaseMainBinding.toolbar.findViewById<View>(R.id.right_icon)) {
            toolbarListener.onRightIconClick()
        }

        fragmentBaseMainBinding.toolbar.setOnClickListenerSecondRightIcon {
            toolbarListener.onSecondRightIconClick()
        }

        fragmentBaseMainBinding.toolbar.setOnClickListenerButton {
            toolbarListener.onButtonClick()
        }

        // Both buttons call the same hook, so a subclass cannot tell them apart from the callback
        // alone.
        fragmentBaseMainBinding.buttonsInclude.secondaryButton.setOnClickListener {
            onButtonClicked()
        }

        fragmentBaseMainBinding.buttonsInclude.primaryButton.setOnClickListener {
            onButtonClicked()
        }

        // The state retry button and the list state primary button both route to onRetryClicked.
        fragmentBaseMainBinding.stateInclude.button.setOnClickListener {
            onRetryClicked()
        }

        fragmentBaseMainBinding.listStateInclude.primaryButton.setOnClickListener {
            onRetryClicked()
        }

    }

    @CallSuper
    protected open fun setupToolbar() {

        // Starts the frame with an empty state text.
        fragmentBaseMainBinding.setStateModel(StyledText.builder("").build())
        // Fade animations are set before the first displayedChild change, so later state switches
        // cross-fade.
        fragmentBaseMainBinding.viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fragmentBaseMainBinding.viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Child 1 is the LoadingState with ordinal 1, so a later showLoadingState for that same
        // state returns early.
        fragmentBaseMainBinding.viewFlipper.displayedChild = 1
    }

    protected open fun resetToolbar() {
        // Clears the toolbar model without changing the toolbar's visibility.
        fragmentBaseMainBinding.toolbar.setViewModel(null)
    }

    /**
     * Inner, so the default left icon action calls this fragment's goBack.
     */
    open inner class ToolbarListener {

        /**
         * Handles click callback of left icon or left text adhered to toolbar.
         * Requests to go back over [Listener].
         */
        open fun onLeftIconClick() {
            goBack()
        }

        /**
         * Handles click callback of right icon adhered to toolbar.
         * Does nothing by default.
         */
        open fun onRightIconClick() {
        }

        /**
         * Handles click callback of second right icon adhered to toolbar.
         * Does nothing by default.
         */
        open fun onSecondRightIconClick() {
        }

        open fun onButtonClick() {
        }
    }

    /**
     * Default listener: the left icon goes back and every other toolbar action does nothing.
     */
    private var toolbarListener = ToolbarListener()

    /**
     * Sets the listener for toolbar clicks.
     */
    protected open fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created.
     */
    protected open fun setThemeResId(themeResId: Int) {
        this.themeResId = themeResId
    }

    /**
     * Passed to RestringContextWrapper in onCreateView, so changes after view creation have no
     * effect.
     */
    open fun setUseDefaultResources(useDefaultResources: Boolean) {
        this.useDefaultResources = useDefaultResources
    }

    //endregion

//region toolbar

    /**
     * Shows the toolbar with the given view model.
     */
    protected open fun showToolbar(toolbarViewModel: ButtonViewModel) {
        // Makes the toolbar visible before binding the model.
        fragmentBaseMainBinding.toolbar.visibility = View.VISIBLE
        fragmentBaseMainBinding.toolbar.setViewModel(toolbarViewModel)
    }

    //region overlay

    override fun showOverlay() {
        // The loader helpers take the divider as well as the loader view.
        ViewAnimations.showLoader(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLoader)
    }

    open fun showOverlayWithFade() {
        ViewAnimations.showLoaderWithFade(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLoader)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLoader)
    }

    //endregion

//region info dialog

    override fun showInfoDialog(
        infoDialogTitle: String?,
        infoDialogDescription: String?
    ) {
        // Null or empty values fall back to the maintenance strings. For example, a title of ""
        // shows app_maintenance_alert_title_text.
        val title = if (infoDialogTitle.isNullOrEmpty()) getString(R.string.app_maintenance_alert_title_text) else infoDialogTitle
        val description = if (infoDialogDescription.isNullOrEmpty()) getString(R.string.app_maintenance_alert_description_text) else infoDialogDescription
        // The drawable may be null when the fragment has no context. The button action is an empty
        // lambda.
        DialogHelper.createMaintenanceDialog(
            requireActivity(),
            context?.getDrawable(R.drawable.maintenance),
            title,
            description,
            getString(R.string.label_okbutton),
        ) { }.show()
    }

    //endregion

    //endregion

//region scroll listeners

    override fun onLayoutChanged(
        position: Int,
        from: Int,
        to: Int,
        itemCount: Int,
        userScrolling: Boolean,
        scrollOffset: Int
    ) {
        // The user scrolling branch uses the collected count as zoomLimit unless scrollOffset <
        // itemCount. For example, offset 2 and itemCount 5 give zoomLimit -3 and scrollUp false.
        if (userScrolling) {
            scrollDownPositions.add(position)
            var zoomLimit = scrollDownPositions.size
            var scrollUp = true
            if (scrollOffset < itemCount) {
                zoomLimit = scrollOffset - itemCount
                scrollUp = false
            }
            scheduleScrollUpdate(from, to, zoomLimit, scrollUp, itemCount, scrollOffset)
        } else {
            // The other branch uses the negated count unless scrollOffset > itemCount. For
            // example, offset 7 and itemCount 4 give zoomLimit 3 and scrollUp true.
            scrollUpPositions.add(position)
            var zoomLimit: Int = -scrollUpPositions.size
            var scrollUp: Boolean = false
            if (scrollOffset > itemCount) {
                zoomLimit = scrollOffset - itemCount
                scrollUp = true
            }
            scheduleScrollUpdate(from, to, zoomLimit, scrollUp, itemCount, scrollOffset)
        }
    }

    /**
     * Debounce: each call cancels the previous pending update, so only the last call within 500 ms
     * reaches the presenter, with that call's arguments. The scrollUp value from onLayoutChanged
     * arrives here as userScrolling.
     */
    open fun scheduleScrollUpdate(from: Int, to: Int, zoomLimit: Int, userScrolling: Boolean, itemCount: Int, scrollOffset: Int) {
        refreshHandler?.removeCallbacksAndMessages(null)
        refreshHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({

                // Both position lists are cleared when the update fires, even when the presenter
                // call is skipped below.
                if (scrollDownPositions.isNotEmpty()) {
                    scrollDownPositions.clear()
                }
                if (scrollUpPositions.isNotEmpty()) {
                    scrollUpPositions.clear()
                }

                // Equal counts above one skip the presenter. For example, 4 and 4 skip, while 1
                // and 1 go on with a delta of 0.
                if (itemCount > 1 && itemCount == scrollOffset) {
                    return@postDelayed
                }

                // Prefer the change of the item count over the given limit when they differ
                var scrollChange: Int = zoomLimit
                // For example, zoomLimit 2, offset 5 and itemCount 3 give delta 2, which matches,
                // so the result is 2. zoomLimit 1 with offset 6 gives delta 3, so the result is 3.
                val scrollDelta = scrollOffset - itemCount
                if (scrollDelta == 0 || zoomLimit == scrollDelta) {
                    scrollChange = zoomLimit
                } else {
                    scrollChange = scrollDelta
                }

                // Skipped when the fragment has no presenter.
                getPresenter()?.handleQuantityChange(from, to, scrollChange, userScrolling)
            }, 500L)
        }
    }

    //endregion

    override fun onSearchCleared() {
        // Shows the offline reconnect warning with a dismiss button.
        DialogHelper.createMessageDialog(
            requireActivity(),
            getString(R.string.offline_connect_back_warning_label),
            getString(R.string.offline_connect_back_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    override fun dismissDialog() {
        // Nothing is started while the fragment has no activity.
        if (null != activity) {
            val entryByForce = EntryActivity.createIntentWithOptions(activity, false, true,)
            startActivity(entryByForce)
        }
    }

    override fun setBannerVisible(isCartEmpty: Boolean) {
        // The cart flag is passed on to the rating check.
        maybeShowRatingDialog(isCartEmpty)
    }

    open fun maybeShowRatingDialog(isCartEmpty: Boolean) {
        // The offline case calls showRatingDialog even while a dialog shows, but that method's own
        // flag check still blocks a second dialog.
        if (!ratingDialogShowing || isOffline) {
            showRatingDialog(isCartEmpty)
        }
    }

    open fun openSearch(
        screenTag: SearchContentType,
        searchTerm: String,
        isCategoryFlowEnable: Boolean,
        productId: String,
        isMainCategoryFlowEnable: Boolean,
        productName: String,
        isProductFlowEnable: Boolean
    ) {
        // A MainActivity host opens search itself. Other hosts start SearchActivity inside the
        // presenter's setEnabledThen block with an empty last argument, and nothing starts without
        // a presenter.
        when (requireActivity()) {
            is MainActivity -> {
                (requireActivity() as MainActivity).openSearch(screenTag, searchTerm, isCategoryFlowEnable, productId, isMainCategoryFlowEnable, productName, isProductFlowEnable)
            }
            else -> {
                getPresenter()?.setEnabledThen {
                    startActivity(
                        SearchActivity.createIntent(
                            requireActivity(),
                            screenTag,
                            searchTerm,
                            isCategoryFlowEnable,
                            productId,
                            isMainCategoryFlowEnable,
                            productName,
                            isProductFlowEnable,
                            ""
                                                   )
                    )
                }
            }
        }
    }

    /**
     * The safe cast makes these bottom bar and FAB calls do nothing outside MainActivity.
     */
    open fun hideBottomBar() {
        (activity as? MainActivity)?.hideBottomBar()
    }

    open fun revealBottomBar() {
        (activity as? MainActivity)?.showBottomBar()
    }

    open fun openHome() {
        (activity as? MainActivity)?.openHome()
    }

    open fun hideFab() {
        (activity as? MainActivity)?.hideFab()
    }

    open fun resolveBackNavigation(isCategoriesFragment: Boolean, fragment: Fragment) {
        // Cases are checked in order. Categories always go home; a web view with
        // isRefreshTokenEnabled goes home, otherwise it hides the FAB. Since the last case matches
        // whenever the first did not, every other fragment hides the FAB too.
        when {
            isCategoriesFragment -> openHome()

            fragment is EmbeddedWebViewFragment -> {
                if (fragment.isRefreshTokenEnabled) {
                    openHome()
                } else {
                    hideFab()
                }
            }

            fragment is GenericInfoFragment -> {
                hideFab()
            }

            !isCategoriesFragment -> {
                hideFab()
            }
        }
    }

    protected open fun applyAlertBanner(alertBanner: AlertBanner) {
        // A cancellable banner only hides the buttons include. Otherwise the banner is bound as
        // the third and first view models.
        if (alertBanner.isCancellable()) {
            fragmentBaseMainBinding.buttonsInclude.root.visibility = View.GONE
        } else {
            fragmentBaseMainBinding.setThirdViewModel(alertBanner)
            fragmentBaseMainBinding.setFirstViewModel(alertBanner)
        }
    }

    protected open fun applyAlertBannerWithButtons(alertBanner: AlertBanner) {
        // A cancellable banner hides both the buttons and list state includes. Otherwise it is
        // bound as the second and first view models.
        if (alertBanner.isCancellable()) {
            fragmentBaseMainBinding.buttonsInclude.root.visibility = View.GONE
            fragmentBaseMainBinding.listStateInclude.root.visibility = View.GONE
        } else {
            fragmentBaseMainBinding.setSecondViewModel(alertBanner)
            fragmentBaseMainBinding.setFirstViewModel(alertBanner)
        }
    }
}
