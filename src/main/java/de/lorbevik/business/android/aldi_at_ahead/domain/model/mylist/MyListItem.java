/*
 * Row model for a list, built in one of two shapes: a full row with title, subtitle, image, change
 * status, linked product, quantity, note and selection, or a bare row with only a position and a
 * list of codes. Only position is final, but no setters exist, so each instance stays as it was
 * built.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;

import java.util.List;

public class MyListItem {
    private List<String> codes;
    private String title;
    private String subtitle;
    private String imageUrl;
    private TextFormatUtils.ChangeType status;
    private ProductListItem product;
    private int quantity;
    private final int position;
    private String note;
    private boolean selected;


    /**
     * Leaves codes unassigned, so getCodes on a row built this way returns null.
     */
    public MyListItem(String title, String subtitle, String imageUrl, TextFormatUtils.ChangeType status, ProductListItem product, int quantity, String note, int position, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.status = status;
        this.product = product;
        this.quantity = quantity;
        this.note = note;
        this.position = position;
        this.selected = selected;
    }

    /**
     * Every field other than position and codes keeps its Java default: null for the references, 0
     * for quantity and false for selected.
     */
    public MyListItem(int position, List<String> codes) {
        this.position = position;
        this.codes = codes;
    }

    public TextFormatUtils.ChangeType getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public ProductListItem getProduct() {
        return product;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public boolean isSelected() {
        return selected;
    }
}
