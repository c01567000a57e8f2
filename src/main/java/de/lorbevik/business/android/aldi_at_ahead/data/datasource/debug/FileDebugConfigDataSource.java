/*
 * Keeps the debug environment configuration as JSON in environment_config.json inside the injected
 * directory. saveConfig overwrites that file with an EnvironmentConfigEntity serialized by Gson.
 * loadConfig parses the same file as AppBuildConfig and installs the result through
 * AppBuildConfig.setInstance, so its outcome is a global side effect, not a return value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.EnvironmentConfigEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import javax.inject.Inject;

import timber.log.Timber;

public class FileDebugConfigDataSource implements DebugConfigDataSource {

    private final File directory;

    @Inject
    public FileDebugConfigDataSource(@NonNull File directory) {
        this.directory = directory;
    }

    @Override
    public void loadConfig() {
        // A missing file throws FileNotFoundException, which is an IOException, so it is only
        // logged and the installed config stays as it was.
        try (FileReader fileReader = new FileReader(new File(directory, "environment_config.json"));) {
            BufferedReader fileInputStream = new BufferedReader(fileReader);
            AppBuildConfig.setInstance(new Gson().fromJson(fileInputStream, AppBuildConfig.class));
        } catch (java.io.IOException e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void saveConfig(EnvironmentConfigEntity environmentConfigEntity) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(directory, "environment_config.json"))) {
            // Every exception is caught here, so a failed write is only logged and the caller gets
            // no signal.
            fileOutputStream.write(new Gson().toJson(environmentConfigEntity).getBytes());
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }
}
