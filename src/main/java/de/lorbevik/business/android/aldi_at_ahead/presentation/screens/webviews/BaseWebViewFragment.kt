/*
 * Hosts a web page screen whose subclasses supply the toolbar model, an optional request
 * interceptor and the start URL. onViewsBound sets up the web view, toolbar and keyboard listener
 * and clears stored web data. startWithUrl only stores the URL and asks analytics to apply privacy
 * consent. The page loads later, when the consent callbacks or loadData call loadUrl on the UI
 * thread. The shared url field is read by every load path, and the web view's location, file
 * chooser and download requests go through permission launchers whose results resume the pending
 * request.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.adobe.marketing.mobile.MobilePrivacyStatus

import de.lorbevik.business.android.aldi_at_ahead.BuildConfig
import de.lorbevik.business.android.aldi_at_ahead.databinding.WebViewScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.DefaultStoreSaver
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_de.R

import io.reactivex.functions.Action

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements PrivacyCallback and DefaultStoreSaver, so analytics and store code call back into
 * this fragment, and each such callback ends in a loadUrl of the url field.
 */
abstract class BaseWebViewFragment : HiltBaseWebViewFragment<WebViewScreenBinding>(), PrivacyCallback, DefaultStoreSaver {

    /**
     * No presenter is supplied; loading and permission handling run in the fragment itself.
     */
    override fun getPresenter(): BasePresenter<*, *>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_web_view
    }

    /**
     * Reports each URL change to the optional interceptor, lets the interceptor veto navigations
     * and rewrite resource requests, and runs pageLoadAction when a page finishes.
     */
    class PageLoadWebViewClient(
        private val interceptor: RequestInterceptor?,
        private val pageLoadAction: Action,
    ) : WebViewClient() {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * pageLoadAction also runs when the renderer process dies, so the page-loaded hook still
         * fires. Exceptions are logged rather than thrown out of the WebView callback. The dead web
         * view is removed and destroyed, as a handled renderer crash requires.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            try {
                pageLoadAction.run()
            } catch (exception: Exception) {
                Timber.e(exception)
            }
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            return true
        }

        /**
         * The interceptor is told the URL before the default handling runs.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            interceptor?.onUrlChanged(url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // The URL is reported again at finish, so the interceptor also sees the URL the load
            // ended on after any redirects.
            interceptor?.onUrlChanged(url)
            super.onPageFinished(view, url)
            // Exceptions from pageLoadAction, for example from a subclass's onPageLoaded, are
            // logged so they do not escape the WebView callback.
            try {
                pageLoadAction.run()
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        /**
         * The interceptor always hears the URL, even when it then vetoes the navigation. This
         * returns true only when an interceptor exists and asks to override; with no interceptor
         * the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            interceptor?.onUrlChanged(request.url.toString())
            if (interceptor?.shouldOverrideUrl(request.url.toString()) == true) {
                return true
            }
            return false
        }

        /**
         * The interceptor sees every resource request, and the request it returns is what gets
         * passed to the base WebViewClient implementation.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            request.let {
                if (interceptor != null) {
                    return super.shouldInterceptRequest(view, interceptor.interceptRequest(it))
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * Implemented by subclasses and returned from requestInterceptor(). onUrlChanged may fire
         * several times for one page: at start, at finish and on each navigation.
         */
        interface RequestInterceptor {
            fun onUrlChanged(url: String)
            fun shouldOverrideUrl(url: String): Boolean
            fun interceptRequest(request: WebResourceRequest): WebResourceRequest
        }
    }

    /**
     * Assigned in setBinding. Every method that touches webView or toolbar needs it set first;
     * setJavascriptEnabled is the only one that checks.
     */
    protected lateinit var baseWebViewBinding: WebViewScreenBinding

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    private lateinit var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Holds the WebView's pending file chooser answer. At most one is kept, and each stored
     * callback is answered exactly once and then cleared.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set in checkFileChooserPermissions and read again when a permission grant re-enters that
     * method and openFileChooser builds the intent.
     */
    private lateinit var fileParams: WebChromeClient.FileChooserParams
    /**
     * Stored together with locationOrigin only while a location permission request is pending, and
     * answered in onLocationPermissionResult.
     */
    private lateinit var locationCallback: GeolocationPermissions.Callback
    /**
     * Placeholder MediaStore image inserted before the chooser opens; it is cleared once the
     * chooser result is handled.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Target of every load. startWithUrl and saveDefaultStore replace it, and
     * onPrivacyStatusChanged strips its fragment part.
     */
    private var url: String = ""
    private lateinit var locationOrigin: String

    /**
     * Read once in onViewsBound to configure the toolbar.
     */
    protected abstract fun buttonViewModel(): ButtonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Default of no interceptor means PageLoadWebViewClient passes every navigation and request
     * through unchanged.
     */
    protected open fun requestInterceptor(): PageLoadWebViewClient.RequestInterceptor? {
        return null
    }

    override fun setBinding(binding: WebViewScreenBinding) {
        baseWebViewBinding = binding
    }

    /**
     * Does not load anything itself. Loading follows when analytics answers through
     * onPrivacyStatusChanged or onPrivacyRequestDone.
     */
    protected open fun startWithUrl(url: String) {
        this.url = url
        aldiAnalytics.applyPrivacyConsent(this)
    }

    override fun saveDefaultStore(context: Context, visitorInfoUrl: String, defaultStore: Boolean) {
        // Replaces url, so a later loadData or onPrivacyRequestDone loads visitorInfoUrl
        // instead of the start URL.
        url = visitorInfoUrl
        // WebView methods must be called on the UI thread, and this callback may arrive from
        // another thread.
        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    /**
     * Loads whatever url currently holds, so it depends on startWithUrl or saveDefaultStore having
     * set it.
     */
    override fun loadData() {
        super.loadData()

        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    /**
     * Splits the URL fragment off url, keeps the stripped URL in the field, and re-appends the
     * fragment only for this one load. Later loads of url, such as in onPrivacyRequestDone, use
     * the stripped form. OPT_IN hands the link to BrowserLauncher with this fragment as callback,
     * while OPT_OUT and UNKNOWN load it straight into the web view.
     */
    override fun onPrivacyStatusChanged(privacyStatus: MobilePrivacyStatus) {
        val fragment = BrowserLauncher.extractFragment(url)
        url = url.replace(fragment!!, "")
        when (privacyStatus) {
            MobilePrivacyStatus.OPT_IN -> {
                BrowserLauncher.openLinkWithCallback(requireActivity(), BrowserLauncher.concatStrings(url, fragment), true, this)
            }

            MobilePrivacyStatus.OPT_OUT, MobilePrivacyStatus.UNKNOWN -> {
                requireActivity().runOnUiThread {
                    baseWebViewBinding.webView.loadUrl(BrowserLauncher.concatStrings(url, fragment))
                }
            }
            else -> Unit
        }
    }

    /**
     * Switches the page's JavaScript; does nothing before the fragment's web view exists.
     */
    protected fun setJavascriptEnabled(enabled: Boolean, fragment: Fragment) {
        // isAdded and the binding check guard calls made before onViewsBound or after detachment.
        if (fragment.isAdded && this::baseWebViewBinding.isInitialized) {
            baseWebViewBinding.webView.settings.javaScriptEnabled = enabled
        }
    }

    protected open fun onLeftIconClicked() {
    }

    protected open fun onRightIconClicked() {
    }

    protected open fun onPageLoaded() {
    }

    /**
     * Clears history, form data and the disk cache, then removes all cookies from the app-wide
     * CookieManager, which affects every WebView in the process. flush writes the removal to
     * storage.
     */
    protected open fun clearWebViewData() {
        baseWebViewBinding.webView.clearHistory()
        baseWebViewBinding.webView.clearFormData()
        baseWebViewBinding.webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Removing the listener here pairs with adding it in onResume, so only one listener is
     * registered while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        baseWebViewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * keyboardLayoutListener is lateinit and created in onViewsBound, which must have run before
     * this.
     */
    override fun onResume() {
        super.onResume()
        baseWebViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * setupWebView must run before clearWebViewData, which uses the configured web view. The
     * keyboard listener must be created here, before onResume adds it.
     */
    override fun onViewsBound() {
        super.onViewsBound()
        WindowUtils.setAdjustResizeMode(requireActivity(), baseWebViewBinding.root)
        setupWebView()
        baseWebViewBinding.toolbar.setViewModel(buttonViewModel())
        baseWebViewBinding.toolbar.setOnClickListenerLeftIcon { onLeftIconClick() }
        baseWebViewBinding.toolbar.setOnClickListenerRightIcon { onRightIconClick() }
        clearWebViewData()
        showOverlay()

        // Hides the bottom bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        keyboardLayoutListener = KeyboardUtils.createKeyboardListener(baseWebViewBinding.root,
            { onKeyboardOpened() },
            { onKeyboardClosed() },
        )
    }

    private fun onLeftIconClick() = onLeftIconClicked()
    private fun onRightIconClick() = onRightIconClicked()

    /**
     * Reloads the current url, which may have been changed by saveDefaultStore or stripped by
     * onPrivacyStatusChanged.
     */
    override fun onPrivacyRequestDone() {
        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    private fun onKeyboardOpened() = hideBottomBar()
    private fun onKeyboardClosed() = revealBottomBar()

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Remote debugging of web contents is on in every build except PROD.
        WebView.setWebContentsDebuggingEnabled(!BuildConfig.PROD)
        baseWebViewBinding.webView.webChromeClient =  object : WebChromeClient() {
            // With location permission already held, the origin is granted at once without being
            // remembered, because retain is false. Otherwise the callback and origin are stored
            // until the permission result arrives.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                if (PermissionUtils.hasLocationPermission(requireActivity())) {
                    callback.invoke(origin, true, false)
                } else {
                    locationCallback = callback
                    locationOrigin = origin
                    locationPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                    )
                }
            }
            // Any earlier pending callback is answered with null first, because the WebView will
            // not open another chooser until the earlier one is answered. Returning true tells the
            // WebView that this code will answer the callback.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = filePathCallback
                checkFileChooserPermissions(fileChooserParams)
                return true
            }
        }

        // The lambda serves as the Action, so onPageLoaded runs on page finish and on renderer
        // loss.
        baseWebViewBinding.webView.webViewClient = PageLoadWebViewClient(requestInterceptor()) {
            onPageLoaded()
        }

        // Downloads are enabled only when the media or storage permission set is held. Otherwise
        // the set matching the OS version is requested, and onDownloadPermissionResult installs
        // the listener only if every permission was granted.
        if (PermissionUtils.hasMediaAndCameraPermission(requireActivity().applicationContext) ||
            PermissionUtils.hasStorageAndCameraPermission(requireActivity().applicationContext)
        ) {
            setupDownloadListener()
        } else {
            if (PermissionUtils.isAndroid13OrLater()) {
                downloadPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                    ),
                )
            } else {
                downloadPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    ),
                )
            }
        }

        // JavaScript and DOM storage are switched on for every page. Built-in pinch zoom is
        // enabled, but its on-screen buttons are hidden.
        baseWebViewBinding.webView.settings.javaScriptEnabled = true
        baseWebViewBinding.webView.settings.domStorageEnabled = true
        baseWebViewBinding.webView.settings.builtInZoomControls = true
        baseWebViewBinding.webView.settings.displayZoomControls = false
    }

    private fun setupDownloadListener() {
        baseWebViewBinding.webView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    private fun handleDownload(
        downloadUrl: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
    ) {
        // The file name is guessed from the URL, content disposition and MIME type, and it serves
        // both as the header value and as the name in the public Downloads folder.
        val fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType)
        // The WebView's cookies for this URL are forwarded so DownloadManager fetches the file
        // with the same session.
        val cookie = CookieManager.getInstance().getCookie(downloadUrl)
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.addRequestHeader("Cookie", cookie)
        request.setMimeType(mimeType)
        request.addRequestHeader("User-Agent", userAgent)
        request.addRequestHeader("Content-Disposition", "inline; filename=$fileName")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // requireActivity would throw once detached, so the download is dropped when the fragment
        // is no longer added.
        if (isAdded) {
            val downloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        }
    }

    /**
     * All launchers are registered as field initializers, because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

    /**
     * Ignored when no chooser is pending, for example after the callback was already answered.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        if (fileChooserCallback == null) return
        // When no URIs come back, the callback is answered with null.
        val uris = BrowserLauncher.getChooserResultUris(result, cameraImageUri)
        // The placeholder MediaStore entry is removed unless the result uses it.
        cameraImageUri?.let { if (uris?.contains(it) != true) requireActivity().contentResolver.delete(it, null, null) }
        // Cleared before answering, so the next chooser inserts a fresh placeholder.
        cameraImageUri = null
        fileChooserCallback?.onReceiveValue(uris)
        fileChooserCallback = null
    }

    private fun openFileChooser() {
        // The MediaStore entry is inserted before the chooser intent is built, whose camera entries
        // write the photo to it. The same cameraImageUri is later given to getChooserResultUris to
        // resolve the result.
        cameraImageUri = requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            BrowserLauncher.buildWarrantyContentValues(),
        )
        // fileParams must already be set by checkFileChooserPermissions, or this lateinit read
        // throws.
        val intent = BrowserLauncher.createFileChooserIntent(requireActivity(), fileParams, cameraImageUri)
        startActivityLauncher.launch(intent)
    }

    private val fileChooserPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onFileChooserPermissionResult(result)
        }

    /**
     * Its results feed onLocationPermissionResult, which answers the stored geolocation callback.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onLocationPermissionResult(result)
        }

    private val downloadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onDownloadPermissionResult(result)
        }

    /**
     * Either permission set is enough to open the chooser; otherwise the set for the OS version is
     * requested. After a full grant, onFileChooserPermissionResult calls this again, and it then
     * finds the permissions and opens the chooser.
     */
    private fun checkFileChooserPermissions(fileParams: WebChromeClient.FileChooserParams) {
        this.fileParams = fileParams
        if (PermissionUtils.hasMediaAndCameraPermission(requireActivity().applicationContext) ||
            PermissionUtils.hasStorageAndCameraPermission(requireActivity().applicationContext)
        ) {
            openFileChooser()
        } else {
            if (PermissionUtils.isAndroid13OrLater()) {
                fileChooserPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                    ),
                )
            } else {
                fileChooserPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    ),
                )
            }
        }
    }

    /**
     * Invokes the callback with false once for each denied entry, and with true only if all
     * entries are granted. Example: fine denied and coarse granted gives one call with false.
     */
    private fun onLocationPermissionResult(result: Map<String, Boolean>) {
        var isGranted = true
        for (entry in result.entries) {
            val permission = entry.value
            if (!permission) {
                isGranted = false
                locationCallback.invoke(locationOrigin, false, false)
            }
        }
        if (isGranted) {
            locationCallback.invoke(locationOrigin, true, false)
        }
    }

    /**
     * Every requested permission must be granted. On any denial the WebView gets an empty array,
     * and the callback is cleared so the next file input starts fresh.
     */
    private fun onFileChooserPermissionResult(result: Map<String, Boolean>) {
        var isGranted = true
        for (entry in result.entries) {
            val permission = entry.value
            if (!permission) {
                isGranted = false
            }
        }
        if (isGranted) {
            checkFileChooserPermissions(fileParams)
        } else {
            fileChooserCallback?.onReceiveValue(arrayOf())
            fileChooserCallback = null
        }
    }

    /**
     * On denial no download listener is installed, so download links do nothing until the next
     * setupWebView asks again.
     */
    private fun onDownloadPermissionResult(result: Map<String, Boolean>) {
        var isGranted = true
        for (entry in result.entries) {
            val permission = entry.value
            if (!permission) {
                isGranted = false
            }
        }
        if (isGranted) {
            setupDownloadListener()
        }
    }
}
