/*
 * Binds a password input layout to the fields of PasswordFieldBinding: a link, an edit-text
 * layout, a strength label and a strength meter. It stores two values through setters,
 * passwordText and showStrength. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the instance lock and requests a rebind. invalidateAll sets the full-rebind bit.
 * executeBindings then reads and zeroes all bits and writes nothing to the views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class PasswordInputBinding extends PasswordFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 and the root fills slot 0, so mapBindings gets 5.
        sViewsWithIds.put(R.id.link, 1);
        sViewsWithIds.put(R.id.password_field, 2);
        sViewsWithIds.put(R.id.strength_label, 3);
        sViewsWithIds.put(R.id.strength_meter, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PasswordInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind bit, above the two setter bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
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
        // Returns false for every id, because both values are set only through their typed
        // setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setPasswordText(@Nullable java.lang.String passwordText) {
        this.passwordText = passwordText;
        synchronized(this) {
            // Bit 0x1 marks passwordText. It is ORed in so that a pending showStrength change is
            // kept; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowStrength(@Nullable boolean showStrength) {
        this.showStrength = showStrength;
        synchronized(this) {
            // Bit 0x2 marks showStrength. It is also ORed in, so the other pending bits survive.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
