/*
 * Binds one basket row to a BasketProductViewModel. It locates the row's 32 views once, observes
 * the view model through a single listener slot, and turns each reported property change into a
 * bit in mDirtyFlags. executeBindings later takes and clears those bits, reads only the view-model
 * values the set bits call for, derives colours, alpha and visibility, and writes them into the
 * text views and the FixedBasketButton counter through the project's binding adapters. While it
 * runs, it ORs extra high bits into its local copy of the flags to record which branch of each
 * condition was taken, so later steps evaluate only the sub-results they need. setProduct,
 * setViewModel and setVariable are the entry points, and each ends by requesting a rebind.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Concrete binding for the basket row layout; the view fields it assigns and the product and
 * mViewModel fields it writes are declared in BasketItemBinding.
 */
public class BasketItemBindingImpl extends BasketItemBinding  {

    /**
     * Stays null because the row pulls in no included layouts, so mapBindings has nothing of that
     * kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 22 to 31 so mapBindings can find these views by id;
        // executeBindings never writes to any of them, so they are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 22);
        sViewsWithIds.put(R.id.end_guideline, 23);
        sViewsWithIds.put(R.id.end_guideline1, 24);
        sViewsWithIds.put(R.id.energy_label, 25);
        sViewsWithIds.put(R.id.item_error, 26);
        sViewsWithIds.put(R.id.item_additional_service_separator, 27);
        sViewsWithIds.put(R.id.item_additional_service_container, 28);
        sViewsWithIds.put(R.id.item_additional_service_group, 29);
        sViewsWithIds.put(R.id.item_total_price_separator, 30);
        sViewsWithIds.put(R.id.error_text, 31);
    }
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 32 slots, indices 0 to 31, matching the highest slot index
        // used below; a smaller size would make the casts in the private constructor fail with an
        // index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which is only the view
        // model at local id 0; each following slot is cast to the view type expected at that
        // position of the superclass constructor.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // mapBindings has already used the layout's tags to find these views, so each bound view's
        // tag is cleared and left free for other uses.
        this.depositAmountText.setTag(null);
        this.unknownPackageSizeGroup.setTag(null);
        this.energyRatingText.setTag(null);
        this.stockIndicator.setTag(null);
        this.secondaryIndicator.setTag(null);
        this.unitLabel.setTag(null);
        this.counterButton.setTag(null);
        this.oldPriceLabel.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.brandText.setTag(null);
        this.priceText.setTag(null);
        this.pricePerUnitText.setTag(null);
        this.salesUnitText.setTag(null);
        this.totalPriceText.setTag(null);
        this.pinLabelText.setTag(null);
        this.accentText.setTag(null);
        this.lowStockIcon.setTag(null);
        this.lowStockBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separatorText.setTag(null);
        this.totalPriceLabel.setTag(null);
        // Attaches this binding to the root view, after which invalidateAll schedules the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the pending flags with 0x100 because every mask tested in
     * executeBindings includes that bit, so it alone forces every value to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has work left; the row has no included bindings to ask as
     * well.
     */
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
        // Only variable id 140 is accepted; any other id leaves the binding untouched and returns
        // false, so a caller can tell the variable does not belong to this layout.
        if (140 == variableId) {
            setViewModel((BasketProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The basket adapter hands the row its product here; it is the view model the row binds.
     */
    @Override
    public void setProduct(@Nullable BasketProductViewModel product) {
        // Stores the product and then routes it through setViewModel, so the same instance is both
        // exposed as product and observed and bound.
        this.product = product;
        setViewModel(product);
    }

    @Override
    public void setViewModel(@Nullable BasketProductViewModel ViewModel) {
        // Registers a property-change listener on the new view model under local field id 0,
        // replacing any earlier registration, so its notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 140 that setVariable accepts, then schedules executeBindings
        // instead of binding immediately.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; other ids report no change and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BasketProductViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to one dirty bit, returning true so the caller
     * schedules a rebind; ids not listed here are ignored.
     */
    private boolean onChangeViewModel(BasketProductViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so a change reported with id 0
        // refreshes the whole row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // Bit 0x2 appears only in mask 0x107, so this change recomputes just the approval
            // status and the two animated indicators.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 118) {
            // Bit 0x4 is in masks 0x105 and 0x107, refreshing package-size and stock logic, the
            // counter's stock availability, the low-stock views and the indicators.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Bit 0x8 feeds only mask 0x109, the counter's order step.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // Bit 0x10 feeds only mask 0x111, the counter amount from getQuantity.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // Bit 0x20 feeds only mask 0x121, the counter's maximum order quantity.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Bit 0x40 feeds only mask 0x141, the counter's stock limit.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // Bit 0x80 feeds only mask 0x181, the counter's enabled state.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        BasketProductViewModel viewModel = mViewModel;
        boolean discontinuedIndicatorVisible = false;
        boolean viewModelIsPackageSizeUnknown;
        boolean viewModelShouldShowDepositType;
        int viewModelOrderStep;
        boolean viewModelAddButtonEnabled;
        int viewModelMaxOrderQuantity;
        int viewModelStockLimit;
        int viewModelQuantity;
        int viewModelMinOrderQuantity;
        int viewModelCounterState;
        String viewModelPrice;
        String viewModelImageUrl;
        boolean viewModelStockAvailable;
        String viewModelDepositText;
        boolean viewModelApprovalStatusDiscontinued;
        String viewModelSpectrum;
        boolean viewModelPackageSizeKnown;
        boolean viewModelSpectrumNotEmpty;
        String viewModelName;
        boolean viewModelPurchasable;
        String stringFormatBasketPinLabelViewModelPackageSize;
        String viewModelTotalPrice;
        StockStatus viewModelStock;
        String viewModelCampaignText;
        String viewModelPricePerUnit;
        String viewModelSalesUnit;

        // 0x1ff covers the nine input bits 0x1 to 0x100; bits above them are set only inside this
        // method to record chosen branches.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Package size and stock are needed for a new view model, a full invalidate, or a
            // change to the property behind bit 0x4.
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    viewModelIsPackageSizeUnknown = viewModel.isPackageSizeUnknown();
                    viewModelStock = viewModel.getStock();
                } else {
                    viewModelIsPackageSizeUnknown = false;
                    viewModelStock = null;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    // Records the package-size branch: 0x40000000000 and 0x400000000000 mean
                    // unknown, the other pair means known; 0x20000000000 later decides whether
                    // purchasability is read for the total price colour.
                    if (viewModelIsPackageSizeUnknown) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                viewModelPackageSizeKnown = !viewModelIsPackageSizeUnknown;
                viewModelStockAvailable = viewModelStock == StockStatus.AVAILABLE;
                if ((dirtyFlags & 0x105L) != 0) {
                    // 0x400000000 marks a known package size and later lets the low-stock check
                    // run.
                    if (viewModelPackageSizeKnown) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // 0x80000 marks stock not AVAILABLE; together with 0x400000000 it forms mask
                    // 0x400080000, which gates the LOW_STOCK comparison further down.
                    if (viewModelStockAvailable) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                viewModelIsPackageSizeUnknown = false;
                viewModelStockAvailable = false;
                viewModelPackageSizeKnown = false;
                viewModelStock = null;
            }
            // The plain text, price, counter basics and image are read only for a new view model
            // or a full invalidate; narrower property changes do not touch them.
            if ((dirtyFlags & 0x101L) != 0) {
                DepositInformationModel viewModelDepositInformationModel;
                String viewModelPackageSize;
                if (viewModel != null) {
                    viewModelDepositInformationModel = viewModel.getDepositInformationModel();
                    viewModelSpectrum = viewModel.getSpectrum();
                    viewModelSalesUnit = viewModel.getSalesUnit();
                    // getSelectedQuantity is passed to the counter's total unit count, while
                    // getQuantity further down feeds its counter amount.
                    viewModelShouldShowDepositType = viewModel.shouldShowDepositType();
                    viewModelPurchasable = viewModel.isPurchasable();
                    viewModelMinOrderQuantity = viewModel.getMinOrderQuantity();
                    viewModelName = viewModel.getName();
                    viewModelCounterState = viewModel.getSelectedQuantity();
                    viewModelPackageSize = viewModel.getPackageSize();
                    viewModelTotalPrice = viewModel.getTotalPrice();
                    viewModelPrice = viewModel.getPrice();
                    viewModelPricePerUnit = viewModel.getPricePerUnit();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelCampaignText = viewModel.getCampaignText();
                } else {
                    viewModelShouldShowDepositType = false;
                    viewModelPurchasable = false;
                    viewModelMinOrderQuantity = 0;
                    viewModelCounterState = 0;
                    viewModelDepositInformationModel = null;
                    viewModelSpectrum = null;
                    viewModelSalesUnit = null;
                    viewModelName = null;
                    viewModelPackageSize = null;
                    viewModelTotalPrice = null;
                    viewModelPrice = null;
                    viewModelPricePerUnit = null;
                    viewModelImageUrl = null;
                    viewModelCampaignText = null;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    // 0x1000000 records that the deposit type should show and is the only case in
                    // which depositVisible is computed.
                    if (viewModelShouldShowDepositType) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // No deposit model means no deposit text, which is then bound as null.
                if (viewModelDepositInformationModel != null) {
                    viewModelDepositText = viewModelDepositInformationModel.getDepositText();
                } else {
                    viewModelDepositText = null;
                }
                boolean viewModelSpectrumEmpty = viewModelSpectrum != null ? viewModelSpectrum.isEmpty() : false;
                // Formats the basket_pin_label resource with the package size through the pin
                // label's own resources; with no view model the format argument is null.
                stringFormatBasketPinLabelViewModelPackageSize = pinLabelText.getResources().getString(R.string.basket_pin_label, viewModelPackageSize);
                viewModelSpectrumNotEmpty = !viewModelSpectrumEmpty;
                if ((dirtyFlags & 0x101L) != 0) {
                    // 0x10000000 marks a non-empty spectrum and is the only case in which
                    // isEnergyClassLegacy is queried.
                    if (viewModelSpectrumNotEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                viewModelSpectrumNotEmpty = false;
                viewModelShouldShowDepositType = false;
                viewModelPurchasable = false;
                viewModelMinOrderQuantity = 0;
                viewModelCounterState = 0;
                viewModelDepositText = null;
                stringFormatBasketPinLabelViewModelPackageSize = null;
                viewModelSpectrum = null;
                viewModelSalesUnit = null;
                viewModelName = null;
                viewModelTotalPrice = null;
                viewModelPrice = null;
                viewModelPricePerUnit = null;
                viewModelImageUrl = null;
                viewModelCampaignText = null;
            }
            if ((dirtyFlags & 0x107L) != 0) {
                // A null view model gives a null status, which counts as not discontinued.
                ProductStatus viewModelApprovalStatus = viewModel != null ? viewModel.getApprovalStatus() : null;
                viewModelApprovalStatusDiscontinued = ProductStatus.DISCONTINUED == viewModelApprovalStatus;
                if ((dirtyFlags & 0x107L) != 0) {
                    // Discontinued sets 0x400000 and 0x4000000000000; otherwise 0x200000 and
                    // 0x2000000000000 are set, and only those two later cause isSelected to be
                    // read.
                    if (viewModelApprovalStatusDiscontinued) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                viewModelApprovalStatusDiscontinued = false;
            }
            // Each counter value below is read only when its own property bit, a new view model or
            // a full invalidate is set, and the same mask guards the adapter call that uses it.
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                viewModelOrderStep = viewModel.getOrderStep();
            } else {
                viewModelOrderStep = 0;
            }
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                viewModelAddButtonEnabled = viewModel.isAddButtonEnabled();
            } else {
                viewModelAddButtonEnabled = false;
            }
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                viewModelMaxOrderQuantity = viewModel.getMaxOrderQuantity();
            } else {
                viewModelMaxOrderQuantity = 0;
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                viewModelStockLimit = viewModel.getStockLimit();
            } else {
                viewModelStockLimit = 0;
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                viewModelQuantity = viewModel.getQuantity();
            } else {
                viewModelQuantity = 0;
            }
        } else {
            viewModelIsPackageSizeUnknown = false;
            viewModelStockAvailable = false;
            viewModelSpectrumNotEmpty = false;
            viewModelApprovalStatusDiscontinued = false;
            viewModelPackageSizeKnown = false;
            viewModelShouldShowDepositType = false;
            viewModelOrderStep = 0;
            viewModelAddButtonEnabled = false;
            viewModelMaxOrderQuantity = 0;
            viewModelStockLimit = 0;
            viewModelQuantity = 0;
            viewModelPurchasable = false;
            viewModelMinOrderQuantity = 0;
            viewModelCounterState = 0;
            viewModelDepositText = null;
            viewModelSpectrum = null;
            viewModelSalesUnit = null;
            viewModelName = null;
            stringFormatBasketPinLabelViewModelPackageSize = null;
            viewModelTotalPrice = null;
            viewModelPrice = null;
            viewModelPricePerUnit = null;
            viewModelStock = null;
            viewModelImageUrl = null;
            viewModelCampaignText = null;
        }
        boolean depositVisible = (dirtyFlags & 0x1000000L) != 0 ? !(viewModelDepositText != null ? viewModelDepositText.isEmpty() : false) : false;
        boolean totalPriceInactive;
        // 0x20000000000 was set only for a known package size, so here the total price is inactive
        // exactly when the item is not purchasable; the unknown case is forced inactive further
        // down.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            totalPriceInactive = !viewModelPurchasable;
        } else {
            totalPriceInactive = false;
        }
        int salesUnitTextColor;
        int separatorTextColor;
        int totalPriceLabelColor;
        int unitLabelColor;
        int nameTextColor;
        int pricePerUnitTextColor;
        int pinLabelTextColor;
        int accentTextColor;
        float itemAlpha;
        int priceLabelColor;
        int priceTextColor;
        int brandTextColor;
        if ((dirtyFlags & 0x101L) != 0) {
            // active items use the regular colors, inactive ones are greyed out
            boolean itemActive;
            // An item with unknown package size counts as active whatever its purchasability,
            // while a known size follows isPurchasable; for example, unknown size with purchasable
            // false still gets full opacity and regular colours.
            if (viewModelIsPackageSizeUnknown) {
                itemActive = true;
            } else {
                itemActive = viewModelPurchasable;
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (itemActive) {
                    // These bits record the active branch for each colour choice; nothing in this
                    // method tests them again, and the inactive branch sets the matching lower
                    // bits.
                    dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x40000000L | 0x100000000L
                            | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x1000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x20000000L | 0x80000000L
                            | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x800000000000L;
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            // Each colour is looked up through its own view, so the resource is resolved in that
            // view's context; inactive items use silver everywhere.
            separatorTextColor = ViewDataBinding.getColorFromResource(separatorText,
                    itemActive ? R.color.storeDistanceGrey : R.color.silver);
            nameTextColor = itemActive ? ViewDataBinding.getColorFromResource(nameText, R.color.darkGrey)
                    : ViewDataBinding.getColorFromResource(nameText, R.color.silver);
            if (itemActive) {
                // Alpha is applied only to the product image: 1.0 when active, 0.5 when greyed
                // out.
                itemAlpha = 1.0F;
            } else {
                itemAlpha = 0.5F;
            }
            if (itemActive) {
                pricePerUnitTextColor = ViewDataBinding.getColorFromResource(pricePerUnitText, R.color.midGrey);
            } else {
                pricePerUnitTextColor = ViewDataBinding.getColorFromResource(pricePerUnitText, R.color.silver);
            }
            if (itemActive) {
                priceLabelColor = ViewDataBinding.getColorFromResource(oldPriceLabel, R.color.midGrey);
            } else {
                priceLabelColor = ViewDataBinding.getColorFromResource(oldPriceLabel, R.color.silver);
            }
            if (itemActive) {
                pinLabelTextColor = ViewDataBinding.getColorFromResource(pinLabelText, R.color.midBlue);
            } else {
                pinLabelTextColor = ViewDataBinding.getColorFromResource(pinLabelText, R.color.silver);
            }
            if (itemActive) {
                priceTextColor = ViewDataBinding.getColorFromResource(priceText, R.color.midGrey);
            } else {
                priceTextColor = ViewDataBinding.getColorFromResource(priceText, R.color.silver);
            }
            if (itemActive) {
                accentTextColor = ViewDataBinding.getColorFromResource(accentText, R.color.midBlue);
            } else {
                accentTextColor = ViewDataBinding.getColorFromResource(accentText, R.color.silver);
            }
            if (itemActive) {
                brandTextColor = ViewDataBinding.getColorFromResource(brandText, R.color.midGrey);
            } else {
                brandTextColor = ViewDataBinding.getColorFromResource(brandText, R.color.silver);
            }
            if (itemActive) {
                unitLabelColor = ViewDataBinding.getColorFromResource(unitLabel, R.color.darkGrey);
            } else {
                unitLabelColor = ViewDataBinding.getColorFromResource(unitLabel, R.color.silver);
            }
            if (itemActive) {
                totalPriceLabelColor = ViewDataBinding.getColorFromResource(totalPriceLabel, R.color.midGrey);
            } else {
                totalPriceLabelColor = ViewDataBinding.getColorFromResource(totalPriceLabel, R.color.silver);
            }
            salesUnitTextColor = ViewDataBinding.getColorFromResource(salesUnitText,
                    itemActive ? R.color.midGrey : R.color.silver);
        } else {
            // These zero values are never written, because the view updates that use them run only
            // under the same 0x101 mask.
            itemAlpha = 0.0F;
            nameTextColor = 0;
            unitLabelColor = 0;
            brandTextColor = 0;
            priceLabelColor = 0;
            priceTextColor = 0;
            pricePerUnitTextColor = 0;
            pinLabelTextColor = 0;
            accentTextColor = 0;
            salesUnitTextColor = 0;
            separatorTextColor = 0;
            totalPriceLabelColor = 0;
        }
        boolean lowStock;
        boolean notSelectedForPurchase;
        boolean energyClassLegacy;
        boolean selectedForPurchase;
        // The mask joins the branch bits from above: not discontinued, non-empty spectrum, known
        // package size and stock not available; without any of them none of the values in this
        // block is needed.
        if ((dirtyFlags & 0x2000410280000L) != 0) {
            // Selection is read only when the item is not discontinued, since both indicators stay
            // hidden for discontinued items.
            if ((dirtyFlags & 0x2000000200000L) != 0) {
                if (viewModel != null) {
                    selectedForPurchase = viewModel.isSelected();
                } else {
                    selectedForPurchase = false;
                }
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    // Records selected as 0x100000000000 or not selected as 0x80000000000; the
                    // selected bit and the not-selected bit set below make up the mask that gates
                    // the sold-out check.
                    dirtyFlags |= selectedForPurchase ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    notSelectedForPurchase = !selectedForPurchase;
                    if ((dirtyFlags & 0x200000L) != 0) {
                        dirtyFlags |= notSelectedForPurchase ? 0x10000000000000L : 0x8000000000000L;
                    }
                } else {
                    notSelectedForPurchase = false;
                }
            } else {
                selectedForPurchase = false;
                notSelectedForPurchase = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
                energyClassLegacy = viewModel.isEnergyClassLegacy();
            } else {
                energyClassLegacy = false;
            }
            // LOW_STOCK is tested when the package size is known or the stock is not AVAILABLE;
            // the stock is read again from the view model when one is present.
            if ((dirtyFlags & 0x400080000L) != 0) {
                viewModelStock = viewModel != null ? viewModel.getStock() : viewModelStock;
                lowStock = viewModelStock == StockStatus.LOW_STOCK;
            } else {
                lowStock = false;
            }
        } else {
            selectedForPurchase = false;
            energyClassLegacy = false;
            notSelectedForPurchase = false;
            lowStock = false;
        }
        boolean counterAvailable;
        if ((dirtyFlags & 0x105L) != 0) {
            // The counter counts as stock-available for AVAILABLE or LOW_STOCK stock; the
            // low-stock icon and badge are then hidden for an unknown package size, but the
            // counter stays available.
            counterAvailable = viewModelStockAvailable ? true : lowStock;
            if (!viewModelPackageSizeKnown) {
                lowStock = false;
            }
        } else {
            lowStock = false;
            counterAvailable = false;
        }
        int totalPriceTextColor;
        if ((dirtyFlags & 0x101L) != 0) {
            // Applies the remaining gates: deposit shown only when its type should show, energy
            // rating only with a non-empty spectrum, and an unknown package size always makes the
            // total price inactive.
            if (!viewModelShouldShowDepositType) {
                depositVisible = false;
            }
            if (!viewModelSpectrumNotEmpty) {
                energyClassLegacy = false;
            }
            if (viewModelIsPackageSizeUnknown) {
                totalPriceInactive = true;
            }
            if ((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= totalPriceInactive ? 0x4000000L : 0x2000000L;
            }
            // Inactive totals are silver, active ones mid blue; for example, unknown package size
            // gives a silver total even though the rest of the row keeps its regular colours.
            totalPriceTextColor = ViewDataBinding.getColorFromResource(totalPriceText, totalPriceInactive ? R.color.silver : R.color.midBlue);
        } else {
            depositVisible = false;
            energyClassLegacy = false;
            totalPriceTextColor = 0;
        }
        boolean notSoldOut;
        // Either selection bit means the item is not discontinued, so notSoldOut becomes true when
        // the item is not discontinued and its stock is anything but SOLD_OUT.
        if ((dirtyFlags & 0x10100000000000L) != 0
                && (viewModel != null ? viewModel.getStock() : viewModelStock) != StockStatus.SOLD_OUT) {
            notSoldOut = true;
        } else {
            notSoldOut = false;
        }
        // Example: not discontinued, selected, stock AVAILABLE gives true here; the same item with
        // SOLD_OUT stock gives false.
        boolean selectedAndNotSoldOut = (dirtyFlags & 0x2000000000000L) != 0 && selectedForPurchase ? notSoldOut : false;
        // From here notSoldOut also requires the item to be unselected, so it drives the secondary
        // indicator while selectedAndNotSoldOut drives the stock indicator.
        if ((dirtyFlags & 0x200000L) == 0 || !notSelectedForPurchase) {
            notSoldOut = false;
        }
        boolean secondaryIndicatorVisible;
        boolean stockIndicatorVisible;
        if ((dirtyFlags & 0x107L) != 0) {
            // A discontinued item shows neither indicator; otherwise exactly one of the two is
            // visible when stock is not sold out, chosen by the selection state.
            secondaryIndicatorVisible = viewModelApprovalStatusDiscontinued ? false : notSoldOut;
            stockIndicatorVisible = !viewModelApprovalStatusDiscontinued ? selectedAndNotSoldOut : discontinuedIndicatorVisible;
        } else {
            stockIndicatorVisible = false;
            secondaryIndicatorVisible = false;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Everything in this block depends only on values read for a new view model or a full
            // invalidate, so it runs for the 0x101 bits alone.
            TextViewBindingAdapter.setText(this.depositAmountText, viewModelDepositText);
            LayoutBindingAdapters.setVisibilityFlag(this.depositAmountText, depositVisible);
            LayoutBindingAdapters.setVisibilityFlag(this.unknownPackageSizeGroup, viewModelIsPackageSizeUnknown);
            LayoutBindingAdapters.setVisibilityFlag(this.energyRatingText, energyClassLegacy);
            this.energyRatingText.setText(viewModelSpectrum);
            this.unitLabel.setTextColor(unitLabelColor);
            // The counter gets purchasability, selected quantity and minimum order here; its
            // remaining inputs are bound separately below under their own masks.
            ButtonBindingAdapters.bindFixedBasketCounterEnabled(this.counterButton, viewModelPurchasable);
            ButtonBindingAdapters.bindFixedBasketTotalUnitCount(this.counterButton, viewModelCounterState);
            ButtonBindingAdapters.bindFixedBasketMinOrder(this.counterButton, viewModelMinOrderQuantity);
            TextViewBindingAdapter.setText(this.oldPriceLabel, viewModelCampaignText);
            this.oldPriceLabel.setTextColor(priceLabelColor);
            ViewBindingAdapters.setAccessibleText(this.oldPriceLabel, viewModelCampaignText);
            ImageBindingAdapters.bindFitXYImage(this.productImage, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            this.nameText.setTextColor(nameTextColor);
            this.brandText.setTextColor(brandTextColor);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            this.priceText.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.pricePerUnitText, viewModelPricePerUnit);
            this.pricePerUnitText.setTextColor(pricePerUnitTextColor);
            ViewBindingAdapters.setAccessibleText(this.pricePerUnitText, viewModelPricePerUnit);
            TextViewBindingAdapter.setText(this.salesUnitText, viewModelSalesUnit);
            this.salesUnitText.setTextColor(salesUnitTextColor);
            ViewBindingAdapters.setAccessibleText(this.salesUnitText, viewModelSalesUnit);
            TextViewBindingAdapter.setText(this.totalPriceText, viewModelTotalPrice);
            this.totalPriceText.setTextColor(totalPriceTextColor);
            TextViewBindingAdapter.setText(this.pinLabelText, stringFormatBasketPinLabelViewModelPackageSize);
            this.pinLabelText.setTextColor(pinLabelTextColor);
            this.accentText.setTextColor(accentTextColor);
            this.separatorText.setTextColor(separatorTextColor);
            this.totalPriceLabel.setTextColor(totalPriceLabelColor);
            if(getBuildSdkInt() >= 11) {
                // The view alpha setter exists only from API level 11 onward, hence the build
                // check.
                this.productImage.setAlpha(itemAlpha);
            }
        }
        if ((dirtyFlags & 0x107L) != 0) {
            // Both indicators change visibility through an animated adapter and are refreshed
            // whenever approval status, stock or the property behind bit 0x2 changes.
            ImageBindingAdapters.bindAnimatedVisibility(this.stockIndicator, stockIndicatorVisible);
            ImageBindingAdapters.bindAnimatedVisibility(this.secondaryIndicator, secondaryIndicatorVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ButtonBindingAdapters.bindFixedBasketAncestorMaxOrder(this.counterButton, viewModelOrderStep);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            ButtonBindingAdapters.bindFixedBasketCounterAmount(this.counterButton, viewModelQuantity);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            ButtonBindingAdapters.bindFixedBasketMaxOrder(this.counterButton, viewModelMaxOrderQuantity);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Runs for stock or package-size changes: icon and badge share one flag, so they
            // always appear together.
            ButtonBindingAdapters.bindFixedBasketStockAvailable(this.counterButton, counterAvailable);
            LayoutBindingAdapters.setVisibilityFlag(this.lowStockIcon, lowStock);
            LayoutBindingAdapters.setVisibilityFlag(this.lowStockBadge, lowStock);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ButtonBindingAdapters.bindFixedBasketStockAmount(this.counterButton, viewModelStockLimit);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ButtonBindingAdapters.bindFixedBasketEnabled(this.counterButton, viewModelAddButtonEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
