/*
 * Supplies app configuration, localized strings and stored preference values to the domain layer
 * as RxJava types. Configuration reads try a cache source, then a local source, then an assets
 * source. Any result that did not come from the cache is written back into it before a per-call
 * mapper builds the domain model. Remote fetches of localized strings and of the full
 * configuration send stored last-modified timestamps, persist what they receive, and only then
 * advance those timestamps. Most remaining methods read or write one preference value each, either
 * at call time or, for the consent setters, when the Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage.TimestampKey
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.LocalizableConfigSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.FlagListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.OptionListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.TextListMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils

import dev.b3nedikt.restring.Restring

import io.reactivex.Completable
import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONObject

class ConfigurationRepositoryImpl @Inject constructor(
    private val preferencesDataSource: AppSettingsStore,
    @Named(value = "local") private val localConfigurationSource: AppConfigurationDataSource,
    @Named(value = "remote") private val remoteConfigurationSource: AppConfigurationDataSource,
    @Named(value = "assets") private val defaultConfigurationSource: AppConfigurationDataSource,
    @Named(value = "cache") private val cacheConfigurationSource: AppConfigurationDataSource,
    private val configurationDataMapper: ConfigurationMapper,
    private val storeFilterDataMapper: ConfigurationDataMapper,
    private val productSortDataMapper: TextListMapper,
    private val recipeSortDataMapper: OptionListMapper,
    private val walkThroughDataMapper: FlagListMapper,
    private val localizableDataSource: LocalizableConfigSource,
    private val hybrisHealthCheckSource: HybrisHealthyStore
) : ConfigurationRepository {

    /**
     * Every getAppConfiguration call here passes this as its second argument, so cached, local,
     * asset and remote reads all request the same node.
     */
    private val contentNodeName = "jcr:content"
    /**
     * When this key is absent from the remote localization response, 0 is stored as the
     * localization timestamp.
     */
    private val lastModifiedKey = "lastModified"

    override fun setStoreId(deviceUUID: String): Completable {
        // The write happens synchronously at call time; the returned Completable does no work when
        // subscribed.
        preferencesDataSource.setSessionToken(deviceUUID)
        return Completable.complete()
    }

    override fun clearConfiguration(): Completable {
        // setLanguage reads this key as the timestamp it sends to the remote source, so after this
        // the next call sends 0; stored configurations are left as they are.
        preferencesDataSource.putTimestamp(TimestampKey.LAST_MODIFIED, 0)
        return Completable.complete()
    }

    override fun getConfigurationEntity(): Single<LocalizableEntity> =
        localConfigurationSource.localizableConfiguration.onErrorResumeNext(localizableDataSource.loadConfiguration())

    override fun getConfigurationModel(): Single<AppConfigurationModel> {
        // doOnSuccess sits inside the fallback, so only a configuration loaded from the local or
        // asset source is saved to the cache, and a cache hit is not rewritten; if all three
        // sources fail, the last error reaches the subscriber.
        return cacheConfigurationSource.getAppConfiguration(null, contentNodeName)
            .onErrorResumeNext(
                localConfigurationSource.getAppConfiguration(null, contentNodeName)
                    .onErrorResumeNext(defaultConfigurationSource.getAppConfiguration(null, contentNodeName))
                    .doOnSuccess {
                        cacheConfigurationSource.saveAppConfiguration(it)
                    }
            )
            .map {
                // The four getters below repeat this exact chain and differ only in the mapper
                // applied here.
                configurationDataMapper.map(it)
            }
    }

    override fun getStoreSettings(): Single<ConfigurationOptions> {
        return cacheConfigurationSource.getAppConfiguration(null, contentNodeName)
            .onErrorResumeNext(
                localConfigurationSource.getAppConfiguration(null, contentNodeName)
                    .onErrorResumeNext(defaultConfigurationSource.getAppConfiguration(null, contentNodeName))
                    .doOnSuccess {
                        cacheConfigurationSource.saveAppConfiguration(it)
                    }
            )
            .map {
                // Same cache, local, assets chain; FlagListMapper builds the result.
                walkThroughDataMapper.map(it)
            }
    }

    override fun getCountryConfiguration(): Single<ConfigurationList> {
        return cacheConfigurationSource.getAppConfiguration(null, contentNodeName)
            .onErrorResumeNext(
                localConfigurationSource.getAppConfiguration(null, contentNodeName)
                    .onErrorResumeNext(defaultConfigurationSource.getAppConfiguration(null, contentNodeName))
                    .doOnSuccess {
                        cacheConfigurationSource.saveAppConfiguration(it)
                    }
            )
            .map {
                // Same chain; OptionListMapper builds the result.
                recipeSortDataMapper.map(it)
            }
    }

    override fun getLanguageConfiguration(): Single<StoreFilterConfigurationModel> {
        return cacheConfigurationSource.getAppConfiguration(null, contentNodeName)
            .onErrorResumeNext(
                localConfigurationSource.getAppConfiguration(null, contentNodeName)
                    .onErrorResumeNext(defaultConfigurationSource.getAppConfiguration(null, contentNodeName))
                    .doOnSuccess {
                        cacheConfigurationSource.saveAppConfiguration(it)
                    }
            )
            .map {
                // Same chain; ConfigurationDataMapper builds the result.
                storeFilterDataMapper.map(it)
            }
    }

    override fun getStoreConfiguration(): Single<ProductSortConfigurationModel> {
        return cacheConfigurationSource.getAppConfiguration(null, contentNodeName)
            .onErrorResumeNext(
                localConfigurationSource.getAppConfiguration(null, contentNodeName)
                    .onErrorResumeNext(defaultConfigurationSource.getAppConfiguration(null, contentNodeName))
                    .doOnSuccess {
                        cacheConfigurationSource.saveAppConfiguration(it)
                    }
            )
            .map {
                // Same chain; TextListMapper builds the result.
                productSortDataMapper.map(it)
            }
    }

    override fun resetConfiguration(): Completable {
        // Sends the stored localization timestamp and true to the remote source. A parse or save
        // failure thrown inside doOnSuccess also reaches doOnError, and the Completable still
        // errors after that handler runs.
        return remoteConfigurationSource.getLocalizableStrings(
            preferencesDataSource.getTimestampFor(
                TimestampKey.LAST_MODIFIED_LOCALIZABLE
            ), true
        )
            .doOnSuccess {
                JSONObject(it.string()).run {
                    val timestamp: Long =
                        if (has(lastModifiedKey)) getLong(lastModifiedKey) else 0
                    // getJSONObject throws if page is missing, and the String cast below throws
                    // for any non-string value; either error goes to doOnError.
                    val localizationsJson = getJSONObject("page")
                    val keys = localizationsJson.keys()
                    val localizableMap: MutableMap<String, String> = HashMap()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = localizationsJson[key] as String
                        // Turns each backslash-quote pair into a plain quote, so the text a\"b is
                        // stored as a"b.
                        localizableMap[key] = value.replace("\\\"", "\"")
                    }
                    val localizableEntity = LocalizableEntity(localizableMap)
                    // Strings go to Restring for the current locale, then to local storage, and
                    // the timestamp is written last, so a failed save leaves the old timestamp and
                    // the next call repeats the same request.
                    Restring.putStrings(TextFormatUtils.getAppLocale(), localizableMap)
                    localConfigurationSource.saveLocalizableConfiguration(localizableEntity)
                    preferencesDataSource.putTimestamp(
                        TimestampKey.LAST_MODIFIED_LOCALIZABLE,
                        timestamp
                    )
                }
            }.doOnError {
                // blockingGet blocks the thread that delivered the error until stored strings
                // load, and throws from inside this handler if both sources fail; a null map skips
                // the Restring update.
                getConfigurationEntity().blockingGet().localizableHashMap?.let { data ->
                    Restring.putStrings(TextFormatUtils.getAppLocale(), data)
                }
                timber.log.Timber.e(it.message)
            }
            .ignoreElement()
    }

    override fun isStoreIdValid(currentVersion: String): Single<Boolean> {
        // Checks whether the preference store holds an entry keyed by the given string;
        // Single.just evaluates its argument at call time, as in every Single.just getter in this
        // class.
        return Single.just(preferencesDataSource.containsKey(currentVersion))
    }

    override fun setLanguage(currentAppVersion: String): Completable {
        // filter turns the Single into a Maybe, and switchIfEmpty turns it back into a Single.
        return remoteConfigurationSource.getAppConfiguration(
            preferencesDataSource.getTimestampFor(TimestampKey.LAST_MODIFIED),
            contentNodeName
        )
            // Every configuration passes; an empty result becomes an error below
            .filter { (promotions, localizables) ->
                true
            }
            .switchIfEmpty(Single.error(Throwable("Received empty configuration")))
            .doOnSuccess {
                // The configuration is saved to local and cache before the timestamp.
                // LAST_MODIFIED changes only when the runtime section is present; otherwise the next call
                // sends the same timestamp.
                localConfigurationSource.saveAppConfiguration(it)
                cacheConfigurationSource.saveAppConfiguration(it)
                it.configurationRuntime?.let { runtime ->
                    preferencesDataSource.putTimestamp(TimestampKey.LAST_MODIFIED, runtime.lastModifiedTimestamp)
                }
                // Reached only after both saves succeed; if a save throws, this value is not
                // stored and the Completable errors.
                preferencesDataSource.setUserId(currentAppVersion)
            }.ignoreElement()
    }
    override fun clearCache(): Completable {
        // Both clears run at call time, before anyone subscribes.
        preferencesDataSource.clearSession()
        hybrisHealthCheckSource.clearHybrisHealthy()
        return Completable.complete()
    }

    override fun getVersionTimestamp(): Single<Long> {
        // Reads the same stored value as getLastSyncTime, which setVersionTimestamp writes.
        return Single.just(preferencesDataSource.getLastSyncTime())
    }

    override fun setVersionTimestamp(timestamp: Long): Completable {
        preferencesDataSource.setLastSyncTime(timestamp)
        return Completable.complete()
    }

    override fun getStoreId(): Single<String> {
        return Single.just(preferencesDataSource.getSessionToken())
    }

    override fun setAnalyticsConsent(value: Boolean): Completable {
        // fromAction defers the write until subscription, so an unsubscribed Completable stores
        // nothing; the three setters below behave the same way.
        return Completable.fromAction { preferencesDataSource.setPushEnabled(value) }
    }

    override fun setNewsletterConsent(value: Boolean): Completable {
        // isNewsletterSubscribed reads this value back through isRememberMe.
        return Completable.fromAction { preferencesDataSource.setRememberMe(value) }
    }

    override fun setMarketingConsent(value: Boolean): Completable {
        // No method in this class reads the value written by setOnboardingShown.
        return Completable.fromAction { preferencesDataSource.setOnboardingShown(value) }
    }

    override fun setPromotionsConsent(value: Boolean): Completable {
        return Completable.fromAction { preferencesDataSource.setFirstLaunch(value) }
    }

    override fun isNewsletterSubscribed(): Single<Boolean> {
        return Single.just(preferencesDataSource.isRememberMe())
    }

    override fun isFirstLaunch(): Single<Boolean> {
        return Single.just(preferencesDataSource.isLoggedIn())
    }

    override fun isOnboardingCompleted(): Single<Boolean> {
        return Single.just(preferencesDataSource.isWishlistLoaded())
    }

    override fun setSessionTimeout(timestamp: Long): Completable {
        // Written synchronously at call time, like setVersionTimestamp.
        preferencesDataSource.setLastUpdateTime(timestamp)
        return Completable.complete()
    }

    override fun isMaintenanceMode(): Single<Boolean> {
        // The value is captured when the method is called, so a resubscription emits the same
        // value even if the preference has changed since.
        return Single.just(preferencesDataSource.isAnalyticsEnabled())
    }

    override fun isPromotionsEnabled(): Single<Boolean> {
        return Single.just(preferencesDataSource.isTokenValid())
    }

    override fun getLastSyncTime(): Single<Long> {
        return Single.just(preferencesDataSource.getLastSyncTime())
    }

}
