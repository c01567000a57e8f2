/*
 * Gson TypeToken subclass whose type lets fromJson deserialize JSON into MyListSectionModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel

class FreeTextConfigTypeToken : TypeToken<MyListSectionModel>()
