/*
 * Sorts filter items alphabetically by their localized titles, ignoring case; both titles are
 * resolved through the context on every comparison.
 */
package com.melretro.app.storefinder.clean.presentation.filter.model;

import android.content.Context;

import java.util.Comparator;

/**
 * Orders filter items by their title in the user's language.
 */
public class FilterItemComparator implements Comparator<FilterItem> {

    private final Context context;

    public FilterItemComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(FilterItem a, FilterItem b) {
        // getTitle yields a string resource id; two items whose titles read the same compare as 0.
        return context.getString(a.getTitle()).compareToIgnoreCase(context.getString(b.getTitle()));
    }
}
