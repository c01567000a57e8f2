/*
 * Gson TypeToken whose type makes fromJson deserialize JSON into MyListManager.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager

class WishlistConfigTypeToken : TypeToken<MyListManager>()
