/*
 * Keeps the cart id and a merged flag in a PreferenceStore. The flag is set by clear and reset by
 * the first isEnabled read.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore

class CartPreferences(private val storage: PreferenceStore) : CartLocalDataSource {

    override fun setValue(cartId: String) {
        storage.putString(KEY_CART_ID, cartId)
    }

    override fun getValue(): String {
        return storage.getString(KEY_CART_ID, "") ?: ""
    }

    /**
     * The flag is read once and then removed. After clear(), the first isEnabled returns true and
     * every later call returns false until clear runs again.
     */
    override fun isEnabled(): Boolean {
        val merged = storage.getBoolean(KEY_GUEST_CART_MERGED, false)
        // Remove merged reference after one time usage
        storage.remove(KEY_GUEST_CART_MERGED)
        return merged
    }

    override fun clear() {
        storage.putBoolean(KEY_GUEST_CART_MERGED, true)
    }

    companion object {
        private const val KEY_CART_ID = "shared_pref_user_cart_id"
        private const val KEY_GUEST_CART_MERGED = "shared_pref_user_cart_merged"
    }
}
