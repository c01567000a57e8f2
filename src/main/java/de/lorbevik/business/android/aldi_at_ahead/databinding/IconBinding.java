/*
 * Binds a layout whose single view is an AppCompatImageView icon at index 0. setVariable stores a
 * description string in the inherited label field, and executeBindings only clears the dirty flags
 * without writing anything to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconBinding extends ImageTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * invalidateAll sets this to 2, so hasPendingBindings stays true until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public IconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 59 is taken, and the string is stored without setting a dirty bit or requesting
        // a rebind.
        if (59 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(@Nullable String Description) {
        this.label = Description;
    }

    private IconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots nothing is registered, so onFieldChange always returns false.
        // The icon is the view at index 0.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        );
        // Clears the tag mapBindings used to find the icon, then attaches the binding to root and
        // marks it pending.
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
