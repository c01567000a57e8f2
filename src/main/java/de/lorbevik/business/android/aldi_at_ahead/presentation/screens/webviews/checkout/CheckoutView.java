package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Checkout view interface.
 */
public interface CheckoutView extends BaseView {

    /**
     * Shows the url in the view.
     *
     * @param checkoutUrl the url to show.
     */
    void showUrl(String checkoutUrl);

    /**
     * Shows a server error.
     */
    void showServerError(Runnable retry);

    /**
     * Opens the given url outside of the checkout.
     *
     * @param validInformUrl The url to open.
     */
    void showError(String validInformUrl);

    /**
     * This action closes this view and gives back the result to the activity that called this activity for result.
     *
     * @param resultOk The result that shall be given back to the calling Activity.
     */
    void finishWithResult(boolean resultOk);

    /**
     * This action closes this view and returns to the entry screen.
     */
    void closeToEntry();

    /**
     * 403 - session outdated
     */
    void showSessionError(Runnable retry);

    /**
     * Called when the web view moves to a URL containing a configured shop URL.
     */
    void showLoading();
}
