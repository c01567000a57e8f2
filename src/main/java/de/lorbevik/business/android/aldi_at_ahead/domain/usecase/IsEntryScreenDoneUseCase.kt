package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.EntryScreenRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reports whether the entry screen is done. The flag is read from EntryScreenRepository.
 */
class IsEntryScreenDoneUseCase @Inject constructor(
        private val entryScreenDoneRepository: EntryScreenRepository
) : SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> {
        return entryScreenDoneRepository.isAppUpdateRequired()
    }
}
