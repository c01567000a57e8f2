/*
 * Stores whether notifications are enabled as one boolean in SharedPreferences, read through a
 * Single and written through a Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import android.content.SharedPreferences
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NotificationRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class NotificationStatusRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : NotificationRepository {

    /**
     * The preference is read when this method is called, not on subscription; a key never written
     * reads as false.
     */
    override fun isNotificationsEnabled(): Single<Boolean> = Single.just(sharedPreferences.getBoolean(PREF_UPDATE_NOTIFICATION_STATUS, false))

    override fun setNotificationsEnabled(enabled: Boolean): Completable = Completable.fromAction {
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // Completable completes before the disk write ends.
        sharedPreferences.edit()
            .putBoolean(PREF_UPDATE_NOTIFICATION_STATUS, enabled)
            .apply()
    }

    companion object {
        private const val PREF_UPDATE_NOTIFICATION_STATUS = "PREF_UPDATE_NOTIFICATION_STATUS"
    }
}
