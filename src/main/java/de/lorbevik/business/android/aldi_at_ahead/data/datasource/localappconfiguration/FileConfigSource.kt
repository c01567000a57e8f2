/*
 * Loads a page-types configuration from a named asset file and parses it with Gson into a
 * PageTypesResponse, delivered as an RxJava Single. Nothing is read until the Single is
 * subscribed, and every subscription reopens and reparses the asset.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration

import android.content.res.AssetManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ConfigurationModelDataSource

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.InputStreamReader

import javax.inject.Inject

class FileConfigSource
@Inject constructor(private val assetManager: AssetManager) : ConfigurationModelDataSource {

    // The subclass fixes the generic type, so Gson receives the full PageTypesResponse type at
    // runtime.
    class FileConfigTypeToken : TypeToken<PageTypesResponse>()

    override fun retrieveAppConfigurationModel(fileName: String): Single<PageTypesResponse> {
        return Single.create { emitter: SingleEmitter<PageTypesResponse> ->
            try {
                assetManager.open(fileName).use { stream ->
                    InputStreamReader(stream).use { reader ->
                        emitter.onSuccess(Gson().fromJson(
                            reader,
                            FileConfigTypeToken().type
                        ))
                    }
                }
            } catch (exception: Exception) {
                // Any failure, such as a missing asset, an I/O error or malformed JSON, is logged
                // as a warning and then passed to subscribers.
                timber.log.Timber.w(exception.localizedMessage)
                emitter.onError(exception)
            }
        }
    }
}
