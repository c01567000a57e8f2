/*
 * Describes a recipe page as a list of landing items, one featured tile and two generic entries.
 * All are read from JSON keys of the same names.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;

public class RecipePage {
    /**
     * Reuses the landing item type from the shop package, so recipe and shop pages read their
     * "mobilePar" list into the same type.
     */
    @SerializedName("mobilePar") private List<LandingItemEntity> mobilePar;
    @SerializedName("featureTile")
    private LandingItemEntity featureTile;
    @SerializedName("genericMobile1")
    private GenericMobileItemEntity genericMobile1;
    @SerializedName("genericMobile2")
    private GenericMobileItemEntity genericMobile2;

    public LandingItemEntity getFeatureTile() {
        return featureTile;
    }

    public GenericMobileItemEntity getGenericMobile1() {
        return genericMobile1;
    }

    public GenericMobileItemEntity getGenericMobile2() {
        return genericMobile2;
    }

    public List<LandingItemEntity> getMobilePar() {
        return mobilePar;
    }
}
