/*
 * Binds a layout that holds a recipe RecyclerView inside a root ConstraintLayout. mapBindings
 * fills a two-slot array, with the root in slot 0 and the list in slot 1, and only the list goes
 * to the base class. With no variables, the rebind cycle is just bookkeeping: invalidateAll sets
 * bit 1 and schedules executeBindings, which clears it.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_de.R;

public class RecipeListBinding extends BaseRecipeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // The list's id maps to slot 1. Slot 0 is the root and needs no entry.
        VIEW_IDS.put(R.id.recipe_list, 1);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: one slot for the root and one for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));

    }
    private RecipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, once it has been placed.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 only marks the binding pending. No expression reads it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No view is changed.
            mDirtyFlags = 0;
        }
    }
}
