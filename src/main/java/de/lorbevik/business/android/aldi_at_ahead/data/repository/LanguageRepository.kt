/*
 * Saves the chosen language code in preferences under a fixed key and reads it back through the
 * TokenRepository interface, so the "token" here is the language code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class LanguageRepository @Inject constructor(
    private val localDataStore: PreferenceStore
) : TokenRepository {

    companion object {
        const val DEFAULT_LANG_SELECTION = "de"
        const val PREF_LANG_SELECTION = "PREF_LANG_SELECTION"
    }

    /**
     * The write runs as soon as this is called, not on subscription, and the returned Completable
     * is already complete.
     */
    override fun saveToken(languageCode: String): Completable {
        localDataStore.putString(PREF_LANG_SELECTION, languageCode)
        return Completable.complete()
    }

    override fun getToken(): Single<String> {
        // Falls back to "de" both when the key is missing and when the store returns null, so
        // subscribers always receive a non-null code.
        return Single.just(localDataStore.getString(PREF_LANG_SELECTION, DEFAULT_LANG_SELECTION) ?: DEFAULT_LANG_SELECTION)
    }
}
