/*
 * Shows a WebView for the URL in the intent extras, or for an offline URL when the check on
 * com.b.a.a.a_2 fails. It finishes at once when neither URL is given. onCreate reads the extras,
 * attaches BrowserWebViewClient and FileChooserChromeClient, and inflates the navigation buttons
 * and toolbar menu only when the navigation extra is set. BrowserWebViewClient sends URLs that are
 * not http or https to other apps, drives LoadingStateManager and the tracking events, and answers
 * HTTP auth with the webservice credentials. File uploads pass through fileCallback: the chrome
 * client stores it and opens a chooser, and onActivityResult delivers the result and clears it.
 */
package com.melretro.app.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.sharing.ShareHelper;
import com.melretro.app.sharing.ShareUrlBuilder;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.LoadingStateManager;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class InAppBrowserActivity extends BaseActivity {
	/**
	 * onActivityResult compares against this code to route a chooser result to fileCallback.
	 */
	private static final int REQUEST_FILE_CHOOSER = 4434;

	private String webserviceUser;
	private String webservicePassword;
	/**
	 * Set only when configureWebView first loads a page, so later navigation does not change the
	 * URL tracked in onResume.
	 */
	private String currentUrl;
	private String startUrl;
	private String offlineUrl;
	/**
	 * When false, the tools stub is never inflated, and updateNavigationButtons returns before
	 * touching the still-null nav buttons.
	 */
	private boolean navigationEnabled = false;
	private ImageView navBackButton;
	private ImageView navForwardButton;
	/**
	 * Holds the WebView's pending file callback from onShowFileChooser until onActivityResult
	 * answers it.
	 */
	private FileCallbackHolder fileCallback;
	private LoadingStateManager loadingStateManager;

	@BindView(R.id.txt_error)
	View errorView;

	@BindView(R.id.loading_view)
	View loadingView;

	@BindView(R.id.webview)
	WebView webView;

	@Inject
	ShareHelper shareHelper;

	@Inject
	UrlMatcher urlMatcher;

	@Inject
	ScreenMetrics appSettings;

	@Override
	protected int getLayoutResId() {
		return R.layout.browser_activity;
	}

	@Override
	protected int getToolbarResId() {
		return -1;
	}

	@Override
	public String getTrackingCategory() {
		return getString(R.string.tracking_category_internal_browser);
	}

	/**
	 * Empty hook called at the end of every onPageFinished, after the loading view is hidden.
	 */
	protected void onPageReady() {
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInjector.getInstance().inject(this);
		ButterKnife.bind(this);

		loadingStateManager = new LoadingStateManager(loadingView, webView, errorView);

		startUrl = getIntent().getStringExtra("extra.browser.url");
		offlineUrl = getIntent().getStringExtra("extra.browser.offlineurl");

		// With both extras empty there is nothing to load, so the activity closes before any
		// WebView setup.
		if (TextUtils.isEmpty(startUrl) && TextUtils.isEmpty(offlineUrl)) {
			finish();
			return;
		}

		navigationEnabled = getIntent().getBooleanExtra("extra.browser.navigation", false);

		// These string-resource credentials are only handed to auth requests from the start or
		// offline URL's host.
		webservicePassword = getString(R.string.webservice_password);
		webserviceUser = getString(R.string.webservice_user);

		setTitleFromIntent();
		configureWebView();
		setupToolsStub();

		ViewUtils.setupEmptyView(this, findViewById(R.id.emptyView), appSettings);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Other request codes, or a chooser result with no pending callback, go to the default
		// handling.
		if (requestCode != REQUEST_FILE_CHOOSER || fileCallback == null) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Uri resultUri = null;
			// A cancelled chooser or missing data delivers null, so the pending WebView callback
			// still gets an answer.
			if (resultCode == RESULT_OK && data != null) {
				resultUri = data.getData();
			}
			fileCallback.deliverResult(resultUri);
			// Cleared so that a later result cannot reach the same callback a second time.
			fileCallback = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// currentUrl stays empty when configureWebView showed the error view instead of loading,
		// so there is nothing to track.
		if (TextUtils.isEmpty(currentUrl)) {
			return;
		}
		trackEvent(getString(R.string.tracking_action_open), currentUrl);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		final WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		this.webView.setWebViewClient(new BrowserWebViewClient(urlMatcher));
		this.webView.setWebChromeClient(new FileChooserChromeClient());

		// When this check passes, the start URL is loaded even if an offline URL is also set.
		// Otherwise the offline URL is used, and with neither the error view is shown.
		if (com.b.a.a.a_2.a(getApplicationContext())) {
			this.webView.loadUrl(startUrl);
			this.currentUrl = startUrl;
		} else if (!TextUtils.isEmpty(offlineUrl)) {
			this.webView.loadUrl(offlineUrl);
			this.currentUrl = offlineUrl;
		} else {
			loadingStateManager.showError();
		}
	}

	private void reloadPage() {
		if (com.b.a.a.a_2.a(getApplicationContext())) {
			// An empty WebView URL means no page has loaded yet, so the start URL is loaded
			// instead of reloading.
			if (TextUtils.isEmpty(webView.getUrl())) {
				webView.loadUrl(startUrl);
			} else {
				webView.reload();
			}
			loadingStateManager.showLoading();
		} else {
			loadingStateManager.showError();
		}
	}

	private void setTitleFromIntent() {
		final Bundle extras = getIntent().getExtras();
		if (extras == null) {
			return;
		}

		// A missing or empty title keeps the activity's default title.
		final String title = extras.getString("extra.browser.title", "");
		if (TextUtils.isEmpty(title)) {
			return;
		}

		setTitle(title);
	}

	private void setupToolsStub() {
		final ViewStub viewStub = (ViewStub) findViewById(R.id.group_tools_stub);
		if (viewStub == null) {
			return;
		}

		if (!navigationEnabled) {
			return;
		}

		// Inflating the stub creates the nav_back and nav_forward views that
		// setupNavigationButtons looks up next.
		viewStub.inflate();
		setupNavigationButtons((WebView) findViewById(R.id.webview));
		setupToolbar((Toolbar) findViewById(R.id.action_bar));
	}

	private void setupToolbar(final Toolbar toolbar) {
		toolbar.inflateMenu(R.menu.menu_in_app_browser);
		toolbar.setOnMenuItemClickListener(item -> {
			onMenuItemSelected(item);
			return false;
		});
	}

	private void setupNavigationButtons(final WebView webView) {
		// Returns when the buttons are already bound, so listeners are not attached twice.
		if (navBackButton != null && navForwardButton != null) {
			return;
		}

		navBackButton = findViewById(R.id.nav_back);
		navForwardButton = findViewById(R.id.nav_forward);

		updateNavigationButtons(webView);

		final View.OnClickListener listener = view -> handleNavigationClick(view.getId(), webView);
		navBackButton.setOnClickListener(listener);
		navForwardButton.setOnClickListener(listener);
	}

	private void updateNavigationButtons(final WebView webView) {
		if (!navigationEnabled) {
			return;
		}

		if (webView.canGoBack()) {
			navBackButton.setImageResource(R.drawable.ic_arrow_back_white);
			navBackButton.setEnabled(true);
		} else {
			navBackButton.setImageResource(R.drawable.ic_arrow_back_grey);
			navBackButton.setEnabled(false);
		}

		if (webView.canGoForward()) {
			navForwardButton.setImageResource(R.drawable.ic_arrow_forward_white);
			navForwardButton.setEnabled(true);
		} else {
			navForwardButton.setImageResource(R.drawable.ic_arrow_forward_grey);
			navForwardButton.setEnabled(false);
		}
	}

	private void onMenuItemSelected(final MenuItem menuItem) {
		final String url = webView.getUrl();
		Intent intent;

		// act_share tracks a share event and falls through to the default branch. An unknown item
		// id shares without tracking, and act_refresh reloads and returns without opening
		// anything.
		switch (menuItem.getItemId()) {
			case R.id.act_browser:
				trackEvent(getString(R.string.tracking_action_show_external), url);
				intent = IntentFactory.createBrowserIntent(url);
				break;

			case R.id.act_refresh:
				trackEvent(getString(R.string.tracking_action_refresh), url);
				reloadPage();
				return;

			case R.id.act_share:
				trackEvent(getString(R.string.tracking_action_share), url);
				// sharing is also the default action
			default:
				intent = shareHelper.shareUrl(getBaseContext(), ShareUrlBuilder.build(url));
				break;
		}

		openExternal(intent, url);
	}

	private void handleNavigationClick(final int viewId, final WebView webView) {
		// The URL is read before goBack or goForward, so the tracked URL is the page being left.
		final String url = webView.getUrl();

		switch (viewId) {
			case R.id.nav_back:
				webView.goBack();
				trackEvent(getString(R.string.tracking_action_navigation_back), url);
				break;

			case R.id.nav_forward:
				webView.goForward();
				trackEvent(getString(R.string.tracking_action_navigation_next), url);
				break;
		}

		updateNavigationButtons(webView);
	}

	private void openExternal(final Intent intent, final String url) {
		try {
			startActivity(intent);
		} catch (final ActivityNotFoundException ex) {
			// When no app can handle the intent, it is logged with its action and data and a toast
			// names the URL, instead of the exception escaping.
			com.c.a.a.a_2.b(this, "No activity found to open intent { act="
					+ intent.getAction() + " dat=" + intent.getDataString() + " }");
			Toast.makeText(this, getString(R.string.BROWSER_OPEN_EXTERNAL_FAILED, url), Toast.LENGTH_LONG).show();
		}
	}

	private void showErrorDialog(final String url) {
		// Page callbacks can arrive after the activity is destroyed, and showing a fragment then
		// is skipped.
		if (ActivityHelper.isActivityDestroyed(this)) {
			return;
		}

		ErrorDialogFragment.newInstance(url).show(getSupportFragmentManager(), ErrorDialogFragment.TAG);
	}

	private static void launchFileChooser(final Activity activity) {
		final Intent intent = IntentFactory.createContentIntent();
		final Intent chooser = Intent.createChooser(intent, "File Chooser");
		activity.startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
	}

	/**
	 * Adapts the two WebView file-callback shapes. forCallback fills only the array form.
	 */
	private static class FileCallbackHolder {
		private ValueCallback<Uri> singleValueCallback;

		private ValueCallback<Uri[]> multiValueCallback;

		public static FileCallbackHolder forCallback(final ValueCallback<Uri[]> callback) {
			final FileCallbackHolder handle = new FileCallbackHolder();
			handle.multiValueCallback = callback;
			return handle;
		}

		/**
		 * Example: a picked uri reaches the array callback as new Uri[]{uri}, while null
		 * (cancelled) reaches it as null rather than an empty array.
		 */
		void deliverResult(Uri uri) {
			if (singleValueCallback == null && multiValueCallback == null) {
				return;
			}

			if (singleValueCallback != null) {
				singleValueCallback.onReceiveValue(uri);
				return;
			}

			if (uri == null) {
				multiValueCallback.onReceiveValue(null);
				return;
			}

			multiValueCallback.onReceiveValue(new Uri[]{uri});
		}
	}

	private class FileChooserChromeClient extends WebChromeClient {

		@Override
		public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
			// Replaces any previous pending callback. Returning true tells the WebView that this
			// client handles the request.
			fileCallback = FileCallbackHolder.forCallback(filePathCallback);
			launchFileChooser(InAppBrowserActivity.this);
			return true;
		}
	}

	private class BrowserWebViewClient extends WebViewClient {
		private final UrlMatcher urlMatcher;

		BrowserWebViewClient(final UrlMatcher urlMatcher) {
			this.urlMatcher = urlMatcher;
		}

		/**
		 * An intent: URL is parsed and restricted to browsable, implicitly resolved activities by
		 * clearing its component and selector. If nothing resolves, or parsing fails, it returns
		 * false and handleUrl opens the raw URL with ACTION_VIEW instead.
		 */
		boolean handleIntentUrl(final String url) {
			if (url.startsWith("intent:")) {
				try {
					final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					final ComponentName componentName = intent.resolveActivity(getPackageManager());
					if (componentName == null) {
						return false;
					}
					openExternal(intent, url);
					return true;
				} catch (final URISyntaxException e) {
					return false;
				}
			}
			return false;
		}

		void handleFileUploadUrl(final Context context, final String currentUrl) {
			final String[] fileUploadUrls = context.getResources().getStringArray(R.array.file_upload_urls);

			// Only on SDK 19 and 20 (KITKAT up to before LOLLIPOP): a finished page whose URL
			// matches the file_upload_urls resource opens the error dialog. On SDK 21 nothing
			// happens.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && urlMatcher.matches(fileUploadUrls, currentUrl)) {
				showErrorDialog(currentUrl);
			}
		}

		private void reportError(final String errorCode, final String message, final String url) {
			// The message combines the error code, description, URL, device model, a fixed version
			// string and the OS release.
			final String fullMessage = String.format(getString(R.string.TRACKING_WEBVIEW_ERROR), 
				errorCode, message, url, Build.MODEL, "3.9.1", Build.VERSION.RELEASE);

			String action = getString(R.string.tracking_action_console_error);
			// Example: code "401" is tracked as an unauthorized console error, while "404" or a
			// null code uses the generic action.
			if (errorCode != null && errorCode.equals(Integer.toString(HttpURLConnection.HTTP_UNAUTHORIZED))) {
				action = getString(R.string.tracking_action_console_error_unauthorized);
			}
			trackEvent(getString(R.string.tracking_category_errormessage), action, fullMessage);
		}

		boolean handleUrl(final String url) {
			// Returns false for http and https URLs so the WebView loads them itself. Every other
			// scheme is opened externally and returns true, so the WebView never loads it.
			if (URLUtil.isNetworkUrl(url)) {
				return false;
			}

			if (handleIntentUrl(url)) {
				return true;
			}

			final Uri uri = Uri.parse(url);
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			openExternal(intent, url);
			return true;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
			// A request without a URL is left to the WebView.
			return request.getUrl() != null && handleUrl(request.getUrl().toString());
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			return handleUrl(url);
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);
			// Runs for every finished page: hide the loading view, check for file-upload pages,
			// call the hook, then refresh the nav buttons after the history change.
			loadingStateManager.hide();
			handleFileUploadUrl(view.getContext(), url);
			onPageReady();
			updateNavigationButtons(view);
		}

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			loadingStateManager.showLoading();
			updateNavigationButtons(view);
		}

		@Override
		public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
			// This older overload acts only below M. From M on, the request-based overload handles
			// errors, so each error is reported once.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				loadingStateManager.showError();

				reportError(String.valueOf(errorCode), description, failingUrl);
			}
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			// With an offline URL configured, this newer overload returns before both the error
			// view and the report. The older overload above has no such check.
			if (!TextUtils.isEmpty(offlineUrl)) {
				// no error screen when an offline page is configured
				return;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Only main-frame failures switch to the error view. Failures of other resources
				// are still reported.
				if (request.isForMainFrame()) {
					loadingStateManager.showError();
				}

				reportError(String.valueOf(error.getErrorCode()), error.getDescription()
						.toString(), request.getUrl()
						.toString());
			}
			super.onReceivedError(view, request, error);
		}

		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
				final WebResourceResponse errorResponse) {
			// Every HTTP error status, for any request, is reported without changing the visible
			// state.
			reportError(String.valueOf(errorResponse.getStatusCode()), errorResponse.getReasonPhrase(), request.getUrl()
					.toString());
			super.onReceivedHttpError(view, request, errorResponse);
		}

		@Override
		public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
			// Credentials go only to the start or offline URL's host. Any other host gets the
			// default WebViewClient handling.
			if (isConfiguredHost(host)) {
				handler.proceed(webserviceUser, webservicePassword);
			} else {
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}
		}

		private boolean isConfiguredHost(final String host) {
			// Comparison ignores case. A null host, or a null host from an empty URL, never
			// matches.
			return host != null && (host.equalsIgnoreCase(hostOf(startUrl)) || host.equalsIgnoreCase(hostOf(offlineUrl)));
		}

		private String hostOf(final String url) {
			if (TextUtils.isEmpty(url)) {
				return null;
			}
			return Uri.parse(url).getHost();
		}
	}
}
