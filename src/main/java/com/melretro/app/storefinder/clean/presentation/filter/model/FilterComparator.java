/*
 * Sorts filter rows by delegating to a comparator of their FilterItems, so any item ordering can
 * serve for rows; no other part of a state is compared.
 */
package com.melretro.app.storefinder.clean.presentation.filter.model;

import java.util.Comparator;

/**
 * Orders filter rows by their items.
 */
public class FilterComparator implements Comparator<FilterState> {

    private final Comparator<FilterItem> itemComparator;

    public FilterComparator(Comparator<FilterItem> itemComparator) {
        this.itemComparator = itemComparator;
    }

    @Override
    public int compare(FilterState a, FilterState b) {
        return itemComparator.compare(a.getFilterItem(), b.getFilterItem());
    }
}
