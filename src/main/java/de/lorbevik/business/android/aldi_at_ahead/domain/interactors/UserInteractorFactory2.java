/*
 * Stateless static factory that builds a LoginInteractor3 from eleven dependencies, passing arg0
 * to arg10 to its constructor in the same order. Each call makes a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RepositoryCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserInteractorFactory2 {
  /**
   * The only inputs that are not use cases are the scheduler provider and CompositeDisposable in
   * the first two positions. The nine use cases that follow include LoginUseCase,
   * GetUserProfileUseCase and the two my-list use cases, in the constructor's order.
   */
  public static LoginInteractor3 create(
      SchedulerProvider arg0,
      CompositeDisposable arg1,
      LoginUseCase arg2,
      GetUserProfileUseCase arg3,
      ResetConfigurationUseCase arg4,
      SyncFavouritesUseCase arg5,
      RepositoryCompletableUseCase arg6,
      CartNotEmptyUseCase arg7,
      LoadConfigurationUseCase arg8,
      GetMyListUseCase arg9,
      MergeMyListUseCase arg10) {
    return new LoginInteractor3(
        arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }
}
