/*
 * Gson-mapped choice with a code, a display name and a selected flag. The flag is a primitive, so
 * it reads as false when the key is absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class SelectableOption {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("selected")
    private boolean selected;

    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
