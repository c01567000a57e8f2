/*
 * Sets the email activity's presenter field. injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectPresenter, which writes the package-visible field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutRequestEmailMembersInjector implements MembersInjector<CheckoutRequestEmailActivity> {

    private final Provider<CheckoutRequestEmailPresenter> presenterProvider;

    public CheckoutRequestEmailMembersInjector(Provider<CheckoutRequestEmailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckoutRequestEmailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CheckoutRequestEmailActivity instance, CheckoutRequestEmailPresenter mPresenter) {
        instance.presenter = mPresenter;
    }
}
