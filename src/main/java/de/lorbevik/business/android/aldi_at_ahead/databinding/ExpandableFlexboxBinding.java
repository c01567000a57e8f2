/*
 * Binds an expandable flexbox layout with see-more and see-less views to its parent binding's
 * fields, without data variables. mapBindings fills a four-slot array from the id table, and the
 * private constructor passes those slots to the parent, with the root in slot 0 becoming the
 * container field. A single dirty flag tracks pending work, set by invalidateAll and cleared by
 * executeBindings.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ExpandableFlexboxBinding extends FlexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the mapBindings array; 0 is reserved for the root.
        viewsWithIds.put(R.id.flex_layout, 1);
        viewsWithIds.put(R.id.see_more, 2);
        viewsWithIds.put(R.id.see_less, 3);
    }

    /**
     * All bits set, so hasPendingBindings returns true until the first binding pass.
     */
    private long dirtyFlags = -1L;

    public ExpandableFlexboxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag.
        synchronized (this) {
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
        // Accepts any id without storing it, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    private ExpandableFlexboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the see-less view (slot 3) before see-more (slot 2), so the order
        // differs from the slot numbers.
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The container is the root from slot 0, whose tag mapBindings used and is now cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
