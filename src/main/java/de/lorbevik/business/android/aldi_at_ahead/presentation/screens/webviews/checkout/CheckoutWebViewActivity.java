/*
 * Shows the checkout in a web view and carries out what CheckoutPresenter asks of its view.
 * CheckoutBaseActivity injects the presenter when the context becomes available. onCreate can
 * therefore start it right after super.onCreate, with the configured base URL and the guest email
 * extra. The same presenter acts as URL interceptor and handles the close icon. Results return to
 * the caller as RESULT_OK with a boolean CHECKOUT_SUCCESS_EXTRA, while a logout closes to the
 * entry screen instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class CheckoutWebViewActivity extends CheckoutBaseActivity<CheckoutPresenter> implements CheckoutView {

    /**
     * Intent key for the guest email; when it is absent or null, getStringExtra returns null and
     * the presenter takes the logged-in path.
     */
    private static final String ARG_GUEST_EMAIL = "arg_guest_email";
    public static final String CHECKOUT_SUCCESS_EXTRA = "CHECKOUT_SUCCESS_EXTRA";

    @Inject
    CheckoutPresenter presenter;

    public static Intent createIntent(@NonNull Context context, @Nullable String guestEmail) {
        Intent intent = new Intent(context, CheckoutWebViewActivity.class);
        intent.putExtra(ARG_GUEST_EMAIL, guestEmail);
        return intent;
    }

    /**
     * Built during construction from the superclass delegate, so view inflation runs through
     * Restring's context wrapping; getDelegate returns it in place of the plain delegate.
     */
    private final AppCompatDelegate viewPumpDelegate =
            new ViewPumpAppCompatDelegate(super.getDelegate(), this, dev.b3nedikt.restring.Restring::wrapContext);

    /**
     * Returns the delegate that routes view inflation through ViewPump.
     *
     * @return {@link AppCompatDelegate}
     */
    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return viewPumpDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.start(AppBuildConfig.getInstance().getWebviewBaseUrl(), getIntent().getStringExtra(ARG_GUEST_EMAIL));
    }

    @Nullable
    @Override
    protected BaseWebViewActivity.PageLoadWebViewClient.UrlInterceptor createUrlInterceptor() {
        return presenter;
    }

    @NonNull
    @Override
    public CheckoutPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    protected ButtonViewModel createViewModel() {
        return ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setLeftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button))
                .build();
    }

    // region views
    @Override
    protected void onLeftIconClicked() {
        // Closes with the thank-you flag as the checkout result.
        presenter.restoreState();
    }

    @Override
    public void showUrl(final String url) {
        setCurrentUrl(url);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideOverlay() {
        // Runs showLoadingState; onPageLoaded and the presenter's logout completion both reach it.
        showLoadingState();
    }

    @Override
    public void showError(String invalidLink) {
        // The presenter routes the listed side pages and 'inform' links here, and they open in an
        // external browser.
        BrowserLauncher.openInExternalBrowser(this, invalidLink);
    }

    @Override
    public void finishWithResult(boolean resultOk) {
        Intent intent = new Intent();
        intent.putExtra(CHECKOUT_SUCCESS_EXTRA, resultOk);
        // The result code is RESULT_OK in every case, so callers must read CHECKOUT_SUCCESS_EXTRA
        // for the outcome.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void closeToEntry() {
        // finish only marks the activity to close, so the entry activity is still started
        // afterwards.
        finish();
        startActivity(EntryActivity.createIntentWithOptions(this, true, true));
    }

    @Override
    protected void onPageLoaded() {
        hideOverlay();
    }

    @Override
    public void showServerError(Runnable retry) {
        DialogHelper.createMessageDialog(this,
                getString(R.string.servererror_title_label),
                getString(R.string.servererror_description_label),
                getString(R.string.alert_dismiss_button), v -> {
                    // The click is bracketed by onClick_ENTER and onClick_EXIT; the finally block
                    // closes the bracket even if the retry throws.
                    com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                    try {
                        retry.run();
                    } finally {
                        com.dynatrace.android.callback.Callback.onClick_EXIT();
                    }
                });
    }

    @Override
    public void showSessionError(Runnable retry) {
        // An outdated session ends the session and returns to the entry screen.
        DialogHelper.createMessageDialog(this,
                getString(R.string.servererror_title_label),
                getString(R.string.servererror_description_label),
                getString(R.string.alert_dismiss_button), v -> {
                    com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                    try {
                        // The finally block closes the onClick bracket even if loadCheckoutPage
                        // throws.
                        presenter.loadCheckoutPage();
                    } finally {
                        com.dynatrace.android.callback.Callback.onClick_EXIT();
                    }
                });
    }

    @Override
    public void showOverlay() {
        // Runs hideLoadingState; the presenter calls it as soon as start begins.
        hideLoadingState();
    }

    // endregion
}
