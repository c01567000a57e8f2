/*
 * Fills the activity's injected presenter field from a provider when Dagger injects its members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherMembersInjector implements
    MembersInjector<RedeemVoucherActivity> {

  private final Provider<DropshipVoucherPresenter> presenterProvider;

  public RedeemVoucherMembersInjector(Provider<DropshipVoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RedeemVoucherActivity instance) {
    // A presenter is fetched from the provider on each injection and written straight into the
    // package-visible field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RedeemVoucherActivity instance, DropshipVoucherPresenter presenter) {
    instance.presenter = presenter;
  }
}
