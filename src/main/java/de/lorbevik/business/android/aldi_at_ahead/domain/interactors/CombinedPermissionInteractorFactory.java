/*
 * Builds a CombinedPermissionInteractor straight from the six dependencies it is given. Nothing is
 * cached, so each call returns a distinct instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.GetUserUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserEntryBuildUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import javax.inject.Provider;

/**
 * Builds a new CombinedPermissionInteractor on every call. The arguments keep the constructor's
 * order, with ToggleTextMapper last.
 */
public final class CombinedPermissionInteractorFactory {
    /**
     * Unlike ChangePasswordInteractorFactory.create, this method is named get, and the constructor
     * it calls is public, so callers outside the package could also construct the interactor
     * directly.
     */
    public static CombinedPermissionInteractor get(
            SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            GetUserUseCase permissionUseCase,
            GetPageConfigurationUseCase aemTranslationUseCase,
            UserEntryBuildUseCase profileUseCase,
            ToggleTextMapper analyticsMapper) {
        // Each argument is passed through unchanged, with no checks here, so a null reaches the
        // constructor despite its @NonNull annotations.
        return new CombinedPermissionInteractor(
                schedulerProvider,
                compositeDisposable,
                permissionUseCase,
                aemTranslationUseCase,
                profileUseCase,
                analyticsMapper);
    }
}
