/*
 * Serves app configuration from the config.json file bundled in the app's assets.
 * getAppConfiguration ignores its modifiedDate and section arguments. It returns a Single that, on
 * each subscription, opens the asset, parses it with Gson, and emits either the result or the
 * failure. Both save methods do nothing, so the bundled file stays as shipped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class AssetAppConfigurationDataSource implements AppConfigurationDataSource {

    @NonNull
    private AssetManager assetManager;

    @Inject
    public AssetAppConfigurationDataSource(@NonNull AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public Single<LocalizableEntity> getLocalizableConfiguration() {
        return null;
    }

    @Override
    public void saveLocalizableConfiguration(LocalizableEntity localizableEntity) {
        //This datasource serves in-built assets, should not edit configs
    }

    @Override
    public void saveAppConfiguration(ConfigurationEntity configurationEntity) {
        //This datasource serves in-built assets, should not edit configs
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long modifiedDate, boolean localizable) {
        return null;
    }

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long modifiedDate, String section) {
        return Single.create(this::loadConfigFromAssets);
    }

    private void loadConfigFromAssets(SingleEmitter<ConfigurationEntity> emitter) throws Exception {
        // try-with-resources closes the reader and the stream even when parsing throws; the reader
        // decodes with the platform default charset.
        try (InputStream inputStream = assetManager.open("config.json"); InputStreamReader reader = new InputStreamReader(inputStream)) {
            Gson gson = new Gson();
            // The TypeToken subclass hands Gson the ConfigurationEntity type to build.
            ConfigurationEntity configEntity = gson.fromJson(reader, new AssetConfigTypeToken(this).getType());
            emitter.onSuccess(configEntity);
        } catch (Exception e) {
            Timber.w(e.getLocalizedMessage());
            // The error is logged as a warning and passed on, so subscribers see the IO or parse
            // failure itself.
            emitter.onError(e);
        }
    }
}
