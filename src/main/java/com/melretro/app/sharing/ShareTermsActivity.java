/*
 * Shows the sharing terms in a WebView and lets the user accept or decline them before sharing.
 * onCreate binds views, injects dependencies, reads the ShareContent passed as EXTRA_TEXT and then
 * loads the terms URL. TermsWebViewClient moves a LoadingStateManager between its loading, content
 * and error states. Accepting starts the share intent built by the injected ShareHelper and closes
 * the screen; declining only closes it.
 */
package com.melretro.app.sharing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.LoadingStateManager;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

public class ShareTermsActivity extends BaseActivity {

    @Inject
    ShareHelper intentFactory;
    @Inject
    ScreenMetrics headerPanel;
    @BindView(R.id.D4_share_terms)
    View content;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.terms_accept)
    TextView termsAccept;
    @BindView(R.id.terms_decline)
    TextView termsDecline;
    @BindView(R.id.terms_information)
    TextView termsInformation;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Switches visibility between the loading view, the WebView and the error view.
     */
    private LoadingStateManager pageState;
    private String termsUrl;
    /**
     * Parcel taken from the launching intent; it is null when that extra is absent.
     */
    private ShareContent shareData;

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Any item passed here closes the screen and is reported as handled.
        finish();
        return true;
    }

    private void bindClickListeners() {
        termsAccept.setOnClickListener(view -> {
            trackAction(getString(R.string.tracking_action_accept));
            // Builds the share intent from the parcel read in onCreate and then closes the terms
            // screen.
            startActivity(intentFactory.createShareIntent(getApplicationContext(), shareData));
            finish();
        });

        termsDecline.setOnClickListener(view -> {
            trackAction(getString(R.string.tracking_action_decline));
            finish();
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_terms_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_sharing_confirmation);
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the LoadingStateManager is built and before the listeners are
        // set, because both use the bound views.
        ButterKnife.bind(this);
        // Injection supplies the helper used on accept and the ScreenMetrics passed to
        // adjustToScreen below.
        AppInjector.getComponent().inject(this);
        pageState = new LoadingStateManager(loadingView, webView, errorView);
        termsUrl = getString(R.string.SHARE_TERMS_URL);

        final Intent data = getIntent();
        if (data != null) {
            shareData = data.getParcelableExtra(Intent.EXTRA_TEXT);
        }

        final String information = getString(R.string.SHARE_TERMS_INFORMATION);
        // The information string holds HTML markup, which Html.fromHtml renders into styled text.
        termsInformation.setText(Html.fromHtml(information));

        bindClickListeners();

        // The client is installed before loadUrl so that the first page's callbacks reach
        // pageState.
        webView.setWebViewClient(new TermsWebViewClient());
        loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(termsUrl);

        ViewUtils.adjustToScreen(this, findViewById(R.id.D4_share_terms), headerPanel);
        setupToolbar();
    }

    private class TermsWebViewClient extends WebViewClient {

        /**
         * Once set, this stays true for the life of this client, so pages that finish later leave
         * the error view showing.
         */
        private boolean pageErrored = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!pageErrored) {
                pageState.showContent();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageState.showLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageErrored = true;
            pageState.showError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact match of the terms URL stays in the WebView. Any other link, even the
            // same page with a different fragment, opens through an external view intent, and
            // returning true cancels the WebView load.
            boolean isExternal = !TextUtils.equals(termsUrl, url);
            if (isExternal) {
                startActivity(IntentFactory.createViewIntent(url));
                return true;
            }
            return false;
        }
    }

}
