package com.melretro.app.market.region;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the regions of one market and stores the one the user activates.
 */
public class RegionPresenter {

    private final RegionChecker regionChecker;
    private RegionPickerContract.RegionPickerView view;
    private String marketId;
    private final List<Region> regions = new ArrayList<>();

    @Inject
    public RegionPresenter(RegionChecker regionChecker) {
        this.regionChecker = regionChecker;
    }

    public void attachView(RegionPickerContract.RegionPickerView view) {
        this.view = view;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    /** Loads the regions of the market; without regions the picker has nothing to offer and closes. */
    public void loadRegions() {
        regions.clear();
        if (marketId != null) {
            regions.addAll(regionChecker.getRegions(marketId));
        }
        String current = regionChecker.getRegionCode();
        for (Region region : regions) {
            region.setSelected(region.getCode().equals(current));
        }
        if (regions.isEmpty() && view != null) {
            view.closeScreen();
        }
    }

    public List<Region> getRegions() {
        return regions;
    }

    /** Selects the region at the index and unselects the others. */
    public void selectRegion(int index) {
        for (int i = 0; i < regions.size(); i++) {
            regions.get(i).setSelected(i == index);
        }
    }

    public boolean hasSelectedRegion() {
        return getSelectedRegion() != null;
    }

    private Region getSelectedRegion() {
        for (Region region : regions) {
            if (region.isSelected()) {
                return region;
            }
        }
        return null;
    }

    /** Stores the selected region and market and goes to the home screen. */
    public void activateRegion() {
        Region region = getSelectedRegion();
        if (region == null) {
            return;
        }
        regionChecker.saveRegion(marketId, region);
        if (view != null) {
            view.goToHome();
        }
    }
}
