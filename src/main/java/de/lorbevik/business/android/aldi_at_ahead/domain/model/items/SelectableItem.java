/*
 * Gives subclasses such as Product a mutable selected flag that starts false and changes only
 * through setSelected.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

public class SelectableItem {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
