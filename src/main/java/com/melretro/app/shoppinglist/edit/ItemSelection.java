/*
 * Records which row of the edit screen is selected, so it can be compared with other selections
 * and kept in a Parcel across screen changes. Because identity rests on positions alone, the item
 * it holds does not affect lookups in sets or maps.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

/**
 * A selected row of the edit screen: section index and item index (-1 for the section itself),
 * with the item. Two selections are equal by their indexes.
 */
public class ItemSelection implements Parcelable {

    private final int sectionPosition;
    private final int itemPosition;
    private final ShoppingListItem item;

    public ItemSelection(int sectionPosition, int itemPosition, ShoppingListItem item) {
        this.sectionPosition = sectionPosition;
        this.itemPosition = itemPosition;
        this.item = item;
    }

    public int getSectionPosition() {
        return sectionPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public ShoppingListItem getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemSelection)) {
            return false;
        }
        ItemSelection other = (ItemSelection) o;
        return other.sectionPosition == sectionPosition && other.itemPosition == itemPosition;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares; e.g. section 2, item -1 gives 61, and
        // section 2, item 0 gives 62.
        return 31 * sectionPosition + itemPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionPosition);
        dest.writeInt(itemPosition);
        // Written as section, item position, then the item, the exact order createFromParcel reads
        // them; the item's own writeToParcel also carries its product.
        dest.writeParcelable(item, flags);
    }

    public static final Creator<ItemSelection> CREATOR = new Creator<ItemSelection>() {
        @Override
        public ItemSelection createFromParcel(Parcel in) {
            // ShoppingListItem's class loader lets readParcelable find its CREATOR; the two
            // readInt calls run left to right, so the section index comes first.
            return new ItemSelection(in.readInt(), in.readInt(), in.readParcelable(ShoppingListItem.class.getClassLoader()));
        }

        @Override
        public ItemSelection[] newArray(int size) {
            return new ItemSelection[size];
        }
    };
}
