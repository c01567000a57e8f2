/*
 * Listing entry that adds a label, a badge, a count and an mbox id to ProductListItem. Most
 * constructor arguments go straight to the parent, which gets empty strings for its remaining text
 * fields and false for its extra flags; empty() builds a placeholder with blank text, zero numbers
 * and a null rating.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public class ListingItem extends ProductListItem {

    @NonNull
    private String label;
    private String mboxId;
    private int count;
    @Nullable
    private String badge;


    public ListingItem(boolean status, @NonNull String code,
                       @NonNull String name,
                       @NonNull String description,
                       @Nullable String image,
                       @Nullable StarRatings starRatings,
                       int ratingsCount,
                       @Nullable String badge,
                       int programId,
                       @NonNull String label,
                       boolean wasPricePromo,
                       boolean showBuyButton,
                       String mboxId) {
        // The parent also receives mboxId, and this class keeps its own copy, which the getMboxId
        // override returns.
        super(status, code, name, description, image, starRatings, ratingsCount, wasPricePromo, "", "", "", false, "", "", false, false, showBuyButton, mboxId);
        this.badge = badge;
        // The count field is filled from the programId argument, so getCount returns whatever was
        // passed as programId.
        this.count = programId;
        this.label = label;
        this.mboxId = mboxId;
    }

    public static ListingItem empty() {
        return new ListingItem(false, "", "", "", "", null, 0, "", 0,
                "", false, false, "");
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @Override
    public String getMboxId() {
        return mboxId;
    }
}
