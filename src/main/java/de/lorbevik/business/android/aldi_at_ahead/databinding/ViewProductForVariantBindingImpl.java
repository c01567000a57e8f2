/*
 * Binds a product row for a chosen variant from a ProductInBasketViewModel. Price, unit, image,
 * variant, name and total price go to text and image views, and order limits, stock and quantity
 * go to a FixedBasketButton. Each observed property of the view model has its own dirty bit, so a
 * single property change redraws only the views that depend on it. Setting a new view model or
 * calling invalidateAll redraws everything. The setter and onFieldChange only set bits and request
 * a rebind, and executeBindings reads the flagged values and applies them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class ViewProductForVariantBindingImpl extends FixedBasketInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // Views found by id are stored at slots 10 to 12 of the thirteen-slot bindings array. Slot
        // 0 is the root and slots 1 to 9 are the bound views.
        viewIds.put(R.id.start_guideline, 10);
        viewIds.put(R.id.end_guideline, 11);
        viewIds.put(R.id.ancestor_moq_warning_message, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ViewProductForVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private ViewProductForVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, slot 0, which setViewModel points at the
        // current view model.
        super(bindingComponent, root, 1
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.addButton.setTag(null);
        this.iconView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 belongs to every mask in executeBindings, so this forces all values to be
                // read and every view to be rebound.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 80 is the only variable, and other ids return false so the caller knows this layout
        // lacks them.
        if (80 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel ViewModel) {
        // Moves the observer in slot 0 to the new object, so its property changes reach
        // onFieldChange with localFieldId 0 and the old object is no longer watched.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask as well, so a new view model refreshes all views just as
            // invalidateAll does.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductInBasketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel ViewModel, int fieldId) {
        // Each property id maps to one bit: 0 to 0x1, 132 to 0x2, 52 to 0x4, 9 to 0x8, 133 to
        // 0x10, 69 to 0x20, 53 to 0x40, 83 to 0x80, 19 to 0x100 and 120 to 0x200. Unlisted ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so bits set by a change during this pass
        // trigger another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductInBasketViewModel viewModel = mViewModel;
        java.lang.String viewModelFormattedPrice = null;
        int viewModelMinOrderQuantity = 0;
        boolean viewModelUnavailable = false;
        boolean viewModelAvailable = false;
        int viewModelOrderThreshold = 0;
        java.lang.String viewModelTotalPrice = null;
        java.lang.String viewModelUnit = null;
        int viewModelQuantity = 0;
        boolean viewModelHasStock = false;
        int viewModelMaxOrderQuantity = 0;
        List<MabeItem> viewModelAdditionalServices = null;
        java.lang.String viewModelSelectedVariant = null;
        java.lang.String viewModelProductName = null;
        int viewModelTotalUnitCount = 0;
        boolean viewModelCanAddToBasket = false;
        java.lang.String viewModelProductImage = null;
        int viewModelMaxAllowedQuantity = 0;

        // Each mask below is 0x401 plus one property bit. For example, property id 83 sets only
        // 0x80, so only the 0x481 checks pass: the quantity is read and only the counter amount is
        // pushed to the button.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // A null view model skips every read, leaving strings null, numbers 0 and flags false,
            // so the views are bound with those defaults.
            if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                viewModelTotalPrice = viewModel.getTotalPrice();
            }
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                viewModelFormattedPrice = viewModel.getFormattedPrice();
                viewModelMinOrderQuantity = viewModel.getMinOrderQuantity();
                viewModelUnit = viewModel.getUnit();
                viewModelAdditionalServices = viewModel.getAdditionalServices();
                viewModelProductName = viewModel.getProductName();
                viewModelProductImage = viewModel.getProductImage();
                viewModelSelectedVariant = viewModel.getSelectedVariant();
            }
            if ((dirtyFlags & 0x421L) != 0 && viewModel != null) {
                viewModelMaxOrderQuantity = viewModel.getMaxOrderQuantity();
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    viewModelUnavailable = viewModel.isUnavailable();
                }
                // With a null view model, unavailable stays false, so available comes out true.
                viewModelAvailable = !viewModelUnavailable;
            }
            if ((dirtyFlags & 0x481L) != 0 && viewModel != null) {
                viewModelQuantity = viewModel.getQuantity();
            }
            if ((dirtyFlags & 0x409L) != 0 && viewModel != null) {
                viewModelOrderThreshold = viewModel.getOrderThreshold();
            }
            if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                viewModelHasStock = viewModel.isHasStock();
            }
            if ((dirtyFlags & 0x501L) != 0 && viewModel != null) {
                viewModelCanAddToBasket = viewModel.canAddToBasket();
            }
            if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                // The stocked amount fills the total unit count that is handed to the button.
                viewModelTotalUnitCount = viewModel.getStockedAmount();
            }
            if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
                viewModelMaxAllowedQuantity = viewModel.getMaxAllowedQuantity();
            }
        }
        // These values only change with the whole view model: price, unit, minimum order, image,
        // additional services, variant and name.
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedPrice);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelUnit);
            ButtonBindingAdapters.bindFixedBasketMinOrder(this.addButton, viewModelMinOrderQuantity);
            ImageBindingAdapters.bindCenterCropImage(this.iconView, viewModelProductImage);
            ProductInfoBindingAdapters.bindAdditionalServices(this.labelTwo, viewModelAdditionalServices);
            TextViewBindingAdapter.setText(this.labelThree, viewModelSelectedVariant);
            // labelThree also gets its visibility from setVisibilityIfNotEmpty with the same
            // variant text.
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.labelThree, viewModelSelectedVariant);
            TextViewBindingAdapter.setText(this.labelFour, viewModelProductName);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // titleText, descriptionText and subtitleText receive the unavailable flag while
            // labelOne receives its inverse, so the two groups always get opposite values.
            LayoutBindingAdapters.setVisibilityFlag(this.titleText, viewModelUnavailable);
            LayoutBindingAdapters.setVisibilityFlag(this.descriptionText, viewModelUnavailable);
            LayoutBindingAdapters.setVisibilityFlag(this.subtitleText, viewModelUnavailable);
            LayoutBindingAdapters.setVisibilityFlag(this.labelOne, viewModelAvailable);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Each button adapter below is guarded by its own bit, so the FixedBasketButton gets
            // only the limits that changed. For example, a maxAllowedQuantity change (property
            // 120, bit 0x200) calls only bindFixedBasketStockAmount.
            ButtonBindingAdapters.bindFixedBasketAncestorMaxOrder(this.addButton, viewModelOrderThreshold);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ButtonBindingAdapters.bindFixedBasketTotalUnitCount(this.addButton, viewModelTotalUnitCount);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            ButtonBindingAdapters.bindFixedBasketMaxOrder(this.addButton, viewModelMaxOrderQuantity);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            ButtonBindingAdapters.bindFixedBasketStockAvailable(this.addButton, viewModelHasStock);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ButtonBindingAdapters.bindFixedBasketCounterAmount(this.addButton, viewModelQuantity);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ButtonBindingAdapters.bindFixedBasketEnabled(this.addButton, viewModelCanAddToBasket);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ButtonBindingAdapters.bindFixedBasketStockAmount(this.addButton, viewModelMaxAllowedQuantity);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // labelOne's text comes from the total price, which has its own bit 0x2 (property
            // 132), separate from its visibility under 0x4.
            TextViewBindingAdapter.setText(this.labelOne, viewModelTotalPrice);
        }
    }
    /**
     * Bits 0x1 to 0x200 track the view model and its properties, and 0x400 tracks invalidateAll.
     * Field initializers run after the superclass constructor, so this all-ones value lasts until
     * the constructor's invalidateAll.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
