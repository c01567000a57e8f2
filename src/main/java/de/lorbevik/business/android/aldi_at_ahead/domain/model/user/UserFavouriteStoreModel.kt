/*
 * Carries a user's favourite store; street line, postal code and town are private, so outside code
 * reaches them only through equality, hashing, toString and copy.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.user

data class UserFavouriteStoreModel(
    val storeId: String,
    val storeName: String,
    val storeAddress: String,
    val isoCode: String,
    private val streetLine: String,
    private val postalCode: String,
    private val town: String
)
