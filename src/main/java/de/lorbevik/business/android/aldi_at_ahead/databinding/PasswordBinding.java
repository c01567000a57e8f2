/*
 * Binds a password form. mapBindings fills a four-slot array with the root ConstraintLayout in
 * slot 0, the primary button in slot 1 (found by its binding tag, not through VIEW_IDS) and the
 * two id-listed views in slots 2 and 3. These go to the base class. The only data is the hint
 * string: setHint, or setVariable with id 26, stores it, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later passes the hint to ButtonBindingAdapters as the primary button's text.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class PasswordBinding extends BasePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 2 and 3 are the only ones found by view id.
        VIEW_IDS.put(R.id.password_edittext, 2);
        VIEW_IDS.put(R.id.forgot_password_button, 3);
    }


    /**
     * Bit 0x1 marks a new hint and bit 0x2 a full invalidation. Starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));

    }
    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[1]
                , (AldiLink) bindings[3]
                , (EditTextLayout) bindings[2]
                );

        // The button was located through its binding tag, which is cleared once it is placed.
        this.primaryButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone still passes the 0x3 mask in executeBindings. A full invalidation
            // therefore reapplies the current hint even if setHint was never called.
            mDirtyFlags = 2;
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
        // Only id 26 is routed to setHint. Any other id returns false, telling the caller this
        // binding does not hold that variable.
        if (26 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        // The field is written before the flag is set, so a pass that reads the flags after this
        // lock sees the new hint.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // The flags are copied and cleared together under the lock. A setHint arriving during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Hint = hint;
        {
            // Example: after only setHint the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
            // is applied. After invalidateAll they are 0x2, which also passes. A null hint is
            // handed to the adapter unchanged.
            if (((dirtyFlags & 0x3L) != 0)) {
                ButtonBindingAdapters.bindPrimaryButtonText(primaryButton,Hint);
            }
        }
    }
}
