/*
 * Forwards the cart repository's observeCartCount stream, so callers are told each time the cart
 * count changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository
import io.reactivex.Observable

import javax.inject.Inject

class CartItemCountUseCase
    @Inject
    constructor(
        private val cartRepository: CartRepository
    ) {
        fun observeCartItemCount(): Observable<Int> {
            return cartRepository.observeCartCount()
        }
    }
