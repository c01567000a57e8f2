/*
 * Lets a caller listen for refresh events and reset the localizable configuration. It passes a
 * second CompositeDisposable to AppSettingsInteractor, and observeRefresh keeps its subscription
 * in the inherited extraDisposables rather than through the run helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshParams
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RefreshConfigInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    nonStoppableDisposables: CompositeDisposable,
    private val observeRefreshEvent: RefreshUseCase,
    private val updateLocalizableConfiguration: ResetConfigurationUseCase
) : AppSettingsInteractor(schedulerProvider, disposables, nonStoppableDisposables) {

    /**
     * Refresh events are subscribed on the io scheduler and delivered on the main scheduler. If
     * extraDisposables is null, the safe call skips the whole argument, so no subscription is
     * made.
     */
    fun observeRefresh(consumer: Consumer<RefreshParams>) {
        extraDisposables.let {
            it?.add(observeRefreshEvent.observe()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(consumer)
            )
        }
    }

    fun updateLocalization(
        onComplete: Action,
        onError: Consumer<Throwable>
    ) = runNoArgUseCase(updateLocalizableConfiguration, onComplete, onError)
}
