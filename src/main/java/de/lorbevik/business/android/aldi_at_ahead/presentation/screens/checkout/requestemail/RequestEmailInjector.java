package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

/**
 * The name under which the activity component lists the guest e-mail screen's injection.
 */
public interface RequestEmailInjector extends CheckoutRequestEmailActivity_GeneratedInjector {
}
