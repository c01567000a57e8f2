/*
 * Fetches delivery and returns details through a single use case and lets each caller choose,
 * through a mapper function, the type it receives, while the scheduling and subscription helpers
 * stay in AppSettingsInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns.GetDeliveryAndReturnsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads delivery and returns information and hands it to the caller in the form its mapper
 * gives.
 */
public class DeliveryAndReturnsInteractor extends AppSettingsInteractor {
    @NonNull
    private final GetDeliveryAndReturnsUseCase deliveryAndReturnsUseCase;

    /**
     * The constructor is package-private, so code outside this package gets an instance from
     * injection or from code in the same package.
     */
    @Inject
    DeliveryAndReturnsInteractor(@NonNull SchedulerProvider schedulerProvider,
                                 @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                 @NonNull GetDeliveryAndReturnsUseCase deliveryAndReturnsUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.deliveryAndReturnsUseCase = deliveryAndReturnsUseCase;
    }

    /**
     * T is fixed per call by mapperFunction: the DeliveryAndReturnsInfo result is mapped to T and
     * then handed to onSuccess, while failures go to onError.
     */
    public <T> void loadDeliveryAndReturns(@NonNull Consumer<T> onSuccess,
                                       @NonNull Consumer<Throwable> onError,
                                       @NonNull Function<DeliveryAndReturnsInfo, T> mapperFunction) {
        runSingleMapped(deliveryAndReturnsUseCase, onSuccess, onError, mapperFunction);
    }
}
