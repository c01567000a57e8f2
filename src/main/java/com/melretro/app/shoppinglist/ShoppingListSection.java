package com.melretro.app.shoppinglist;

import com.melretro.app.shoppinglist.model.SectionModel;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

/**
 * An expandable section of the shopping list.
 */
public class ShoppingListSection extends com.f.a.b.a_2<ShoppingListItem> {

    private final long date;
    private final boolean collapsed;

    public ShoppingListSection(SectionModel model, boolean collapsed) {
        super(model.getTitle(), model.getItems());
        this.date = model.getDate();
        this.collapsed = collapsed;
    }

    /** The offer date of the section's products (ms), 0 for sections without one. */
    public long getDate() {
        return date;
    }

    /** Whether the section shows without its items (view type 4 of the list). */
    public boolean isCollapsed() {
        return collapsed;
    }
}
