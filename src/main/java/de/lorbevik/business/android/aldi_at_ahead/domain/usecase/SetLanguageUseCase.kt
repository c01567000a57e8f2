/*
 * Stores the chosen language through TokenRepository.saveToken. The save runs as soon as
 * executeWith is called, and the returned Completable is already complete, so subscribing adds no
 * work.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SetLanguageUseCase @Inject constructor(private val languageSelectionRepository: TokenRepository) :
    ParamCompletableUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        languageSelectionRepository.saveToken(parameter)
        return Completable.complete()
    }
}
