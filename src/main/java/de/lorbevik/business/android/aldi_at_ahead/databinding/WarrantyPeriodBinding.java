/*
 * Binds a warranty page layout to two variables, a CatalogBanner warranty and a button text. Each
 * setter stores its value, sets a dirty bit (0x1 for warranty, 0x2 for button text) and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose inputs changed. invalidateAll uses a third bit, 0x4, which forces every update.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class WarrantyPeriodBinding extends FragmentWarrantyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the id-mapped views. Slots 7 and 8, which the constructor reads, hold
        // views that are not listed here, so mapBindings is given 9 slots.
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.duration_label, 2);
        sViewsWithIds.put(R.id.manufacturer_label, 3);
        sViewsWithIds.put(R.id.manufacturer_text, 4);
        sViewsWithIds.put(R.id.on_sale_label, 5);
        sViewsWithIds.put(R.id.warranty_portal_button, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    private long mDirtyFlags = -1L;

    public WarrantyPeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WarrantyPeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 7 and 8 are the two TextViews that executeBindings fills from the warranty.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means "everything": both masks in executeBindings include it, so the first
            // pass fills all three views.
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
        // 21 is the button text's id, the same one setButtonText passes to notifyPropertyChanged.
        // The warranty has no branch here, so it can be set only through setWarranty.
        if (21 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWarranty(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner warranty) {
        this.warranty = warranty;
        synchronized(this) {
            // OR-ing keeps the bits already pending. Setting both variables before a rebind runs
            // gives 0x3, and one pass updates everything.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 21 are notified. setWarranty sends no such notification.
        notifyPropertyChanged(21);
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
        // The warranty's title heads the page and its duration stands under the duration label.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null warranty, both texts are set to null and cleared rather than keeping
            // their old values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, this.warranty != null ? this.warranty.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, this.warranty != null ? this.warranty.getSubtitle() : null);
        }
        // This runs for bits 0x2 or 0x4. Example: after only setButtonText the flags are 0x2, so
        // 0x2 & 0x5 is 0 and the texts are skipped, while 0x2 & 0x6 is 2 and the button updates.
        if ((dirtyFlags & 0x6L) != 0) {
            // warrantyPortalButton is the superclass field filled from slot 6.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonText(this.warrantyPortalButton, this.buttonText);
        }
    }
}
