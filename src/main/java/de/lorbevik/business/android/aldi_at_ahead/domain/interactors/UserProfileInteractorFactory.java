/*
 * Static builder that hands the scheduler provider, composite disposable and six profile use cases
 * to a new UserProfileInteractor on each call, keeping nothing between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.ProfileSubmitWithConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntryBuildUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntrySubmitUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserProfileFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class UserProfileInteractorFactory {
  /**
   * Arguments keep the constructor's order: login status, profile fetch, configuration and profile
   * submit, then the marketing consent submit and the newsletter consent build use cases. The two
   * consent use cases have different types, UserEntrySubmitUseCase and UserEntryBuildUseCase, and
   * each must stay in its own slot.
   */
  public static UserProfileInteractor get(
      SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable compositeDisposable,
      IsAuthenticatedUseCase loginStatusUseCase,
      UserProfileFetchUseCase profileUseCase,
      LoadConfigurationUseCase configurationUseCase,
      ProfileSubmitWithConfigUseCase profileSaveUseCase,
      UserEntrySubmitUseCase marketingConsentUseCase,
      UserEntryBuildUseCase newsletterConsentUseCase) {
    return new UserProfileInteractor(
        schedulerProvider,
        compositeDisposable,
        loginStatusUseCase,
        profileUseCase,
        configurationUseCase,
        profileSaveUseCase,
        marketingConsentUseCase,
        newsletterConsentUseCase);
  }
}
