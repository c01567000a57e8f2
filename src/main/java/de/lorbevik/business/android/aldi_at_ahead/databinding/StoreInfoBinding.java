/*
 * Binds a StoreItemViewModel to a store list row: list position, blocking reason, distance,
 * opening time, closing-date label, a favourite icon, and the stock status of an included
 * product-stock binding. The view model is registered as an observable, so a general change or a
 * change to field id 41 sets dirty bits through onFieldChange and schedules a rebind.
 * executeBindings snapshots the bits, reads only the values those bits affect, and picks a closed
 * or will-close label from isDeliverable. It then writes the views and runs the included binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to that included binding,
 * so both stay in step.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoreInfoBinding extends ViewStoreListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 view model, 0x2 included stock binding, 0x4 favourite field, 0x8 full refresh;
     * 0x10 to 0x200 are set only on the local copy inside executeBindings, to record which branch
     * of a condition was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twenty slots in the bindings array; the root at index 0 includes the view_product_stock
        // layout, whose binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"view_product_stock"},
            new int[] {8},
            new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_product_stock});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by id and put in slots 9 to 19; slots 1 to 7
        // are the tagged views whose tags are cleared below.
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.start_guideline, 9);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline, 10);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.icIsocodemarker, 11);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.shop_name, 12);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.shop_address, 13);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.viewGroup, 14);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.divider_1_close_shop_alert, 15);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.divider_2_close_shop_alert, 16);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.divider_22_close_shop_alert, 17);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.ic_alert, 18);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.store_info_top_barrier, 19);
    }

    public StoreInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private StoreInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the view model (id 0) and the included
        // stock binding (id 1), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup) bindings[14]
            );
        this.actionBarText2.setTag(null);
        this.icon1.setTag(null);
        this.storeName.setTag(null);
        // Registers the included binding as a child so it is tracked and executed together with
        // this one.
        setContainedBinding(this.actionBar);
        this.contentLayout.setTag(null);
        this.detailText2.setTag(null);
        this.detailText3.setTag(null);
        this.detailText5.setTag(null);
        this.detailText6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own passes both the 0x9 and 0xd masks, so every view in this row is
            // rewritten on the next pass; the included binding is invalidated separately.
            mDirtyFlags = 8;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here too.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 65 is handled; other ids return false.
        if (65 == variableId) {
            setStoreViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel StoreViewModel) {
        // Moves the observer in local slot 0 from any previous view model to the new one, so its
        // later change notifications reach onStoreViewModelChanged.
        updateRegistration(0, StoreViewModel);
        this.storeViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it can observe lifecycle-aware data as
        // well.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStoreViewModelChanged((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel) object, fieldId);
            case 1 :
                return onStockChanged((de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStoreViewModelChanged(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel StoreViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object and marks everything read from it; id
        // 41 marks only 0x4, which refreshes just the favourite icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStockChanged(de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding Stock, int fieldId) {
        // Only a general change of the included binding is recorded; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications arriving during the pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeViewModelOpeningTime = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel StoreViewModel = storeViewModel;
        int icon1Visibility = 0;
        boolean storeViewModelIsOpen = false;
        boolean storeViewModelIsDeliverable = false;
        de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus storeViewModelStockType = null;
        java.lang.String willCloseLabel = null;
        java.lang.String closedLabel = null;
        java.lang.String closingDateLabel = null;
        java.lang.String storeViewModelStoreDistance = null;
        java.lang.String storeViewModelBlockingReason = null;
        boolean storeViewModelIsFavourite = false;
        java.lang.String storeViewModelListPosition = null;
        java.lang.String storeViewModelClosingDate = null;
        int detailText5visibility = 0;
        boolean storeViewModelIsDeliverableInvertedNot = false;

        if ((dirtyFlags & 0xdL) != 0) {

            // These fields are read only when the view model itself changed or everything is
            // refreshed; a favourite-only change (0x4) skips them.
            if ((dirtyFlags & 0x9L) != 0) {

                if (StoreViewModel != null) {
                    // read storeViewModel.openingTime
                    storeViewModelOpeningTime = StoreViewModel.getTime();
                    // read storeViewModel.listPosition
                    storeViewModelListPosition = StoreViewModel.getListPosition();
                    // read storeViewModel.blockingReason
                    storeViewModelBlockingReason = StoreViewModel.getBlockingReason();
                    // read storeViewModel.stockType
                    storeViewModelStockType = StoreViewModel.getStockType();
                    // read storeViewModel.isOpen
                    storeViewModelIsOpen = StoreViewModel.isOpen();
                    // read storeViewModel.storeDistance
                    storeViewModelStoreDistance = StoreViewModel.getStoreDistance();
                    // read storeViewModel.isDeliverable
                    storeViewModelIsDeliverable = StoreViewModel.isDeliverable();
                }
                // Records the deliverable branch in the local copy: 0x20 selects the closed label
                // and 0x10 the will-close label in the block below.
                if((dirtyFlags & 0x9L) != 0) {
                    if(storeViewModelIsDeliverable) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read storeViewModel.isDeliverable ? View.GONE : View.VISIBLE
                    detailText5visibility = ((storeViewModelIsDeliverable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !storeViewModel.isDeliverable
                    storeViewModelIsDeliverableInvertedNot = !storeViewModelIsDeliverable;
            }


                // isFavourite is read for any of 0x1, 0x4 or 0x8, so a field-41 change updates the
                // icon without re-reading the other fields.
                if (StoreViewModel != null) {
                    // read storeViewModel.isFavourite
                    storeViewModelIsFavourite = StoreViewModel.isFavourite();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(storeViewModelIsFavourite) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read storeViewModel.isFavourite ? View.VISIBLE : View.INVISIBLE
                icon1Visibility = ((storeViewModelIsFavourite) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Entered only when the deliverable branch above set 0x10 or 0x20, which happens only in
        // passes that also run the 0x9 block.
        if ((dirtyFlags & 0x30L) != 0) {

                if (StoreViewModel != null) {
                    // read storeViewModel.closingDate
                    storeViewModelClosingDate = StoreViewModel.getClosingDate();
                }


                // Only one of the two labels is formatted, with the closing date passed as the
                // format argument; a null view model leaves the date null.
                if((dirtyFlags & 0x10L) != 0) {
                    // read @string/storelocator_closedstore_willclose_label
                    willCloseLabel = detailText2.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocator_closedstore_willclose_label, storeViewModelClosingDate);
                }
                if((dirtyFlags & 0x20L) != 0) {
                    // read @string/storelocator_closedstore_closed_label
                    closedLabel = detailText2.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocator_closedstore_closed_label, storeViewModelClosingDate);
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // read storeViewModel.isDeliverable ? closed label : will-close label
            closingDateLabel = ((storeViewModelIsDeliverable) ? (closedLabel) : (willCloseLabel));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The row's text views are filled from the view model: storeName shows the list
            // position and actionBarText2 the blocking reason.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBarText2, storeViewModelBlockingReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeViewModelListPosition);
            this.actionBar.setStockStatus(storeViewModelStockType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText2, closingDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText3, storeViewModelStoreDistance);
            // detailText3 gets both a text and a visibility flag, which is true only when the
            // store is not deliverable.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.detailText3, storeViewModelIsDeliverableInvertedNot);
            this.detailText5.setVisibility(detailText5visibility);
            // The adapter receives both the open state and the opening time, so what detailText5
            // shows depends on both.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.StoreBindingAdapters.bindStoreOpenTime(this.detailText5, storeViewModelIsOpen, storeViewModelOpeningTime);
            this.detailText6.setVisibility(detailText5visibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.icon1.setVisibility(icon1Visibility);
        }
        // Runs the included binding's pending work in the same pass, after setStockStatus has
        // handed it the new stock status.
        executeBindingsOn(actionBar);
    }
    /* flag mapping
        flag 0 (0x1L): storeViewModel
        flag 1 (0x2L): stock
        flag 2 (0x4L): storeViewModel.isFavourite
        flag 3 (0x8L): null
        flag 4 (0x10L): storeViewModel.isDeliverable == false (will-close label)
        flag 5 (0x20L): storeViewModel.isDeliverable == true (closed label)
        flag 6 (0x40L): storeViewModel.isDeliverable == false (visibility)
        flag 7 (0x80L): storeViewModel.isDeliverable == true (visibility)
        flag 8 (0x100L): storeViewModel.isFavourite == false
        flag 9 (0x200L): storeViewModel.isFavourite == true
    flag mapping end*/
}
