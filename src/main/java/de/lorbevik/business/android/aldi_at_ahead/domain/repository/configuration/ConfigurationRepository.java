/*
 * Declares the reactive contract for reading and changing app configuration, store selection,
 * consent flags, sync and version timestamps. Each read returns an RxJava Single, which emits
 * exactly one value or an error. Each write, clear or reset returns a Completable, which signals
 * only completion or failure. Callers therefore chain a write to a later read with andThen or
 * flatMap instead of reading a return value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The {@link ConfigurationRepository} contains all behaviour which is needed for configurationList handling.
 */
public interface ConfigurationRepository {

    Completable clearCache();

    Single<LocalizableEntity> getConfigurationEntity();

    Single<ProductSortConfigurationModel> getStoreConfiguration();

    Single<Long> getLastSyncTime();

    Single<ConfigurationList> getCountryConfiguration();

    Single<StoreFilterConfigurationModel> getLanguageConfiguration();

    Single<AppConfigurationModel> getConfigurationModel();

    Single<ConfigurationOptions> getStoreSettings();

    Completable clearConfiguration();

    Completable setStoreId(String storeId);

    Completable resetConfiguration();

    Single<String> getStoreId();

    Single<Boolean> isFirstLaunch();

    Single<Boolean> isPromotionsEnabled();

    Single<Boolean> isNewsletterSubscribed();

    Single<Boolean> isStoreIdValid(String storeId);

    Completable setLanguage(String language);

    /**
     * The timestamp is a primitive long, so null cannot be stored through this call;
     * getVersionTimestamp emits it boxed as a Long.
     */
    Completable setVersionTimestamp(long timeStamp);

    Single<Long> getVersionTimestamp();

    Single<Boolean> isMaintenanceMode();

    /**
     * Each consent setter takes the raw checkbox state, so withdrawing a consent goes through the
     * same call with false.
     */
    Completable setNewsletterConsent(boolean isChecked);

    Completable setPromotionsConsent(boolean isChecked);

    Completable setAnalyticsConsent(boolean isChecked);

    Completable setSessionTimeout(long timeout);

    Single<Boolean> isOnboardingCompleted();

    Completable setMarketingConsent(boolean isChecked);
}
