/*
 * Wraps a single GetCategoryUseCase so a caller can fetch category data for a CategoryRequest. The
 * data arrives already converted by the caller's own mapper, using AppSettingsInteractor's run
 * helpers for the call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class MabeInteractor extends AppSettingsInteractor {

    @NonNull
    private final GetCategoryUseCase mabeUseCase;

    @Inject
      public MabeInteractor(@NonNull SchedulerProvider schedulerProvider,
                            @NonNull io.reactivex.disposables.CompositeDisposable disposable,
                            @NonNull GetCategoryUseCase mabeUseCase) {
        super(schedulerProvider, disposable);
        this.mabeUseCase = mabeUseCase;
      }

    /**
     * T is fixed by the caller's mapper from CategoryModel, so onSuccess receives only the mapped
     * value, never the raw CategoryModel.
     */
    public <T> void fetchMabe(@NonNull CategoryRequest request, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CategoryModel, T> mapper) {
        runSingleWithInputMapped(mabeUseCase, request, onSuccess, onError, mapper);
    }

}
