/*
 * Stores seven favourite-store strings in a PreferenceStore, each getter and setter pair sharing
 * one key. Values are written as given, with no encryption, and this class has no method that
 * removes them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserPreferencesDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import javax.inject.Inject

/**
 * Handles user favourite businessunit.
 */
class FavouriteStorePreferences @Inject constructor(
    private val storage: PreferenceStore
) : UserPreferencesDataSource {

    /**
     * The token pair holds the town (access token) and the postal code (refresh token).
     */
    override fun setAccessToken(town: String) {
        // Written under the town key. getAccessToken reads that key back.
        storage.putString(KEY_FAVORITE_STORE_TOWN_ID, town)
    }

    override fun getAccessToken(): String {
        return storage.getString(KEY_FAVORITE_STORE_TOWN_ID, "") ?: ""
    }

    override fun setRefreshToken(postalCode: String) {
        // Written under the postal-code key.
        storage.putString(KEY_FAVORITE_STORE_POSTAL_CODE, postalCode)
    }

    override fun getRefreshToken(): String {
        return storage.getString(KEY_FAVORITE_STORE_POSTAL_CODE, "") ?: ""
    }

    /**
     * Each getter reads the key its own setter writes. A null from storage becomes an empty
     * string, so these getters never return null.
     */
    override fun setCustomerId(storeId: String) {
        // The store id goes under the key named pref_favourite_store_id.
        storage.putString(KEY_FAVORITE_STORE_IS_O_CODE, storeId)
    }

    override fun getCustomerId(): String {
        return storage.getString(KEY_FAVORITE_STORE_IS_O_CODE, "") ?: ""
    }

    override fun setStoreId(streetLine: String) {
        // The street line goes under the street-line key, which getStoreId returns.
        storage.putString(KEY_FAVORITE_STORE_STREET_LINE, streetLine)
    }

    override fun getStoreId(): String {
        return storage.getString(KEY_FAVORITE_STORE_STREET_LINE, "") ?: ""
    }

    override fun setPostcode(isoCode: String) {
        // The ISO code goes under the isocode key, which getPostcode returns.
        storage.putString(KEY_FAVORITE_STORE_ISOCODE, isoCode)
    }

    override fun getPostcode(): String {
        return storage.getString(KEY_FAVORITE_STORE_ISOCODE, "") ?: ""
    }

    override fun setEmail(storeName: String) {
        // The store name is stored here and returned by getEmail.
        storage.putString(KEY_FAVORITE_STORE_NAME, storeName)
    }

    override fun getEmail(): String {
        return storage.getString(KEY_FAVORITE_STORE_NAME, "") ?: ""
    }

    override fun setPassword(storeAddress: String) {
        // The store address is stored here and returned by getPassword.
        storage.putString(KEY_FAVORITE_STORE_ADDRESS, storeAddress)
    }

    override fun getPassword(): String {
        return storage.getString(KEY_FAVORITE_STORE_ADDRESS, "") ?: ""
    }

    companion object {
        private const val KEY_FAVORITE_STORE_NAME = "pref_favourite_store_name"
        private const val KEY_FAVORITE_STORE_ISOCODE = "pref_favourite_store_isocode"
        private const val KEY_FAVORITE_STORE_STREET_LINE = "pref_favourite_store_street_line"
        private const val KEY_FAVORITE_STORE_IS_O_CODE = "pref_favourite_store_id"
        private const val KEY_FAVORITE_STORE_POSTAL_CODE = "pref_favourite_store_postal_code"
        private const val KEY_FAVORITE_STORE_TOWN_ID = "pref_favourite_store_town"
        private const val KEY_FAVORITE_STORE_ADDRESS = "pref_favourite_store_address"
    }
}
