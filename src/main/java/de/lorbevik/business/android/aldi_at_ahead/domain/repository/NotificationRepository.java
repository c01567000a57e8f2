/*
 * Declares a read and a write of one notifications-enabled flag, with the write returning a
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

public interface NotificationRepository {

    io.reactivex.Single<Boolean> isNotificationsEnabled();

    io.reactivex.Completable setNotificationsEnabled(boolean notificationsEnabled);
}
