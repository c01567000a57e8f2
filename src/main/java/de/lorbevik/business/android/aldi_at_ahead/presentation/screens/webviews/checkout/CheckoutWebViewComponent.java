package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

/**
 * Checkout component interface used to inject a {@link CheckoutWebViewActivity}.
 */
public interface CheckoutWebViewComponent {

    /**
     * Injects an {@link CheckoutWebViewActivity} instance.
     *
     * @param checkoutWebViewActivity An instance to be injected.
     */
    void inject(CheckoutWebViewActivity checkoutWebViewActivity);
}
