package com.melretro.app.storefinder.clean.presentation.filter.model;

/**
 * A filter row: its item, whether it is switched on and whether it is shown.
 */
public class FilterState {

    private final FilterItem filterItem;
    private final boolean checked;
    private final boolean visible;

    public FilterState(FilterItem filterItem, boolean checked, boolean visible) {
        this.filterItem = filterItem;
        this.checked = checked;
        this.visible = visible;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }
}
