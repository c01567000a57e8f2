/*
 * Serves the bundled default delivery and returns data from the app's assets.
 * getDeliveryAndReturns hands loadFromAssets to Single.create, so deliveryAndReturnsDefault.json
 * is opened and parsed with the injected Gson again on each subscription. The modifiedDate
 * argument is ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import timber.log.Timber;

public class AssetDeliveryAndReturnsDataSource implements DeliveryAndReturnsDataSource {

    @NonNull
    private AssetManager assetManager;
    @NonNull
    private Gson gson;

    @Inject
    public AssetDeliveryAndReturnsDataSource(@NonNull AssetManager assetManager, @NonNull Gson gson) {
        this.assetManager = assetManager;
        this.gson = gson;
    }

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        return Single.create(this::loadFromAssets);
    }

    /**
     * Left empty because packaged assets cannot be written at runtime.
     */
    @Override
    public void cacheDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
        // NOOP
    }

    /**
     * Both streams are closed by try-with-resources. Any failure, from a missing asset to a Gson
     * parse error, is logged as a warning and reaches the subscriber through onError instead of
     * being thrown.
     */
    private void loadFromAssets(SingleEmitter emitter) throws Exception {
        // read data from Assets file: deliveryAndReturnsDefault.json
        try (InputStream inputStream = assetManager.open("deliveryAndReturnsDefault.json");
             InputStreamReader bufferedReader = new InputStreamReader(inputStream)) {
            DeliveryAndReturns deliveryAndReturns = gson.fromJson(bufferedReader,
                    new TypeToken<DeliveryAndReturns>() { }.getType());

            emitter.onSuccess(deliveryAndReturns);

        } catch (Exception exception) {
            Timber.w(exception.getLocalizedMessage());
            emitter.onError(exception);
        }
    }
}
