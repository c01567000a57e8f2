/*
 * Binds a BasketProductViewModel to a basket product row: texts and their enabled or greyed
 * colours, the add and remove icons, low stock hints and the limits of a FixedBasketButton. The
 * view model is observed in registration slot 0, so its property changes reach onFieldChange, and
 * markBasketDirty turns each known property id into one low dirty bit between 0x1 and 0x80. A new
 * view model sets 0x1 and invalidateAll sets 0x100. executeBindings snapshots and clears those
 * bits, calls only the getters whose mask matches, and derives enablement, stock and icon flags.
 * It then writes each view group only when that group's mask matched.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class ViewBasketVariantProductItemBindingImpl extends ViewBasketVariantProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 21 to 30, which
        // mapBindings fills by looking up each id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 21);
        sViewsWithIds.put(R.id.end_guideline, 22);
        sViewsWithIds.put(R.id.end_guideline1, 23);
        sViewsWithIds.put(R.id.energy_label, 24);
        sViewsWithIds.put(R.id.item_error, 25);
        sViewsWithIds.put(R.id.item_additional_service_separator, 26);
        sViewsWithIds.put(R.id.item_additional_service_container, 27);
        sViewsWithIds.put(R.id.item_additional_service_group, 28);
        sViewsWithIds.put(R.id.item_total_price_separator, 29);
        sViewsWithIds.put(R.id.error_text, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewBasketVariantProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 31 slots: slot 0 holds the root layout, slots 1 to 20 hold the other
        // views, and slots 21 to 30 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ViewBasketVariantProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order has to match the parameter order of the ViewBasketVariantProductItemBinding constructor. A
        // swapped index would cast the wrong view or throw a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each view whose tag is cleared here is one that executeBindings writes to.
        this.emptyGroup.setTag(null);
        this.productName.setTag(null);
        this.removeIcon.setTag(null);
        this.addIcon.setTag(null);
        this.quantityText.setTag(null);
        this.addToBasketButton.setTag(null);
        this.discountText.setTag(null);
        this.badgeIcon.setTag(null);
        this.unitText.setTag(null);
        this.oldPriceText.setTag(null);
        this.weightText.setTag(null);
        this.availabilityText.setTag(null);
        this.brandText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.infoIcon.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerSubText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x100, so the first executeBindings pass writes every view group whether
        // or not a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 belongs to every low-bit mask in executeBindings (0x1ff, 0x101, 0x105,
                // 0x107, 0x109, 0x111, 0x121, 0x141, 0x181), so an invalidate refreshes each
                // group. Assignment drops other pending bits, and this bit already covers all of
                // them.
                mDirtyFlags = 0x100L;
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
        // Only id 140 is handled, and any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (140 == variableId) {
            setBasketViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasketViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel BasketViewModel) {
        // Moves observation slot 0 to the new view model, so property changes of the old one stop
        // reaching onFieldChange and those of the new one start.
        updateRegistration(0, BasketViewModel);
        this.basketViewModel = BasketViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every low mask, so a new view model refreshes all view groups,
            // the same as invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return markBasketDirty((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean markBasketDirty(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel BasketViewModel, int fieldId) {
        // Each property id maps to one dirty bit, and the masks of that bit pick what is re-read.
        // Id 0 sets 0x1 (everything), 145 sets 0x2 (discontinued check and icons), 118 sets 0x4
        // (stock, low stock hints and icons), 9 sets 0x8 (order step), 83 sets 0x10 (quantity), 69
        // sets 0x20 (max order), 119 sets 0x40 (stock limit) and 4 sets 0x80 (add button enabled).
        // Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made while binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketProductViewModel basketViewModel = this.basketViewModel;
        boolean packageSizeUnknown;
        int orderStep;
        String pinLabel;
        boolean addButtonEnabled;
        int maxOrderQuantity;
        boolean purchasable;
        int minOrderQuantity;
        String name;
        int stockLimit;
        String totalPrice;
        String imageUrl;
        int quantity;
        boolean discontinued;
        boolean packageSizeKnown;
        String spectrum;
        boolean available;
        boolean hasSpectrum;
        int selectedQuantity;
        StockStatus stock;
        String price;
        String campaignText;
        String pricePerUnit;
        String salesUnit;

        // 0x1ff covers all nine low bits; when none is set, no getter is called and every value
        // keeps its default.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // High bits OR-ed into the local dirtyFlags from here on never reach mDirtyFlags. They
            // record which branch a derived value took, so later blocks call an extra getter only
            // when that branch needs it.
            if ((dirtyFlags & 0x105L) != 0) {
                if (basketViewModel != null) {
                    packageSizeUnknown = basketViewModel.isPackageSizeUnknown();
                    stock = basketViewModel.getStock();
                } else {
                    packageSizeUnknown = false;
                    stock = null;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (packageSizeUnknown) {
                        // With a known package size, 0x8000000000 lets notPurchasable be computed
                        // from purchasable. With an unknown size it stays false here, and later
                        // code forces it true anyway.
                        dirtyFlags |= 0x10000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L | 0x80000000000L;
                    }
                }
                packageSizeKnown = !packageSizeUnknown;
                available = stock == StockStatus.AVAILABLE;
                if ((dirtyFlags & 0x105L) != 0) {
                    // 0x100000000 (size known) and 0x80000 (not available) decide whether lowStock
                    // is read. It is read when the size is known or the item is not available.
                    dirtyFlags |= packageSizeKnown ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    dirtyFlags |= available ? 0x100000L : 0x80000L;
                }
            } else {
                packageSizeUnknown = false;
                available = false;
                packageSizeKnown = false;
                stock = null;
            }

            // These values have no dirty bit of their own. They are re-read only for a new view
            // model (0x1) or an invalidate (0x100), so a change signalled with a single property
            // id does not update them.
            if ((dirtyFlags & 0x101L) != 0) {
                String packageSize;
                if (basketViewModel != null) {
                    spectrum = basketViewModel.getSpectrum();
                    salesUnit = basketViewModel.getSalesUnit();
                    purchasable = basketViewModel.isPurchasable();
                    minOrderQuantity = basketViewModel.getMinOrderQuantity();
                    name = basketViewModel.getName();
                    selectedQuantity = basketViewModel.getSelectedQuantity();
                    packageSize = basketViewModel.getPackageSize();
                    totalPrice = basketViewModel.getTotalPrice();
                    price = basketViewModel.getPrice();
                    pricePerUnit = basketViewModel.getPricePerUnit();
                    imageUrl = basketViewModel.getImageUrl();
                    campaignText = basketViewModel.getCampaignText();
                } else {
                    purchasable = false;
                    minOrderQuantity = 0;
                    selectedQuantity = 0;
                    spectrum = null;
                    salesUnit = null;
                    name = null;
                    packageSize = null;
                    totalPrice = null;
                    price = null;
                    pricePerUnit = null;
                    imageUrl = null;
                    campaignText = null;
                }
                // A null spectrum counts as not empty, so only an empty string makes hasSpectrum
                // false.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : false;
                pinLabel = this.subtitleText.getResources().getString(R.string.basket_pin_label, packageSize);
                hasSpectrum = !spectrumEmpty;
                // 0x4000000 allows isEnergyClassLegacy to be read; without a spectrum that read is
                // skipped.
                dirtyFlags |= hasSpectrum ? 0x4000000L : 0x2000000L;
            } else {
                hasSpectrum = false;
                purchasable = false;
                minOrderQuantity = 0;
                selectedQuantity = 0;
                pinLabel = null;
                spectrum = null;
                salesUnit = null;
                name = null;
                totalPrice = null;
                price = null;
                pricePerUnit = null;
                imageUrl = null;
                campaignText = null;
            }

            if ((dirtyFlags & 0x107L) != 0) {
                // A DISCONTINUED status hides both icons, so only the other branch sets 0x200000
                // and 0x800000000000, which make the selection state be read.
                ProductStatus approvalStatus = basketViewModel != null ? basketViewModel.getApprovalStatus() : null;
                discontinued = ProductStatus.DISCONTINUED == approvalStatus;
                if (discontinued) {
                    dirtyFlags |= 0x400000L | 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x800000000000L;
                }
            } else {
                discontinued = false;
            }

            // Each of the next five getters is read only under its own mask, and the same mask
            // gates the adapter call that uses the value. For example, fieldId 9 (0x8) re-reads
            // only getOrderStep and calls only bindFixedBasketAncestorMaxOrder.
            if ((dirtyFlags & 0x109L) != 0 && basketViewModel != null) {
                orderStep = basketViewModel.getOrderStep();
            } else {
                orderStep = 0;
            }
            if ((dirtyFlags & 0x181L) != 0 && basketViewModel != null) {
                addButtonEnabled = basketViewModel.isAddButtonEnabled();
            } else {
                addButtonEnabled = false;
            }
            if ((dirtyFlags & 0x121L) != 0 && basketViewModel != null) {
                maxOrderQuantity = basketViewModel.getMaxOrderQuantity();
            } else {
                maxOrderQuantity = 0;
            }
            if ((dirtyFlags & 0x141L) != 0 && basketViewModel != null) {
                stockLimit = basketViewModel.getStockLimit();
            } else {
                stockLimit = 0;
            }
            if ((dirtyFlags & 0x111L) != 0 && basketViewModel != null) {
                quantity = basketViewModel.getQuantity();
            } else {
                quantity = 0;
            }
        } else {
            packageSizeUnknown = false;
            minOrderQuantity = 0;
            selectedQuantity = 0;
            purchasable = false;
            available = false;
            hasSpectrum = false;
            discontinued = false;
            packageSizeKnown = false;
            orderStep = 0;
            addButtonEnabled = false;
            maxOrderQuantity = 0;
            stockLimit = 0;
            quantity = 0;
            imageUrl = null;
            spectrum = null;
            salesUnit = null;
            name = null;
            price = null;
            pricePerUnit = null;
            pinLabel = null;
            stock = null;
            totalPrice = null;
            campaignText = null;
        }

        boolean notPurchasable;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            notPurchasable = !purchasable;
        } else {
            notPurchasable = false;
        }

        int brandTextColor;
        int footerTextColor;
        int footerSubTextColor;
        float badgeAlpha;
        int quantityTextColor;
        int unitTextColor;
        int availabilityTextColor;
        int subtitleTextColor;
        int weightTextColor;
        int labelTextColor;
        int discountTextColor;
        int oldPriceTextColor;
        if ((dirtyFlags & 0x101L) != 0) {
            // texts are greyed out unless the item is purchasable or its package size is unknown
            boolean enabled = packageSizeUnknown ? true : purchasable;
            if (enabled) {
                dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x10000000L | 0x40000000L | 0x400000000L
                        | 0x1000000000L | 0x4000000000L | 0x400000000000L | 0x10000000000000L;
            } else {
                dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x8000000L | 0x20000000L | 0x200000000L
                        | 0x800000000L | 0x2000000000L | 0x200000000000L | 0x8000000000000L;
            }
            // Example: purchasable false with a known package size gives enabled false, so every
            // text turns silver and the badge alpha becomes 0.5. An unknown package size keeps the
            // normal colours even when the item is not purchasable.
            footerTextColor = getColorFromResource(this.footerText, enabled ? R.color.storeDistanceGrey : R.color.silver);
            unitTextColor = getColorFromResource(this.unitText, enabled ? R.color.darkGrey : R.color.silver);
            badgeAlpha = enabled ? 1.0F : 0.5F;
            availabilityTextColor = getColorFromResource(this.availabilityText, enabled ? R.color.midGrey : R.color.silver);
            discountTextColor = getColorFromResource(this.discountText, enabled ? R.color.midGrey : R.color.silver);
            subtitleTextColor = getColorFromResource(this.subtitleText, enabled ? R.color.midBlue : R.color.silver);
            weightTextColor = getColorFromResource(this.weightText, enabled ? R.color.midGrey : R.color.silver);
            labelTextColor = getColorFromResource(this.labelText, enabled ? R.color.midBlue : R.color.silver);
            oldPriceTextColor = getColorFromResource(this.oldPriceText, enabled ? R.color.midGrey : R.color.silver);
            quantityTextColor = getColorFromResource(this.quantityText, enabled ? R.color.darkGrey : R.color.silver);
            footerSubTextColor = getColorFromResource(this.footerSubText, enabled ? R.color.midGrey : R.color.silver);
            brandTextColor = getColorFromResource(this.brandText, enabled ? R.color.midGrey : R.color.silver);
        } else {
            badgeAlpha = 0.0F;
            unitTextColor = 0;
            quantityTextColor = 0;
            discountTextColor = 0;
            oldPriceTextColor = 0;
            availabilityTextColor = 0;
            weightTextColor = 0;
            subtitleTextColor = 0;
            labelTextColor = 0;
            brandTextColor = 0;
            footerTextColor = 0;
            footerSubTextColor = 0;
        }

        boolean selectedForPurchase;
        boolean notSelectedForPurchase;
        boolean lowStock;
        boolean energyClassLegacy;
        // The mask joins the markers set above: not discontinued (0x200000, 0x800000000000), not
        // available (0x80000), size known (0x100000000) and spectrum present (0x4000000).
        if ((dirtyFlags & 0x800104280000L) != 0) {
            if ((dirtyFlags & 0x800000200000L) != 0) {
                if (basketViewModel != null) {
                    selectedForPurchase = basketViewModel.isSelected();
                } else {
                    selectedForPurchase = false;
                }
                if ((dirtyFlags & 0x800000000000L) != 0) {
                    // Either 0x40000000000 (selected) or 0x4000000000000 (not selected) opens the
                    // sold-out check, so that check runs whenever the item is not discontinued.
                    dirtyFlags |= selectedForPurchase ? 0x40000000000L : 0x20000000000L;
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    notSelectedForPurchase = !selectedForPurchase;
                    dirtyFlags |= notSelectedForPurchase ? 0x4000000000000L : 0x2000000000000L;
                } else {
                    notSelectedForPurchase = false;
                }
            } else {
                selectedForPurchase = false;
                notSelectedForPurchase = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0 && basketViewModel != null) {
                energyClassLegacy = basketViewModel.isEnergyClassLegacy();
            } else {
                energyClassLegacy = false;
            }
            if ((dirtyFlags & 0x100080000L) != 0) {
                // Re-reads the stock, and falls back to the earlier value only when there is no
                // view model.
                stock = basketViewModel != null ? basketViewModel.getStock() : stock;
                lowStock = stock == StockStatus.LOW_STOCK;
            } else {
                lowStock = false;
            }
        } else {
            energyClassLegacy = false;
            selectedForPurchase = false;
            notSelectedForPurchase = false;
            lowStock = false;
        }

        boolean stockAvailable;
        if ((dirtyFlags & 0x105L) != 0) {
            // Example: stock LOW_STOCK with an unknown package size gives stockAvailable true for
            // the button, while lowStock is then cleared, which hides the info icon and the status
            // text.
            stockAvailable = available ? true : lowStock;
            // the low stock hint is only shown for items with a known package size
            if (!packageSizeKnown) {
                lowStock = false;
            }
        } else {
            lowStock = false;
            stockAvailable = false;
        }

        int totalPriceColor;
        if ((dirtyFlags & 0x101L) != 0) {
            // energyClassLegacy drives the productName visibility flag, and an empty spectrum
            // forces it false.
            if (!hasSpectrum) {
                energyClassLegacy = false;
            }
            // Example: an unknown package size with purchasable true still gives notPurchasable
            // true, so the total price text turns silver.
            if (packageSizeUnknown) {
                notPurchasable = true;
            }
            dirtyFlags |= notPurchasable ? 0x1000000L : 0x800000L;
            totalPriceColor = getColorFromResource(this.titleText, notPurchasable ? R.color.silver : R.color.midBlue);
        } else {
            energyClassLegacy = false;
            totalPriceColor = 0;
        }

        boolean notSoldOut;
        // The sold-out test is computed once. Selected items reuse it for the remove icon and
        // unselected items reuse it for the add icon, and the following lines clear it for the
        // case that does not apply.
        if ((dirtyFlags & 0x4040000000000L) != 0
                && (basketViewModel != null ? basketViewModel.getStock() : stock) != StockStatus.SOLD_OUT) {
            notSoldOut = true;
        } else {
            notSoldOut = false;
        }
        boolean selectedAndNotSoldOut = (dirtyFlags & 0x800000000000L) != 0 && selectedForPurchase ? notSoldOut : false;
        if ((dirtyFlags & 0x200000L) == 0 || !notSelectedForPurchase) {
            notSoldOut = false;
        }
        boolean removeIconVisible;
        boolean addIconVisible;
        // Result: discontinued or SOLD_OUT hides both icons. Otherwise a selected item shows only
        // the remove icon and an unselected item shows only the add icon.
        if ((dirtyFlags & 0x107L) != 0) {
            removeIconVisible = !discontinued ? selectedAndNotSoldOut : false;
            addIconVisible = discontinued ? false : notSoldOut;
        } else {
            removeIconVisible = false;
            addIconVisible = false;
        }

        // Writes every value from the 0x101 block. The counter adapters get purchasable,
        // selectedQuantity and minOrderQuantity here, while the other counter inputs have their
        // own masks below.
        if ((dirtyFlags & 0x101L) != 0) {
            LayoutBindingAdapters.setVisibilityFlag(this.emptyGroup, packageSizeUnknown);
            LayoutBindingAdapters.setVisibilityFlag(this.productName, energyClassLegacy);
            this.productName.setText(spectrum);
            this.quantityText.setTextColor(quantityTextColor);
            ButtonBindingAdapters.bindFixedBasketCounterEnabled(this.addToBasketButton, purchasable);
            ButtonBindingAdapters.bindFixedBasketTotalUnitCount(this.addToBasketButton, selectedQuantity);
            ButtonBindingAdapters.bindFixedBasketMinOrder(this.addToBasketButton, minOrderQuantity);
            TextViewBindingAdapter.setText(this.discountText, campaignText);
            this.discountText.setTextColor(discountTextColor);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.discountText, campaignText);
            ImageBindingAdapters.bindRoundedImage(this.badgeIcon, imageUrl);
            TextViewBindingAdapter.setText(this.unitText, name);
            this.unitText.setTextColor(unitTextColor);
            this.oldPriceText.setTextColor(oldPriceTextColor);
            TextViewBindingAdapter.setText(this.weightText, price);
            this.weightText.setTextColor(weightTextColor);
            TextViewBindingAdapter.setText(this.availabilityText, pricePerUnit);
            this.availabilityText.setTextColor(availabilityTextColor);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.availabilityText, pricePerUnit);
            TextViewBindingAdapter.setText(this.brandText, salesUnit);
            this.brandText.setTextColor(brandTextColor);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.brandText, salesUnit);
            TextViewBindingAdapter.setText(this.titleText, totalPrice);
            this.titleText.setTextColor(totalPriceColor);
            TextViewBindingAdapter.setText(this.subtitleText, pinLabel);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.labelText.setTextColor(labelTextColor);
            this.footerText.setTextColor(footerTextColor);
            this.footerSubText.setTextColor(footerSubTextColor);
            // View.setAlpha exists only from API level 11, so the badge alpha is not set below
            // that level.
            if(getBuildSdkInt() >= 11) {
                this.badgeIcon.setAlpha(badgeAlpha);
            }
        }
        if ((dirtyFlags & 0x107L) != 0) {
            ImageBindingAdapters.bindAnimatedVisibility(this.removeIcon, removeIconVisible);
            ImageBindingAdapters.bindAnimatedVisibility(this.addIcon, addIconVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ButtonBindingAdapters.bindFixedBasketAncestorMaxOrder(this.addToBasketButton, orderStep);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ButtonBindingAdapters.bindFixedBasketCounterAmount(this.addToBasketButton, quantity);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            ButtonBindingAdapters.bindFixedBasketMaxOrder(this.addToBasketButton, maxOrderQuantity);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // A stock change (0x4) updates the stock flag of the button and both low stock hints
            // together, because all of them come from stockAvailable and lowStock.
            ButtonBindingAdapters.bindFixedBasketStockAvailable(this.addToBasketButton, stockAvailable);
            LayoutBindingAdapters.setVisibilityFlag(this.infoIcon, lowStock);
            LayoutBindingAdapters.setVisibilityFlag(this.statusText, lowStock);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ButtonBindingAdapters.bindFixedBasketStockAmount(this.addToBasketButton, stockLimit);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ButtonBindingAdapters.bindFixedBasketEnabled(this.addToBasketButton, addButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
