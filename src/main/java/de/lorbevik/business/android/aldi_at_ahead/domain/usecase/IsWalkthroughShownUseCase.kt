/*
 * Returns the Boolean from PermissionRepository.isTrackingAllowed as this use case's result,
 * taking no input and adding no mapping or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PermissionRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsWalkthroughShownUseCase @Inject constructor(
        private val walkthroughRepository: PermissionRepository
) : SingleUseCase<Boolean> {
    override fun execute(): Single<Boolean> {
        return walkthroughRepository.isTrackingAllowed()
    }
}
