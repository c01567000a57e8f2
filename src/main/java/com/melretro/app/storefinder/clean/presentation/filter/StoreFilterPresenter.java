/*
 * Backs the filter drawer with StoreLocationController as its source: the switch states are
 * rebuilt each time from the controller's loaded stores and active filters, and user changes go
 * back through setFilters, which refilters the shown stores. The enabled flag, set by loadFilters
 * and reset by refreshData, decides whether any switch can be used.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import com.melretro.app.storefinder.clean.presentation.StoreLocationController;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterState;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The filter drawer: one switch per store feature; only features some loaded store offers are
 * shown. Switching applies the filters to the stores at once.
 */
public class StoreFilterPresenter {

    private final StoreLocationController locationController;
    private StoreFilterContract.StoreFilterContractView view;
    /**
     * False disables every switch, whatever the stores offer.
     */
    private boolean enabled = true;

    @Inject
    public StoreFilterPresenter(StoreLocationController locationController) {
        this.locationController = locationController;
    }

    public void attachView(StoreFilterContract.StoreFilterContractView view) {
        this.view = view;
    }

    List<FilterState> currentStates() {
        // The features of all loaded stores, each once, in first-seen order.
        List<FilterItem> offered = new ArrayList<>();
        List<Store> stores = locationController.getStores();
        if (stores != null) {
            for (Store store : stores) {
                for (FilterItem item : store.getFilters()) {
                    if (!offered.contains(item)) {
                        offered.add(item);
                    }
                }
            }
        }
        List<FilterState> states = new ArrayList<>();
        // One state per FilterItem in enum order: checked when active, enabled when the presenter
        // is enabled and some loaded store offers it, e.g. with no store offering E_CHARGING its
        // switch is disabled.
        for (FilterItem item : FilterItem.values()) {
            states.add(new FilterState(item, locationController.getActiveFilters().contains(item),
                    enabled && offered.contains(item)));
        }
        return states;
    }

    /** Builds the switches; disabled filters are all hidden. */
    public void loadFilters(boolean enabled) {
        this.enabled = enabled;
        if (view != null) {
            view.showFilters(currentStates());
        }
    }

    /** Updates the switches to the loaded stores. */
    public void refreshData() {
        enabled = true;
        if (view != null) {
            view.updateFilters(currentStates());
        }
    }

    public void reloadStores() {
        // Copied because setFilters clears the controller's live list before adding the new items;
        // passing that list directly would clear all filters.
        locationController.setFilters(new ArrayList<>(locationController.getActiveFilters()));
    }

    public void onFiltersChanged(List<FilterState> filterStates) {
        // Only checked states become active filters; unchecked ones are dropped.
        List<FilterItem> active = new ArrayList<>();
        for (FilterState state : filterStates) {
            if (state.isChecked()) {
                active.add(state.getFilterItem());
            }
        }
        locationController.setFilters(active);
    }
}
