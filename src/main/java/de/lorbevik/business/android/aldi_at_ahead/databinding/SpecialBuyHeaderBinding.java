package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binds the calendar header. There are no variables, so binding state is just the pending flag.
 */
public class SpecialBuyHeaderBinding extends SpecialBuyHeaderBindingBase {

    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable private static final android.util.SparseIntArray viewIdToIndex;

    // View ids and their index in the bindings array
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the header text, so mapBindings is given 2 slots.
        viewIdToIndex.put(R.id.specialbuy_calendar_header_text, 1);
    }

    /**
     * Nonzero start keeps hasPendingBindings true until executeBindings runs once.
     */
    private long pendingFlags = -1;

    public SpecialBuyHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private SpecialBuyHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        // The root comes from slot 0 in the base class. Its layout tag is cleared before this
        // binding is attached.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock, then asks for a rebind outside it.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole bind step.
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
