/*
 * Binds a layout of two ConstraintLayouts, a swipeable icon view and a stores RecyclerView to the
 * inherited ListContainerBinding fields, with no variables to apply. The constructor maps the four
 * views, passes them to the superclass in the order it expects, clears the container's tag and
 * invalidates once. executeBindings only resets the single dirty bit.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_de.R;

public class ProductThemeBinding extends ListContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_theme_root, 1);
        sViewsWithIds.put(R.id.swipeable_icon, 2);
        // Three views are found by id and placed in slots 1 to 3. Slot 0 is the root, which the
        // superclass receives as its third view argument.
        sViewsWithIds.put(R.id.stores_list, 3);
    }

    public ProductThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductThemeBinding(DataBindingComponent bindingComponent, View root,  @NonNull Object[] bindings) {
        // The superclass argument order differs from slot order: slot 1, slot 3, slot 0, then slot
        // 2. If the id slots above change, these casts must change too.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
