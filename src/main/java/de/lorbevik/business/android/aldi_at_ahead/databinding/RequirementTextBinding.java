/*
 * Concrete binding for a single requirement text under a ConstraintLayout root, both handed on to
 * RequirementTextBindingBase. With no variables to bind, executeBindings has no view work to do
 * and only clears the pending flag that the constructor and invalidateAll set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class RequirementTextBinding extends RequirementTextBindingBase {

    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * requirement_text maps to slot 1 and slot 0 holds the root, which is why mapBindings is asked
     * for 2 slots.
     */
    @Nullable private static final android.util.SparseIntArray viewIdToIndex;

    // View ids and their index in the bindings array
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.requirement_text, 1);
    }

    /**
     * A value of -1 keeps hasPendingBindings true from the start. invalidateAll then sets it to 1,
     * and executeBindings sets it to 0.
     */
    private long pendingFlags = -1;

    public RequirementTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private RequirementTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the long under the same lock that writes it. A call racing invalidateAll therefore
        // sees either the old value or the new one, never a torn write.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored and the method always
        // answers true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
