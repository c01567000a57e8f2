/*
 * Binds the change-password form layout to two string variables, email and password, and pushes
 * them into the help link and the submit button through ButtonBindingAdapters. Each setter records
 * its change as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under a lock, and it updates only the views whose bits are set. The constructor must
 * end with invalidateAll so that the first pass applies both values.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class ChangePasswordBinding extends AccountFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 10 of the bindings array. Slots 0 to 2 hold the root, the
        // help link and the submit button, which mapBindings finds by their binding tags instead
        // of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_scroll, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.top_separator, 6);
        sViewsWithIds.put(R.id.current_password, 7);
        sViewsWithIds.put(R.id.password_error, 8);
        sViewsWithIds.put(R.id.new_password, 9);
        sViewsWithIds.put(R.id.password_condition_message, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is email, 0x2 is password and 0x4 is a full refresh. Starting at -1 leaves every bit
     * set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each view index from 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditTextLayout) bindings[7]
                , (Guideline) bindings[5]
                , (AldiLink) bindings[1]
                , (AldiNestedScrollView) bindings[3]
                , (EditTextLayout) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (ErrorMessageView) bindings[8]
                , (Guideline) bindings[4]
                , (View) bindings[6]
                , (PrimaryButton) bindings[2]
                );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the views keep no leftover tag.
        this.helpLink.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes both values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, because 0x4 alone already matches
            // both masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // data binding variable ids of email and password
        if (44 == variableId) {
            setEmail((String) variable);
        }
        else if (138 == variableId) {
            setPassword((String) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized(this) {
            // The lock keeps this bit from being lost to a concurrent executeBindings snapshot.
            // notifyPropertyChanged(44) then tells observers of this binding about the email
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable String Password) {
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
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
            // Takes the snapshot and clears it in one locked step. A setter that runs during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String email = this.email;
        java.lang.String password = this.password;

        // 0x5 is the email bit 0x1 plus the full-refresh bit 0x4. After setEmail alone (flags 0x1)
        // only this block runs; after invalidateAll (flags 0x4) both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {

                ButtonBindingAdapters.bindAldiLinkText(this.helpLink, email);
        }
        // 0x6 is the password bit 0x2 plus the full-refresh bit 0x4. The adapter receives the
        // value current at snapshot time, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

                ButtonBindingAdapters.bindPrimaryButtonText(this.submitButton, password);
        }
    }
}
