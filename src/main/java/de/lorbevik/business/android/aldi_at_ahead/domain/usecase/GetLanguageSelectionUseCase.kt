/*
 * Returns the string from TokenRepository.getToken as this use case's single result, with no
 * parameter, transformation or error handling added here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetLanguageSelectionUseCase @Inject constructor(
    private val languageSelectionRepository: TokenRepository
) : SingleUseCase<String> {
    override fun execute(): Single<String> {
        return languageSelectionRepository.getToken()
    }
}
