/*
 * Enumerates the store features the list can be filtered by, each tying a feature key of the store
 * data to the resources of its switch, title, icon and tracking name. fromKey turns a key back
 * into its item.
 */
package com.melretro.app.storefinder.clean.presentation.filter.model;

import de.lorbevik.business.android.aldi_de.R;

/**
 * A store feature the store list can be filtered by, with its switch, icons and texts.
 */
public enum FilterItem {
    /**
     * All four items share one icon drawable, so the icon getters give the same resource for every
     * item.
     */
    PARKING("parking", R.id.filter_switch_parking, R.string.STORELOCATOR_FILTER_PARKING, R.drawable.ic_store_feature,
            R.string.tracking_filter_parking),
    BAKERY("bakery", R.id.filter_switch_bakery, R.string.STORELOCATOR_FILTER_BAKERY, R.drawable.ic_store_feature,
            R.string.tracking_filter_bakery),
    CARD_PAYMENT("ecash", R.id.filter_switch_card_payment, R.string.STORELOCATOR_FILTER_CARD_PAYMENT, R.drawable.ic_store_feature,
            R.string.tracking_filter_card_payment),
    E_CHARGING("chargingstation", R.id.filter_switch_e_charging, R.string.STORELOCATOR_FILTER_E_CHARGING, R.drawable.ic_store_feature,
            R.string.tracking_filter_e_charging);

    private final String key;
    private final int switchId;
    private final int titleRes;
    private final int iconRes;
    private final int trackingNameResId;

    FilterItem(String key, int switchId, int titleRes, int iconRes, int trackingNameResId) {
        this.key = key;
        this.switchId = switchId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.trackingNameResId = trackingNameResId;
    }

    /** The item of a feature key of the store data, or null. */
    public static FilterItem fromKey(String key) {
        // Linear search over the four items; an unknown key, or null, gives null, because equals
        // is called on the item's own key.
        for (FilterItem item : values()) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public int getSwitchId() {
        return switchId;
    }

    public int getTitle() {
        return titleRes;
    }

    /**
     * Returns the title string, the same resource as getTitle.
     */
    public int getDescriptionRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconResId() {
        return iconRes;
    }

    public int getLegendIconRes() {
        return iconRes;
    }

    /** Whether the legend of the store details lists this feature. */
    public int getVisibilityFlagRes() {
        // The same boolean resource for every item, so one setting covers the legend for all
        // features.
        return R.bool.storefinder_show_feature_legend;
    }

    public int getTrackingNameResId() {
        return trackingNameResId;
    }
}
