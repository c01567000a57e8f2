/*
 * Binds a dialog layout. The public constructor walks the root view once with mapBindings, which
 * fills a seven-slot array: slot 0 holds the root LinearLayout and slots 1 to 6 hold the views
 * listed in VIEW_IDS. The typed views then go to the base class. There are no variables or
 * observed fields, so the dirty flag only records that a rebind was requested. invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_de.R;

public class DialogBinding extends BaseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry because it
        // always holds the root.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.close_button, 1);
        VIEW_IDS.put(R.id.dialog_scrollview, 2);
        VIEW_IDS.put(R.id.text_container, 3);
        VIEW_IDS.put(androidx.media.R.id.title, 4);
        VIEW_IDS.put(R.id.description, 5);
        VIEW_IDS.put(R.id.button_2, 6);
    }


    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 plus the six slots named in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));

    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PrimaryButton) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[5]
                , (ScrollView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, once the view has been
        // placed.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the pending bit so that the first scheduled pass runs executeBindings.
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
            // Returns true for any variable id and stores nothing, because this binding has no
            // variable to hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole bind step. hasPendingBindings reports false
            // afterwards, until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
