/*
 * Interactor for the debug screen that runs the environment-switch use case. It hands the
 * scheduler provider and disposable container to AppSettingsInteractor and keeps the use case.
 * execute3 passes the use case and the complete, error and finally callbacks to
 * runNoArgUseCaseFinally from the parent class.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppSettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.environmentswitch.SwitchEnvironmentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Inject;

public class EnvironmentSwitchInteractor extends AppSettingsInteractor {

    @NonNull
    private final SwitchEnvironmentUseCase environmentSwitchUseCase;

    @Inject
    public EnvironmentSwitchInteractor(@NonNull SchedulerProvider schedulerProvider,
                                       @NonNull io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                       @NonNull SwitchEnvironmentUseCase environmentSwitchUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.environmentSwitchUseCase = environmentSwitchUseCase;
    }

    public void execute3(@NonNull io.reactivex.functions.Action onComplete,
                         @NonNull io.reactivex.functions.Consumer<Throwable> onError,
                         io.reactivex.functions.Action onFinlly) {
        // The presenter supplies the callbacks: completion hides progress, errors are logged and
        // the finally action does nothing.
        runNoArgUseCaseFinally(environmentSwitchUseCase, onComplete, onError, onFinlly);
    }
}
