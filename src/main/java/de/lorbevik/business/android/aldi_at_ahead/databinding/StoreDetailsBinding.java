/*
 * Binds a store details screen built from two included layouts, view_store_details and
 * view_closed_store_details, inside a root FrameLayout. The constructor registers both child
 * bindings as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both children, so parent and children are refreshed together. A description set
 * through setDescription, or variable id 33, is handed to storeDetails as its title during
 * executeBindings. A change reported by either child only sets a dirty bit here.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class StoreDetailsBinding extends BaseStoreDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // There are three slots: 0 is the root, and 1 and 2 are the two includes. setIncludes(0,
        // ...) places both inside the slot 0 view, with layout names, slots and layout resources
        // given in matching order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[] {"view_store_details", "view_closed_store_details"},
                new int[] {1, 2},
                new int[] {R.layout.view_store_details, R.layout.view_closed_store_details});
        // No plain view ids are needed, because every bound view is either the root or an include.
        VIEW_IDS = null;
    }


    /**
     * Bits: 0x1 and 0x2 mark a change reported by a child, 0x4 a new description, and 0x8 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public StoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));

    }
    private StoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields, matched by localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ActionButtonBinding) bindings[2]
                , (StoreLayoutBinding) bindings[1]
                );
        // Registering a child as contained routes its rebind requests through this binding.
        setContainedBinding(closedStoreDetails);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setContainedBinding(storeDetails);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set here. Each child is invalidated separately so that its own flags
            // mark it pending as well.
            mDirtyFlags = 8;
        }
        storeDetails.invalidateAll();
        closedStoreDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has work, even when its own flags
        // are clear.
        if (storeDetails.hasPendingBindings()) {
            return true;
        }
        if (closedStoreDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is routed to setDescription. Any other id returns false.
        if (33 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        // The field is written before the flag, so a pass that reads the flags afterwards sees the
        // new description.
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeDetails.setLifecycleOwner(lifecycleOwner);
        closedStoreDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onClosedStoreDetailsChanged((StoreLayoutBinding) object, fieldId);
            case 1 :
                return onStoreDetailsChanged((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onClosedStoreDetailsChanged(StoreLayoutBinding StoreLayoutBinding, int fieldId) {
        // Only fieldId 0 marks the parent dirty and returns true. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStoreDetailsChanged(ActionButtonBinding ActionButtonBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a change made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Description = description;
        {
            // 0xc covers the description bit 0x4 and the invalidation bit 0x8. Example: after
            // invalidateAll the flags are 0x8, and 0x8 & 0xc is nonzero, so the title is set.
            // After only a child change the flags are 0x1, and 0x1 & 0xc is 0, so the title is
            // left alone.
            if (((dirtyFlags & 0xcL) != 0)) {
                storeDetails.setTitle(Description);
            }
        }
        // The children run after the title is handed over, so their pass sees the new value.
        ViewDataBinding.executeBindingsOn(storeDetails);
        ViewDataBinding.executeBindingsOn(closedStoreDetails);
    }
}
