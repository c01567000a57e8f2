/*
 * Wraps one product code string, stored once by the constructor and read back unchanged through
 * code().
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

public class ProductCode {

    @NonNull
    private String code;

    public ProductCode(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    public String code() {
        return code;
    }
}
