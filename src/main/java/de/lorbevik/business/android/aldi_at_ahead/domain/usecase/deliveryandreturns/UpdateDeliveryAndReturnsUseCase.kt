/*
 * Wraps the delivery repository's clearCache as a parameterless Completable use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.deliveryandreturns

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.DeliveryRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import javax.inject.Inject

class UpdateDeliveryAndReturnsUseCase @Inject constructor(
    private val deliveryAndReturnsRepository: DeliveryRepository
) : CompletableUseCase {
    /**
     * Nothing is kept here, so every execute call goes straight to the repository.
     */
    override fun execute() = deliveryAndReturnsRepository.clearCache()
}
