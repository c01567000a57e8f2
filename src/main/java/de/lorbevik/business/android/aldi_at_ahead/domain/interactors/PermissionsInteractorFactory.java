/*
 * Creates a new PermissionsInteractor from the given scheduler provider, disposables, use cases
 * and mapper, forwarding each argument in the order received. The analyticsTracker field is not
 * set here, since it is filled only by field injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntrySubmitUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

public final class PermissionsInteractorFactory {
  public static PermissionsInteractor newInstance(SchedulerProvider schedulerProvider,
      io.reactivex.disposables.CompositeDisposable disposables,
      GetUserUseCase userUseCase,
      GetPageConfigurationUseCase aemUseCase,
      UserEntrySubmitUseCase profileUseCase,
      ToggleTextMapper analyticsMapper) {
    return new PermissionsInteractor(schedulerProvider, disposables, userUseCase, aemUseCase, profileUseCase,
        analyticsMapper);
  }
}
