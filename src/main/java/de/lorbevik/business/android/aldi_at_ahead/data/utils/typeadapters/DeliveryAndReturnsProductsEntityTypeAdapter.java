/*
 * Deserializes a JSON object into a DeliveryQualifierList by scanning its top-level entries. Only
 * entries that are objects holding a delivery_qualifier_identifier key become DeliveryQualifier
 * values, through the Gson context. Other entries are skipped, and entries that fail to parse are
 * logged and dropped, so one bad entry never fails the whole list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifier;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifierList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeliveryAndReturnsProductsEntityTypeAdapter implements JsonDeserializer<DeliveryQualifierList> {

    private static final String KEY_DELIVERY_QUALIFIER_IDENTIFIER = "delivery_qualifier_identifier";

    @Override
    public DeliveryQualifierList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<DeliveryQualifier> deliveryQualifiers = new ArrayList<>();
        // Gson throws IllegalStateException here if the root is not an object, and it is not
        // caught.
        JsonObject jsonObject = json.getAsJsonObject();

        for (String key : jsonObject.keySet()) {
            // Skip the keys without objects or without KEY_DELIVERY_QUALIFIER_IDENTIFIER
            final JsonElement jsonElement = jsonObject.get(key);
            // A key present with a JSON null value passes, since get returns JsonNull there.
            // Example: for {"a":{"delivery_qualifier_identifier":"x"},"b":"t","c":{}} only "a" is
            // deserialized.
            if (!(jsonElement instanceof JsonObject) || ((JsonObject) jsonElement).get(KEY_DELIVERY_QUALIFIER_IDENTIFIER) == null) {
                continue;
            }

            try {
                deliveryQualifiers.add(context.deserialize(jsonElement, DeliveryQualifier.class));
            } catch (JsonParseException e) {
                Timber.d(e);
            }
        }

        // The result may hold an empty list but is never null.
        return new DeliveryQualifierList(deliveryQualifiers);
    }

}
