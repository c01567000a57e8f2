/*
 * Persists delivery and returns data as deliveryAndReturnsDefault.json in the injected files
 * directory. cacheDeliveryAndReturns overwrites that file with Gson JSON. getDeliveryAndReturns
 * reads it back lazily through Single.create, so each subscription sees whatever was last written,
 * and modifiedDate is ignored. The constructor has no @Inject, so instances are created explicitly
 * with the filesDir-named File instead of by constructor injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.inject.Named;

import timber.log.Timber;

public class FileDeliveryAndReturnsDataSource implements DeliveryAndReturnsDataSource {

    @NonNull
    private final File directory;

    public FileDeliveryAndReturnsDataSource(@Named("filesDir") @NonNull File directory) {
        this.directory = directory;
    }

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        return Single.create(this::loadFromFile);
    }

    @Override
    public void cacheDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
        Gson gson = new Gson();
        // Any exception is logged and swallowed, so callers get no signal that caching failed.
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(directory, "deliveryAndReturnsDefault.json"))) {
            fileOutputStream.write(gson.toJson(deliveryAndReturns).getBytes());
        } catch (Exception e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    private void loadFromFile(SingleEmitter emitter) throws Exception {
        // read data from file: deliveryAndReturnsDefault.json
        try (FileInputStream fileInputStream = new FileInputStream(new File(directory, "deliveryAndReturnsDefault.json"))) {
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators. JSON treats line breaks as whitespace, so
            // parsing is unaffected.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            DeliveryAndReturns deliveryAndReturns = new Gson().fromJson(stringBuilder.toString(),
                    new TypeToken<DeliveryAndReturns>() { }.getType());

            emitter.onSuccess(deliveryAndReturns);
        } catch (Exception exception) {
            Timber.w(exception.getLocalizedMessage());
            emitter.onError(exception);
        }
    }
}
