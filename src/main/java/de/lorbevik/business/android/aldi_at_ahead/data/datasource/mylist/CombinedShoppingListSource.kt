/*
 * Stores the combined shopping list as JSON in one file under filesDir, read and written through a
 * KeystoreStringCipher. Subscribing to getItems runs loadCombinedList, which tries decryptFromFile
 * first and falls back to a plain UTF-8 read when that returns null. The text is then parsed into
 * MyListManager entries. addItem and clear serialize a manager's sortEntries result and pass it to
 * encryptToFile under the same file name.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CombinedShoppingListSource
@Inject constructor(@Named("filesDir") private val filesDir: File,
        private val rsaEncryptionProvider: KeystoreStringCipher,
        private val context: Context) : MyListItemDataSource {

    // Carries List<MyListItemOfflineModel> as a runtime type so Gson can build the element
    // objects.
    private class CombinedListTypeToken : TypeToken<List<MyListItemOfflineModel>>()

    // Fallback used when decryptFromFile yields null. It joins all lines without separators,
    // dropping line breaks, and returns an empty string on any read failure, which the caller
    // turns into an empty list.
    private fun readCombinedFile(): String {
        return try {
            FileInputStream(File(filesDir, MY_SHOPPING_LIST_COMBINED_JSON)).use {
                BufferedReader(InputStreamReader(it, StandardCharsets.UTF_8)).use {
                    it.readLines().joinToString(separator = "") { it }
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    // Accepts text that parses as either a JSON object or a JSON array; any other text gives
    // false.
    private fun isValidJson(json: String): Boolean {
        try {
            JSONObject(json)
        } catch (ex: JSONException) {
            try {
                JSONArray(json)
            } catch (ex1: JSONException) {
                return false
            }

        }

        return true
    }

    private fun loadCombinedList(emitter: SingleEmitter<MyListManager>) {
        if (File(filesDir, MY_SHOPPING_LIST_COMBINED_JSON).exists()) {
            try {
                val json = rsaEncryptionProvider.decryptFromFile(context, filesDir, MY_SHOPPING_LIST_COMBINED_JSON)
                        ?: readCombinedFile()

                // Empty or non-JSON text is not treated as an error: it produces a manager with no
                // entries.
                if (json.isNotEmpty() && isValidJson(json)) {
                    val items: List<MyListItemOfflineModel> = Gson().fromJson(json, CombinedListTypeToken().type)
                    MyListManager().apply {
                        replaceEntries(items)
                        emitter.onSuccess(this)
                    }
                } else {
                    emitter.onSuccess(MyListManager().apply {
                        replaceEntries(ArrayList())
                    })
                }
            } catch (e: Exception) {
                // Exceptions from decryptFromFile or Gson reach subscribers as errors after a
                // warning log.
                timber.log.Timber.w(e.localizedMessage)
                emitter.onError(e)
            }
        } else {
            // A missing file means nothing has been saved yet, so an empty manager is emitted
            // instead of an error.
            emitter.onSuccess(MyListManager().apply {
                replaceEntries(ArrayList())
            })
        }
    }

    private fun saveCombinedJson(json: String) {
        rsaEncryptionProvider.encryptToFile(context, filesDir, MY_SHOPPING_LIST_COMBINED_JSON, json)
    }

    override fun getItems(): Single<MyListManager> {
        return Single.create { emitter: SingleEmitter<MyListManager> -> loadCombinedList(emitter) }
    }

    // Builds a fresh manager with an empty entry list and stores its serialized entries over the
    // combined file.
    override fun clear() {
        MyListManager().apply {
            replaceEntries(ArrayList())

            val json = Gson().toJson(sortEntries())
            saveCombinedJson(json)
        }
    }

    // Nothing is read from the file first, so the stored content comes only from the given
    // manager, in sortEntries order.
    override fun addItem(myListOffLineModel: MyListManager) {
        val json = Gson().toJson(myListOffLineModel.sortEntries())
        saveCombinedJson(json)
    }

    companion object {
        private const val MY_SHOPPING_LIST_COMBINED_JSON = "my_shopping_list_combined.json"
    }
}
