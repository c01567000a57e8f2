/*
 * Wraps the top-level JSON object whose subcategories array Gson turns into category objects; the
 * list stays null if that key is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceKickSubcategories {

    @Nullable
    @SerializedName("subcategories")
    private List<PriceKickCategory> subcategories;

    @Nullable
    public List<PriceKickCategory> getSubcategories() {
        return subcategories;
    }
}
