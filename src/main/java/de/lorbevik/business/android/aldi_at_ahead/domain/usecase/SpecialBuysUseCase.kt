/*
 * Fetches the special buys configuration and asks the repository for the variant used when no user
 * is logged in.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import androidx.annotation.NonNull
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SpecialBuysRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class SpecialBuysUseCase @Inject constructor(
    @NonNull private val specialBuysConfigurationRepository: SpecialBuysRepository,
    @NonNull private val authRepository: LoginRepository
) : SingleUseCase<SpecialBuysConfigurationModel> {

    @NonNull
    override fun execute(): Single<SpecialBuysConfigurationModel> {
        // blockingGet holds the calling thread until the login state arrives, before the
        // repository Single is created; a logged-out user passes true.
        return specialBuysConfigurationRepository.getSpecialBuys(!authRepository.isLoggedIn().blockingGet())
    }
}
