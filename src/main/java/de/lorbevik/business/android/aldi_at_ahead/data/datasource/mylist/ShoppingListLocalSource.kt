/*
 * Keeps the free-text shopping list as a UTF-8 JSON array in a file under filesDir, and a single
 * wishlist in memory. Each subscription to getMyList runs readShoppingList, which parses the file
 * with Gson, repairs lists with unset entries and writes them back before emitting. clear
 * overwrites the file with an empty array. saveWishlist and getWishlists share only the wishlist
 * field, which is never written to disk.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

class ShoppingListLocalSource
@Inject constructor(@Named("filesDir") private val filesDir: File) : MyListDataSource {

    private class ShoppingListTypeToken : TypeToken<List<FreeTextEntryModel>>()

    // Held only by this instance; it starts as a default Wishlist and is replaced by saveWishlist.
    private var wishlist = Wishlist()

    // An entry counts as unset when it has no added date and its entry is 0; one such entry
    // triggers the repair.
    private fun hasEmptyEntries(list: List<FreeTextEntryModel>): Boolean {
        return Stream.of(list).anyMatch { freeTextEntryModel -> freeTextEntryModel.freeTextAddedDate == null && freeTextEntryModel.entry == 0 }
    }

    private fun readShoppingList(emitter: SingleEmitter<FreeTextEntryList>) {
        if (File(filesDir, MY_SHOPPING_LIST_JSON).exists()) {
            try {
                val content = FileInputStream(File(filesDir, MY_SHOPPING_LIST_JSON)).use { stream ->
                    stream.bufferedReader(charset = StandardCharsets.UTF_8).use { reader ->
                        reader.readLines().joinToString(separator = "") { it }
                    }
                }
                // An existing but empty file yields an empty list, not an error.
                if (content.isNotEmpty()) {
                    val list: List<FreeTextEntryModel> = Gson().fromJson(
                        content,
                        ShoppingListTypeToken().type
                    )
                    val freeTextEntryList = FreeTextEntryList()
                    // The repair renumbers every entry by position, truncates its text and stamps
                    // every entry with the current time, including entries that already had a
                    // date. Example: three entries where the first has entry 0 and no date become
                    // entries 0, 1 and 2, each with a fresh timestamp.
                    if (hasEmptyEntries(list)) {
                        Stream.of(list)
                                .forEachIndexed { index, freeTextEntryModel ->
                                    freeTextEntryModel.entry = index
                                    freeTextEntryModel.freeText = CollectionUtils.truncate(freeTextEntryModel.freeText)
                                    freeTextEntryModel.freeTextAddedDate = DateUtils.getCurrentIsoTimestamp()
                                }
                        freeTextEntryList.setFreeTextEntryModelList(list)
                        // Writing back stops the next read from repeating the repair; if the write
                        // fails, it is only logged and the list is still emitted.
                        writeShoppingList(freeTextEntryList)
                    } else {
                        freeTextEntryList.setFreeTextEntryModelList(list)
                    }

                    emitter.onSuccess(freeTextEntryList)
                } else {
                    val freeTextEntryModels = FreeTextEntryList()
                    freeTextEntryModels.setFreeTextEntryModelList(ArrayList())
                    emitter.onSuccess(freeTextEntryModels)
                }
            } catch (exception: Exception) {
                timber.log.Timber.w(exception.localizedMessage)
                emitter.onError(exception)
            }

        } else {
            val freeTextEntryModels = FreeTextEntryList()
            freeTextEntryModels.setFreeTextEntryModelList(ArrayList())
            emitter.onSuccess(freeTextEntryModels)
        }
    }

    // Kotlin's toByteArray defaults to UTF-8, matching the reader; errors are logged and
    // swallowed, so callers cannot tell whether the write succeeded.
    private fun writeShoppingList(freeTextEntryList: FreeTextEntryList) {
        try {
            FileOutputStream(File(filesDir, MY_SHOPPING_LIST_JSON)).use { stream ->
                stream.write(Gson().toJson(freeTextEntryList.getFreeTextEntryModelList()).toByteArray())
            }
        } catch (exception: Exception) {
            timber.log.Timber.e(exception.localizedMessage)
        }
    }

    // Writes the JSON of an empty list, so the next getMyList emits no entries; write errors are
    // only logged.
    override fun clear() {
        val freeTextEntryModels = FreeTextEntryList()
        val newAddedTextEntries = ArrayList<FreeTextEntryModel>()
        freeTextEntryModels.setFreeTextEntryModelList(newAddedTextEntries)
        val gson = Gson()
        try {
            FileOutputStream(File(filesDir, MY_SHOPPING_LIST_JSON)).use { stream ->
                stream.write(gson.toJson(newAddedTextEntries).toByteArray())
            }
        } catch (exception: Exception) {
            timber.log.Timber.e(exception.localizedMessage)
        }
    }

    override fun getMyList(): Single<FreeTextEntryList> {
        return Single.create { emitter: SingleEmitter<FreeTextEntryList> -> readShoppingList(emitter) }
    }

    override fun saveWishlist(entity: Wishlist): Completable {
        // The field is set when saveWishlist is called, not when the returned Completable is
        // subscribed.
        wishlist = entity
        return Completable.complete()
    }

    override fun getWishlists(): io.reactivex.Maybe<Wishlist> {
        // fromCallable reads the field at subscription time, so subscribers see the latest saved
        // wishlist.
        return io.reactivex.Maybe.fromCallable { wishlist }
    }

    companion object {
        private const val MY_SHOPPING_LIST_JSON = "my_shopping_list.json"
    }
}
