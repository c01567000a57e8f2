/*
 * Keeps the recent search terms for each search type as a JSON list in its own file under
 * filesDir. saveSearchEntry reads the list, moves the new term to the front and saves at most
 * three entries. retrieveSearchEntries returns the list as read, and removeSearchEntry overwrites
 * the file with an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import com.annimon.stream.Stream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchHistoryDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.RecentSearchEntity
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import javax.inject.Inject

/**
 * Handles recent search terms storage.
 */
class FileSearchHistoryDataSource @Inject constructor(
    private val filesDir: File
) : SearchHistoryDataSource {

    /**
     * The read and reorder happen when this method is called; only the write waits for
     * subscription. remove drops the first equal entry, so the term appears once. For example, [A,
     * B, C] plus B becomes [B, A, C], and [B, A, C] plus D becomes [D, B, A, C], saved as [D, B,
     * A].
     */
    override fun saveSearchEntry(type: Int, searchTerm: RecentSearchEntity): Completable {
        val fileName = fileNameFor(type)
        val storedList: MutableList<RecentSearchEntity> = readList(fileName)
        storedList.remove(searchTerm)
        storedList.add(0, searchTerm)
        return Completable.fromAction { saveTopThree(fileName, storedList) }
    }

    override fun removeSearchEntry(type: Int) {
        try {
            // The file is truncated and "[]" is written rather than the file being deleted. Later
            // reads then parse an empty list.
            FileOutputStream(File(filesDir, fileNameFor(type))).use { mStream ->
                val json = Gson().toJson(ArrayList<RecentSearchEntity>())
                mStream.write(json.toByteArray())
            }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }

    private fun saveTopThree(filename: String, storedList: List<RecentSearchEntity>) {
        val list = Stream.of(storedList).limit(3).toList()
        writeList(filename, list)
    }

    override fun retrieveSearchEntries(type: Int): Single<List<RecentSearchEntity>> {
        // Single.just holds a list already read on the caller's thread.
        return Single.just(readList(fileNameFor(type)))
    }

    private fun readList(fileName: String): MutableList<RecentSearchEntity> {
        try {
            // A missing file raises FileNotFoundException, an IOException. It is logged and the
            // method returns a new empty list.
            FileReader(File(filesDir, fileName)).use { fileReader ->
                return Gson().fromJson(fileReader, SearchListTypeToken().type)
            }
        } catch (exception: IOException) {
            Timber.w(exception.message)
        } catch (exception: IllegalStateException) {
            Timber.w(exception.message)
        }
        return ArrayList()
    }

    private fun writeList(fileName: String, list: List<RecentSearchEntity>) {
        try {
            FileOutputStream(File(filesDir, fileName)).use { mStream ->
                val json = Gson().toJson(list)
                mStream.write(json.toByteArray())
            }
        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
        }
    }

    /**
     * Only 0, 1 and 2 map to files. Any other type gives an empty name, so File(filesDir, "")
     * points at filesDir itself, which cannot be opened as a file.
     */
    private fun fileNameFor(type: Int): String {
        return when (type) {
            0 -> FILENAME_PRODUCTS
            1 -> FILENAME_RECIPES
            2 -> FILENAME_STORES
            else -> ""
        }
    }

    private class SearchListTypeToken : TypeToken<List<RecentSearchEntity>>()

    companion object {

        private const val FILENAME_PRODUCTS: String = "product_recents.json"
        private const val FILENAME_RECIPES: String = "recipe_recents.json"
        private const val FILENAME_STORES: String = "store_recents.json"
    }
}
