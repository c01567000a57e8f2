/*
 * Turns a sort key into its localized label via string resources. Matching is exact and
 * case-sensitive, and any key without a match is returned unchanged as its own label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_de.R;

public class SortingLabels {

    public static String getSortingLabel(@NonNull final Context context,
                                         @NonNull final String sortingKey) {
        // A switch on a String compares with equals, so "Price-asc" does not match "price-asc" and
        // comes back as "Price-asc". A null key throws NullPointerException.
        switch (sortingKey) {
            case "recommended":
                return context.getString(R.string.sortingview_recommended_label);
            case "name-asc":
                return context.getString(R.string.sortingview_nameasc_label);
            case "name-desc":
                return context.getString(R.string.sortingview_namedesc_label);
            case "title-asc":
                return context.getString(R.string.sortingview_titleasc_label);
            case "title-desc":
                return context.getString(R.string.sortingview_titledesc_label);
            case "modifiedtime-asc":
                return context.getString(R.string.sortingview_modifiedtimeasc_label);
            case "modifiedtime-desc":
                return context.getString(R.string.sortingview_modifiedtimedesc_label);
            case "onsaledate-newest":
                return context.getString(R.string.sortingview_onsaledatenewest_label);
            case "onsaledate-oldest":
                return context.getString(R.string.sortingview_onsaledateoldest_label);
            case "price-asc":
                return context.getString(R.string.sortingview_priceasc_label);
            case "price-desc":
                return context.getString(R.string.sortingview_pricedesc_label);
            case "rating-asc":
                return context.getString(R.string.sortingview_ratingasc_label);
            case "rating-desc":
                return context.getString(R.string.sortingview_ratingdesc_label);
            case "preparationTime-asc":
                return context.getString(R.string.sortingview_preparationtimeasc_label);
            case "difficultyLevel-asc":
                return context.getString(R.string.sortingview_difficultylevelasc_label);
            // Returning the raw key means an unknown sort option still shows some text instead of
            // failing.
            default:
                return sortingKey;
        }
    }

    private SortingLabels() {
    }
}
