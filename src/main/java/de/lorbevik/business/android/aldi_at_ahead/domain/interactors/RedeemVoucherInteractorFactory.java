/*
 * Builds a RedeemVoucherInteractor from its scheduler provider, composite disposable, redeem and
 * storage use cases, preference store and reset-configuration use case, returning a new object on
 * each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher.RedeemVoucherStorageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher.RedeemVoucherUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class RedeemVoucherInteractorFactory {
  public static RedeemVoucherInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable, RedeemVoucherUseCase redeemVoucherUseCase,
      PreferenceStore preferenceStorage, RedeemVoucherStorageUseCase redeemVoucherStorageUseCase,
      ResetConfigurationUseCase configurationUseCase) {
    // Arguments follow the constructor's order, in which the preference store sits between the two
    // voucher use cases.
    return new RedeemVoucherInteractor(schedulerProvider, compositeDisposable, redeemVoucherUseCase,
        preferenceStorage, redeemVoucherStorageUseCase, configurationUseCase);
  }
}
