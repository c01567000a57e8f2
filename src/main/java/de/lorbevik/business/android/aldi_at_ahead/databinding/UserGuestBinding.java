/*
 * Binds a page layout with a button, four labels, an image and a ViewFlipper, filling only two of
 * them: the footer label from the page view model's key and the primary action's text from label.
 * Each setter stores the value, sets its dirty bit and requests a rebind; executeBindings copies
 * and clears the bits under the lock and updates just the views those bits cover. No observable
 * fields are registered, so changes inside the view model reach the views only after another
 * setter call or invalidateAll.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class UserGuestBinding extends PageFlipperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_action, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.subtitle_label, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.footer_label, 5);
        sViewsWithIds.put(R.id.flipper, 6);
        sViewsWithIds.put(R.id.status_label, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 label, 0x2 pageViewModel, 0x4 full rebind; invalidateAll in the constructor
     * replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public UserGuestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the listed ids at 1 to 7; nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.ViewFlipper) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 may drop a pending 0x1 or 0x2 without loss, since both masks in
            // executeBindings include 0x4.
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
        // Every id is rejected, so label and pageViewModel can be set only through their setters.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPageViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue pageViewModel) {
        this.pageViewModel = pageViewModel;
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
        java.lang.String label = this.label;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue pageViewModel = this.pageViewModel;
        java.lang.String pageViewModelKey = null;
        // The signed-in page shows the profile's name (the item's key) under its status line.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model sends null to the footer. Example: after only setPageViewModel the
            // flags are 0x2; 0x2 & 0x6 is nonzero so this block runs, and 0x2 & 0x5 is 0 so the
            // button is skipped.
            if (pageViewModel != null) {
                pageViewModelKey = pageViewModel.getKey();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, pageViewModelKey);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is label plus full rebind; label is passed even when null, leaving that case to
            // the adapter.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonText(this.primaryAction, label);
        }
    }
}
