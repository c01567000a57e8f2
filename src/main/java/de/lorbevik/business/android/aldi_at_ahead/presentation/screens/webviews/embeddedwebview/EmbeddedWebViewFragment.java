/*
 * Hosts an embedded web page whose decisions are made by EmbeddedWebViewPresenter and carried out
 * here through EmbeddedWebViewView. A factory method stores the URL, the WebViewConfig and the
 * token flags as arguments. onViewsBound reads them back and asks the presenter to load the
 * configuration; the presenter then calls loadWebView, which calls the presenter's loadUrl, which
 * ends in openWebViewUrl. The presenter is also the web client's request interceptor, so
 * navigation events come back here as consent scripts, error dialogs or external-browser launches.
 * Toolbar setup, sharing, closing and JavaScript toggling over the lifecycle live here too, with
 * the host activity as listener for dismiss and close events.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Objects;

import javax.inject.Inject;

public class EmbeddedWebViewFragment extends HiltWebViewFragment implements EmbeddedWebViewView {

    /**
     * Filled by EmbeddedWebViewMembersInjector when HiltWebViewFragment.injectOnce runs on attach,
     * so it is set before onViewsBound uses it.
     */
    @Inject
    EmbeddedWebViewPresenter presenter;

    private String url = "";


    /**
     * Set only in onViewsBound, and only when arguments exist. onResume, onStop, buttonViewModel
     * and loadWebView read it, so they rely on onViewsBound having run first.
     */
    @NonNull
    WebViewConfig webViewConfig;

    private String title = "";

    /**
     * Passed to presenter.loadUrl as its logout flag. When true, the session is cleared and the
     * profile reloaded before a URL is built.
     */
    private boolean shouldRefreshToken;
    /**
     * Passed to presenter.loadUrl as isUseTokenUrl. It is false for fragments made by newInstance,
     * because that factory never writes the key.
     */
    private boolean paymentPage;

  private ButtonViewModel toolbarConfig;
  /**
   * Set in onCreate only when the host activity implements the interface. Several methods call it
   * without a null check, so the host activity must implement it.
   */
  private MoreFragment.EmbeddedWebViewListener listener;

  /**
   * Builds a fragment for a normal page and calls setUseDefaultResources(true), which
   * newPaymentInstance does not. The argument keys must match the ones onViewsBound reads.
   */
  public static EmbeddedWebViewFragment newInstance(@NonNull String url, @NonNull WebViewConfig webViewConfig,   boolean shouldRefreshToken) {
    final EmbeddedWebViewFragment fragment = new EmbeddedWebViewFragment();
    final Bundle args = new Bundle();
    args.putString("extra_url", url);
    // Stored with putSerializable, so WebViewConfig must be Serializable to survive the Bundle.
    args.putSerializable("web_config", webViewConfig);
    args.putBoolean("extra_refresh_token", shouldRefreshToken);
    fragment.setArguments(args);
    fragment.setUseDefaultResources(true);
    return fragment;
  }

    /**
     * Same keys as newInstance plus "extra_payment_page", which onViewsBound reads as paymentPage.
     */
    public static EmbeddedWebViewFragment newPaymentInstance(@NonNull String url, @NonNull WebViewConfig webViewConfig,   boolean shouldRefreshToken,  boolean paymentPage) {
        final EmbeddedWebViewFragment fragment = new EmbeddedWebViewFragment();
        final Bundle args = new Bundle();
        args.putString("extra_url", url);
        args.putSerializable("web_config", webViewConfig);
        args.putBoolean("extra_refresh_token", shouldRefreshToken);
        args.putBoolean("extra_payment_page", paymentPage);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Reached when the presenter sees a URL that does not start with "http". ACTION_VIEW lets the
     * system choose an app for the scheme. If starting it throws, for example because no app
     * handles the scheme, the listener gets a dismiss, an error dialog is shown, and then a close
     * is requested.
     */
    @Override
    public void openInExternalBrowser(String url) {
        try {
            baseWebViewBinding.webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            listener.onDismissRequested();

                // Checked first because requireActivity throws when the fragment is detached.
                if (getActivity() != null && isAdded()) {
                    DialogHelper.createMessageDialog(requireActivity(), "",
                            getString(R.string.webview_share_error_description_label),
                            getString(R.string.alert_dismiss_button), null);
                }

            listener.onCloseRequested();
        }
    }

  /**
   * Used for error URLs other than error=403. The dialog button runs the runnable, which the
   * presenter uses to close the activity. Without an activity no dialog appears, so the runnable
   * never runs, but a close is still requested.
   */
  @Override
  public void showServerErrorDialog(Runnable errorDialogListener) {
    listener.onDismissRequested();

    final FragmentActivity activity = getActivity();
    if (activity!=null){
      DialogHelper.createMessageDialog(activity, getString(R.string.servererror_title_label),
          getString(R.string.servererror_description_label),
          getString(R.string.alert_dismiss_button), view -> errorDialogListener.run());
    }

    listener.onCloseRequested();
  }

    /**
     * Called when the presenter finds an allow-list entry in the current URL. The consent
     * JavaScript gets a "javascript:" prefix and is evaluated in the page, only while the fragment
     * is visible; being visible also makes requireActivity succeed.
     */
    @Override
    public void applyConsentScript() {
        if (isVisible()) {
            String consentJS = ConsentManager.getSdk(requireActivity()).getOTConsentJSForWebView();
            baseWebViewBinding.webView.evaluateJavascript(String.format("%s%s", "javascript:", consentJS), null);
        }
    }

  /**
   * Turns JavaScript on whatever the config says; onResume puts back the configured value, but
   * only if the fragment is visible.
   */
  @Override
  public void onPause() {
    super.onPause();
    setJavascriptEnabled( true,this);
  }

  @Override
  public void onResume() {
    super.onResume();

    if (isVisible()){
      setJavascriptEnabled(  webViewConfig.isAllowJavascript(),this);
    }

  }

    /**
     * Puts the raw url into the share text and wraps the intent in a chooser. Reached from the
     * close dialog through presenter.onShareRequest.
     */
    @Override
    public void shareWebView() {
        this.startActivity(Intent.createChooser(ShareUtils.createShareIntent(getString(R.string.sharing_mywebviewsubject_label),
                String.format(getString(R.string.sharing_mywebview_label), url)), getString(R.string.sharing_shoppinglistchooser_label)));
    }

    /**
     * The last step of every presenter load path. startWithUrl in the base class loads the page.
     */
    @Override
    public void openWebViewUrl(final String url) {
        timber.log.Timber.d("Debug -- openWebViewUrl");
            startWithUrl(url);
    }

    /**
     * requireNonNull throws when the fragment is detached instead of skipping the dialog. The
     * dialog's action goes through onShareRequested and the presenter back to shareWebView.
     */
    @Override
    public void showCloseDialog() {
        final FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        DialogHelper.createWebpageAlertDialog(activity, () -> onShareRequested()).show();
    }

    /**
     * The toolbar text is the config subtitle, and the share icon on the right shows only when
     * isShowToolbar is true. The built model is also kept in toolbarConfig.
     */
    @Override
    @NonNull
    protected ButtonViewModel buttonViewModel() {
        final ButtonViewModel.Builder builder = ButtonViewModel.createBuilder();
        builder.setText(webViewConfig.getSubtitle());
        builder.setTextColor(R.color.white);
        builder.setBackgroundColor(R.color.midBlue);
        builder.setRightIconWithVisibility(R.drawable.icon_24x24_share_ios,
                getString(R.string.accessibility_myshoppinglistshare_button), webViewConfig.isShowToolbar());
        // getSubtitle() must not be null. "xButton" and "backButton" pick the icon. For any
        // other type, the title "coming_from_my_account" still gives a back arrow, and everything
        // else a close icon.
        if (webViewConfig.getSubtitle().equals("xButton")) {
            builder.setLeftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button));
        } else if (webViewConfig.getSubtitle().equals("backButton")) {
            builder.setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button));
        } else if (webViewConfig.getTitle().equals("coming_from_my_account")) {
            builder.setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button));
        } else {
            builder.setLeftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button));
        }
        return toolbarConfig = builder.build();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MoreFragment.EmbeddedWebViewListener) {
            listener = (MoreFragment.EmbeddedWebViewListener) getActivity();
        }
    }

    /**
     * Sends a dismiss first. JavaScript is then set to the configured value if the fragment is
     * still visible, and to true otherwise.
     */
    @Override
    public void onStop() {
        super.onStop();
        listener.onDismissRequested();
      if (isVisible()){
        setJavascriptEnabled( webViewConfig.isAllowJavascript(),this);
      }else{
        setJavascriptEnabled(  true,this);
      }

    }


  /**
   * The arguments are read before super.onViewsBound() and before setJavascriptEnabled, because
   * that call needs webViewConfig.
   */
  @Override
    protected void onViewsBound() {
        if (getArguments() != null) {
            url = getArguments().getString("extra_url");

          // From Android 13 (API 33) the typed getSerializable overload is used, since the
          // one-argument form is deprecated there.
          if (PermissionUtils.isAndroid13OrLater()){
            webViewConfig =  getArguments().getSerializable("web_config", WebViewConfig.class);
          } else {
            webViewConfig = (WebViewConfig) getArguments().getSerializable("web_config");
          }
            
            title = webViewConfig.getSubtitle();
            shouldRefreshToken = getArguments().getBoolean("extra_refresh_token", false);
            paymentPage = getArguments().getBoolean("extra_payment_page", false);
            // Starts the configuration load. Its result comes back through loadWebView.
            presenter.loadBaseUrl(url);
        }

        super.onViewsBound();

        setJavascriptEnabled(webViewConfig.isAllowJavascript(),this);
    }

    /**
     * Hides the loader that presenter.loadUrl showed.
     */
    @Override
    protected void onPageLoaded() {
      hideOverlay();
    }

    /**
     * Returning the presenter routes the web client's shouldOverrideUrl, onUrlChanged and
     * interceptRequest calls to it.
     */
    @Override
    @Nullable
    protected BaseWebViewFragment.PageLoadWebViewClient.RequestInterceptor requestInterceptor() {
        return presenter;
    }

  /**
   * Stops the page, then closes through the presenter, which calls finish and so goBack.
   */
  protected void onFailedLoad() {
    baseWebViewBinding.webView.stopLoading();
    presenter.onCloseRequested();
  }


    /**
     * Sends a dismiss, then asks the presenter to show the close confirmation.
     */
    @Override
    protected void onLeftIconClicked() {
        listener.onDismissRequested();
        presenter.showCloseConfirmation();
    }

    @Override
    public void showConnectionError(Runnable errorDialogListener) {
    }

  private void onShareRequested() {
        presenter.onShareRequest();
    }

    /**
     * Called by the presenter after the configuration has loaded, with the domain check result and
     * the normalized base URL. Both are forwarded with this fragment's flags: shouldRefreshToken
     * becomes the logout flag and paymentPage becomes isUseTokenUrl.
     */
    @Override
    public void loadWebView(boolean isUseToken, String token) {
        presenter.loadUrl(token, webViewConfig, shouldRefreshToken, isUseToken, paymentPage);
    }

    @NonNull
    @Override
    protected EmbeddedWebViewPresenter getPresenter() {
        return presenter;
    }

    public boolean isRefreshTokenEnabled() {
        return shouldRefreshToken;
    }


  @Override
  public void hideOverlay() {
    ViewAnimations.hideLoader(baseWebViewBinding.background, baseWebViewBinding.loader);
  }

  @Override
  public void showOverlay() {
    ViewAnimations.showLoader(baseWebViewBinding.background, baseWebViewBinding.loader);
  }

  /**
   * Goes back through the base class instead of finishing the activity; closeActivity finishes the
   * host activity and does not read its flag.
   */
  @Override
  public void finish() {
    goBack();
  }

  @Override
  public void closeActivity(boolean finishGrocery) {
    requireActivity().finish();
  }
}
