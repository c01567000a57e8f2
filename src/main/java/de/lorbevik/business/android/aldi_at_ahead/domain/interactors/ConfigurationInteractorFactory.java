/*
 * Builds a ProductReviewInteractor from the scheduler provider, the caller's CompositeDisposable
 * and six review and configuration use cases, creating a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.GetConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews.SubmitBvAuthTokenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reviews.SubmitReviewUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

public final class ConfigurationInteractorFactory {
  public static ProductReviewInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      SubmitReviewUseCase submitReviewUseCase,
      GetConfigStringUseCase getConfigStringUseCase,
      SubmitBvAuthTokenUseCase submitBvAuthTokenUseCase,
      SetConfigStringUseCase setConfigStringUseCase,
      GetConfigValueUseCase getConfigValueUseCase,
      LoadConfigurationUseCase loadConfigurationUseCase) {
    // Arguments are forwarded in the same order as this method's parameters, so any added or
    // reordered constructor parameter must be mirrored here.
    return new ProductReviewInteractor(schedulerProvider, disposables, submitReviewUseCase, getConfigStringUseCase,
        submitBvAuthTokenUseCase, setConfigStringUseCase, getConfigValueUseCase, loadConfigurationUseCase);
  }
}
