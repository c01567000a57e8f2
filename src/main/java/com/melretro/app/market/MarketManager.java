package com.melretro.app.market;

import android.content.Context;
import android.content.SharedPreferences;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The market and region the user picked, kept in the preferences. Until a market is picked the
 * German market is used.
 */
@Singleton
public class MarketManager implements MarketProvider, MarketStore, MarketConfig {

    static final String KEY_MARKET = "market_id";
    static final String KEY_REGION = "region_id";

    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public MarketManager(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public String getMarketId() {
        return preferences.getString(KEY_MARKET, context.getString(R.string.marketid_germany));
    }

    @Override
    public String getCurrentMarket() {
        return getMarketId();
    }

    @Override
    public void setMarketId(String marketId) {
        preferences.edit().putString(KEY_MARKET, marketId).apply();
    }

    /** The code of the region picked in the current market, or null. */
    public String getRegionId() {
        return preferences.getString(KEY_REGION, null);
    }

    public void setRegionId(String regionId) {
        if (regionId == null) {
            preferences.edit().remove(KEY_REGION).apply();
        } else {
            preferences.edit().putString(KEY_REGION, regionId).apply();
        }
    }

    @Override
    public String getCurrencyCode() {
        Market market = Market.fromMarketId(context, getMarketId());
        return market != null ? market.getCurrencyCode() : "EUR";
    }
}
