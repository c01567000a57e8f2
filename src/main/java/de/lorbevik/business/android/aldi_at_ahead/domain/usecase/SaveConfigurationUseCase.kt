/*
 * Performs its settings writes directly in executeWith and returns an already-completed
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * This use case resets the stored timestamp to 0 and clears the configuration data source
 */
class SaveConfigurationUseCase @Inject constructor(
  private val configurationSharedPreferencesDataSource: AppSettingsStore
) : ParamCompletableUseCase<AppSettingsStorage.TimestampKey> {

  /**
   * Both calls happen when executeWith is invoked, not on subscription, so the work is done even
   * if the result is never subscribed. Exceptions from them are thrown to the caller rather than
   * delivered as onError.
   */
  override fun executeWith(parameter: AppSettingsStorage.TimestampKey): Completable {
    configurationSharedPreferencesDataSource.putTimestamp(parameter, 0L)
    configurationSharedPreferencesDataSource.clearAll()
    return Completable.complete()
  }
}
