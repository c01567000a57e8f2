/*
 * Reads the fixed asset localizableconfig.json and parses it with Gson into a LocalizableEntity,
 * returned as a Single. The asset name comes from the companion constant, and each subscription
 * reopens and reparses it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.InputStreamReader

import javax.inject.Inject

class LocalizableConfigSource
@Inject constructor(private val assetManager: AssetManager) {

    // Captures the LocalizableEntity type for Gson's fromJson.
    class LocalizableConfigTypeToken : TypeToken<LocalizableEntity>()

    fun loadConfiguration(): Single<LocalizableEntity> {
        return Single.create { emitter: SingleEmitter<LocalizableEntity> ->
            try {
                // The use blocks close both the asset stream and the reader, also when parsing
                // throws.
                assetManager.open(LOCALIZABLE_CONFIG_JSON).use { stream ->
                    InputStreamReader(stream).use { reader ->
                        emitter.onSuccess(Gson().fromJson(
                            reader,
                            LocalizableConfigTypeToken().type
                        ))
                    }
                }
            } catch (exception: Exception) {
                // Failures are logged as warnings and forwarded to onError instead of being thrown
                // from the subscription.
                timber.log.Timber.w(exception.localizedMessage)
                emitter.onError(exception)
            }
        }
    }

    companion object {
        private const val LOCALIZABLE_CONFIG_JSON = "localizableconfig.json"
    }

}
