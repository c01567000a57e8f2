/*
 * Binds a static message layout with a title, subtitle, action button and error icon, and has no
 * variables. The constructor maps 5 slots, clears the tags of the four tag-located views and calls
 * invalidateAll. That sets bit 0x1, and the next executeBindings loads three string resources into
 * the title, subtitle and button label, then clears the flag. The texts are set again only after
 * another invalidateAll, since nothing else sets the bit.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreLocatorPermissionBindingImpl extends LogoActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The error icon has no binding tag. It is found by id into slot 4.
        viewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.error_icon, 4);
    }

    public StoreLocatorPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root (0), title (1), subtitle (2), button (3) and icon (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private StoreLocatorPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: icon, subtitle, title, root, then
        // button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3]
            );
        // The four views located by binding tag have it cleared. The id-located icon is skipped.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it gates the text setup in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. The argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bit under the lock means a later invalidateAll triggers a
            // fresh pass.
            mDirtyFlags = 0;
        }
        // Only the bit from invalidateAll reaches here, so the texts are applied once per
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, this.subtitleText.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocatorpermission_OneTrust_label));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocatorpermission_OneTrust_title));
            // The button label goes through the project's adapter rather than setText.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonLabel(this.actionButton, this.actionButton.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocatorpermission_OneTrust_button));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
