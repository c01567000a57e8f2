/*
 * Picks drawable and string resources for a store from its country code and chain. Every method
 * uses the same rule: a chain equal to "N", in any case, wins over the country; otherwise the
 * lowercased country code picks a resource. "it" and "hu" share one resource, and "at" and any
 * unlisted code fall to the default. Adding a country or chain means changing all seven methods in
 * the same way.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.lorbevik.business.android.aldi_de.R;

public class StoreResourceMapper {

    @DrawableRes
    public static int getPinDrawable(@NonNull final String countryCode,
                                     @NonNull final String chain) {
        // The chain check comes before the country switch, so chain "n" with country "de" still
        // returns the chain resource. The null test is there despite @NonNull, so a null chain
        // falls through to the country switch.
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_pin;
        }
        // toLowerCase lets "DE" and "de" match the same case. A null countryCode throws
        // NullPointerException at this point, unless the chain check has already returned.
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.aldi_sued_pin;
            case "ch":
                return R.drawable.aldi_suisse_pin;
            case "it":
            case "hu":
                return R.drawable.aldi_hu_it_pin;
            // "at" shares the default branch, so an unknown code such as "fr" or an empty string
            // gets the same pin as Austria.
            case "at":
            default:
                return R.drawable.aldi_hofer_pin;
        }
    }

    /**
     * Uses the same chain-then-country choice as getPinDrawable, but returns the logo drawable.
     */
    @DrawableRes
    public static int getLogoDrawable(@NonNull final String countryCode,
                                      @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_logo;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.germany_logo;
            case "ch":
                return R.drawable.suisse_logo;
            case "it":
            case "hu":
                return R.drawable.hungary_italy_logo;
            case "at":
            default:
                return R.drawable.hofer_logo;
        }
    }

    /**
     * Uses the same choice to pick the store pin shown in detail views. The Swiss resource name
     * ends in "details", unlike its siblings.
     */
    @DrawableRes
    public static int getStorePinDetailDrawable(@NonNull final String countryCode,
                                                @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_pin_detail;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.germany_pin_detail;
            case "ch":
                return R.drawable.suisse_pin_details;
            case "it":
            case "hu":
                return R.drawable.hungary_italy_pin_detail;
            case "at":
            default:
                return R.drawable.hofer_pin_detail;
        }
    }

    /**
     * Uses the same choice to pick the favourite-store detail pin.
     */
    @DrawableRes
    public static int getFavPinDetailDrawable(@NonNull final String countryCode,
                                              @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_fav_pin_detail;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.germany_fav_pin_detail;
            case "ch":
                return R.drawable.suisse_fav_pin_detail;
            case "it":
            case "hu":
                return R.drawable.hungary_italy_fav_pin_detail;
            case "at":
            default:
                return R.drawable.hofer_fav_pin_detail;
        }
    }

    /**
     * Uses the same choice to pick the favourite icon. Here the shared Italy and Hungary resource
     * is named in the order italy_hungary.
     */
    @DrawableRes
    public static int getFavIconDrawable(@NonNull final String countryCode,
                                         @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_fav;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.germany_fav;
            case "ch":
                return R.drawable.suisse_fav;
            case "it":
            case "hu":
                return R.drawable.italy_hungary_fav;
            case "at":
            default:
                return R.drawable.hofer_fav;
        }
    }

    /**
     * Uses the same choice to pick the favourite pin logo. The chain branch returns a resource
     * named without "_logo".
     */
    @DrawableRes
    public static int getFavPinLogoDrawable(@NonNull final String countryCode,
                                            @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.drawable.aldinord_fav_pin;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.drawable.germany_fav_pin_logo;
            case "ch":
                return R.drawable.suisse_fav_pin_logo;
            case "it":
            case "hu":
                return R.drawable.hungary_italy_fav_pin_logo;
            case "at":
            default:
                return R.drawable.hofer_fav_pin_logo;
        }
    }

    /**
     * Returns a string resource ID, not a drawable; "it" and "hu" both map to the resource
     * suffixed IT.
     */
    @StringRes
    public static int getStoreDisplayNameRes(@NonNull final String countryCode, @NonNull final String chain) {
        if (chain != null && chain.equalsIgnoreCase("N")) {
            return R.string.store_display_name_ND;
        }
        switch (countryCode.toLowerCase()) {
            case "de":
                return R.string.store_display_name_DE;
            case "ch":
                return R.string.store_display_name_CH;
            case "it":
            case "hu":
                // Hungary gets the same display name as Italy, because both cases fall through to
                // this return.
                return R.string.store_display_name_IT;
            case "at":
            default:
                return R.string.store_display_name_AT;
        }
    }

    private StoreResourceMapper() {
    }
}
