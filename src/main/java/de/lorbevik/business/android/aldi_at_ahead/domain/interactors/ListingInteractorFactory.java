/*
 * Static builder for ListingInteractor that forwards its six arguments unchanged to the
 * constructor. It keeps no reference, so each call returns a fresh interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemShopUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class ListingInteractorFactory {
    /**
     * Parameter order matches the ListingInteractor constructor exactly: the scheduler provider
     * and disposable first, then the shop, category, aem flag and configuration use cases. That
     * constructor is public, so the interactor can also be built without this factory.
     */
    public static ListingInteractor get(
            SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            AemShopUseCase aemShopsUseCase,
            GetCategoryUseCase mabeUseCase,
            GetAemConfigFlagUseCase aemBooleanUseCase,
            LoadConfigurationUseCase configurationUseCase) {
        return new ListingInteractor(
                schedulerProvider,
                compositeDisposable,
                aemShopsUseCase,
                mabeUseCase,
                aemBooleanUseCase,
                configurationUseCase);
    }
}
