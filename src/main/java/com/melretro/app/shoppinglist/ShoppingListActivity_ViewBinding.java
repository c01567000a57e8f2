/*
 * Binds ShoppingListActivity's loading view and connects the add button to onClickAdd through a
 * DebouncingOnClickListener, which drops a repeated click that arrives before the earlier one has
 * been handled. The button is kept in a field so that unbind can remove its listener; a second
 * unbind throws.
 */
package com.melretro.app.shoppinglist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {

    private ShoppingListActivity target;
    private View addButton;

    public ShoppingListActivity_ViewBinding(ShoppingListActivity target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        addButton = Utils.findRequiredView(source, R.id.addCustomItem, "method 'onClickAdd'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAdd();
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;

        // Removing the listener stops the button from calling into the unbound activity.
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
