/*
 * Enumerates the supported markets, each pairing a display name resource, an id string resource, a
 * currency code and whether it is split into price regions. Lookup by id resolves each id resource
 * through a Context and compares it with the given string, so the ids live in resources rather
 * than in code.
 */
package com.melretro.app.market;

import android.content.Context;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Arrays;
import java.util.List;

/**
 * The markets (countries) the app serves. The United Kingdom and Ireland only link to their own
 * web sites.
 */
public enum Market {
    GERMANY(R.string.MARKET_NAME_GERMANY, R.string.marketid_germany, "EUR", true),
    AUSTRIA(R.string.MARKET_NAME_AUSTRIA, R.string.marketid_austria, "EUR", false),
    SWITZERLAND_GERMAN(R.string.MARKET_NAME_SWITZERLAND_GERMAN, R.string.marketid_switzerland_german, "CHF", false),
    SWITZERLAND_FRENCH(R.string.MARKET_NAME_SWITZERLAND_FRENCH, R.string.marketid_switzerland_french, "CHF", false),
    SWITZERLAND_ITALIAN(R.string.MARKET_NAME_SWITZERLAND_ITALIAN, R.string.marketid_switzerland_italian, "CHF", false),
    HUNGARY(R.string.MARKET_NAME_HUNGARY, R.string.marketid_hungary, "HUF", false),
    ITALY(R.string.MARKET_NAME_ITALY, R.string.marketid_italy, "EUR", false),
    AUSTRALIA(R.string.MARKET_NAME_AUSTRALIA, R.string.marketid_australia, "AUD", false),
    UNITED_KINGDOM(R.string.MARKET_NAME_UNITED_KINGDOM, R.string.marketid_united_kingdom, "GBP", false),
    IRELAND(R.string.MARKET_NAME_IRELAND, R.string.marketid_ireland, "EUR", false);

    private final int nameRes;
    private final int idRes;
    private final String currencyCode;
    /**
     * Only GERMANY sets this, so only that market reports regions.
     */
    private final boolean regions;

    Market(int nameRes, int idRes, String currencyCode, boolean regions) {
        this.nameRes = nameRes;
        this.idRes = idRes;
        this.currencyCode = currencyCode;
        this.regions = regions;
    }

    public static List<Market> all() {
        // Keeps declaration order, which is the order the picker gets; the list is fixed-size and
        // backed by a fresh copy of the constants.
        return Arrays.asList(values());
    }

    /** The market with the given id, or null. */
    public static Market fromMarketId(Context context, String marketId) {
        for (Market market : values()) {
            // Exact, case-sensitive match; a null or unknown id matches nothing and yields null.
            if (context.getString(market.idRes).equals(marketId)) {
                return market;
            }
        }
        return null;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIdRes() {
        return idRes;
    }

    public int getIconRes() {
        // Every market returns the same drawable.
        return R.drawable.ic_market_flag;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** Whether prices differ between regions, so the user has to pick one. */
    public boolean hasRegions() {
        return regions;
    }
}
