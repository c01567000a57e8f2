package de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel;

import io.reactivex.b;
import io.reactivex.t;

/**
 * The {@link ConfigurationRepository} contains all behaviour which is needed for configurationList handling.
 */
public interface ConfigurationRepository {

    b clearCache();

    t<LocalizableEntity> getConfigurationEntity();

    t<ProductSortConfigurationModel> getStoreConfiguration();

    t<Long> getLastSyncTime();

    t<ConfigurationList> getCountryConfiguration();

    t<StoreFilterConfigurationModel> getLanguageConfiguration();

    t<AppConfigurationModel> getConfigurationModel();

    t<ConfigurationOptions> getStoreSettings();

    b clearConfiguration();

    /**
     * Takes the id as a plain String; whether it is valid is asked separately through
     * isStoreIdValid.
     */
    b setStoreId(String storeId);

    b resetConfiguration();

    t<String> getStoreId();

    t<Boolean> isFirstLaunch();

    t<Boolean> isPromotionsEnabled();

    t<Boolean> isNewsletterSubscribed();

    /**
     * Checks the id passed in, which need not be the one getStoreId returns.
     */
    t<Boolean> isStoreIdValid(String storeId);

    b setLanguage(String language);

    /**
     * Paired with getVersionTimestamp; the primitive long is read back boxed as a Long.
     */
    b setVersionTimestamp(long timeStamp);

    t<Long> getVersionTimestamp();

    t<Boolean> isMaintenanceMode();

    /**
     * Each consent setter takes the checkbox state, so it can both grant and withdraw consent.
     */
    b setNewsletterConsent(boolean isChecked);

    b setPromotionsConsent(boolean isChecked);

    b setAnalyticsConsent(boolean isChecked);

    b setSessionTimeout(long timeout);

    t<Boolean> isOnboardingCompleted();

    b setMarketingConsent(boolean isChecked);
}
