/*
 * Saves and reads a favourite store's seven text fields through UserPreferencesDataSource,
 * implementing the user registration repository. registerUser holds back its writes until the
 * returned Completable is subscribed. getUserProfile reads the same seven properties and passes
 * them to the model in the order storeFavouriteFields writes them, so the model's positions match
 * registerUser's arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.favourite

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserPreferencesDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FavouriteStoreRepository @Inject constructor(
    private val favouriteStoreDataSource: UserPreferencesDataSource
) : UserRegistrationRepository {

    override fun registerUser(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String
    ): Completable {
        // fromAction means nothing is stored unless the Completable is subscribed, and an
        // exception from any property write ends it with onError, possibly after some fields are
        // already set.
        return Completable.fromAction {
            storeFavouriteFields(storeId, storeName, storeAddress, isoCode, streetLine,
                postalCode, town)
        }
    }

    private fun storeFavouriteFields(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String
    ) {
        // Each field is a separate property write on the data source, and all seven are set in
        // argument order. The data source names its accessors after other fields (see
        // FavouriteStorePreferences); postal code and town go through the token pair.
        favouriteStoreDataSource.customerId = storeId
        favouriteStoreDataSource.email = storeName
        favouriteStoreDataSource.password = storeAddress
        favouriteStoreDataSource.postcode = isoCode
        favouriteStoreDataSource.storeId = streetLine
        favouriteStoreDataSource.refreshToken = postalCode
        favouriteStoreDataSource.accessToken = town
    }

    /**
     * The properties are read when this method is called, not on subscription. For example, the
     * value passed as streetLine is read back through storeId and lands fifth in the model.
     */
    override fun getUserProfile(): Single<UserFavouriteStoreModel> {
        return Single.just(
            UserFavouriteStoreModel(
                favouriteStoreDataSource.customerId,
                favouriteStoreDataSource.email,
                favouriteStoreDataSource.password,
                favouriteStoreDataSource.postcode,
                favouriteStoreDataSource.storeId,
                favouriteStoreDataSource.refreshToken,
                favouriteStoreDataSource.accessToken
            )
        )
    }

}
