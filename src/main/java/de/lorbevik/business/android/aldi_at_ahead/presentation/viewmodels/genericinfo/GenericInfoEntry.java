/*
 * Holds a key and a value string, both set once by the constructor and only read back through the
 * two getters; nothing in the class changes them afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.genericinfo;

import androidx.annotation.NonNull;

public class GenericInfoEntry {

    @NonNull
    private String key;
    @NonNull
    private String value;

    public GenericInfoEntry(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @NonNull
    public String getKey() {
        return key;
    }
}
