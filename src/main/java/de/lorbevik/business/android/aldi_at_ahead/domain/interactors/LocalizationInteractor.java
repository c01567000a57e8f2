/*
 * Implements AsyncMapInteractor by sending a key to the GetPageConfigurationUseCase. The caller's
 * mapper turns the resulting Map<String, String> into any type T before it reaches onSuccess.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.AsyncMapInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

public class LocalizationInteractor extends AppSettingsInteractor implements AsyncMapInteractor {

    @NonNull
    private GetPageConfigurationUseCase aemTranslationUseCase;

    /**
     * This constructor is package-private, so code outside this package cannot call it with new.
     */
    @Inject
    LocalizationInteractor(@NonNull SchedulerProvider schedulerProvider,
                           @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                           @NonNull GetPageConfigurationUseCase aemTranslationUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.aemTranslationUseCase = aemTranslationUseCase;
    }

    /**
     * The interface takes the mapper before the callbacks, while the inherited helper expects the
     * callbacks first, so the arguments are reordered here.
     */
    @Override
    public <T> void requestWithMapper(@NonNull String key, @NonNull Function<Map<String, String>, T> mapper, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError) {
        runSingleWithInputMapped(aemTranslationUseCase, key, onSuccess, onError, mapper);
    }


}
