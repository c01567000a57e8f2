/*
 * Binds a store detail screen to a StoreDetailViewModel and a title string, and drives an included
 * stock-status layout through footerBinding. Setters and change callbacks only OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits, reads the view model once, derives visibilities and texts, and writes them to
 * the views. Bit 0x1 or 0x8 triggers the view-model pass, 0x4 or 0x8 triggers the button-text
 * pass, and every pass ends by running the footer binding's pending work.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.StoreBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class StoreDetailBindingImpl extends StoreLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has one slot per bound view, 43 in all, matching the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding
                .IncludedLayouts(43);
        // Slot 1 contains the view_product_stock layout, whose binding lands in slot 19 and is
        // passed to the base as the ProductStockBinding.
        sIncludes.setIncludes(1,
                new String[]{"view_product_stock"},
                new int[]{19},
                new int[]{R.layout.view_product_stock});
        // These ids get slots 20 to 42, which the private constructor casts back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_name, 20);
        sViewsWithIds.put(R.id.store_localised_address, 21);
        sViewsWithIds.put(R.id.shop_distance, 22);
        sViewsWithIds.put(R.id.store_status_barrier, 23);
        sViewsWithIds.put(R.id.divider_top, 24);
        sViewsWithIds.put(R.id.favourite_info, 25);
        sViewsWithIds.put(R.id.commentsTextView, 26);
        sViewsWithIds.put(R.id.swipeable_icon, 27);
        sViewsWithIds.put(R.id.divider_1, 28);
        sViewsWithIds.put(R.id.divider_2, 29);
        sViewsWithIds.put(R.id.divider_3, 30);
        sViewsWithIds.put(R.id.divider_comments, 31);
        sViewsWithIds.put(R.id.divider_4, 32);
        sViewsWithIds.put(R.id.times_view, 33);
        sViewsWithIds.put(R.id.ic_time, 34);
        sViewsWithIds.put(R.id.arrow, 35);
        sViewsWithIds.put(R.id.opening_times, 36);
        sViewsWithIds.put(R.id.start_guideline, 37);
        sViewsWithIds.put(R.id.end_guideline, 38);
        sViewsWithIds.put(R.id.ic_address, 39);
        sViewsWithIds.put(R.id.ic_phone, 40);
        sViewsWithIds.put(R.id.accessibility_header, 41);
        sViewsWithIds.put(R.id.phone_view, 42);
    }

    // 0x1 view model, 0x2 stock binding, 0x4 title, 0x8 invalidate all; higher bits mark evaluated branches
    private long mDirtyFlags = -1L;

    public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 43-slot array from the root view using both tables above, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 gives one observed slot to the view model and one to the stock
        // binding, matching the two cases in onFieldChange. The base receives the views by
        // position, so every index here must stay in step with the tables above.
        super(bindingComponent, root, 2
                , (AccessibleViewGroup) bindings[41]
                , (AppCompatImageView) bindings[35]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[26]
                , (PrimaryButton) bindings[17]
                , (View) bindings[28]
                , (View) bindings[3]
                , (View) bindings[29]
                , (View) bindings[4]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[12]
                , (View) bindings[31]
                , (View) bindings[24]
                , (Guideline) bindings[38]
                , (SecondaryButton) bindings[18]
                , (TextView) bindings[25]
                , (AppCompatImageView) bindings[39]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[34]
                , (BindableItemContainer) bindings[36]
                , (AccessibleViewGroup) bindings[42]
                , (ProductStockBinding) bindings[19]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[11]
                , (BindableItemContainer) bindings[16]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (Guideline) bindings[37]
                , (TextView) bindings[10]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (AppCompatTextView) bindings[15]
                , (Barrier) bindings[23]
                , (View) bindings[27]
                , (ConstraintLayout) bindings[33]
        );
        // Clears the marker tags that mapBindings used to locate each bound view, now that the
        // views are held in fields.
        this.blockingReasonText.setTag(null);
        this.closureContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.divider2.setTag(null);
        this.divider4.setTag(null);
        this.divider7.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeIcon.setTag(null);
        // Makes this binding the container of the included stock binding.
        this.setContainedBinding(this.footerBinding);
        this.transitRegional.setTag(null);
        this.servicesLabel.setTag(null);
        this.container.setTag(null);
        this.statusIcon.setTag(null);
        this.openingTimeText.setTag(null);
        this.transitBus.setTag(null);
        this.openStatusText.setTag(null);
        this.storeStatusText.setTag(null);
        this.webEtagCommerceText.setTag(null);
        this.scrollView.setTag(null);
        this.webEtagCommerce.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass writes all views, including the footer's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. The value 8 replaces any pending bits because it
            // already forces both the view-model and the title branches.
            mDirtyFlags = 8;
        }
        // The included stock layout keeps its own flags, so it has to be invalidated separately.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass still counts as pending while the footer has unfinished work, even when this
        // binding itself is clean.
        return footerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 32 and 122 are the binding ids of the title and the view model
        if (32 == variableId) {
            setTitle((String) variable);
        } else {
            if (122 != variableId) {
                // Returning false tells the caller that this layout has no variable with that id.
                return false;
            }
            setViewModel((StoreDetailViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included stock binding uses the same lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel and slot 1 is the stock binding.
        // Returning true asks the base to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onStoreChanged((StoreDetailViewModel) object, fieldId);
            case 1:
                return onStockChanged((ProductStockBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStoreChanged(StoreDetailViewModel store, int fieldId) {
        // Only field id 0 marks the view model dirty. Changes reported with any other id return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onStockChanged(ProductStockBinding stock, int fieldId) {
        // Field id 0 sets bit 0x2; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is written before the bit is set, so a pass triggered by this call sees the
        // new title.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StoreDetailViewModel viewModel) {
        // Moves the slot-0 observer to this view model. With null, executeBindings writes false
        // and null defaults to every view-model driven view.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass therefore sets fresh bits and schedules another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        StoreDetailViewModel viewModel = this.viewModel;
        // This is nonzero only when the view model changed or everything was invalidated. Only
        // then are view-model values read and views updated.
        long viewModelFlags = dirtyFlags & 0x9L;
        List<String> viewModelServices;
        boolean viewModelClickAndCollect;
        String viewModelClosingDate;
        boolean viewModelServicesNull;
        boolean viewModelClosingDateNull;
        String viewModelBlockingReason;
        boolean viewModelAvailable;
        String viewModelOpeningTime;
        String viewModelAddress;
        boolean viewModelEnabled;
        StockStatus viewModelStockType;
        String viewModelPhoneNumber;
        boolean viewModelOpen;
        if (viewModelFlags != 0L) {
            // Every property is read once here. A null view model yields false and null for all of
            // them.
            if (viewModel != null) {
                viewModelBlockingReason = viewModel.getBlockingReason();
                viewModelServices = viewModel.getServices();
                viewModelAvailable = viewModel.isAvailable();
                viewModelOpeningTime = viewModel.getOpeningTime();
                viewModelClickAndCollect = viewModel.isClickAndCollect();
                viewModelAddress = viewModel.getAddress();
                viewModelEnabled = viewModel.isEnabled();
                viewModelStockType = viewModel.getStockType();
                viewModelClosingDate = viewModel.getClosingDate();
                viewModelPhoneNumber = viewModel.getPhoneNumber();
                viewModelOpen = viewModel.isOpen();
            } else {
                viewModelAvailable = false;
                viewModelClickAndCollect = false;
                viewModelEnabled = false;
                viewModelOpen = false;
                viewModelBlockingReason = null;
                viewModelServices = null;
                viewModelOpeningTime = null;
                viewModelAddress = null;
                viewModelStockType = null;
                viewModelClosingDate = null;
                viewModelPhoneNumber = null;
            }
            if (viewModelFlags != 0L) {
                // Bit 0x20 later selects the closed label for the status text, and 0x10 selects
                // the will-close label.
                if (viewModelClickAndCollect) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            viewModelServicesNull = viewModelServices == null;
            viewModelClosingDateNull = viewModelClosingDate == null;
            // 0x1000 means the services list is non-null and may be tested for emptiness below;
            // 0x2000 means it is null.
            if ((dirtyFlags & 0x9L) != 0L) {
                if (viewModelServicesNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                // In the same way, 0x10000 allows the isEmpty check on the closing date and
                // 0x20000 marks it null.
                if (viewModelClosingDateNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewModelServicesNull = false;
            viewModelClickAndCollect = false;
            viewModelClosingDateNull = false;
            viewModelAvailable = false;
            viewModelEnabled = false;
            viewModelOpen = false;
            viewModelServices = null;
            viewModelClosingDate = null;
            viewModelBlockingReason = null;
            viewModelOpeningTime = null;
            viewModelAddress = null;
            viewModelStockType = null;
            viewModelPhoneNumber = null;
        }
        boolean viewModelClosingDateEmpty;
        // isEmpty is only called on values known to be non-null. A null value falls through to
        // false here and is treated as empty further down.
        if ((dirtyFlags & 0x10000L) != 0L && viewModelClosingDate != null) {
            viewModelClosingDateEmpty = viewModelClosingDate.isEmpty();
        } else {
            viewModelClosingDateEmpty = false;
        }
        boolean viewModelServicesEmpty;
        if ((dirtyFlags & 0x1000L) != 0L && viewModelServices != null) {
            viewModelServicesEmpty = viewModelServices.isEmpty();
        } else {
            viewModelServicesEmpty = false;
        }
        long servicesFlags = dirtyFlags & 0x9L;
        int servicesVisibility;
        if (servicesFlags != 0L) {
            // A null list or a null date counts as empty. For example, a view model whose services
            // are null hides the services views exactly like an empty list.
            if (viewModelServicesNull) {
                viewModelServicesEmpty = true;
            }
            if (viewModelClosingDateNull) {
                viewModelClosingDateEmpty = true;
            }
            if (servicesFlags != 0L) {
                // 0x200 records empty services and 0x100 non-empty ones.
                dirtyFlags |= viewModelServicesEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                // 0x4000 means there is a non-empty closing date. That is the only case in which
                // delivery is read and the status visibility is computed.
                if (viewModelClosingDateEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: an empty services list gives GONE for the services label, the container and
            // divider7, while a list with one entry gives VISIBLE.
            servicesVisibility = viewModelServicesEmpty ? View.GONE : View.VISIBLE;
        } else {
            servicesVisibility = 0;
            viewModelClosingDateEmpty = false;
        }
        long deliveryFlags = dirtyFlags & 0x4000L;
        boolean viewModelDelivery;
        if (deliveryFlags != 0L) {
            if (viewModel != null) {
                // isDelivery is read only here, when a closing date exists; otherwise delivery
                // stays false.
                viewModelDelivery = viewModel.isDelivery();
            } else {
                viewModelDelivery = false;
            }
            if (deliveryFlags != 0L) {
                if (viewModelDelivery) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            viewModelDelivery = false;
        }
        // 0x400 means the store does not deliver. Click-and-collect is then read again and the
        // 0x20 or 0x10 choice is repeated.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                viewModelClickAndCollect = viewModel.isClickAndCollect();
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (viewModelClickAndCollect) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        long statusFlags = dirtyFlags & 0x4000L;
        int statusVisibility;
        if (statusFlags != 0L) {
            // The closure views show when the store offers delivery or click-and-collect; 0x80
            // records yes and 0x40 no.
            boolean viewModelDeliveryOrClickAndCollect = viewModelDelivery ? true : viewModelClickAndCollect;
            if (statusFlags != 0L) {
                dirtyFlags |= viewModelDeliveryOrClickAndCollect ? 0x80L : 0x40L;
            }
            statusVisibility = !viewModelDeliveryOrClickAndCollect ? View.GONE : View.VISIBLE;
        } else {
            statusVisibility = 0;
        }
        long bindingFlags = 0x9L & dirtyFlags;
        int closedStateVisibility;
        if (bindingFlags != 0L) {
            // Example: a non-empty closing date with delivery false and click-and-collect true
            // gives VISIBLE. An empty or null closing date gives GONE whatever the other flags
            // are.
            closedStateVisibility = !viewModelClosingDateEmpty ? statusVisibility : View.GONE;
        } else {
            closedStateVisibility = 0;
        }
        // Both labels format the closing date into a string resource taken from statusIcon's
        // resources. Each label is built only when its bit was set.
        String statusText = (dirtyFlags & 0x10L) != 0L
                ? statusIcon.getResources()
                .getString(R.string.storelocator_closedstore_willclose_label, viewModelClosingDate)
                : null;
        String closedText = (dirtyFlags & 0x20L) != 0L
                ? statusIcon.getResources()
                .getString(R.string.storelocator_closedstore_closed_label, viewModelClosingDate)
                : null;
        // Click-and-collect stores get the closed label and all others keep the will-close label.
        // Example: click-and-collect true sets 0x20, so statusText becomes the closed label with
        // the closing date filled in.
        if (bindingFlags != 0L) {
            if (viewModelClickAndCollect) {
                statusText = closedText;
            }
        } else {
            statusText = null;
        }

        // All view-model driven views are written together. The closure container, dividers 2 and
        // 4, the close icon and statusIcon share one visibility, so they appear and vanish as a
        // group.
        if (bindingFlags != 0L) {
            TextViewBindingAdapter.setText(this.blockingReasonText, viewModelBlockingReason);
            this.closureContainer.setVisibility(closedStateVisibility);
            this.divider2.setVisibility(closedStateVisibility);
            this.divider4.setVisibility(closedStateVisibility);
            this.divider7.setVisibility(servicesVisibility);
            StoreBindingAdapters.bindFavouriteButton(this.secondaryButton, viewModelEnabled);
            this.closeIcon.setVisibility(closedStateVisibility);
            this.footerBinding.setStockStatus(viewModelStockType);
            this.servicesLabel.setVisibility(servicesVisibility);
            this.container.setVisibility(servicesVisibility);
            TextViewBindingAdapter.setText(this.statusIcon, statusText);
            this.statusIcon.setVisibility(closedStateVisibility);
            // The same open flag and opening time are written to both openingTimeText and
            // transitBus.
            StoreBindingAdapters.bindStoreOpenTime(this.openingTimeText, viewModelOpen, viewModelOpeningTime);
            StoreBindingAdapters.bindStoreOpenTime(this.transitBus, viewModelOpen, viewModelOpeningTime);
            StoreBindingAdapters.bindOpenStatus(this.openStatusText, viewModelOpen, viewModelAvailable);
            // storeStatusText always receives the constant false as its second argument, not a
            // value from the view model.
            StoreBindingAdapters.bindStoreStatus(this.storeStatusText, viewModelOpen, false);
            // The address goes to webEtagCommerceText and the phone number to webEtagCommerce.
            TextViewBindingAdapter.setText(this.webEtagCommerceText, viewModelAddress);
            TextViewBindingAdapter.setText(this.webEtagCommerce, viewModelPhoneNumber);
        }
        // The button text is rewritten when the title changed (0x4) or on invalidate-all (0x8),
        // independent of the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            ButtonBindingAdapters.bindPrimaryButtonText(this.primaryButton, title);
        }

        // Runs the included stock binding's pending work on every pass, after its stock status has
        // been set above.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }
}
