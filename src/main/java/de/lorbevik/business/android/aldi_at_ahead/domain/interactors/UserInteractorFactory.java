/*
 * Static factory that builds a new UserInteractor from fourteen caller-supplied dependencies. It
 * can reach UserInteractor's package-private constructor only because both classes sit in the same
 * package, so moving either class breaks this call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RepositoryCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.SocialLoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

/**
 * No fields or instance methods; the class only hosts newInstance.
 */
public final class UserInteractorFactory
{
    /**
     * Here loginUseCase2 is the SocialLoginUseCase and loginUseCase is the LoginUseCase, and they are
     * passed in that order. In the UserInteractor constructor the two names are crossed the other
     * way round, so match them by type, not by name. Every call returns a new UserInteractor.
     */
    public static UserInteractor newInstance(SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable, GetAppConfigurationUseCase getAppConfigurationUseCase,
            SaveFlagUseCase saveFlagUseCase, SocialLoginUseCase loginUseCase2, LoginUseCase loginUseCase,
            GetUserProfileUseCase getUserProfileUseCase, ResetConfigurationUseCase resetConfigurationUseCase,
            SyncFavouritesUseCase syncFavouritesUseCase,
            RepositoryCompletableUseCase repositoryCompletableUseCase, CartNotEmptyUseCase cartNotEmptyUseCase,
            LoadConfigurationUseCase loadConfigurationUseCase, GetMyListUseCase getMyListUseCase,
            MergeMyListUseCase mergeMyListUseCase)
    {
        // The fifth argument, loginUseCase2, becomes UserInteractor's loginUseCase field, which
        // login runs with a SocialLoginRequest. The sixth, loginUseCase, becomes accountUseCase,
        // which updatePassword runs with LoginCredentials. The other twelve go across in the same
        // relative order. For example, repositoryCompletableUseCase ends in favouriteUseCase, used
        // by searchProducts, and saveFlagUseCase ends in cartUseCase, used by
        // updateMarketingConsent.
        return new UserInteractor(schedulerProvider, compositeDisposable, getAppConfigurationUseCase, saveFlagUseCase, loginUseCase2, loginUseCase, getUserProfileUseCase, resetConfigurationUseCase, syncFavouritesUseCase, repositoryCompletableUseCase, cartNotEmptyUseCase, loadConfigurationUseCase, getMyListUseCase, mergeMyListUseCase);
    }
}
