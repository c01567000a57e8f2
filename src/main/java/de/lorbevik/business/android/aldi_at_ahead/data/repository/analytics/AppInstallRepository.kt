/*
 * Stores one boolean flag in PreferenceStore to back the analytics repository: enableAnalytics
 * sets it and isAnalyticsEnabled reports it, with false until it has been set.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.analytics

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics.AnalyticsRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AppInstallRepository @Inject constructor(
    private val dataStore: PreferenceStore
) : AnalyticsRepository {

    // The flag is written immediately, not on subscription
    override fun enableAnalytics(): Completable {
        dataStore.putBoolean(KEY_APP_INSTALL_EVENT, true)
        return Completable.complete()
    }

    /**
     * The flag is read when this method is called, not when the Single is subscribed, so a later
     * subscriber still gets the value from call time.
     */
    override fun isAnalyticsEnabled(): Single<Boolean> = Single.just(dataStore.getBoolean(KEY_APP_INSTALL_EVENT, false))

    companion object {
        private const val KEY_APP_INSTALL_EVENT = "KEY_APP_INSTALL_EVENT"
    }

}
