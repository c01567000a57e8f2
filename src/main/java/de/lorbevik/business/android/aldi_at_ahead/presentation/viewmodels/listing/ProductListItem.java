/*
 * Holds the data that every listing row shares: identity, name and image, rating, saved state,
 * external link, energy-label data, availability flags and an analytics id. The enabled flag goes
 * to RatingViewModel, and ProductCellItem builds on this class for price and basket state.
 * Equality and hashing compare values over the same set of fields, and setSaved pushes the saved
 * flag to data binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.RatingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import java.util.Objects;

public class ProductListItem extends RatingViewModel {
    @Nullable
    private StarRatings averageRating;
    @NonNull
    private String code;
    @NonNull
    private String contentType;
    @NonNull
    private String name;
    private int totalStarRating;
    @NonNull
    private String imageUrl;
    /**
     * Protected and changed through setSaved, which is what the bindable isSaved reads.
     */
    protected boolean saved;
    /**
     * Protected so ProductCellItem can read it there; a non-empty value disables that class's
     * basket buttons.
     */
    @NonNull
    protected String externalPDPLink;
    @NonNull
    protected String energyRating;
    @NonNull
    protected String spectrum;

    private boolean isEnergyClassLegacy;
    private String energyLabelImage;
    private String energyRatingSheetLink;
    private final boolean shouldShowSpecialBuyAvailability;
    private final boolean shouldShowDropShipAvailability;
    private final boolean shouldShowDepositType;
    /**
     * Final and set once; ProductCellItem's header constructor passes an empty string.
     */
    private final String mboxId;

    public ProductListItem(boolean enabled, @NonNull String code, @NonNull String contentType,
                           @NonNull String name, @NonNull String imageUrl, @Nullable StarRatings averageRating,
                           int totalStarRating, boolean saved, @NonNull String externalPDPLink,
                           @NonNull String energyRating, @NonNull String spectrum, boolean isEnergyClassLegacy,
                           String energyLabelImage, String energyRatingSheetLink, boolean shouldShowSpecialBuyAvailability,
                           boolean shouldShowDropShipAvailability, boolean shouldShowDepositType, String mboxId) {
        super(enabled);
        this.code = code;
        this.contentType = contentType;
        this.name = name;
        this.imageUrl = imageUrl;
        this.averageRating = averageRating;
        this.totalStarRating = totalStarRating;
        this.saved = saved;
        this.externalPDPLink = externalPDPLink;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.isEnergyClassLegacy = isEnergyClassLegacy;
        this.energyLabelImage = energyLabelImage;
        this.energyRatingSheetLink = energyRatingSheetLink;
        this.shouldShowSpecialBuyAvailability = shouldShowSpecialBuyAvailability;
        this.shouldShowDropShipAvailability = shouldShowDropShipAvailability;
        this.shouldShowDepositType = shouldShowDepositType;
        this.mboxId = mboxId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ProductListItem that = (ProductListItem) object;
        return totalStarRating == that.totalStarRating &&
                saved == that.saved &&
                isEnergyClassLegacy == that.isEnergyClassLegacy &&
                shouldShowSpecialBuyAvailability == that.shouldShowSpecialBuyAvailability &&
                shouldShowDropShipAvailability == that.shouldShowDropShipAvailability &&
                code.equals(that.code) &&
                contentType.equals(that.contentType) &&
                name.equals(that.name) &&
                imageUrl.equals(that.imageUrl) &&
                externalPDPLink.equals(that.externalPDPLink) &&
                energyRating.equals(that.energyRating) &&
                spectrum.equals(that.spectrum) &&
                Objects.equals(averageRating, that.averageRating) &&
                Objects.equals(energyLabelImage, that.energyLabelImage) &&
                Objects.equals(energyRatingSheetLink, that.energyRatingSheetLink);
    }

    /**
     * Joins the texts the same way as the ProductCellItem override: rating plus spectrum when both
     * are non-empty, otherwise the rating alone. A null or empty rating falls back to the
     * spectrum.
     */
    public String getEnergyRatingAndSpectrum() {
        String energyRatingAndSpectrum = "";
        if (energyRating != null && !energyRating.equals("")) {
            if (spectrum != null && !spectrum.equals(""))
                energyRatingAndSpectrum = energyRating + spectrum;
            else
                energyRatingAndSpectrum = energyRating;
        } else if (spectrum != null)
            energyRatingAndSpectrum = spectrum;

        return energyRatingAndSpectrum;
    }

    /**
     * Hashes exactly the fields equals compares, so equal items share a hash. Because saved is
     * among them, setSaved changes the hash of an item held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                code, contentType, name, imageUrl, externalPDPLink, averageRating, totalStarRating,
                saved, energyRating, spectrum, isEnergyClassLegacy, energyLabelImage, energyRatingSheetLink,
                shouldShowSpecialBuyAvailability, shouldShowDropShipAvailability);
    }

    /**
     * Stores the flag before notifying, so the binding reads the new value when it calls isSaved.
     */
    public void setSaved(boolean savedProduct) {
        this.saved = savedProduct;
        // data-binding property id of "saved"
        notifyPropertyChanged(93);
    }

    /**
     * True only when CountryCode.COUNTRY_DE.get() returns "de" and at least one of the two energy
     * texts is non-null and non-empty.
     */
    public boolean showEnergyRatingAndSpectrum() {
        if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            return ((energyRating != null && !energyRating.equals(""))) ||
                    ((spectrum != null && !spectrum.equals("")));
        }
        return false;
    }

    @Nullable
    public StarRatings getAverageRating() {
        return averageRating;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @NonNull
    public String getEnergyRating() {
        return energyRating;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    @NonNull
    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public String getMboxId() {
        return mboxId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getSpectrum() {
        return spectrum;
    }

    public int getTotalStarRating() {
        return totalStarRating;
    }

    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }

    @Bindable
    public boolean isSaved() {
        return saved;
    }

    public boolean shouldShowDepositType() {
        return shouldShowDepositType;
    }

    public boolean shouldShowDropShipAvailability() {
        return shouldShowDropShipAvailability;
    }

    public boolean shouldShowSpecialBuyAvailability() {
        return shouldShowSpecialBuyAvailability;
    }

}
