package com.melretro.app.shoppinglist.model;

import java.util.List;

/**
 * A section of the shopping list: its title, the offer date of its products (ms, 0 when none) and
 * its items.
 */
public class SectionModel {

    private final String title;
    private final long date;
    private final List<ShoppingListItem> items;

    public SectionModel(String title, long date, List<ShoppingListItem> items) {
        this.title = title;
        this.date = date;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public List<ShoppingListItem> getItems() {
        return items;
    }
}
