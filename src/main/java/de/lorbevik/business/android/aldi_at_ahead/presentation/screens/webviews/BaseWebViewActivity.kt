/*
 * Hosts a WebView screen for subclasses, which supply the toolbar model, an optional URL
 * interceptor and a page-loaded hook. onCreate inflates the binding, wires the WebView clients and
 * settings, and wipes web data, which onDestroy wipes again. A page file input runs through one
 * flow: onShowFileChooser stores the WebView callback, launchFileChooser asks for permissions when
 * they are missing, launchCamera creates a MediaStore entry, and handleFileChooserResult answers
 * the callback. Privacy and store callbacks can arrive from elsewhere, so they post their URL
 * loads to the UI thread. The loads use the url field, which setCurrentUrl sets and
 * onPrivacyStatusChanged strips of its fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.databinding.DataBindingUtil

import com.adobe.marketing.mobile.MobilePrivacyStatus

import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityWebviewBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.DefaultStoreSaver
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.MvpActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager
import de.lorbevik.business.android.aldi_de.R

import dev.b3nedikt.restring.Restring

import io.reactivex.functions.Action

import javax.inject.Inject

import timber.log.Timber

/**
 * Generic over the presenter type, and abstract only in createViewModel; the other hooks default
 * to no-ops or null.
 */
abstract class BaseWebViewActivity<P : BasePresenter<*, *>> : MvpActivity<P>(),
    PrivacyCallback, DefaultStoreSaver {

    /**
     * Assigned in onCreate before setupWebView runs, since nearly every method here reads it and a
     * lateinit read before then throws.
     */
    lateinit var binding: ActivityWebviewBinding

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    /**
     * Holds the pending WebView file callback. It is nulled after every answer so the same request
     * is not answered twice.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by launchFileChooser and read again by handlePermissionResult, which relies on a chooser
     * request having come first.
     */
    lateinit var fileParams: FileChooserParams
    private var photoUri: Uri? = null

    /**
     * Empty until a subclass calls setCurrentUrl, so loadInitialUrl loads an empty string if that
     * never happens.
     */
    private var url = ""

    /**
     * AndroidX requires launchers to be registered before the activity is started, hence field
     * initialisers rather than setup inside a method.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleFileChooserResult(result) }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> handlePermissionResult(permissions) }

    // Wraps the default delegate so that contexts are passed through Restring
    private val delegateLazy: Lazy<AppCompatDelegate> = lazy {
        ViewPumpAppCompatDelegate(super.getDelegate(), this, Restring::wrapContext)
    }

    override fun getDelegate(): AppCompatDelegate = delegateLazy.value

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Remote debugging of page contents is on only in non-release builds.
        WebView.setWebContentsDebuggingEnabled(!BooleanConstants.IS_RELEASE)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A new request answers any still-pending callback with null first, because
                // WebView expects each callback to be answered once.
                if (fileCallback != null) {
                    fileCallback?.onReceiveValue(null)
                }
                fileCallback = filePath
                launchFileChooser(fileChooserParams)
                // Returning true tells WebView the app will answer filePath itself.
                return true
            }
        }
        // The lambda becomes the Action that PageLoadWebViewClient runs after each finished load
        // or a renderer crash.
        binding.webView.webViewClient = PageLoadWebViewClient(
            createUrlInterceptor()
        ) { onPageLoaded() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.toolbar.setViewModel(createViewModel())
    }

    private fun launchFileChooser(params: FileChooserParams) {
        fileParams = params

        // Either the media/camera set or the storage/camera set is enough, so devices on both
        // sides of Android 13 pass.
        val hasRequiredPermission =
            PermissionUtils.hasMediaAndCameraPermission(applicationContext)
                    || PermissionUtils.hasStorageAndCameraPermission(applicationContext)

        if (hasRequiredPermission) {
            launchCamera()
        } else {
            // Android 13 splits storage access into media permissions, so the requested pair
            // depends on the OS level.
            if (PermissionUtils.isAndroid13OrLater()) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                )
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }

    private fun launchCamera() {
        // An empty MediaStore row gives the camera a target Uri; it can be null if the insert
        // fails, and it is passed on as is.
        photoUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            BrowserLauncher.buildWarrantyContentValues()
        )
        // The intent built from fileParams and photoUri goes to cameraLauncher, whose result lands
        // in handleFileChooserResult.
        val intent = BrowserLauncher.createFileChooserIntent(this, fileParams, photoUri)
        cameraLauncher.launch(intent)
    }

    private fun handleFileChooserResult(result: ActivityResult) {
        // A null from getChooserResultUris answers the callback with null.
        if (fileCallback == null) return
        val results = BrowserLauncher.getChooserResultUris(result, photoUri)
        // The placeholder MediaStore entry is removed unless the result uses it.
        photoUri?.let { if (results?.contains(it) != true) contentResolver.delete(it, null, null) }
        photoUri = null
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // An empty map leaves allGranted true and counts as a grant.
        var allGranted = true
        for (entry in permissions.entries) {
            if (entry.value == false) {
                allGranted = false
            }
        }
        if (allGranted) {
            // Re-entering launchFileChooser re-checks the permissions and, if they now pass, goes
            // on to launchCamera.
            launchFileChooser(fileParams)
        } else {
            // A denial answers with an empty array rather than null, then clears the callback.
            fileCallback?.onReceiveValue(arrayOf())
            fileCallback = null
        }
    }

    protected open fun onLeftIconClicked() {
        // no - op
    }

    fun showLoadingState() {
        ViewAnimations.hideLoader(binding.loaderOverlay, binding.loaderView)
    }

    fun hideLoadingState() {
        ViewAnimations.showLoader(binding.loaderOverlay, binding.loaderView)
    }

    private fun loadInitialUrl() {
        binding.webView.loadUrl(url)
    }

    private fun loadUrlWithParam(hash: String) {
        binding.webView.loadUrl(BrowserLauncher.concatStrings(url, hash))
    }

    private fun loadVisitorInfoUrl(visitorInfoUrl: String) {
        binding.webView.loadUrl(visitorInfoUrl)
    }

    protected open fun showLoading() {
        // The consent SDK supplies JavaScript that is run in the current page with a "javascript:"
        // prefix and no result callback.
        val otSDKJS = ConsentManager.getSdk(this).getOTConsentJSForWebView()
        binding.webView.evaluateJavascript(String.format("%s%s", "javascript:", otSDKJS), null)
    }

    protected open fun onPageLoaded() {}

    protected open fun createUrlInterceptor(): PageLoadWebViewClient.UrlInterceptor? {
        return null
    }

    override fun onPrivacyRequestDone() {
        // WebView must be driven from the UI thread, so the load is posted there.
        runOnUiThread { this.loadInitialUrl() }
    }

    /**
     * Only visitorInfoUrl is used; context and isDefaultStore are ignored here.
     */
    override fun saveDefaultStore(context: Context, visitorInfoUrl: String, isDefaultStore: Boolean) {
        runOnUiThread { this.loadVisitorInfoUrl(visitorInfoUrl) }
    }

    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // The non-null assertion throws if extractFragment returns null.
        val hashToLoad = BrowserLauncher.extractFragment(url)
        // String.replace removes every occurrence of the fragment text, and the url field stays
        // stripped afterwards.
        url = url.replace(hashToLoad!!, "")
        when (mobilePrivacyStatus) {
            // Opt-in hands the fragment-restored URL to BrowserLauncher, with this activity as the
            // callback; under the same assumption, a url of "page#sec" goes out as
            // concatStrings("page", "#sec").
            MobilePrivacyStatus.OPT_IN -> BrowserLauncher.openLinkWithCallback(
                this,
                BrowserLauncher.concatStrings(url, hashToLoad),
                true,
                this
            )

            // Opt-out and unknown both reload the stripped URL with the fragment appended, through
            // loadUrlWithParam.
            MobilePrivacyStatus.OPT_OUT -> runOnUiThread { this.loadUrlWithParam(hashToLoad) }
            MobilePrivacyStatus.UNKNOWN -> runOnUiThread { this.loadUrlWithParam(hashToLoad) }
            else -> {
            }
        }
    }

    protected open fun setCurrentUrl(url: String) {
        this.url = url
        // setCurrentUrl can run before injection has set aldiAnalytics; this check skips the
        // consent call rather than throwing.
        if (this::aldiAnalytics.isInitialized) {
            aldiAnalytics.applyPrivacyConsent(this)
        }
    }

    protected open fun clearWebData() {
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app, not only this one.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun onBackPressed() {
        // Back first walks the WebView history, and leaves the screen only when no page is left to
        // go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    protected abstract fun createViewModel(): ButtonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        setupWebView()
        // Runs after setupWebView so the page starts with no history, cache or cookies from an
        // earlier session.
        clearWebData()
        setupLeftIconClick()
        applyStatusBarColor(R.color.midBlue)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, while binding still points at the WebView.
        clearWebData()
    }

    private fun setupLeftIconClick() {
        binding.toolbar.setOnClickListenerLeftIcon { onLeftIconClicked() }
    }

    class PageLoadWebViewClient(
        private val urlInterceptor: UrlInterceptor?,
        private val pageLoadAction: Action
    ) : WebViewClient() {

        private val handler = Handler(Looper.getMainLooper())

        /**
         * The interceptor sees every navigation through onUrlChanged before it may veto the load;
         * true cancels WebView's own loading.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (urlInterceptor != null) {
                val urlString = request.url.toString()
                urlInterceptor.onUrlChanged(urlString)
            }
            if (urlInterceptor != null) {
                val urlString = request.url.toString()
                if (urlInterceptor.shouldOverrideUrl(urlString)) return true
            }
            return false
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // With an interceptor, the possibly rewritten request is handed to the base
            // implementation instead of the original.
            return if (urlInterceptor != null) {
                super.shouldInterceptRequest(view, urlInterceptor.interceptRequest(request))
            } else super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Start and finish both report the URL, so the interceptor can see a redirect and also
            // the final address.
            if (urlInterceptor != null) urlInterceptor.onUrlChanged(url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (urlInterceptor != null) urlInterceptor.onUrlChanged(url)
            super.onPageFinished(view, url)
            // Exceptions from the subclass hook are logged and swallowed so they do not escape the
            // WebView callback.
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * The page load action also runs when the renderer dies, so the same follow-up happens as
         * after a finished load. The dead web view is removed and destroyed, so the crash stays
         * handled.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.e(e)
            }
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Implemented by subclasses through createUrlInterceptor; all three methods take the URL
         * or request as WebView reports it.
         */
        interface UrlInterceptor {
            fun onUrlChanged(url: String)
            fun interceptRequest(request: WebResourceRequest): WebResourceRequest
            fun shouldOverrideUrl(url: String): Boolean
        }
    }
}
