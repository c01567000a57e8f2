/*
 * Contract for obtaining app configuration and localisable strings. The two annotated methods are
 * Retrofit GET calls: the fixed version=4 query stays in the path, and the section value is sent
 * without further URL encoding. The remaining methods read and store parsed configuration, so the
 * same contract also serves file, asset and in-memory sources.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppConfigurationDataSource {

    @GET("/mabe/api/v2/navigation-menu?version=4")
    Single<ConfigurationEntity> getAppConfiguration(@Nullable @Query("modifiedDate") Long modifiedDate, @Query(value = "section", encoded = true) String section);

    @GET("page-service-mobile")
    Single<ResponseBody> getLocalizableStrings(@Nullable @Query("modifiedDate") Long modifiedDate, @Query(value = "localizable", encoded = true) boolean localizable);

    Single<LocalizableEntity> getLocalizableConfiguration();

    void saveLocalizableConfiguration(LocalizableEntity localizableEntity);

    void saveAppConfiguration(ConfigurationEntity fromJson);
}
