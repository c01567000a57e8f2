/*
 * Copies the four header views of a ShoppingListEditHeaderViewHolder out of its inflated row by
 * resource id, and clears them again on unbind. The constructor fills the holder's fields from
 * source; unbind() empties them and can succeed only once per binding.
 */
package com.melretro.app.shoppinglist.edit;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListEditAdapter$ShoppingListEditHeaderViewHolder_ViewBinding implements Unbinder {
    private ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target;

    /**
     * Each lookup fails with an exception when the id is missing from source or the view has
     * another type, so the header layout must contain all four ids.
     */
    public ShoppingListEditAdapter$ShoppingListEditHeaderViewHolder_ViewBinding(ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
        target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.img_group_checked, "field 'groupCheckBox'", AppCompatCheckBox.class);
        target.arrowCollapsed = Utils.findRequiredViewAsType(source, R.id.section_arrow_collapsed, "field 'arrowCollapsed'", ImageView.class);
        target.arrowExpanded = Utils.findRequiredViewAsType(source, R.id.section_arrow_expanded, "field 'arrowExpanded'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.groupCheckBox = null;
        target.arrowCollapsed = null;
        target.arrowExpanded = null;
    }
}
