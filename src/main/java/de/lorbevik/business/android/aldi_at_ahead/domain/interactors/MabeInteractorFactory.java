/*
 * Static builder that passes the scheduler provider, composite disposable and category use case
 * straight into a new MabeInteractor on every call, holding no state of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Provider;

public final class MabeInteractorFactory {
    public static MabeInteractor get(
            SchedulerProvider schedulerProvider,
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            GetCategoryUseCase mabeUseCase) {
        return new MabeInteractor(
                schedulerProvider,
                compositeDisposable,
                mabeUseCase);
    }
}
