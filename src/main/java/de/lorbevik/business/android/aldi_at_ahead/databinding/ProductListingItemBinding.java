package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Binds a ProductCellItem and six plain variables onto one product listing row. mDirtyFlags bits:
 * 0x1 ratingBlock, 0x2 regionalTagView, 0x4 onlineTagView, 0x8 priceBlock, 0x10 the whole item,
 * 0x20 name, 0x40 brand, 0x80 unit, 0x100 selected, 0x200 favorite, 0x400 price, 0x800 to 0x20000
 * single item fields, 0x40000 full rebind. Higher bits are set only inside executeBindings. They
 * record which side of each condition was taken.
 */
public class ProductListingItemBinding extends ListingItemSmallBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits start set, so the binding reports pending work until the constructor's invalidateAll
   * narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  static {
    // Includes are declared on slot 0 and land in slots 15-18 in the order given. The names, slots
    // and layout ids must stay aligned.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
    sIncludes.setIncludes(0, new String[] {"view_list_product_price", "view_online_only_product_tag", "view_regional_product_tag", "view_rating_stars_with_counter"},
      new int[] {15, 16, 17, 18}, new int[] {R.layout.view_list_product_price, R.layout.view_online_only_product_tag, R.layout.view_regional_product_tag, R.layout.view_rating_stars_with_counter});
    // These views are reached only by id. Their slot numbers must match the casts passed to the
    // parent constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 19);
    sViewsWithIds.put(R.id.end_guideline, 20);
    sViewsWithIds.put(R.id.end_guideline1, 21);
    sViewsWithIds.put(R.id.product_energy_data_sheet, 22);
    sViewsWithIds.put(R.id.product_info_top_barrier, 23);
    sViewsWithIds.put(R.id.product_delay_status, 24);
    sViewsWithIds.put(R.id.formatted_was_price_legal_text, 25);
    sViewsWithIds.put(R.id.product_info_barrier, 26);
    sViewsWithIds.put(com.google.android.material.R.id.barrier, 27);
    sViewsWithIds.put(R.id.energy_layout, 28);
    sViewsWithIds.put(R.id.energy_label, 29);
    sViewsWithIds.put(R.id.bottom_space, 30);
    sViewsWithIds.put(R.id.bottom_space1, 31);
    sViewsWithIds.put(R.id.error_text, 32);
  }

  public ProductListingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 33 slots. Slot 0 is the root and 1-14 are the bound views. Slots 15-18 are
    // the included layouts listed in sIncludes, and 19-32 are the views looked up by id in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private ProductListingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    // 5 is the number of observer slots: 0-3 for the included bindings and 4 for the
    // ProductCellItem, matching the cases in onFieldChange. The argument order must match the
    // parent constructor's parameters.
    super(bindingComponent, root, 5
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall) bindings[13]
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.constraintlayout.widget.Barrier) bindings[27]
      , (android.widget.Space) bindings[30]
      , (android.widget.Space) bindings[31]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.constraintlayout.widget.Guideline) bindings[20]
      , (androidx.constraintlayout.widget.Guideline) bindings[21]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
      , (android.widget.LinearLayout) bindings[28]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (de.lorbevik.business.android.aldi_at_ahead.databinding.TextItemBinding) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.constraintlayout.widget.Barrier) bindings[26]
      , (androidx.constraintlayout.widget.Barrier) bindings[23]
      , (de.lorbevik.business.android.aldi_at_ahead.databinding.ListProductPriceBinding) bindings[15]
      , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) bindings[18]
      , (de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding) bindings[17]
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[9]
      , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[19]
      );
    this.secondaryButton.setTag(null);
    this.basketbutton.setTag(null);
    this.iconPrimary.setTag(null);
    this.listingItemCharCount.setTag(null);
    this.listingItemPacking.setTag(null);
    this.listingItemPrice.setTag(null);
    this.listingItemProductIcon.setTag(null);
    this.listingItemProductIconSecond.setTag(null);
    this.listingItemSecondaryButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.onlyOnlineTexView.setTag(null);
    // Registers the included bindings as children, so their changes reach onFieldChange and mark
    // this binding dirty.
    setContainedBinding(this.onlineTagView);
    this.prodKind.setTag(null);
    setContainedBinding(this.priceBlock);
    setContainedBinding(this.ratingBlock);
    setContainedBinding(this.regionalTagView);
    this.seeOptionFirst.setTag(null);
    this.seeOptionSecond.setTag(null);
    this.servingInfoText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x40000. Every apply mask
        // in executeBindings includes that bit, so the next pass rewrites every view and child
        // variable.
        mDirtyFlags = 0x40000L;
    }
    // Included bindings are invalidated too, so a full rebind also rebuilds their views.
    priceBlock.invalidateAll();
    onlineTagView.invalidateAll();
    regionalTagView.invalidateAll();
    ratingBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or any included binding has unapplied changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (priceBlock.hasPendingBindings()) {
        return true;
    }
    if (onlineTagView.hasPendingBindings()) {
        return true;
    }
    if (regionalTagView.hasPendingBindings()) {
        return true;
    }
    if (ratingBlock.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeRatingBlock((de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) object, fieldId);
      case 1 :
        return onChangeRegionalTagView((de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding) object, fieldId);
      case 2 :
        return onChangeOnlineTagView((de.lorbevik.business.android.aldi_at_ahead.databinding.TextItemBinding) object, fieldId);
      case 3 :
        return onChangePriceBlock((de.lorbevik.business.android.aldi_at_ahead.databinding.ListProductPriceBinding) object, fieldId);
      case 4 :
        return onChangeListingViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRatingBlock(de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding RatingBlock, int fieldId) {
    // Only fieldId 0 (the whole child) marks a bit. Other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRegionalTagView(de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding RegionalTagView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOnlineTagView(de.lorbevik.business.android.aldi_at_ahead.databinding.TextItemBinding OnlineTagView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePriceBlock(de.lorbevik.business.android.aldi_at_ahead.databinding.ListProductPriceBinding PriceBlock, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListingViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem listingViewModel, int fieldId) {
    // fieldId 0 marks the whole item. Each other listed id marks only its own bit, so
    // executeBindings reads just that field again. Unlisted ids return false and mark nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 83) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setName(@Nullable java.lang.String Name) {
    this.name = Name;
    // Marks only this variable's bit, so the next pass touches just the views that use it.
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setBrand(@Nullable java.lang.String Brand) {
    this.brand = Brand;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  @Override
  public void setUnit(@Nullable java.lang.String Unit) {
    this.unit = Unit;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }
  @Override
  public void setIsSelected(boolean Selected) {
    this.isSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  @Override
  public void setIsFavorite(boolean Favorite) {
    this.isFavorite = Favorite;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  @Override
  public void setPrice(@Nullable java.lang.String Price) {
    this.price = Price;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public void setListingItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem ListingItem) {
    // Moves observer slot 4 to the new item, so notifications from the old item stop reaching this
    // binding. Null just unregisters.
    updateRegistration(4, ListingItem);
    this.listingViewModel = ListingItem;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so the included bindings observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    priceBlock.setLifecycleOwner(lifecycleOwner);
    onlineTagView.setLifecycleOwner(lifecycleOwner);
    regionalTagView.setLifecycleOwner(lifecycleOwner);
    ratingBlock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Maps variable ids to setters and returns false for ids this layout does not declare. A
      // null for ids 105 or 106 throws NullPointerException on unboxing. A wrong type throws
      // ClassCastException.
      if (6 == variableId) {
          setName((java.lang.String) variable);
      }
      else if (68 == variableId) {
          setBrand((java.lang.String) variable);
      }
      else if (99 == variableId) {
          setUnit((java.lang.String) variable);
      }
      else if (105 == variableId) {
          setIsSelected((boolean) variable);
      }
      else if (106 == variableId) {
          setIsFavorite((boolean) variable);
      }
      else if (98 == variableId) {
          setPrice((java.lang.String) variable);
      }
      else if (140 == variableId) {
          setListingItem((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A setter or field change that lands during this pass then
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Variables are read after the snapshot, so a value changed meanwhile may be applied now and
    // again in the next pass.
    String name = this.name;
    String brand = this.brand;
    String unit = this.unit;
    boolean selected = isSelected;
    boolean favorite = isFavorite;
    String price = this.price;
    ProductCellItem listingItemViewModel = listingViewModel;
    long favoriteDirtyFlags = dirtyFlags & 0x40200L;
    boolean savedIconDefault = false;
    int seeOptionSecondVisibility;
    if (favoriteDirtyFlags != 0L) {
      if (favoriteDirtyFlags != 0L) {
        dirtyFlags |= favorite ? 16777216L : 8388608L;
      }
      if (!favorite) {
        seeOptionSecondVisibility = 8;
      } else {
        seeOptionSecondVisibility = 0;
      }
    } else {
      seeOptionSecondVisibility = 0;
    }
    ProductStatus noApprovalStatus = null;
    String salesUnit;
    boolean shouldShowSpecialBuyAvailability;
    boolean shouldDisplayRating;
    boolean bundle;
    int discontinuedLabelVisibility;
    int discontinued;
    int soldOutVisibility;
    int optionsButtonVisibility;
    BasketButtonViewModel addButtonState;
    boolean addBundleButtonEnabled;
    int quantity;
    boolean addButtonEnabled;
    String previousPrice;
    int totalStarRating;
    boolean shouldShowDepositType;
    int maxOrderQuantity;
    int comingSoonVisibility;
    String depositType;
    String spectrum;
    String depositAmount;
    String formattedPrice;
    String pricePerUnit;
    int onlineLabelVisibility;
    int regionalProductVisibility;
    String badge;
    boolean enableLiefertButton;
    String addCaseText;
    int priceVisibility;
    boolean showAddButton;
    String formattedOnSaleDateFrom;
    boolean shouldShowDropShipAvailability;
    boolean taxIncluded;
    boolean hasSpectrum;
    String imageUrl;
    boolean hasStock;
    StarRatings averageRating;
    String productName;
    // This mask covers the item, selected and every single-field item bit. If only name, brand,
    // unit, favorite or price changed, the whole block is skipped. Its placeholder values are then
    // never applied, because every apply block that uses them tests a mask inside this one.
    if ((dirtyFlags & 0x7f910L) != 0L) {
      long itemDirtyFlags = dirtyFlags & 0x40010L;
      if (itemDirtyFlags != 0L) {
        boolean showPrice;
        boolean productSoldOut;
        DepositInformationModel depositInformationModel;
        boolean showComingSoonLabel;
        boolean showOptionsButton;
        int minOrderQuantity;
        boolean showDiscontinuedLabel;
        boolean onlineLabelShown;
        boolean regionalProduct;
        // A null item yields false, 0 and null for everything. That hides the price, the labels
        // and the option buttons (8 = GONE) and passes null texts.
        if (listingItemViewModel != null) {
          showPrice = listingItemViewModel.isShowPrice();
          showAddButton = listingItemViewModel.showAddButton();
          productSoldOut = listingItemViewModel.isProductSoldOut();
          shouldShowDropShipAvailability = listingItemViewModel.shouldShowDropShipAvailability();
          previousPrice = listingItemViewModel.getPreviousPrice();
          totalStarRating = listingItemViewModel.getTotalStarRating();
          depositInformationModel = listingItemViewModel.getDepositInformationModel();
          spectrum = listingItemViewModel.getSpectrum();
          showComingSoonLabel = listingItemViewModel.isShowComingSoonLabel();
          showOptionsButton = listingItemViewModel.isShowOptionsButton();
          salesUnit = listingItemViewModel.getSalesUnit();
          averageRating = listingItemViewModel.getAverageRating();
          shouldShowDepositType = listingItemViewModel.shouldShowDepositType();
          badge = listingItemViewModel.getBadge();
          minOrderQuantity = listingItemViewModel.getMinOrderQuantity();
          formattedOnSaleDateFrom = listingItemViewModel.getFormattedOnSaleDateFrom();
          showDiscontinuedLabel = listingItemViewModel.isShowDiscontinuedLabel();
          onlineLabelShown = listingItemViewModel.isOnlineLabelShown();
          taxIncluded = listingItemViewModel.isTaxIncluded();
          productName = listingItemViewModel.getName();
          shouldShowSpecialBuyAvailability = listingItemViewModel.shouldShowSpecialBuyAvailability();
          shouldDisplayRating = listingItemViewModel.isShouldDisplayRating();
          bundle = listingItemViewModel.isBundle();
          formattedPrice = listingItemViewModel.getFormattedPrice();
          pricePerUnit = listingItemViewModel.getPricePerUnit();
          regionalProduct = listingItemViewModel.isRegionalProduct();
          imageUrl = listingItemViewModel.getImageUrl();
          enableLiefertButton = listingItemViewModel.enableLiefertButton();
        } else {
          showPrice = false;
          showAddButton = false;
          productSoldOut = false;
          shouldShowDropShipAvailability = false;
          totalStarRating = 0;
          showComingSoonLabel = false;
          showOptionsButton = false;
          shouldShowDepositType = false;
          minOrderQuantity = 0;
          showDiscontinuedLabel = false;
          onlineLabelShown = false;
          taxIncluded = false;
          shouldShowSpecialBuyAvailability = false;
          shouldDisplayRating = false;
          bundle = false;
          regionalProduct = false;
          enableLiefertButton = false;
          previousPrice = null;
          depositInformationModel = null;
          spectrum = null;
          salesUnit = null;
          averageRating = null;
          badge = null;
          formattedOnSaleDateFrom = null;
          productName = null;
          formattedPrice = null;
          pricePerUnit = null;
          imageUrl = null;
        }
        if (itemDirtyFlags != 0L) {
          // From here each condition ORs one of two high bits into dirtyFlags. Later steps test
          // which side was taken without evaluating the condition again.
          dirtyFlags |= showPrice ? 1048576L : 524288L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= productSoldOut ? 67108864L : 33554432L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= showComingSoonLabel ? 274877906944L : 137438953472L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= showOptionsButton ? 18014398509481984L : 9007199254740992L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= showDiscontinuedLabel ? 1125899906842624L : 562949953421312L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= onlineLabelShown ? 4503599627370496L : 2251799813685248L;
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          if (shouldDisplayRating) {
            dirtyFlags |= 0x1000000000000L;
          } else {
            dirtyFlags |= 0x800000000000L;
          }
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
          dirtyFlags |= regionalProduct ? 17592186044416L : 8796093022208L;
        }
        priceVisibility = showPrice ? 0 : 8;
        if (productSoldOut) {
          soldOutVisibility = 0;
        } else {
          soldOutVisibility = 8;
        }
        comingSoonVisibility = showComingSoonLabel ? 0 : 8;
        if (showOptionsButton) {
          optionsButtonVisibility = 0;
        } else {
          optionsButtonVisibility = 8;
        }
        // The add-case label is formatted from a resource string with minOrderQuantity. A null
        // item formats 0.
        addCaseText = secondaryButton.getResources()
                .getString(R.string.productlist_addcase_button, Integer.valueOf(minOrderQuantity));
        discontinuedLabelVisibility = showDiscontinuedLabel ? 0 : 8;
        onlineLabelVisibility = onlineLabelShown ? 0 : 8;
        regionalProductVisibility = regionalProduct ? 0 : 8;
        // A null DepositInformationModel leaves both deposit amount and type null for the price
        // block.
        if (depositInformationModel != null) {
          depositAmount = depositInformationModel.getDepositAmount();
          depositType = depositInformationModel.getDepositType();
        } else {
          depositType = null;
          depositAmount = null;
        }
        // a null spectrum counts as present, only an empty one does not
        hasSpectrum = !(spectrum != null ? spectrum.isEmpty() : false);
        if ((dirtyFlags & 0x40010L) != 0L) {
          if (hasSpectrum) {
            dirtyFlags |= 0x100000000L;
          } else {
            dirtyFlags |= 0x80000000L;
          }
        }
      } else {
        discontinuedLabelVisibility = 0;
        onlineLabelVisibility = 0;
        regionalProductVisibility = 0;
        priceVisibility = 0;
        soldOutVisibility = 0;
        showAddButton = false;
        comingSoonVisibility = 0;
        shouldShowDropShipAvailability = false;
        totalStarRating = 0;
        optionsButtonVisibility = 0;
        shouldShowDepositType = false;
        hasSpectrum = false;
        taxIncluded = false;
        shouldShowSpecialBuyAvailability = false;
        shouldDisplayRating = false;
        bundle = false;
        enableLiefertButton = false;
        addCaseText = null;
        previousPrice = null;
        depositType = null;
        spectrum = null;
        depositAmount = null;
        salesUnit = null;
        averageRating = null;
        badge = null;
        formattedOnSaleDateFrom = null;
        productName = null;
        formattedPrice = null;
        pricePerUnit = null;
        imageUrl = null;
      }
      // Each narrower mask adds one item field bit to 0x40010. Example: a change to field 5 sets
      // 0x8000, which falls only in 0x48010, so only the add button state is read and applied
      // again.
      if ((dirtyFlags & 0x48010L) != 0L && listingItemViewModel != null) {
        addButtonState = listingItemViewModel.getAddButtonState();
      } else {
        addButtonState = null;
      }
      if ((dirtyFlags & 0x60010L) != 0L && listingItemViewModel != null) {
        addBundleButtonEnabled = listingItemViewModel.isAddBundleButtonEnabled();
      } else {
        addBundleButtonEnabled = false;
      }
      long approvalDirtyFlags = dirtyFlags & 0x40910L;
      if (approvalDirtyFlags != 0L) {
        // The == comparison is null-safe: a null item or status counts as not discontinued.
        ProductStatus approvalStatus = listingItemViewModel != null ? listingItemViewModel.getApprovalStatus() : noApprovalStatus;
        if (ProductStatus.DISCONTINUED == approvalStatus) {
          discontinued = 1;
        } else {
          discontinued = 0;
        }
        if (approvalDirtyFlags != 0L) {
          if (discontinued != 0) {
            // Each side sets two bits. The selected checks below test the not-discontinued pair.
            dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x200000L | 0x20000000L;
          }
        }
      } else {
        discontinued = 0;
      }
      long addButtonDirtyFlags = dirtyFlags & 0x43010L;
      if (addButtonDirtyFlags != 0L) {
        if (listingItemViewModel != null) {
          addButtonEnabled = listingItemViewModel.isAddButtonEnabled();
        } else {
          addButtonEnabled = false;
        }
        if (addButtonDirtyFlags != 0L) {
          if (addButtonEnabled) {
            dirtyFlags |= 0x10000000L;
          } else {
            dirtyFlags |= 0x8000000L;
          }
        }
      } else {
        addButtonEnabled = false;
      }
      // These default to 0 or false when the item is null or their bits are clear. The defaults
      // are not applied, since the matching apply blocks test the same masks.
      maxOrderQuantity = (dirtyFlags & 0x50010L) != 0L && listingItemViewModel != null ? listingItemViewModel.getMaxOrderQuantity() : 0;
      hasStock = (dirtyFlags & 0x42010L) != 0L && listingItemViewModel != null ? listingItemViewModel.isHasStock() : false;
      if ((dirtyFlags & 0x44010L) != 0L && listingItemViewModel != null) {
        quantity = listingItemViewModel.getQuantity();
      } else {
        quantity = 0;
      }
    } else {
      discontinued = 0;
      discontinuedLabelVisibility = 0;
      enableLiefertButton = false;
      showAddButton = false;
      comingSoonVisibility = 0;
      addButtonEnabled = false;
      maxOrderQuantity = 0;
      regionalProductVisibility = 0;
      priceVisibility = 0;
      shouldShowDropShipAvailability = false;
      totalStarRating = 0;
      shouldShowDepositType = false;
      hasSpectrum = false;
      taxIncluded = false;
      shouldShowSpecialBuyAvailability = false;
      shouldDisplayRating = false;
      bundle = false;
      onlineLabelVisibility = 0;
      hasStock = false;
      soldOutVisibility = 0;
      optionsButtonVisibility = 0;
      addBundleButtonEnabled = false;
      quantity = 0;
      spectrum = null;
      productName = null;
      badge = null;
      formattedOnSaleDateFrom = null;
      addCaseText = null;
      depositAmount = null;
      previousPrice = null;
      pricePerUnit = null;
      salesUnit = null;
      formattedPrice = null;
      depositType = null;
      imageUrl = null;
      addButtonState = null;
      averageRating = null;
    }
    int hasAverageRating;
    // The average only counts when positive. A null averageRating is treated as 0.0 and never sets
    // this. The value is later forced to 0 when shouldDisplayRating is false.
    if ((dirtyFlags & 0x1000000000000L) != 0L && (averageRating != null ? averageRating.getAverage() : 0.0) > 0.0) {
      hasAverageRating = 1;
    } else {
      hasAverageRating = 0;
    }
    // Splits the not-discontinued path by selected. Only these selected bits let isSaved() be read
    // below.
    if ((dirtyFlags & 0x20200000L) != 0L) {
      if ((dirtyFlags & 0x20000000L) != 0L) {
        dirtyFlags |= selected ? 17179869184L : 8589934592L;
      }
      if ((dirtyFlags & 0x200000L) != 0L) {
        if (selected) {
          dirtyFlags |= 0x1000000000L;
        } else {
          dirtyFlags |= 0x800000000L;
        }
      }
    }
    boolean energyClassLegacy;
    // 0x100000000 is the non-empty-spectrum bit and 0x10000000 the add-button-enabled bit, both
    // set above.
    if ((dirtyFlags & 0x110000000L) != 0L) {
      if ((dirtyFlags & 0x100000000L) != 0L && listingItemViewModel != null) {
        energyClassLegacy = listingItemViewModel.isEnergyClassLegacy();
      } else {
        energyClassLegacy = false;
      }
      // hasStock is read again when the add button is enabled. A change that sets only the 0x1000
      // bit skips the 0x42010 read above, and without this read hasStock would stay false and keep
      // the button inactive.
      if ((dirtyFlags & 0x10000000L) != 0L && listingItemViewModel != null) {
        hasStock = listingItemViewModel.isHasStock();
      }
    } else {
      energyClassLegacy = false;
    }
    long addButtonActiveFlags = dirtyFlags & 0x43010L;
    boolean addButtonActive;
    // The add button counts as active only when isAddButtonEnabled() and isHasStock() are both
    // true. This result gates displayOptionsButton() below.
    if (addButtonActiveFlags != 0L) {
      if (addButtonEnabled) {
        addButtonActive = hasStock;
      } else {
        addButtonActive = false;
      }
      if (addButtonActiveFlags != 0L) {
        if (addButtonActive) {
          dirtyFlags |= 0x400000000000L;
        } else {
          dirtyFlags |= 0x200000000000L;
        }
      }
    } else {
      addButtonActive = false;
    }
    long ratingFlags = dirtyFlags & 0x40010L;
    int energyClassVisibility;
    if (ratingFlags != 0L) {
      // The energy view becomes visible only when spectrum is non-empty and isEnergyClassLegacy()
      // is true. Otherwise it is GONE (8).
      if (!hasSpectrum) {
        energyClassLegacy = false;
      }
      if (!shouldDisplayRating) {
        hasAverageRating = 0;
      }
      if (ratingFlags != 0L) {
        dirtyFlags |= energyClassLegacy ? 1099511627776L : 549755813888L;
      }
      if ((dirtyFlags & 0x40010L) != 0L) {
        if (hasAverageRating != 0) {
          dirtyFlags |= 0x40000000000L;
        } else {
          dirtyFlags |= 0x20000000000L;
        }
      }
      energyClassVisibility = energyClassLegacy ? 0 : 8;
    } else {
      energyClassVisibility = 0;
      hasAverageRating = 0;
    }
    // The rating count shows only with a positive average, shouldDisplayRating true and
    // totalStarRating above 0. Example: average 4.2 with 0 ratings hides the count.
    boolean showRatingCount = (dirtyFlags & 0x40000000000L) != 0L && totalStarRating > 0;
    boolean displayOptionsButton;
    boolean notSaved;
    boolean saved;
    // displayOptionsButton() is queried only when the add button is active. isSaved() is queried
    // only on the selected, not-discontinued path.
    if ((dirtyFlags & 0x401400000000L) != 0L) {
      displayOptionsButton = (dirtyFlags & 0x400000000000L) != 0L && listingItemViewModel != null ? listingItemViewModel.displayOptionsButton() : false;
      if ((dirtyFlags & 0x1400000000L) != 0L) {
        if (listingItemViewModel != null) {
          saved = listingItemViewModel.isSaved();
        } else {
          saved = false;
        }
        notSaved = (dirtyFlags & 0x1000000000L) != 0L ? !saved : false;
      } else {
        saved = false;
        notSaved = false;
      }
    } else {
      saved = false;
      displayOptionsButton = false;
      notSaved = false;
    }
    // saved and notSaved survive only on the not-discontinued, selected path. Any other
    // combination clears them here, even if they were read above.
    if ((dirtyFlags & 0x20000000L) == 0L || !selected) {
      saved = false;
    }
    if ((dirtyFlags & 0x200000L) == 0L || !selected) {
      notSaved = false;
    }
    long itemBindingFlags = dirtyFlags & 0x40010L;
    // showRatingCount keeps its value only when the item bits are set and the average counts.
    // Otherwise it is false.
    if (itemBindingFlags == 0L || hasAverageRating == 0) {
      showRatingCount = false;
    }
    long optionsButtonFlags = dirtyFlags & 0x43010L;
    boolean optionsButtonShown;
    if (optionsButtonFlags != 0L) {
      // The see-option buttons are shown only when the add button is active and
      // displayOptionsButton() is true. Example: enabled but out of stock gives false for both.
      optionsButtonShown = !addButtonActive ? false : displayOptionsButton;
    } else {
      optionsButtonShown = false;
    }
    long approvalBindingFlags = dirtyFlags & 0x40910L;
    boolean savedIconVisible;
    boolean notSavedIconVisible;
    if (approvalBindingFlags != 0L) {
      // Net effect of the branch bits: the first icon shows only when the item is not
      // DISCONTINUED, selected is true and isSaved() is true. The second icon shows under the same
      // two conditions when isSaved() is false. Example: selected=false hides both, and
      // DISCONTINUED hides both whatever selected is.
      savedIconVisible = discontinued == 0 ? saved : savedIconDefault;
      notSavedIconVisible = discontinued != 0 ? false : notSaved;
    } else {
      savedIconVisible = false;
      notSavedIconVisible = false;
    }
    if (itemBindingFlags != 0L) {
      ButtonBindingAdapters.bindSecondaryButtonSmallLabel(this.secondaryButton, addCaseText);
      ButtonBindingAdapters.bindBasketVisibility(this.basketbutton, showAddButton);
      ViewBindingAdapters.setVisibilityIfNotEmpty(this.iconPrimary, badge);
      ImageBindingAdapters.bindFitXYImage(this.iconPrimary, badge);
      this.listingItemCharCount.setVisibility(comingSoonVisibility);
      ProductInfoBindingAdapters.bindComingSoonProduct(this.listingItemCharCount, formattedOnSaleDateFrom);
      this.listingItemPacking.setVisibility(discontinuedLabelVisibility);
      // listingItemPrice carries the spectrum text. Its visibility follows energyClassVisibility
      // computed above.
      this.listingItemPrice.setVisibility(energyClassVisibility);
      this.listingItemPrice.setText(spectrum);
      // Both the enabled state and the visibility of listingItemSecondaryButton follow
      // enableLiefertButton.
      this.listingItemSecondaryButton.setEnabled(enableLiefertButton);
      ButtonBindingAdapters.bindBasketVisibility(this.listingItemSecondaryButton, enableLiefertButton);
      TextViewBindingAdapter.setText(this.onlyOnlineTexView, productName);
      this.onlineTagView.getRoot().setVisibility(onlineLabelVisibility);
      ImageBindingAdapters.bindFitXYImage(this.prodKind, imageUrl);
      this.priceBlock.getRoot().setVisibility(priceVisibility);
      this.priceBlock.setDepositType(depositType);
      this.priceBlock.setIsBundle(bundle);
      this.priceBlock.setFormattedPrice(formattedPrice);
      this.priceBlock.setSalesUnit(salesUnit);
      this.priceBlock.setTaxIncluded(taxIncluded);
      this.priceBlock.setPricePerUnit(pricePerUnit);
      this.priceBlock.setPreviousPrice(previousPrice);
      this.priceBlock.setDepositAmount(depositAmount);
      this.priceBlock.setShouldShowDepositType(shouldShowDepositType);
      this.priceBlock.setShouldShowSpecialBuyAvailability(shouldShowSpecialBuyAvailability);
      this.priceBlock.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);
      this.ratingBlock.setRatingValue(totalStarRating);
      this.ratingBlock.setRating(averageRating);
      this.ratingBlock.setSelected(showRatingCount);
      this.regionalTagView.getRoot().setVisibility(regionalProductVisibility);
      // seeOptionFirst gets this visibility and, further down, setSeeOptionButtonVisible from
      // optionsButtonShown. When both run in one pass, the later call runs last.
      this.seeOptionFirst.setVisibility(optionsButtonVisibility);
      this.servingInfoText.setVisibility(soldOutVisibility);
    }
    // Each of these masks pairs one single item field bit with the item and full-rebind bits, so a
    // narrow change touches only its own view.
    if ((dirtyFlags & 0x60010L) != 0L) {
      ButtonBindingAdapters.bindSecondaryButtonSmallEnabled(this.secondaryButton, addBundleButtonEnabled);
    }
    if ((0x40020L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindBasketText(this.basketbutton, name);
    }
    if ((0x44010L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindBasketCounterAmount(this.basketbutton, quantity);
    }
    if ((dirtyFlags & 0x42010L) != 0L) {
      ButtonBindingAdapters.bindBasketStockAvailable(this.basketbutton, hasStock);
    }
    if ((dirtyFlags & 0x48010L) != 0L) {
      ButtonBindingAdapters.bindBasketViewModel(this.basketbutton, addButtonState);
    }
    if (optionsButtonFlags != 0L) {
      ButtonBindingAdapters.bindBasketEnabled(this.basketbutton, addButtonActive);
      ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.seeOptionFirst, optionsButtonShown);
      ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.seeOptionSecond, optionsButtonShown);
    }
    if ((dirtyFlags & 0x50010L) != 0L) {
      ButtonBindingAdapters.bindBasketMaxOrder(this.basketbutton, maxOrderQuantity);
    }
    if (approvalBindingFlags != 0L) {
      ImageBindingAdapters.bindAnimatedVisibility(this.listingItemProductIcon, savedIconVisible);
      ImageBindingAdapters.bindAnimatedVisibility(this.listingItemProductIconSecond, notSavedIconVisible);
    }
    if ((0x40040L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindBasketLiefertText(this.listingItemSecondaryButton, brand);
    }
    if ((0x40080L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindSeeOptionButtonText(this.seeOptionFirst, unit);
    }
    // seeOptionSecond is GONE (8) when favorite is false and VISIBLE (0) when true.
    if ((0x40200L & dirtyFlags) != 0L) {
      this.seeOptionSecond.setVisibility(seeOptionSecondVisibility);
    }
    if ((dirtyFlags & 0x40400L) != 0L) {
      ButtonBindingAdapters.bindSeeOptionButtonLabel(this.seeOptionSecond, price);
    }
    // Included bindings run after their variables were set above, so they render this pass's
    // values.
    executeBindingsOn(this.priceBlock);
    executeBindingsOn(this.onlineTagView);
    executeBindingsOn(this.regionalTagView);
    executeBindingsOn(this.ratingBlock);
  }
}
