/*
 * Binds a voucher PIN entry layout through the EditTextFieldBinding fields: two separator views,
 * an instruction text and an EditTextLayout inside a ConstraintLayout root. It registers no
 * observed fields or variables, so a rebind only clears the dirty flag that invalidateAll set.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_de.R;

public class PinVoucherBinding extends EditTextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the root in slot 0, which gives the array size of 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.top_separator, 1);
        sViewsWithIds.put(R.id.redeem_voucher_instructions, 2);
        sViewsWithIds.put(R.id.bottom_separator, 3);
        sViewsWithIds.put(R.id.pin_edittext, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public PinVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PinVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the bottom separator, PIN field, instructions and top separator
        // in that order, so the slots are read as 3, 4, 2, 1.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (EditTextLayout) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The root is kept here rather than in the superclass. Only its tag is cleared before
        // setRootTag links the root to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Any set bit means executeBindings has not run since the last invalidateAll.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
