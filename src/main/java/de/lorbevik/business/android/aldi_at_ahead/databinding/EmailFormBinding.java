/*
 * Binds a form with a toolbar, a header text, an email field and a confirm button under a
 * ConstraintLayout root. It has two string variables, confirmButtonText and emailLabel. Each
 * setter stores its value, sets its own dirty bit (0x1 and 0x2) and requests a rebind, while
 * invalidateAll sets bit 0x4. executeBindings copies the confirm button text into the button when
 * bit 0x1 or 0x4 is set and the text is non-null.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class EmailFormBinding extends FormBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4; the root in slot 0 is kept as mboundView0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.email_field, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EmailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is the full-invalidation bit; the constructor's call to this method lets
            // the first pass treat every binding as changed.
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
        boolean variableSet = true;
        // Only id 25 is routed, to setConfirmButtonText. emailLabel can be set only through its
        // own setter.
        if (25 == variableId) {
            setConfirmButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfirmButtonText(@Nullable java.lang.String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 25, the same id that setVariable matches.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEmailLabel(@Nullable java.lang.String emailLabel) {
        this.emailLabel = emailLabel;
        synchronized(this) {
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
        // Mask 0x5 selects bits 0x1 and 0x4. After setConfirmButtonText("Save") the flags hold
        // 0x1, so the button is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null text leaves whatever the button already shows rather than clearing it. For
            // example, a first pass with no text set keeps the label from the layout.
            if (this.confirmButtonText != null) {
                this.confirmButton.setText(this.confirmButtonText);
            }
        }
    }
}
