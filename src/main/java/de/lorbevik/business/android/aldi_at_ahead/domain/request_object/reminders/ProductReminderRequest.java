/*
 * Holds a product id, a save flag and a token for a product reminder. They are fixed at
 * construction, since the class has no setters, and are read back through the three getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders;

import androidx.annotation.NonNull;

public class ProductReminderRequest {

    @NonNull
    private String productId;

    private boolean save;

    @NonNull
    private String token;


    public ProductReminderRequest(@NonNull final String productId,
                                  final boolean save,
                                  @NonNull final String token) {
        this.productId = productId;
        this.save = save;
        this.token = token;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    public boolean isSave() {
        return save;
    }
}
