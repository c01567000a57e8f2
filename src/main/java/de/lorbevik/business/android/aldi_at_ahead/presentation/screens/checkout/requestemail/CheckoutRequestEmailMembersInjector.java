package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import dagger.MembersInjector;

public final class CheckoutRequestEmailMembersInjector implements MembersInjector<CheckoutRequestEmailActivity> {

    /**
     * Writes the field directly, so presenter must stay at least package-visible.
     */
    public static void injectPresenter(CheckoutRequestEmailActivity instance, CheckoutRequestEmailPresenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
