/*
 * Wraps the top-level subcategories array as a list of SpecialBuy trees, which is null when the
 * key is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialBuySubcategories {

    @Nullable
    @SerializedName("subcategories")
    private List<SpecialBuy> subcategories;

    @Nullable
    public List<SpecialBuy> getSubcategories() {
        return subcategories;
    }
}
