/*
 * Declares what the filter presenter asks of its view: showing or updating the list of switch
 * states, and opening or closing the drawer.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import com.melretro.app.storefinder.clean.presentation.filter.model.FilterState;

import java.util.List;

public interface StoreFilterContract {

    interface StoreFilterContractView {
        void showFilters(List<FilterState> filterStates);

        void updateFilters(List<FilterState> filterStates);

        void setFilterOpen(boolean open);

        void closeFilter();
    }
}
