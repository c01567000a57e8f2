/*
 * Holds one list entry as plain values: an id, an SKU, a name, an image URL, a quantity and a
 * selection flag. Only the selection flag has a setter, so every other value stays as the
 * constructor set it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist;

public class MyListItem {

    private final String sku;
    private String id;
    private String name;
    private final String imageUrl;
    private boolean selected;
    private int quantity;

    public MyListItem(String id, String sku, String name, String imageUrl, boolean isSelected, int quantity) {
        this.id = id;
        this.sku = sku;
        this.name = name;
        this.imageUrl = imageUrl;
        this.selected = isSelected;
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes this object in place, so every holder of the same instance sees the new flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
