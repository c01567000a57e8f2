package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The interactor of a screen that needs nothing beyond the shared settings and run helpers of
 * AppSettingsInteractor.
 */
public class Interactor extends AppSettingsInteractor {

    @Inject
    public Interactor(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables) {
        super(schedulerProvider, disposables);
    }
}
