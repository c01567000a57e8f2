/*
 * Reads and writes the notification-enabled flag through NotificationRepository. The class serves
 * both as a SingleUseCase for the read and as a ParamCompletableUseCase for the write.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NotificationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class UpdateNotificationStatusUseCase @Inject constructor(
    private val updateNotificationStatusRepository: NotificationRepository
) : SingleUseCase<Boolean>,
    ParamCompletableUseCase<Boolean> {

    /**
     * Gives the same result as calling setNotificationEnabled directly, since both reach
     * setNotificationsEnabled.
     */
    override fun executeWith(isNotificationEnabled: Boolean): Completable {
        return setNotificationEnabled(isNotificationEnabled)
    }

    fun setNotificationEnabled(isNotificationEnabled: Boolean): Completable {
        return updateNotificationStatusRepository.setNotificationsEnabled(isNotificationEnabled)
    }

    /**
     * The read takes no parameter and returns the repository's isNotificationsEnabled Single
     * unchanged.
     */
    override fun execute(): Single<Boolean> {
        return updateNotificationStatusRepository.isNotificationsEnabled()
    }
}
