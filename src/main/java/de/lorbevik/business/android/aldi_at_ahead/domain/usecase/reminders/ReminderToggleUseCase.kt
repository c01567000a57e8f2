/*
 * Fetches reminders through the repository with the flag set to true and reports only whether that
 * fetch finished.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ReminderToggleUseCase @Inject constructor(private val repository: ReminderRepository) : CompletableUseCase {

    /**
     * ignoreElement drops the reminders value and keeps only success or error.
     */
    override fun execute(): Completable = repository.getReminders(true).ignoreElement()
}
