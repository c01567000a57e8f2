/*
 * Describes a shop page as a list of landing items under "mobilePar" and one tile under "tile",
 * both of the same item type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopPage {
    @SerializedName("mobilePar") private List<LandingItemEntity> mobilePar;
    @SerializedName("tile") private LandingItemEntity tile;

    @NonNull
    public List<LandingItemEntity> getMobilePar() {
        return mobilePar;
    }

    @NonNull
    public LandingItemEntity getTile() {
        return tile;
    }
}
