/*
 * Holds the most recently saved app configuration in memory for the life of this object.
 * getAppConfiguration ignores its arguments. It returns the cached entity, or an error Single when
 * nothing has been saved, so it acts as a cache that misses until saveAppConfiguration is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class InMemoryAppConfigurationDataSource implements AppConfigurationDataSource {

    private ConfigurationEntity cachedAppConfiguration = null;

    @Inject
    public InMemoryAppConfigurationDataSource() {}

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long modifiedDate, String section) {
        // The cache is checked when this method runs, not on subscribe, so a Single returned
        // before a save still fails.
        return (cachedAppConfiguration == null) ? Single.error(new Throwable("Not cached configuration")) : Single.just(cachedAppConfiguration);
    }

    @Override
    public Single<LocalizableEntity> getLocalizableConfiguration() {
        return null;
    }

    @Override
    public void saveLocalizableConfiguration(LocalizableEntity localizableEntity) {

    }

    @Override
    public void saveAppConfiguration(ConfigurationEntity appConfiguration) {
        cachedAppConfiguration = appConfiguration;
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long modifiedDate, boolean localizable) {
        return null;
    }
}
