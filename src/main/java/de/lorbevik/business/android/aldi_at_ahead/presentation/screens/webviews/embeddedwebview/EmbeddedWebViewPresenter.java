/*
 * Decides which URL the embedded web view opens and reacts to its navigation. loadBaseUrl adds a
 * scheme to the URL and loads the configuration. onConfigLoaded keeps the consent allow-list,
 * checks whether the URL's host lies under the configured base domain, and sends the result back
 * through loadWebView, which makes the fragment call loadUrl. loadUrl either applies the
 * type-based URL rules at once, or first logs out and loads the profile to build a token URL; both
 * paths end in openWebViewUrl. As request interceptor it triggers consent scripts, error dialogs
 * and external-browser launches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationValue;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EmbeddedWebViewPresenter extends
    BasePresenter<EmbeddedWebViewView, EmbeddedWebViewInteractor> implements BaseWebViewFragment.PageLoadWebViewClient.RequestInterceptor {

  private final String emptyText = "";
  /**
   * Each configuration load appends its allow-list entries instead of replacing them, so a second
   * load adds duplicates.
   */
  List<ConfigurationValue> configItems;
  /**
   * Set by loadUrl; in onUserLoaded it chooses between filling baseUrl as a format string and
   * appending a handshake query.
   */
  private boolean isUseTokenUrl;
  private String configUrl = "";
  private String baseUrl = "";
  private String finalUrl;

  @Inject
  protected EmbeddedWebViewPresenter(@NonNull EmbeddedWebViewView view,
      @NonNull EmbeddedWebViewInteractor interactor) {
    super(view, interactor);
    configItems = new ArrayList<>();
  }

  private void loadUrlForType(String url, @NonNull WebViewConfig webViewConfig,
      boolean isUseToken) {
    if (webViewConfig.getTitle().equals(WebViewType.WITHOUT_NAVIGATION.getWebViewType())) {
      if (!isUseToken || url.contains("mobile=true")) {
        withView(view -> sendUrlWithoutNavigation(url, view));
      } else {
        if (url.contains("?")) {
          withView(view -> sendUrlWithMobileAmp(url, view));
        } else {
          withView(view -> sendUrlWithMobileQuery(url, view));
        }
      }
    } else if (webViewConfig.getTitle().equals(WebViewType.WITH_NAVIGATION.getWebViewType())) {
      withView(view -> sendUrlWithNavigation(url, view));
    } else {
      withView(view -> sendUrlStandard(url, view));
    }
  }



  private void onUserLoaded(UserProfileModel userProfile) throws Exception {
    if (isUseTokenUrl) {
      boolean finalTokenAvailable = TextFormatUtils.pathMatches(baseUrl, "%s");
      boolean finalCityAvailable = TextFormatUtils.pathMatches(baseUrl, "%s");
      finalUrl = baseUrl;
      if (finalTokenAvailable && finalCityAvailable) {
        finalUrl = String.format(baseUrl, interactor.getLanguageCode(), userProfile.getCity());
      } else if (finalTokenAvailable && !finalCityAvailable) {
        finalUrl = String.format(baseUrl, interactor.getLanguageCode());
      }
      withView(view -> sendFinalUrl(view));
    } else {
      String tokenUrl = String.format("mobile=true&mobile-handshake=%s", userProfile.getCity());
      if (!baseUrl.endsWith("?")) {
        withView(view -> sendUrlWithParam(tokenUrl, view));
      } else {
        withView(view -> sendUrlWithSuffix(tokenUrl, view));
      }
    }
  }

  private int trimDomainLevels(int i, String separator, String configUrl) {
    if (i <= 0) {
      return configUrl.length();
    } else {
      String substring = configUrl.substring(0, configUrl.lastIndexOf(separator));
      return trimDomainLevels(i - 1, separator, substring);
    }
  }

  /**
   * Shows the loader before anything starts. With the logout flag set, the session is cleared and
   * the profile reloaded, and the type-based rules in loadUrlForType are skipped on that path.
   */
  public void loadUrl(String baseUrl, @NonNull WebViewConfig webViewConfig,
      boolean isLogoutNeeded, boolean isUseToken, boolean isUseTokenUrl) {
    this.baseUrl = baseUrl;
    this.isUseTokenUrl = isUseTokenUrl;
    withView(EmbeddedWebViewView::showOverlay);

    if (isLogoutNeeded) {
      interactor.logout(() -> requestUserProfile(), error -> reportError(this, error));
    } else {
      loadUrlForType(baseUrl, webViewConfig, isUseToken);
    }
  }

  private void requestUserProfile() {
    interactor.loadUserProfile(profile -> onUserLoaded(profile),
        error -> onUserLoadFailed(error));
  }

  private void sendFinalUrl(EmbeddedWebViewView view) {
    view.openWebViewUrl(emptyText + finalUrl);
  }

  private void sendUrlWithParam(String tokenUrl, EmbeddedWebViewView view) {
    view.openWebViewUrl(baseUrl + "?" + tokenUrl);
  }

  private void sendUrlWithSuffix(String tokenUrl, EmbeddedWebViewView view) {
    view.openWebViewUrl(baseUrl + tokenUrl);
  }

  private static void sendUrlWithMobileAmp(String url, EmbeddedWebViewView view) {
    view.openWebViewUrl(url + "&mobile=true");
  }

  private static void sendUrlWithMobileQuery(String url, EmbeddedWebViewView view) {
    view.openWebViewUrl(url + "?mobile=true");
  }

  private static void sendUrlWithoutNavigation(String url, EmbeddedWebViewView view) {
    view.openWebViewUrl(url);
  }

  private static void sendUrlWithNavigation(String url, EmbeddedWebViewView view) {
    view.openWebViewUrl(url);
  }

  private static void sendUrlStandard(String url, EmbeddedWebViewView view) {
    view.openWebViewUrl(url);
  }

  private static void reportError(EmbeddedWebViewPresenter embeddedWebViewPresenter, Throwable error) throws Exception {
    embeddedWebViewPresenter.handleError(error);
  }

  /**
   * Hides the loader that loadUrl showed, because no page will load to hide it.
   */
  private void onUserLoadFailed(Throwable error) throws Exception {
            withView(BaseView::hideOverlay);

      handleError(error);
  }

  /**
   * When the configuration has no web view base URL, loadWebView is never called, so loadUrl does
   * not run on this path.
   */
  private void onConfigLoaded(@NonNull AppConfigurationModel appConfigurationModel) {
    configItems.addAll(appConfigurationModel.getOneTrustAllowList());
    String configUrl = appConfigurationModel.getWebViewBaseUrl();
    if (configUrl != null) {
      this.configUrl = configUrl;
      boolean isDomainAllowed = isDomainAllowed(configUrl, baseUrl);
      withView(view -> sendLoadWithRefresh(isDomainAllowed, view));
    }
  }

private void sendLoadWithRefresh(boolean isDomainAllowed, EmbeddedWebViewView view) {
    view.loadWebView(isDomainAllowed,baseUrl);
  }

  public boolean isDomainAllowed(String configUrl, String loadedUrl) {
    String configHost = hostOf(configUrl);
    String domain = configHost == null ? "" : configHost.substring(
        configHost.lastIndexOf('.', configHost.lastIndexOf('.') - 1) + 1);
    String host = hostOf(loadedUrl);
    if (host == null || domain.isEmpty()) {
      return false;
    }
    return host.equals(domain) || host.endsWith("." + domain);
  }

  /**
   * Lowercases with Locale.ROOT so the comparison does not depend on the device locale. Returns
   * null for an unparseable URL or one without a host, such as "mailto:x".
   */
  private static String hostOf(String url) {
    try {
      String host = new URI(url).getHost();
      return host == null ? null : host.toLowerCase(Locale.ROOT);
    } catch (URISyntaxException e) {
      return null;
    }
  }

    /**
     * Each trimmed allow-list value is searched for anywhere in the URL, and one match is enough
     * to inject the consent script. With an empty list, nothing is ever injected.
     */
    @Override
    public void onUrlChanged(String url) {
        boolean hasConsent = Stream.of(configItems).anyMatch(configurationValue ->
                url.contains(configurationValue.getValue().trim()));
        if (hasConsent) {
            withView(EmbeddedWebViewView::applyConsentScript);
        }
    }


  /**
   * Returning true stops the web view from loading the URL. Any URL containing "error" is caught:
   * "…?error=403" leads to showConnectionError and any other, such as "…?error=500", to the server
   * error dialog. A non-http scheme such as "tel:123" is opened externally.
   */
  @Override
  public boolean shouldOverrideUrl(String url) {


    if (url.contains("error")) {
      if (url.contains("error=403")) {
        withView(view -> showForbiddenError(view));

      } else {
        withView(view -> showErrorWithRetry(view));
      }
      return true;
    }
    if (!url.startsWith("http") && !url.startsWith("https")) {
      withView(view -> openExternalUrl(url, view));
      return true;
    }
    return false;
  }

  /**
   * Passes every request through unchanged.
   */
  @Override
  public WebResourceRequest interceptRequest(WebResourceRequest request) {
    return request;
  }

  public void loadBaseUrl(String baseUrl) {
    if (!baseUrl.startsWith("https://") && !baseUrl.startsWith("http://")) {
      this.baseUrl = "https://" + baseUrl;
    } else {
      this.baseUrl = baseUrl;
    }
    interactor.loadConfiguration(config -> this.onConfigLoaded(config),
          error -> this.onConfigError(error));
  }

  /**
   * The error is shown through the base class, and dismissing it does nothing, so the screen stays
   * open without a page.
   */
  private void onConfigError(Throwable error) throws  Exception {
      showError(error, () -> this.onErrorDismissed());
  }


  /**
   * The dialog button calls closeAfterError, which finishes the host activity.
   */
  private void showErrorWithRetry(EmbeddedWebViewView view) {
    view.showServerErrorDialog(this::closeAfterError);
  }

    private void onErrorDismissed() {
        // Nothing to do once the error is dismissed.
    }

  private void closeAfterError() {
    withView(EmbeddedWebViewPresenter::dismissViewOnError);
  }

  private static void openExternalUrl(String url, EmbeddedWebViewView view) {
    view.openInExternalBrowser(url);
  }

  private static void dismissView(EmbeddedWebViewView view) {
    view.closeActivity(false);
  }

  private void dismissViewLater() {
    withView(EmbeddedWebViewPresenter::dismissView);
  }

  private static void dismissViewOnError(EmbeddedWebViewView view) {
    view.closeActivity(false);
  }

  /**
   * Passes dismissViewLater, which would finish the host activity through closeActivity(false).
   */
  private void showForbiddenError(EmbeddedWebViewView view) {
    view.showConnectionError(this::dismissViewLater);
  }

  /**
   * finish in the fragment goes back instead of finishing the activity.
   */
  public void onCloseRequested() {
    withView((view) -> view.finish());
  }

  public void showCloseConfirmation() {
    withView(EmbeddedWebViewView::showCloseDialog);
  }

  public void onShareRequest() {
    withView((view) -> view.shareWebView());
  }


}
