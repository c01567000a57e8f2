/*
 * Binds a tabs layout to its parent binding's fields: the container, a TabLayout and a ViewPager2.
 * mapBindings fills three slots using the id table, and the private constructor casts them into
 * the parent with the root in slot 0 as container. No variables are bound; a dirty flag only
 * tracks whether invalidateAll has asked for a rebind that executeBindings has not yet cleared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class TabsContentBinding extends TabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the bindings array; slot 0 is the root container.
        viewsWithIds.put(R.id.tabs, 1);
        viewsWithIds.put(R.id.tabs_content, 2);
    }

    /**
     * All bits set, so a rebind is pending from construction.
     */
    private long dirtyFlags = -1L;

    public TabsContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root plus tabs and tabs_content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions and only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned 1 so hasPendingBindings returns true until the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is reported as set though nothing is kept.
        return variableSet;
    }

    private TabsContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here matches the slot numbers: root, TabLayout, ViewPager2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        // The root container's binding tag is cleared after mapBindings used it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
