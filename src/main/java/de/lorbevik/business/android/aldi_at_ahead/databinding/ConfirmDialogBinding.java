/*
 * Binds the confirmation dialog layout, whose views go to the superclass as typed fields with no
 * data expressions attached. Its dirty flags only track whether an initial pass is still pending:
 * invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_de.R;

public class ConfirmDialogBinding extends ActionButtonsScrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each listed id maps to a slot from 1 to 8 of the 9-slot bindings array, and slot 0 is
        // the root layout. The title slot uses the id from androidx.media.R, not the app's own R.
        sViewsWithIds.put(R.id.dialog_scrollview, 1);
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.shadow_view, 5);
        sViewsWithIds.put(R.id.button_barrier, 6);
        sViewsWithIds.put(R.id.button_1, 7);
        sViewsWithIds.put(R.id.button_2, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 0x1 is used. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SecondaryButton) bindings[7]
                , (PrimaryButton) bindings[8]
                , (Barrier) bindings[6]
                , (TextView) bindings[4]
                , (ScrollView) bindings[1]
                , (View) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings report true until the next executeBindings
            // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed local fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it keeps hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
