/*
 * Stores each page's text map as a JSON string in a PreferenceStore under the page key, converting
 * with Gson. loadTexts parses right away, and saveTexts waits until its Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Handles storage for page texts
 */
class PageTextsStorage @Inject constructor(
    private val storage: PreferenceStore,
    private val gson: Gson
) {

    /**
     * Returns the map containing page texts for the given identifier.
     */
    fun loadTexts(pageKey: String): Single<Map<String, String>> {
        // Single.just wraps a value that is already computed, so the read and the parse run on the
        // caller's thread during loadTexts, and a parse error is thrown here instead of being
        // emitted.
        return Single.just(
            gson.fromJson(
                storage.getString(pageKey, ""),
                TextsMapTypeToken().type
            )
        )
    }

    /**
     * Write page texts for identifier to storage.
     */
    fun saveTexts(pageKey: String, textsMap: Map<String, String>): Completable {
        // fromAction calls writeTexts only on subscription, so nothing is stored if the
        // Completable is never subscribed.
        return Completable.fromAction { writeTexts(pageKey, textsMap) }
    }

    private fun writeTexts(pageKey: String, textsMap: Map<String, String>) {
        storage.putString(pageKey, gson.toJson(textsMap))
    }

    /**
     * The anonymous TypeToken subclass keeps the Map<String, String> argument at runtime for Gson.
     */
    private class TextsMapTypeToken : TypeToken<Map<String, String>>()
}
