/*
 * Creates an AnalyticsConsentInteractor from the same six dependencies its constructor takes,
 * returning a fresh object on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileSubmitWithConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import javax.inject.Provider;

public final class ConsentInteractorFactory {
  public static AnalyticsConsentInteractor create(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable, GetUserUseCase permissionsUseCase,
      GetPageConfigurationUseCase aemContentUseCase,
      ProfileSubmitWithConfigUseCase profileSubmitWithConfigUseCase,
      ToggleTextMapper analyticsMapper) {
    // profileSubmitWithConfigUseCase fills the constructor's profileUseCase slot, and the order of
    // the other arguments mirrors the constructor's parameter list.
    return new AnalyticsConsentInteractor(schedulerProvider, compositeDisposable,
        permissionsUseCase, aemContentUseCase, profileSubmitWithConfigUseCase, analyticsMapper);
  }
}
