/*
 * Keeps app configuration and localisable strings as the JSON files config.json and
 * localizableconfig.json in an injected files directory. The save methods serialise with Gson and
 * overwrite the file, logging and swallowing any failure, so callers cannot tell whether a write
 * succeeded. The read methods return Singles that read the whole file on each subscription, parse
 * it, and emit the entity or an error; the modifiedDate and section arguments are not consulted. A
 * read before the matching save fails, because the file does not yet exist.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class FileAppConfigurationDataSource implements AppConfigurationDataSource {

    @NonNull
    private final File filesDir;

    @Inject
    public FileAppConfigurationDataSource(@Named("filesDir") @NonNull File filesDir) {
        this.filesDir = filesDir;
    }

    @Override
    public Single<LocalizableEntity> getLocalizableConfiguration() {
        return Single.create(this::readLocalizableConfigFromFile);
    }

    @Override
    public void saveLocalizableConfiguration(LocalizableEntity localizableEntity) {
        Gson gson = new Gson();
        // Opening a FileOutputStream truncates any existing file, so the older content is replaced
        // rather than appended to.
        try (FileOutputStream output = new FileOutputStream(new File(filesDir, "localizableconfig.json"))) {
            output.write(gson.toJson(localizableEntity).getBytes());
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void saveAppConfiguration(ConfigurationEntity appConfiguration) {
        Gson gson = new Gson();
        // Same overwrite rule as the localisable file; this is the file readAppConfigFromFile
        // parses.
        try (FileOutputStream output = new FileOutputStream(new File(filesDir, "config.json"))) {
            output.write(gson.toJson(appConfiguration).getBytes());
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long modifiedDate, boolean localizable) {
        return null;
    }

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long modifiedDate, String section) {
        // Single.create defers the read until subscription, so a configuration saved after this
        // call but before subscribing is still seen.
        return Single.create(this::readAppConfigFromFile);
    }

    private void readAppConfigFromFile(SingleEmitter<ConfigurationEntity> emitter) throws Exception {

        // A missing file throws FileNotFoundException here, and the catch turns it into an error
        // on the emitter.
        try (FileInputStream fileInputStream = new FileInputStream(new File(filesDir, "config.json"))) {
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined without their breaks; the JSON meaning is kept, since line breaks
            // outside strings are only whitespace.
            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = reader.readLine();
            }
            Gson gson = new Gson();

            ConfigurationEntity configurationEntity = gson.fromJson(stringBuilder.toString(), new FileAppConfigTypeToken(this).getType());
            emitter.onSuccess(configurationEntity);

        } catch (Exception e) {
            Timber.w(e.getLocalizedMessage());
            emitter.onError(e);
        }
    }

    private void readLocalizableConfigFromFile(SingleEmitter<LocalizableEntity> emitter) throws Exception {
        // Unlike the app config read, a missing file is checked up front and reported as a bare
        // Exception with no message.
        if (!new File(filesDir, "localizableconfig.json").exists()) {
            emitter.onError(new Exception());
        } else {
            try (FileInputStream fileInputStream = new FileInputStream(new File(filesDir, "localizableconfig.json"))) {
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line = reader.readLine();
                while (line != null) {
                    stringBuilder.append(line);
                    line = reader.readLine();
                }
                Gson gson = new Gson();

                // The localisable type token tells Gson to build a LocalizableEntity.
                LocalizableEntity localizableEntity = gson.fromJson(stringBuilder.toString(), new FileLocalizableConfigTypeToken(this).getType());
                emitter.onSuccess(localizableEntity);

            } catch (Exception e) {
                // Read and parse failures are logged as warnings and passed on to the subscriber.
                Timber.w(e.getLocalizedMessage());
                emitter.onError(e);
            }
        }


    }
}
