/*
 * Binds a store overview screen. It has a root layout, a coordinator layout holding five included
 * layouts, a sort/filter bar, a refresh button and views found by id. Three variables drive it:
 * storeAddress sets the sort/filter bar text, open picks the refresh button width from one of two
 * dimensions, and storeName sets a title on the headerView include. Each setter sets its own dirty
 * bit and requests a rebind. executeBindings takes the flags under the lock, writes only what
 * changed and then runs each include's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to all five includes.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class StoresOverviewBinding extends SortFilterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The five layouts are included inside the view in slot 1 and land in slots 4 through 8 in
        // the order listed. The constructor then casts each of those slots to a binding type.
        includedLayouts.setIncludes(1,
                new String[] {"view_stores_map", "view_stores_list", "view_no_stores_found", "view_store_details", "view_closed_store_details"},
                new int[] {4, 5, 6, 7, 8},
                new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_stores_map, de.lorbevik.business.android.aldi_de.R.layout.view_stores_list,
                        de.lorbevik.business.android.aldi_de.R.layout.view_no_stores_found, de.lorbevik.business.android.aldi_de.R.layout.view_store_details,
                        de.lorbevik.business.android.aldi_de.R.layout.view_closed_store_details});
        // Slots 9 to 11 are found by id. Slots 0, 2 and 3 are cast in the constructor without
        // entries here.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.stock_check_info_container, 9);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.stock_check_info, 10);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.message_container, 11);
    }
    // variables
    private long dirtyFlags = -1;

    public StoresOverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one more than the highest index (11) used in either map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private StoresOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, matching the cases 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ActionButtonBinding) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[11]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.OfflineStatusBinding) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.StoreLayoutBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ListContainerBinding) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.MapBinding) bindings[4]
        );
        // setContainedBinding registers this binding as the parent of each include, and that is
        // done for all five.
        setContainedBinding(this.actionButton);
        this.coordinatorLayout.setTag(null);
        this.sortFilterBar.setTag(null);
        setContainedBinding(this.statusView);
        this.refreshButton.setTag(null);
        setContainedBinding(this.headerView);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.listSection);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work counts as pending here, because executeBindings also runs
        // the includes.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (listSection.hasPendingBindings()) {
            return true;
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone marks the full rebind. The masks 0x240, 0x280 and 0x300 in
                // executeBindings each contain it, so every bound view is written.
                dirtyFlags = 0x200L;
        }
        // The includes are invalidated as well, so a full rebind reaches their views too.
        footerView.invalidateAll();
        listSection.invalidateAll();
        statusView.invalidateAll();
        headerView.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        listSection.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four variable ids are accepted. Any other id sets variableSet to false.
        if (37 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
        }
        else if (42 == variableId) {
            setStoreAddress((String) variable);
        }
        else if (64 == variableId) {
            setOpen((Boolean) variable);
        }
        else if (31 == variableId) {
            setStoreName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field is assigned. No dirty bit is set, no notification is sent and no rebind is
     * requested.
     */
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 each go to one handler, which sets bit 1 << id. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onStoreMapChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.StoreLayoutBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) object, fieldId);
            case 2 :
                return onStoreListChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.OfflineStatusBinding) object, fieldId);
            case 3 :
                return onStockInfoChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ListContainerBinding) object, fieldId);
            case 4 :
                return onFooterChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.MapBinding) object, fieldId);
            case 5 :
                return onDetailsChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStoreMapChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.StoreLayoutBinding ViewBinding, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true tells the base class a rebind is
        // needed, and other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStoreListChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.OfflineStatusBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStockInfoChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ListContainerBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.MapBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5 sets 0x20, the highest of the six observed-field bits.
     */
    private boolean onDetailsChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ActionButtonBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes made during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read getDimension(isOpen ? R.dimen.two_eighty_dp : R.dimen.feature_tile_height)
        float getDimensionIsOpenR_dimen_two_eighty_dpR_dimen_feature_tile_height = 0f;
        // read safeUnbox(isOpen)
        boolean boolIsOpen = false;
        // read storeAddress
        java.lang.String storeAddress = this.storeAddress;
        // read isOpen
        java.lang.Boolean isOpen = open;
        // read storeName
        java.lang.String storeName = this.storeName;

        // isOpen changed or full rebind
        if ((dirtyFlags & 0x280L) != 0) {
            // safeUnbox turns a null open into false. Example: setOpen(null) sets 0x80, so the
            // refresh button gets the feature_tile_height width.
            boolIsOpen = ViewDataBinding.safeUnbox(isOpen);
            // The inner test matches the outer one. It records which branch was taken in the local
            // copy of the flags only.
            if ((dirtyFlags & 0x280L) != 0) {
                if (boolIsOpen) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // Both dimensions are read from refreshButton's resources as float pixel values.
            // Example: setOpen(true) then a pass gives the two_eighty_dp width.
            if (boolIsOpen) {
                getDimensionIsOpenR_dimen_two_eighty_dpR_dimen_feature_tile_height = refreshButton.getResources().getDimension(de.lorbevik.business.android.aldi_de.R.dimen.two_eighty_dp);
            } else {
                getDimensionIsOpenR_dimen_two_eighty_dpR_dimen_feature_tile_height = refreshButton.getResources().getDimension(de.lorbevik.business.android.aldi_de.R.dimen.feature_tile_height);
            }
        }
        // 0x240 is storeAddress (0x40) plus full rebind (0x200).
        if ((dirtyFlags & 0x240L) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindSortFilterBarText(this.sortFilterBar, storeAddress);
        }
        // This uses the same mask as the width computation, so the default 0f is never applied.
        if ((dirtyFlags & 0x280L) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setLayoutWidth(this.refreshButton, getDimensionIsOpenR_dimen_two_eighty_dpR_dimen_feature_tile_height);
        }
        // 0x300 is storeName (0x100) plus full rebind (0x200). The title goes to the headerView
        // include.
        if ((dirtyFlags & 0x300L) != 0) {
            this.headerView.setTitle(storeName);
        }
        // nested include bindings
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.listSection);
        ViewDataBinding.executeBindingsOn(this.statusView);
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.actionButton);
    }
    @Override
    public void setStoreName(@Nullable String StoreName) {
        this.storeName = StoreName;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setStoreAddress(@Nullable String StoreAddress) {
        this.storeAddress = StoreAddress;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setOpen(@Nullable Boolean Open) {
        this.open = Open;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
}
