package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

/**
 * CheckoutRequestEmailBaseActivity casts the generated component to this to inject the activity.
 */
public interface CheckoutRequestEmailActivity_GeneratedInjector {

    void injectCheckoutRequestEmailActivity(CheckoutRequestEmailActivity checkoutRequestEmailActivity);
}
