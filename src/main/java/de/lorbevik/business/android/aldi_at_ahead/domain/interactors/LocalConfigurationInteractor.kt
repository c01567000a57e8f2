/*
 * Reads an app configuration, selected by a file name, into a PageTypesResponse. It does this by
 * passing the name to a GetAppConfigurationUseCase through the inherited runSingleWithInput
 * helper, with the caller's callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.localappconfiguration.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LocalConfigurationInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  private val updateAppConfiguration: GetAppConfigurationUseCase,
) : AppSettingsInteractor(schedulerProvider, disposables) {

  fun loadLocalAppConfiguration(
    fileName: String,
    onSuccess: Consumer<PageTypesResponse>,
    onError: Consumer<Throwable>
  ) {
    // Despite its name, updateAppConfiguration is a GetAppConfigurationUseCase. fileName is its
    // input, and the PageTypesResponse it yields is what onSuccess is typed to receive.
    runSingleWithInput(updateAppConfiguration, fileName, onSuccess, onError)
  }
}
