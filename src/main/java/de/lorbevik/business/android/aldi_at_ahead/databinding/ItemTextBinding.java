/*
 * Binds a subcategory row by mapping its three views (root, title and divider) and passing the
 * title and divider to MabeBinding, whose rebind writes the subcategory name into the title.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of row_subcategory: a constraint root with the subcategory title and a divider.
 */
public class ItemTextBinding extends MabeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // MabeBinding's protected constructor neither tags the root nor invalidates, so both
        // happen below. The inherited invalidateAll sets MabeBinding's bit 0x2, so the first
        // rebind writes the name once setMabeViewModel has supplied a model.
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
