/*
 * Binds one product list row by tracking changes in a bit mask. Setters, the observed
 * ProductCellItem and the included child bindings set bits in mDirtyFlags, then request a rebind.
 * executeBindings takes and clears the mask, reads values from the view model, derives more bits,
 * and updates only the views whose masks are hit. The constructor maps the inflated tree into 31
 * slots and passes the views to ViewPreiskickListItemBinding. It then calls invalidateAll, which
 * sets 0x80000, a bit contained in every view-updating mask, so the first pass binds every view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

/**
 * Bits 0x1 to 0x8 mark the four included bindings and 0x10 the view model. 0x20 to 0x800 mark the
 * plain setters, 0x1000 to 0x40000 mark view-model fields and 0x80000 marks invalidateAll. Higher
 * bits are derived inside executeBindings.
 */
public class ProductListItemBinding extends ViewPreiskickListItemBinding {

    /**
     * Declares the four layouts included under the root, slot 0, which mapBindings places in slots
     * 15 to 18 of the 31-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding expression to slots 19 to 30, so mapBindings also stores
     * them in the array handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * The slot-0 ConstraintLayout, kept here because it is not among the views passed to the
     * superclass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80000
     * before any pass runs. It is only read or written under the object lock.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size of 31 must match the count passed to mapBindings and cover the highest slot,
        // 30, used for error_text.
        INCLUDES = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES.setIncludes(
                0,
                new String[]{"view_list_product_price", "view_online_only_product_tag", "view_regional_product_tag", "view_rating_stars_with_counter"},
                new int[]{15, 16, 17, 18},
                new int[]{de.lorbevik.business.android.aldi_de.R.layout.view_list_product_price, de.lorbevik.business.android.aldi_de.R.layout.view_online_only_product_tag, de.lorbevik.business.android.aldi_de.R.layout.view_regional_product_tag, de.lorbevik.business.android.aldi_de.R.layout.view_rating_stars_with_counter}
        );
        // Slot numbers continue after the includes, from 19 to 30, so no slot is shared with a
        // bound view or an include.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.start_guideline, 19);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline, 20);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline1, 21);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.product_info_top_barrier, 22);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.discontinued_label, 23);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.product_info_barrier, 24);
        VIEW_IDS.put(com.google.android.material.R.id.barrier, 25);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.energy_layout, 26);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.energy_label, 27);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.bottom_space, 28);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.bottom_space1, 29);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.error_text, 30);
    }

    /**
     * mapBindings walks the inflated root once and fills a 31-slot array, indexed by the slot
     * numbers in INCLUDES, VIEW_IDS and the layout tags, which the private constructor then
     * unpacks.
     */
    public ProductListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, INCLUDES, VIEW_IDS));
    }

    /**
     * The 5 passed to super is the number of observable local fields, ids 0 to 4, which
     * onFieldChange dispatches. The cast order must follow the superclass constructor's parameter
     * order; a wrong slot fails with a ClassCastException at inflation.
     */
    private ProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (SecondaryButtonSmall) bindings[13]
                , (BasketButton) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (Barrier) bindings[25]
                , (Space) bindings[28]
                , (Space) bindings[29]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[23]
                , (Guideline) bindings[20]
                , (Guideline) bindings[21]
                , (AppCompatImageView) bindings[27]
                , (LinearLayout) bindings[26]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[30]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (BasketButton) bindings[12]
                , (SecondaryButton) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (TextItemBinding) bindings[16]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (Barrier) bindings[24]
                , (Barrier) bindings[22]
                , (ListProductPriceBinding) bindings[15]
                , (RatingBinding) bindings[18]
                , (TitleTextBinding) bindings[17]
                , (SeeOptionButton) bindings[8]
                , (SeeOptionButton) bindings[9]
                , (Guideline) bindings[19]
        );
        // Clears the tags that mapBindings used to find the bound views, so later tag use on these
        // views starts from null.
        this.secondaryActionButton.setTag(null);
        this.addBasketButton.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.spectrumText.setTag(null);
        this.favouriteIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.removeBasketButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsButton.setTag(null);
        this.discountText.setTag(null);
        // Marks each included binding as contained in this one, so it is treated as a child rather
        // than a standalone binding.
        setContainedBinding(this.quantityControl);
        this.stockText.setTag(null);
        this.stockIcon.setTag(null);
        setContainedBinding(this.priceInfo);
        setContainedBinding(this.promotionBanner);
        setContainedBinding(this.regionalProductTag);
        this.seeOptionsButton.setTag(null);
        this.seeOptionsSmallButton.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first pass with only 0x80000 set, which satisfies every view-updating mask
        // in executeBindings.
        invalidateAll();
    }

    /**
     * Only field id 0 is handled. Any other id returns false, so the framework does not request a
     * rebind for it.
     */
    private boolean onChangeTextItem(TextItemBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. It does make hasPendingBindings report
            // true, and executeBindings always ends by running the child bindings.
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Same pattern as the other included-binding handlers, setting bit 0x8 for a field-0 change.
     */
    private boolean onChangeListProductPrice(ListProductPriceBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Sets bit 0x1 for a field-0 change from the rating include, which is local field 0 in
     * onFieldChange.
     */
    private boolean onChangeRating(RatingBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Sets bit 0x2 for a field-0 change from the title-text include, which is local field 1.
     */
    private boolean onChangeTitleText(TitleTextBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Turns a view-model property change into one dirty bit. Field 0 sets 0x10, which triggers
     * every view-model read. Ids 93, 4, 53, 83, 5, 69 and 3 set 0x1000 through 0x40000, which
     * re-run only the narrower masks. For example, field 83 sets 0x8000, which only 0xfe010 and
     * 0x88010 include, so only the quantity values are re-read. An unknown id returns false and
     * nothing is rebound.
     */
    private boolean onChangeListingViewModel(ProductCellItem object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 93) {
            synchronized (this) {
                // 0x1000 is part of the 0x81110 mask, so this change re-evaluates the favourite
                // and share icon visibility.
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                // 0x2000 is part of 0x86010, which re-reads isAddButtonEnabled and recomputes
                // canAddToBasket and the option buttons' enabled state.
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 53) {
            synchronized (this) {
                // 0x4000 is part of both 0x84010 (hasStock) and 0x86010 (canAddToBasket).
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (fieldId == 83) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the name, sets bit 0x20, notifies property id 6 and requests a rebind. Only the
     * 0x80020 branch reads it, passing it to bindBasketText on addBasketButton.
     */
    @Override
    public void setProductName(@Nullable String productName) {
        this.productName = productName;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProductPrice(@Nullable String productUnit) {
        this.productUnit = productUnit;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setProductUnit(@Nullable String detailsButtonText) {
        this.detailsButtonText = detailsButtonText;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setProductImageUrl(@Nullable String productImageUrl) {
        this.productImageUrl = productImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setProductBadge(@Nullable String productPrice) {
        this.productPrice = productPrice;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost. Fields are copied to locals
        // before use.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String productName = this.productName;
        String productUnit = this.productUnit;
        String productPrice = this.productPrice;
        boolean isAvailable = this.isAvailable;
        boolean isFavourite = this.isFavourite;
        String productImageUrl = this.productImageUrl;
        String detailsButtonText = this.detailsButtonText;
        ProductCellItem listingViewModel = this.listingViewModel;
        // 0x81110 combines invalidateAll, view-model field 93, setFavourite (bit 0x100) and the
        // view model itself. Any of these re-derives the availability bits that gate the isSaved
        // read below.
        long availableFlags = dirtyFlags & 0x81110L;
        if (availableFlags != 0L && availableFlags != 0L) {
            if (isAvailable) {
                // When available, both 0x80000000 and 0x200000000 are set. The 0x280000000 test
                // below then reads isSaved, and the 0x200000000 test computes notSaved.
                dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
            }
        }
        // 0x80200 is invalidateAll or setAvailable. The isFavourite field decides
        // seeOptionsSmallButton's visibility: 0 (View.VISIBLE) when true, 8 (View.GONE) when
        // false.
        long favouriteFlags = dirtyFlags & 0x80200L;
        int energySheetVisibility = 8;
        boolean defaultOptionsEnabled = false;
        int smallOptionsVisibility;
        if (favouriteFlags != 0L) {
            if (favouriteFlags != 0L) {
                dirtyFlags |= isFavourite ? 8388608L : 4194304L;
            }
            if (!isFavourite) {
                smallOptionsVisibility = 8;
            } else {
                smallOptionsVisibility = 0;
            }
        } else {
            smallOptionsVisibility = 0;
        }
        boolean shouldDisplayRating;
        boolean bundle;
        int onlineLabelVisibility;
        boolean addButtonEnabled;
        String seeOptionsQuantityText;
        String addCaseText;
        int quantity;
        BasketButtonViewModel addButtonState;
        String comingSoonDate;
        boolean addBundleButtonEnabled;
        int maxOrderQuantity;
        String badge;
        boolean taxIncluded;
        boolean showOptionsButton;
        String salesUnit;
        String depositPrice;
        String formattedPreiskickPrice;
        int regionalVisibility;
        int priceVisibility;
        String spectrum;
        String formattedPreiskickWasPrice;
        int totalStarRating;
        String name;
        boolean enableLiefertButton;
        boolean shouldShowDepositType;
        String formattedPreiskickComparisionPrice;
        boolean hasSpectrum;
        String depositType;
        String imageUrl;
        boolean showAddButton;
        boolean hasStock;
        StarRatings averageRating;
        // 0xfe010 is the union of every view-model mask (0x10, 0x2000 through 0x40000) plus
        // invalidateAll. When none is set, the else branch gives every view-model value a default,
        // and no branch that uses them runs.
        if ((dirtyFlags & 0xfe010L) != 0L) {
            long viewModelFlags = dirtyFlags & 0x80010L;
            if (viewModelFlags != 0L) {
                boolean showPrice;
                DepositInformationModel depositInformationModel;
                int minOrderQuantity;
                boolean onlineLabelShown;
                String energyRatingSheetLink;
                boolean regionalProduct;
                // A null view model leaves every flag false, every count 0 and every string null,
                // so the row binds as empty rather than throwing.
                if (listingViewModel != null) {
                    showPrice = listingViewModel.isShowPrice();
                    showAddButton = listingViewModel.showAddButton();
                    totalStarRating = listingViewModel.getTotalStarRating();
                    depositInformationModel = listingViewModel.getDepositInformationModel();
                    spectrum = listingViewModel.getSpectrum();
                    showOptionsButton = listingViewModel.isShowOptionsButton();
                    salesUnit = listingViewModel.getSalesUnit();
                    averageRating = listingViewModel.getAverageRating();
                    shouldShowDepositType = listingViewModel.shouldShowDepositType();
                    badge = listingViewModel.getBadge();
                    minOrderQuantity = listingViewModel.getMinOrderQuantity();
                    onlineLabelShown = listingViewModel.isOnlineLabelShown();
                    formattedPreiskickWasPrice = listingViewModel.getFormattedPreiskickWasPrice();
                    taxIncluded = listingViewModel.isTaxIncluded();
                    name = listingViewModel.getName();
                    formattedPreiskickComparisionPrice = listingViewModel.getFormattedPreiskickComparisionPrice();
                    energyRatingSheetLink = listingViewModel.getEnergyRatingSheetLink();
                    shouldDisplayRating = listingViewModel.isShouldDisplayRating();
                    formattedPreiskickPrice = listingViewModel.getFormattedPreiskickPrice();
                    comingSoonDate = listingViewModel.getComingSoonDate();
                    bundle = listingViewModel.isBundle();
                    regionalProduct = listingViewModel.isRegionalProduct();
                    imageUrl = listingViewModel.getImageUrl();
                    enableLiefertButton = listingViewModel.enableLiefertButton();
                } else {
                    showPrice = false;
                    showAddButton = false;
                    totalStarRating = 0;
                    showOptionsButton = false;
                    shouldShowDepositType = false;
                    minOrderQuantity = 0;
                    onlineLabelShown = false;
                    taxIncluded = false;
                    shouldDisplayRating = false;
                    bundle = false;
                    regionalProduct = false;
                    enableLiefertButton = false;
                    depositInformationModel = null;
                    spectrum = null;
                    salesUnit = null;
                    averageRating = null;
                    badge = null;
                    formattedPreiskickWasPrice = null;
                    name = null;
                    formattedPreiskickComparisionPrice = null;
                    energyRatingSheetLink = null;
                    formattedPreiskickPrice = null;
                    comingSoonDate = null;
                    imageUrl = null;
                }
                if (viewModelFlags != 0L) {
                    // Each of these blocks records a derived bit for the branch taken. The
                    // 0x8000000000 bit set for shouldDisplayRating is the one the showRating
                    // expression tests.
                    dirtyFlags |= showPrice ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x80010L) != 0L) {
                    dirtyFlags |= onlineLabelShown ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x80010L) != 0L) {
                    if (shouldDisplayRating) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x80010L) != 0L) {
                    dirtyFlags |= regionalProduct ? 34359738368L : 17179869184L;
                }
                // Visibility values follow Android's constants: 0 shows the view and 8 removes it
                // from layout.
                if (showPrice) {
                    priceVisibility = 0;
                } else {
                    priceVisibility = 8;
                }
                // Formats the secondary button label with minOrderQuantity as the argument. For
                // example, a minimum of 6 passes Integer 6 into the productlist_addcase_button
                // string.
                addCaseText = this.secondaryActionButton.getResources()
                        .getString(de.lorbevik.business.android.aldi_de.R.string.productlist_addcase_button,
                        Integer.valueOf(minOrderQuantity));
                onlineLabelVisibility = onlineLabelShown ? 0 : 8;
                if (regionalProduct) {
                    regionalVisibility = 0;
                } else {
                    regionalVisibility = 8;
                }
                if (depositInformationModel != null) {
                    depositPrice = depositInformationModel.getDepositPrice();
                    depositType = depositInformationModel.getDepositType();
                } else {
                    depositType = null;
                    depositPrice = null;
                }
                // A null string counts as not empty. A null spectrum gives hasSpectrum true, and
                // only an actual empty string gives false. The energy-sheet link follows the same
                // rule, so a null link shows stockText.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : false;
                boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : false;
                hasSpectrum = !spectrumEmpty;
                boolean hasEnergyRatingSheet = !energyRatingSheetLinkEmpty;
                if ((dirtyFlags & 0x80010L) != 0L) {
                    if (hasSpectrum) {
                        // 0x20000000 allows the isEnergyClassLegacy read further down. Without it,
                        // energyClassLegacy stays false.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x80010L) != 0L) {
                    dirtyFlags |= hasEnergyRatingSheet ? 134217728L : 67108864L;
                }
                if (hasEnergyRatingSheet) {
                    energySheetVisibility = 0;
                }
            } else {
                onlineLabelVisibility = 0;
                regionalVisibility = 0;
                priceVisibility = 0;
                energySheetVisibility = 0;
                showAddButton = false;
                totalStarRating = 0;
                showOptionsButton = false;
                shouldShowDepositType = false;
                hasSpectrum = false;
                taxIncluded = false;
                shouldDisplayRating = false;
                bundle = false;
                enableLiefertButton = false;
                addCaseText = null;
                depositType = null;
                spectrum = null;
                salesUnit = null;
                averageRating = null;
                badge = null;
                depositPrice = null;
                formattedPreiskickWasPrice = null;
                name = null;
                formattedPreiskickComparisionPrice = null;
                formattedPreiskickPrice = null;
                comingSoonDate = null;
                imageUrl = null;
            }
            // Each of these reads runs only when its own field bit, the view model bit or
            // invalidateAll is present. For example, 0x90010 re-reads getAddButtonState for field
            // 5, and 0xc0010 re-reads isAddBundleButtonEnabled for field 3.
            if ((dirtyFlags & 0x90010L) != 0L && listingViewModel != null) {
                addButtonState = listingViewModel.getAddButtonState();
            } else {
                addButtonState = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L && listingViewModel != null) {
                addBundleButtonEnabled = listingViewModel.isAddBundleButtonEnabled();
            } else {
                addBundleButtonEnabled = false;
            }
            // 0x86010 covers fields 4 and 53. When the add button is enabled, bit 0x2000000 is
            // set, and it forces a fresh hasStock read below.
            long addEnabledFlags = dirtyFlags & 0x86010L;
            if (addEnabledFlags != 0L) {
                if (listingViewModel != null) {
                    addButtonEnabled = listingViewModel.isAddButtonEnabled();
                } else {
                    addButtonEnabled = false;
                }
                if (addEnabledFlags != 0L) {
                    if (addButtonEnabled) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                addButtonEnabled = false;
            }
            if ((dirtyFlags & 0xa0010L) != 0L && listingViewModel != null) {
                maxOrderQuantity = listingViewModel.getMaxOrderQuantity();
            } else {
                maxOrderQuantity = 0;
            }
            // hasStock is read here only for field 53, the view model or invalidateAll. A
            // field-4-only change leaves it false at this point, until the 0x2000000 re-read.
            hasStock = (dirtyFlags & 0x84010L) != 0L && listingViewModel != null ? listingViewModel.isHasStock() : false;
            if ((dirtyFlags & 0x88010L) != 0L) {
                if (listingViewModel != null) {
                    quantity = listingViewModel.getQuantity();
                } else {
                    quantity = 0;
                }
                // Formats the small options button label with the basket quantity. For example, a
                // quantity of 3 passes Integer 3 to button_seeoptions_with_quantity_label; a null
                // view model passes 0.
                seeOptionsQuantityText = this.seeOptionsSmallButton.getResources()
                        .getString(de.lorbevik.business.android.aldi_de.R.string.button_seeoptions_with_quantity_label,
                        Integer.valueOf(quantity));
            } else {
                quantity = 0;
                seeOptionsQuantityText = null;
            }
        } else {
            energySheetVisibility = 0;
            onlineLabelVisibility = 0;
            showAddButton = false;
            enableLiefertButton = false;
            regionalVisibility = 0;
            totalStarRating = 0;
            showOptionsButton = false;
            shouldShowDepositType = false;
            hasSpectrum = false;
            taxIncluded = false;
            shouldDisplayRating = false;
            priceVisibility = 0;
            bundle = false;
            addButtonEnabled = false;
            hasStock = false;
            quantity = 0;
            addBundleButtonEnabled = false;
            maxOrderQuantity = 0;
            comingSoonDate = null;
            imageUrl = null;
            badge = null;
            name = null;
            addCaseText = null;
            averageRating = null;
            spectrum = null;
            depositPrice = null;
            formattedPreiskickWasPrice = null;
            formattedPreiskickComparisionPrice = null;
            salesUnit = null;
            formattedPreiskickPrice = null;
            depositType = null;
            addButtonState = null;
            seeOptionsQuantityText = null;
        }
        // The rating is only shown when there is a positive average.
        boolean showRating = (dirtyFlags & 0x8000000000L) != 0L && (averageRating != null ? averageRating.getAverage() : 0.0) > 0.0;
        boolean energyClassLegacy;
        boolean notSaved;
        boolean saved;
        // 0x2a2000000 joins the derived bits for availability (0x80000000, 0x200000000),
        // hasSpectrum (0x20000000) and add-enabled (0x2000000), which are the only cases that need
        // a second view-model read.
        if ((dirtyFlags & 0x2a2000000L) != 0L) {
            energyClassLegacy = (dirtyFlags & 0x20000000L) != 0L && listingViewModel != null ? listingViewModel.isEnergyClassLegacy() : false;
            if ((dirtyFlags & 0x280000000L) != 0L) {
                if (listingViewModel != null) {
                    saved = listingViewModel.isSaved();
                } else {
                    saved = false;
                }
                // notSaved is true only when available and isSaved is false. Unavailable rows end
                // with both saved and notSaved false, so neither icon is passed true.
                notSaved = (dirtyFlags & 0x200000000L) != 0L ? !saved : false;
            } else {
                notSaved = false;
                saved = false;
            }
            // Refreshes stock when the add button is enabled. Trace a field-4 change: 0x2000 is
            // absent from 0x84010, so hasStock was false, but addButtonEnabled true sets 0x2000000
            // and the current value is read here.
            if ((dirtyFlags & 0x2000000L) != 0L && listingViewModel != null) {
                hasStock = listingViewModel.isHasStock();
            }
        } else {
            notSaved = false;
            energyClassLegacy = false;
            saved = false;
        }
        // canAddToBasket is addButtonEnabled AND hasStock. For example, enabled but out of stock
        // gives false and sets 0x1000000000 instead of 0x2000000000.
        long canAddFlags = dirtyFlags & 0x86010L;
        boolean canAddToBasket;
        if (canAddFlags != 0L) {
            if (addButtonEnabled) {
                canAddToBasket = hasStock;
            } else {
                canAddToBasket = false;
            }
            if (canAddFlags != 0L) {
                if (canAddToBasket) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            canAddToBasket = false;
        }
        // Outside a view-model rebind, these derived booleans are forced false. No branch that
        // would show them runs then.
        long viewModelBindFlags = dirtyFlags & 0x80010L;
        if (viewModelBindFlags != 0L) {
            // spectrumText is shown only when hasSpectrum and isEnergyClassLegacy() are both true.
            if (!hasSpectrum) {
                energyClassLegacy = false;
            }
            // showRating also requires shouldDisplayRating, on top of the positive-average test
            // above.
            if (!shouldDisplayRating) {
                showRating = false;
            }
        } else {
            energyClassLegacy = false;
            showRating = false;
        }
        // 0x81110 matches the availability mask above, so the icon values and the branch that
        // binds them are gated by the same bits.
        long savedFlags = dirtyFlags & 0x81110L;
        if (savedFlags != 0L) {
            if (!isAvailable) {
                saved = false;
            }
            if (!isAvailable) {
                notSaved = false;
            }
        } else {
            saved = false;
            notSaved = false;
        }
        // displayOptionsButton is read only when 0x2000000000 was set, meaning the item can be
        // added to the basket. optionsButtonEnabled therefore falls back to false
        // (defaultOptionsEnabled) whenever canAddToBasket is false.
        boolean displayOptionsButton = (dirtyFlags & 0x2000000000L) != 0L && listingViewModel != null ? listingViewModel.displayOptionsButton() : false;
        long optionsFlags = dirtyFlags & 0x86010L;
        boolean optionsButtonEnabled = optionsFlags != 0L && canAddToBasket ? displayOptionsButton : defaultOptionsEnabled;
        // Pushes the view-model values into views and into the included bindings' setters. badge
        // drives both productImage's visibility adapter and its image, nameText gets
        // comingSoonDate, discountText gets name, and stockIcon gets imageUrl.
        if (viewModelBindFlags != 0L) {
            ButtonBindingAdapters.bindSecondaryButtonSmallLabel(this.secondaryActionButton, addCaseText);
            ButtonBindingAdapters.bindBasketVisibility(this.addBasketButton, showAddButton);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.productImage, badge);
            ImageBindingAdapters.bindFitXYImage(this.productImage, badge);
            ProductInfoBindingAdapters.bindComingSoonProduct(this.nameText, comingSoonDate);
            LayoutBindingAdapters.setVisibilityFlag(this.spectrumText, energyClassLegacy);
            this.spectrumText.setText(spectrum);
            // enableLiefertButton sets both the enabled state and, through the adapter, the
            // visibility of removeBasketButton.
            this.removeBasketButton.setEnabled(enableLiefertButton);
            ButtonBindingAdapters.bindBasketVisibility(this.removeBasketButton, enableLiefertButton);
            TextViewBindingAdapter.setText(this.discountText, name);
            // The included bindings' roots take the visibilities computed above: online label for
            // quantityControl, showPrice for priceInfo, regional flag for regionalProductTag.
            this.quantityControl.getRoot().setVisibility(onlineLabelVisibility);
            this.stockText.setVisibility(energySheetVisibility);
            ImageBindingAdapters.bindFitXYImage(this.stockIcon, imageUrl);
            this.priceInfo.getRoot().setVisibility(priceVisibility);
            this.priceInfo.setDepositType(depositType);
            this.priceInfo.setBundle(bundle);
            this.priceInfo.setFormattedPreiskickPrice(formattedPreiskickPrice);
            this.priceInfo.setSalesUnit(salesUnit);
            this.priceInfo.setTaxIncluded(taxIncluded);
            this.priceInfo.setFormattedPreiskickComparisionPrice(formattedPreiskickComparisionPrice);
            this.priceInfo.setFormattedPreiskickWasPrice(formattedPreiskickWasPrice);
            this.priceInfo.setDepositPrice(depositPrice);
            this.priceInfo.setShouldShowDepositType(shouldShowDepositType);
            this.promotionBanner.setTotalStarRating(totalStarRating);
            this.promotionBanner.setAverageRating(averageRating);
            // promotionBanner gets the star counts plus showRating through setSelected, which is
            // true only for a positive average with display enabled.
            this.promotionBanner.setSelected(showRating);
            this.regionalProductTag.getRoot().setVisibility(regionalVisibility);
            LayoutBindingAdapters.setVisibilityFlag(this.seeOptionsButton, showOptionsButton);
        }
        // Each following branch updates only the views tied to its mask, so a single view-model
        // field change touches only the matching basket or options setting.
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ButtonBindingAdapters.bindSecondaryButtonSmallEnabled(this.secondaryActionButton, addBundleButtonEnabled);
        }
        if ((dirtyFlags & 0x90010L) != 0L) {
            ButtonBindingAdapters.bindBasketViewModel(this.addBasketButton, addButtonState);
        }
        if ((dirtyFlags & 0x88010L) != 0L) {
            ButtonBindingAdapters.bindBasketCounterAmount(this.addBasketButton, quantity);
            ButtonBindingAdapters.bindSeeOptionButtonQuantityText(this.seeOptionsSmallButton, seeOptionsQuantityText);
        }
        // The same optionsButtonEnabled value goes to both option buttons, and the basket button
        // gets canAddToBasket.
        if (optionsFlags != 0L) {
            ButtonBindingAdapters.bindBasketEnabled(this.addBasketButton, canAddToBasket);
            ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.seeOptionsButton, optionsButtonEnabled);
            ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.seeOptionsSmallButton, optionsButtonEnabled);
        }
        if ((dirtyFlags & 0xa0010L) != 0L) {
            ButtonBindingAdapters.bindBasketMaxOrder(this.addBasketButton, maxOrderQuantity);
        }
        if ((dirtyFlags & 0x84010L) != 0L) {
            ButtonBindingAdapters.bindBasketStockAvailable(this.addBasketButton, hasStock);
        }
        if ((0x80020L & dirtyFlags) != 0L) {
            ButtonBindingAdapters.bindBasketText(this.addBasketButton, productName);
        }
        // Passes saved to favouriteIcon and notSaved to shareIcon. Available and saved gives true
        // and false; unavailable gives false to both.
        if (savedFlags != 0L) {
            ImageBindingAdapters.bindAnimatedVisibility(this.favouriteIcon, saved);
            ImageBindingAdapters.bindAnimatedVisibility(this.shareIcon, notSaved);
        }
        if ((0x80040L & dirtyFlags) != 0L) {
            ButtonBindingAdapters.bindBasketLiefertText(this.removeBasketButton, productUnit);
        }
        if ((0x80800L & dirtyFlags) != 0L) {
            ButtonBindingAdapters.bindSecondaryButtonText(this.detailsButton, detailsButtonText);
        }
        // Only invalidateAll sets 0x80000 after construction, so the fixed button_seeoptions_label
        // text is written only on a full rebind. The 0x80080 branch then sets the label
        // separately.
        if ((0x80000L & dirtyFlags) != 0L) {
            SeeOptionButton button = this.seeOptionsButton;
            ButtonBindingAdapters.bindSeeOptionButtonQuantityText(button,
                    button.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.button_seeoptions_label));
        }
        if ((0x80080L & dirtyFlags) != 0L) {
            ButtonBindingAdapters.bindSeeOptionButtonLabel(this.seeOptionsButton, productPrice);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            this.seeOptionsSmallButton.setVisibility(smallOptionsVisibility);
        }
        if ((dirtyFlags & 0x80400L) != 0L) {
            ButtonBindingAdapters.bindSeeOptionButtonLabel(this.seeOptionsSmallButton, productImageUrl);
        }
        // The four child bindings are executed at the end of every pass, whatever bits were set,
        // so their own pending changes are flushed together with this row.
        executeBindingsOn(this.priceInfo);
        executeBindingsOn(this.quantityControl);
        executeBindingsOn(this.regionalProductTag);
        executeBindingsOn(this.promotionBanner);
    }

    @Override
    public void setFavourite(boolean isFavourite) {
        this.isAvailable = isFavourite;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setAvailable(boolean available) {
        this.isFavourite = available;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.priceInfo.hasPendingBindings()) {
            return true;
        }
        if (this.quantityControl.hasPendingBindings()) {
            return true;
        }
        if (this.regionalProductTag.hasPendingBindings()) {
            return true;
        }
        if (this.promotionBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListingViewModel(@Nullable ProductCellItem listingViewModel) {
        updateRegistration(4, listingViewModel);
        this.listingViewModel = listingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x80000L;
        }
        this.priceInfo.invalidateAll();
        this.quantityControl.invalidateAll();
        this.regionalProductTag.invalidateAll();
        this.promotionBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRating((RatingBinding) object, fieldId);
            case 1:
                return onChangeTitleText((TitleTextBinding) object, fieldId);
            case 2:
                return onChangeTextItem((TextItemBinding) object, fieldId);
            case 3:
                return onChangeListProductPrice((ListProductPriceBinding) object, fieldId);
            case 4:
                return onChangeListingViewModel((ProductCellItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.priceInfo.setLifecycleOwner(lifecycleOwner);
        this.quantityControl.setLifecycleOwner(lifecycleOwner);
        this.regionalProductTag.setLifecycleOwner(lifecycleOwner);
        this.promotionBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setProductName((String) variable);
        } else if (68 == variableId) {
            setProductPrice((String) variable);
        } else if (99 == variableId) {
            setProductBadge((String) variable);
        } else if (105 == variableId) {
            setFavourite((Boolean) variable);
        } else if (106 == variableId) {
            setAvailable((Boolean) variable);
        } else if (98 == variableId) {
            setProductImageUrl((String) variable);
        } else if (77 == variableId) {
            setProductUnit((String) variable);
        } else if (140 == variableId) {
            setListingViewModel((ProductCellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
