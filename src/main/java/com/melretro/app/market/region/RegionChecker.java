package com.melretro.app.market.region;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melretro.app.market.Market;
import com.melretro.app.market.MarketManager;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows the regions of the markets and makes sure a region is picked in a market that has them.
 */
@Singleton
public class RegionChecker {

    private final Context context;
    private final MarketManager marketManager;

    @Inject
    public RegionChecker(Context context, MarketManager marketManager) {
        this.context = context;
        this.marketManager = marketManager;
    }

    /** The regions of the market; empty for a market without regions. */
    public List<Region> getRegions(String marketId) {
        List<Region> regions = new ArrayList<>();
        Market market = Market.fromMarketId(context, marketId);
        if (market != null && market.hasRegions()) {
            regions.add(new Region(context.getString(R.string.region_code_north), context.getString(R.string.REGION_NAME_NORTH), marketId));
            regions.add(new Region(context.getString(R.string.region_code_south), context.getString(R.string.REGION_NAME_SOUTH), marketId));
        }
        return regions;
    }

    /** True when the current market has regions and none is picked. */
    public boolean needsRegion() {
        return !getRegions(marketManager.getMarketId()).isEmpty() && marketManager.getRegionId() == null;
    }

    /**
     * Opens the region picker when the current market needs a region; returns whether it did.
     */
    public boolean redirectIfNeeded(Activity activity) {
        if (!needsRegion()) {
            return false;
        }
        Intent intent = new Intent(activity, RegionPickerActivity.class);
        intent.putExtra("extra.marketId", marketManager.getMarketId());
        activity.startActivity(intent);
        return true;
    }

    public void saveRegion(String marketId, Region region) {
        marketManager.setMarketId(marketId);
        marketManager.setRegionId(region.getCode());
    }

    public void clearRegion() {
        marketManager.setRegionId(null);
    }

    /** A region chosen in the dialog replaces the one picked before. */
    public void handleRegionChosen() {
        clearRegion();
    }

    /** The code of the picked region, or null. */
    public String getRegionCode() {
        return marketManager.getRegionId();
    }
}
