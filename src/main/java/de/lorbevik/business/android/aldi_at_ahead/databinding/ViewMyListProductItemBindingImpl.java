/*
 * Binds one my-list product row: it holds the row's views and four included sub-layouts, stores
 * the row's variables (a MyListProductDetail plus item name, brand, unit, price and a selected
 * flag), and maps them onto the views. Each setter, and each observed change of the product, ORs a
 * bit into dirtyFlags under the instance lock and then asks for a rebind. executeBindings later
 * snapshots and clears those bits and re-reads and re-applies only the values whose bit mask
 * matches. Bit 0x20000, set by invalidateAll, is part of every mask, so it forces a full pass. The
 * product is observed as local field 4, and each of its per-property notifications maps to a
 * narrower bit, so a quantity change, for example, touches only the basket counter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public class ViewMyListProductItemBindingImpl extends ViewMyListProductItemBinding {

  /**
   * Slot layout shared by every instance: 34 binding slots, with the root in slot 0 and four
   * included layouts under it.
   */
  @Nullable private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
  @Nullable private static final SparseIntArray VIEW_ID_INDEX_MAP;

  static {
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(34);
    // Slot 15 gets view_list_product_price, 16 view_online_only_product_tag, 17
    // view_regional_product_tag and 18 view_rating_stars_with_counter; the constructor casts those
    // slots to the included binding types passed to the superclass.
    INCLUDED_LAYOUTS.setIncludes(
        0,
        new String[]{
            "view_list_product_price",
            "view_online_only_product_tag",
            "view_regional_product_tag",
            "view_rating_stars_with_counter"},
        new int[]{15, 16, 17, 18},
        new int[]{
            de.lorbevik.business.android.aldi_de.R.layout.view_list_product_price,
            de.lorbevik.business.android.aldi_de.R.layout.view_online_only_product_tag,
            de.lorbevik.business.android.aldi_de.R.layout.view_regional_product_tag,
            de.lorbevik.business.android.aldi_de.R.layout.view_rating_stars_with_counter});
    // Views with no binding expression are found by id and stored in slots 19 to 33, so the
    // constructor can hand them to the superclass as typed fields.
    VIEW_ID_INDEX_MAP = new SparseIntArray();
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.start_guideline, 19);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline, 20);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.end_guideline1, 21);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.favorite_view, 22);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.favorite_selected_view, 23);
    VIEW_ID_INDEX_MAP.put(androidx.appcompat.R.id.checkbox, 24);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.product_info_top_barrier, 25);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.product_info_barrier, 26);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.uvp_was_price_legal_text, 27);
    VIEW_ID_INDEX_MAP.put(com.google.android.material.R.id.barrier, 28);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.energy_layout, 29);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.energy_label, 30);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.bottom_space, 31);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.bottom_space1, 32);
    VIEW_ID_INDEX_MAP.put(de.lorbevik.business.android.aldi_de.R.id.error_text, 33);
  }

  // views
  @NonNull private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20000.
   * Bits 0x1 to 0x8 mark changes in the four included bindings, and 0x10 to 0x10000 mark variables
   * and product properties. The higher bit pairs are ORed only into executeBindings' local copy.
   */
  private long dirtyFlags = -1L;

  public ViewMyListProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated root once and fills a 34-element array using both static
    // tables; the private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDED_LAYOUTS, VIEW_ID_INDEX_MAP));
  }

  private ViewMyListProductItemBindingImpl(DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The 5 is the count of observable local fields and matches cases 0 to 4 in onFieldChange.
    // Each other argument is one slot cast to its view type, so a layout whose views don't have
    // these types fails here with ClassCastException.
    super(bindingComponent,
        root,
        5,
        (SecondaryButtonSmall) bindings[12],
        (BasketButton) bindings[10],
        (AppCompatImageView) bindings[2],
        (Barrier) bindings[28],
        (Space) bindings[31],
        (Space) bindings[32],
        (AppCompatCheckBox) bindings[24],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6],
        (Guideline) bindings[20], // endGuideline
        (Guideline) bindings[21],
        (AppCompatImageView) bindings[30],
        (LinearLayout) bindings[29],
        (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[33],
        (AppCompatImageView) bindings[23],
        (AppCompatImageView) bindings[22],
        (BasketButton) bindings[11],
        (AppCompatTextView) bindings[3],
        (TextItemBinding) bindings[16],
        (AppCompatTextView) bindings[4],
        (AppCompatImageView) bindings[1],
        (Barrier) bindings[26],
        (Barrier) bindings[25],
        (ListProductPriceBinding) bindings[15],
        (RatingBinding) bindings[18],
        (TitleTextBinding) bindings[17],
        (SeeOptionButton) bindings[8],
        (SeeOptionButton) bindings[9],
        (AppCompatTextView) bindings[7],
        (Guideline) bindings[19], // startGuideline
        (AppCompatTextView) bindings[27],
        (ImageView) bindings[14]);
    // Bound views are located through their layout tags; each tag is cleared once its view is
    // captured.
    secondaryButton.setTag(null);
    addRemoveButton.setTag(null);
    view1.setTag(null);
    comingSoonLabel.setTag(null);
    discontinuedLabel.setTag(null);
    view7.setTag(null);
    fixedButton.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    view3.setTag(null);
    // Registering each included binding as contained makes this binding its parent, so a rebind
    // the include requests is routed through this one.
    setContainedBinding(variantBinding);
    energyClassText.setTag(null);
    productImage.setTag(null);
    setContainedBinding(firstBinding);
    setContainedBinding(secondBinding);
    setContainedBinding(thirdBinding);
    seeOptionButton.setTag(null);
    secondOptionButton.setTag(null);
    view13.setTag(null);
    expandedView.setTag(null);
    // setRootTag lets the library find this binding from the root view, and invalidateAll
    // schedules the first full pass with bit 0x20000.
    setRootTag(root);
    invalidateAll();
  }

  public void setExpandable(boolean expandable) {
    this.mExpandable = expandable;
  }

  /**
   * The value is stored before the bit is set, so a pass that sees bit 0x20 also sees the new
   * name. It reaches only bindBasketText on addRemoveButton. Property id 6 is the same id that
   * setVariable dispatches on.
   */
  @Override
  public void setItemName(@Nullable String itemName) {
    this.mItemName = itemName;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Bit 0x40 leads the next pass to hand the brand to bindBasketLiefertText on fixedButton;
   * property id 68.
   */
  @Override
  public void setBrand(@Nullable String brand) {
    this.mBrand = brand;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  /**
   * Bit 0x400 reaches only the quantity text of secondOptionButton; property id 98.
   */
  @Override
  public void setPrice(@Nullable String price) {
    this.mPrice = price;
    synchronized (this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  /**
   * Bit 0x80 reaches only the label of seeOptionButton; property id 99.
   */
  @Override
  public void setUnit(@Nullable String unit) {
    this.mUnit = unit;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A setter that runs during this pass
    // therefore sets a fresh bit that the next pass picks up, and the change is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Variables are read into locals once, outside the lock, so the whole pass works on one
    // consistent set of references.
    String itemName = this.mItemName;
    String brand = this.mBrand;
    String unit = this.mUnit;
    boolean selected = this.mSelected;
    String price = this.mPrice;
    MyListProductDetail myListProduct = this.mMyListItem;
    // 0x20200 is the selected bit plus the full-pass bit.
    long selectedDirtyFlags = dirtyFlags & 0x20200L;
    int secondOptionButtonVisibility;
    if (selectedDirtyFlags != 0L) {
      if (selectedDirtyFlags != 0L) {
        // Branch bits like these go only into the local copy. They record which side of a
        // condition was taken, and some later steps test them to decide whether a dependent value
        // has to be read.
        dirtyFlags |= selected ? 2097152L : 1048576L;
      }
      if (!selected) {
        secondOptionButtonVisibility = View.GONE;
      } else {
        secondOptionButtonVisibility = View.VISIBLE;
      }
    } else {
      // The 0 placeholders used when a mask misses never reach a view, because each apply step
      // below tests the same mask as the step that computed its value.
      secondOptionButtonVisibility = 0;
    }
    BasketButtonViewModel addButtonState = null;
    boolean taxIncluded;
    boolean shouldShowSpecialBuyAvailability;
    boolean shouldDisplayRating;
    boolean bundle;
    int discontinuedLabelVisibility;
    boolean hasSpectrum;
    boolean addButtonEnabled;
    boolean hasStock;
    int soldOutVisibility;
    int comingSoonVisibility;
    String depositValue;
    int optionsButtonVisibility;
    int expandedVisibility;
    int regionalTagVisibility;
    int energySheetVisibility;
    String formattedPrice;
    String pricePerUnit;
    boolean addBundleButtonEnabled;
    int maxOrderQuantity;
    int quantity;
    int priceVisibility;
    int onlineTagVisibility;
    boolean showAddButton;
    String previousPrice;
    String badge;
    String formattedOnSaleDateFrom;
    boolean enableLiefertButton;
    String addCaseText;
    boolean shouldShowDepositType;
    boolean shouldShowDropShipAvailability;
    int totalStarRating;
    String depositText;
    String spectrum;
    String salesUnit;
    String imageUrl;
    StarRatings averageRating;
    String name;
    // 0x3f810 is the union of every product-related bit: 0x10 and 0x20000 for a full product read,
    // plus the six per-property bits set by onProductChanged.
    if ((dirtyFlags & 0x3f810L) != 0L) {
      // Most product values are read only on a whole-product change or a full pass. A
      // single-property notification skips this block and leaves placeholders that are never
      // applied.
      long productDirtyFlags = dirtyFlags & 0x20010L;
      if (productDirtyFlags != 0L) {
        boolean showPrice;
        boolean productSoldOut;
        DepositInformationModel depositInformationModel;
        boolean showComingSoonLabel;
        boolean showOptionsButton;
        int minOrderQuantity;
        boolean showDiscontinuedLabel;
        boolean onlineLabelShown;
        String energyRatingSheetLink;
        boolean isExpanded;
        boolean regionalProduct;
        // A null product yields false, zero and null for every value. This hides the optional
        // labels and formats addCaseText with a quantity of 0.
        if (myListProduct != null) {
          showPrice = myListProduct.isShowPrice();
          showAddButton = myListProduct.showAddButton();
          productSoldOut = myListProduct.isProductSoldOut();
          shouldShowDropShipAvailability = myListProduct.shouldShowDropShipAvailability();
          previousPrice = myListProduct.getPreviousPrice();
          totalStarRating = myListProduct.getTotalStarRating();
          depositInformationModel = myListProduct.getDepositInformationModel();
          spectrum = myListProduct.getSpectrum();
          showComingSoonLabel = myListProduct.isShowComingSoonLabel();
          showOptionsButton = myListProduct.isShowOptionsButton();
          salesUnit = myListProduct.getSalesUnit();
          averageRating = myListProduct.getAverageRating();
          shouldShowDepositType = myListProduct.shouldShowDepositType();
          badge = myListProduct.getBadge();
          minOrderQuantity = myListProduct.getMinOrderQuantity();
          formattedOnSaleDateFrom = myListProduct.getFormattedOnSaleDateFrom();
          showDiscontinuedLabel = myListProduct.isShowDiscontinuedLabel();
          onlineLabelShown = myListProduct.isOnlineLabelShown();
          taxIncluded = myListProduct.isTaxIncluded();
          name = myListProduct.getName();
          shouldShowSpecialBuyAvailability = myListProduct.shouldShowSpecialBuyAvailability();
          energyRatingSheetLink = myListProduct.getEnergyRatingSheetLink();
          shouldDisplayRating = myListProduct.isShouldDisplayRating();
          bundle = myListProduct.isBundle();
          formattedPrice = myListProduct.getFormattedPrice();
          pricePerUnit = myListProduct.getPricePerUnit();
          isExpanded = myListProduct.isExpanded();
          regionalProduct = myListProduct.isRegionalProduct();
          imageUrl = myListProduct.getImageUrl();
          enableLiefertButton = myListProduct.enableLiefertButton();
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
          isExpanded = false;
          regionalProduct = false;
          enableLiefertButton = false;
          previousPrice = null;
          depositInformationModel = null;
          spectrum = null;
          salesUnit = null;
          averageRating = null;
          badge = null;
          formattedOnSaleDateFrom = null;
          name = null;
          energyRatingSheetLink = null;
          formattedPrice = null;
          pricePerUnit = null;
          imageUrl = null;
        }
        if (productDirtyFlags != 0L) {
          dirtyFlags |= showPrice ? 524288L : 262144L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= productSoldOut ? 8388608L : 4194304L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= showComingSoonLabel ? 8589934592L : 4294967296L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= showOptionsButton ? 562949953421312L : 281474976710656L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= showDiscontinuedLabel ? 35184372088832L : 17592186044416L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= onlineLabelShown ? 140737488355328L : 70368744177664L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          if (shouldDisplayRating) {
            dirtyFlags |= 0x80000000000L;
          } else {
            dirtyFlags |= 0x40000000000L;
          }
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= isExpanded ? 33554432L : 16777216L;
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= regionalProduct ? 549755813888L : 274877906944L;
        }
        priceVisibility = showPrice ? View.VISIBLE : View.GONE;
        if (productSoldOut) {
          soldOutVisibility = View.VISIBLE;
        } else {
          soldOutVisibility = View.GONE;
        }
        if (showComingSoonLabel) {
          comingSoonVisibility = View.VISIBLE;
        } else {
          comingSoonVisibility = View.GONE;
        }
        if (showOptionsButton) {
          optionsButtonVisibility = View.VISIBLE;
        } else {
          optionsButtonVisibility = View.GONE;
        }
        // The case button label is the productlist_addcase_button string formatted with the
        // minimum order quantity, for example 6 when minOrderQuantity is 6.
        addCaseText = secondaryButton.getResources()
            .getString(de.lorbevik.business.android.aldi_de.R.string.productlist_addcase_button,
                Integer.valueOf(minOrderQuantity));
        discontinuedLabelVisibility = showDiscontinuedLabel ? View.VISIBLE : View.GONE;
        onlineTagVisibility = onlineLabelShown ? View.VISIBLE : View.GONE;
        if (isExpanded) {
          expandedVisibility = View.VISIBLE;
        } else {
          expandedVisibility = View.GONE;
        }
        if (regionalProduct) {
          regionalTagVisibility = View.VISIBLE;
        } else {
          regionalTagVisibility = View.GONE;
        }
        // A product without a deposit model leaves both deposit strings null for the price
        // include.
        if (depositInformationModel != null) {
          depositText = depositInformationModel.getText();
          depositValue = depositInformationModel.getTextDepositValue();
        } else {
          depositValue = null;
          depositText = null;
        }
        // Only a non-null empty string counts as empty here. A null spectrum or a null sheet link
        // therefore leaves hasSpectrum or hasEnergyRatingSheetLink true, and the sheet text
        // visible.
        boolean spectrumIsEmpty = spectrum != null ? spectrum.isEmpty() : false;
        boolean energyRatingSheetLinkIsEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : false;
        hasSpectrum = !spectrumIsEmpty;
        boolean hasEnergyRatingSheetLink = !energyRatingSheetLinkIsEmpty;
        if ((dirtyFlags & 0x20010L) != 0L) {
          if (hasSpectrum) {
            dirtyFlags |= 0x80000000L;
          } else {
            dirtyFlags |= 0x40000000L;
          }
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
          dirtyFlags |= hasEnergyRatingSheetLink ? 536870912L : 268435456L;
        }
        if (hasEnergyRatingSheetLink) {
          energySheetVisibility = View.VISIBLE;
        } else {
          energySheetVisibility = View.GONE;
        }
      } else {
        addCaseText = null;
        previousPrice = null;
        depositValue = null;
        spectrum = null;
        salesUnit = null;
        averageRating = null;
        badge = null;
        formattedOnSaleDateFrom = null;
        depositText = null;
        name = null;
        formattedPrice = null;
        pricePerUnit = null;
        imageUrl = null;
        discontinuedLabelVisibility = 0;
        priceVisibility = 0;
        onlineTagVisibility = 0;
        soldOutVisibility = 0;
        showAddButton = false;
        comingSoonVisibility = 0;
        shouldShowDropShipAvailability = false;
        totalStarRating = 0;
        optionsButtonVisibility = 0;
        shouldShowDepositType = false;
        expandedVisibility = 0;
        regionalTagVisibility = 0;
        taxIncluded = false;
        shouldShowSpecialBuyAvailability = false;
        energySheetVisibility = 0;
        shouldDisplayRating = false;
        bundle = false;
        hasSpectrum = false;
        enableLiefertButton = false;
      }
      // Each read from here on has its own mask: its per-property bit (0x4000 here) or a full
      // product change. A single product notification therefore re-reads just that one value.
      if ((dirtyFlags & 0x24010L) != 0L && myListProduct != null) {
        addButtonState = myListProduct.getAddButtonState();
      }
      if ((dirtyFlags & 0x30010L) != 0L && myListProduct != null) {
        addBundleButtonEnabled = myListProduct.isAddBundleButtonEnabled();
      } else {
        addBundleButtonEnabled = false;
      }
      // 0x21810 combines bits 0x800 and 0x1000, so a change of either property re-evaluates
      // whether the add button is enabled.
      long addButtonDirtyFlags = dirtyFlags & 0x21810L;
      if (addButtonDirtyFlags != 0L) {
        if (myListProduct != null) {
          addButtonEnabled = myListProduct.isAddButtonEnabled();
        } else {
          addButtonEnabled = false;
        }
        if (addButtonDirtyFlags != 0L) {
          if (addButtonEnabled) {
            dirtyFlags |= 0x8000000L;
          } else {
            dirtyFlags |= 0x4000000L;
          }
        }
      } else {
        addButtonEnabled = false;
      }
      if ((dirtyFlags & 0x28010L) != 0L && myListProduct != null) {
        maxOrderQuantity = myListProduct.getMaxOrderQuantity();
      } else {
        maxOrderQuantity = 0;
      }
      // Stock is read when bit 0x1000 or a full product change is dirty; otherwise hasStock falls
      // back to false and is corrected below if the add button is enabled.
      hasStock = (dirtyFlags & 0x21010L) != 0L && myListProduct != null ? myListProduct.isHasStock() : false;
      if ((dirtyFlags & 0x22010L) != 0L && myListProduct != null) {
        quantity = myListProduct.getQuantity();
      } else {
        quantity = 0;
      }
    } else {
      name = null;
      spectrum = null;
      formattedOnSaleDateFrom = null;
      addCaseText = null;
      badge = null;
      averageRating = null;
      depositText = null;
      previousPrice = null;
      salesUnit = null;
      imageUrl = null;
      formattedPrice = null;
      pricePerUnit = null;
      depositValue = null;
      addButtonState = null;
      discontinuedLabelVisibility = 0;
      showAddButton = false;
      comingSoonVisibility = 0;
      enableLiefertButton = false;
      priceVisibility = 0;
      shouldShowDropShipAvailability = false;
      totalStarRating = 0;
      shouldShowDepositType = false;
      onlineTagVisibility = 0;
      taxIncluded = false;
      shouldShowSpecialBuyAvailability = false;
      shouldDisplayRating = false;
      bundle = false;
      hasSpectrum = false;
      addButtonEnabled = false;
      hasStock = false;
      soldOutVisibility = 0;
      optionsButtonVisibility = 0;
      expandedVisibility = 0;
      regionalTagVisibility = 0;
      energySheetVisibility = 0;
      addBundleButtonEnabled = false;
      maxOrderQuantity = 0;
      quantity = 0;
    }
    boolean energyClassLegacy;
    // energyClassLegacy is read only when the hasSpectrum branch bit was set above, and it is
    // forced false further down when hasSpectrum is false.
    if ((dirtyFlags & 0x80000000L) != 0L && myListProduct != null) {
      energyClassLegacy = myListProduct.isEnergyClassLegacy();
    } else {
      energyClassLegacy = false;
    }
    // 1 when the average rating is positive, 0 otherwise
    int hasAverageRating;
    // Example: with the display-rating branch bit set and an average of 4.2, this yields 1. A null
    // averageRating counts as 0.0 and yields 0.
    if ((dirtyFlags & 0x80000000000L) != 0L && (averageRating != null ? averageRating.getAverage() : 0.0) > 0.0) {
      hasAverageRating = 1;
    } else {
      hasAverageRating = 0;
    }
    // When the add button is enabled, stock is re-read from the product even if its own bit is
    // clean. After a change that sets only 0x800, hasStock above is false, but inStock still reads
    // isHasStock, so addButtonActive stays correct.
    boolean inStock = (dirtyFlags & 0x8000000L) != 0L && myListProduct != null ? myListProduct.isHasStock() : hasStock;
    long addButtonDirtyFlags = dirtyFlags & 0x21810L;
    boolean addButtonActive;
    // The basket button is active only when it is both enabled and in stock. The branch bit set
    // from this result gates the displayOptionsButton read below.
    if (addButtonDirtyFlags != 0L) {
      if (addButtonEnabled) {
        addButtonActive = inStock;
      } else {
        addButtonActive = false;
      }
      if (addButtonDirtyFlags != 0L) {
        if (addButtonActive) {
          dirtyFlags |= 0x20000000000L;
        } else {
          dirtyFlags |= 0x10000000000L;
        }
      }
    } else {
      addButtonActive = false;
    }
    long productDirtyFlags = dirtyFlags & 0x20010L;
    int energyClassVisibility;
    // The energy class text shows only for a legacy product that has a spectrum, and a positive
    // average counts only when shouldDisplayRating holds. Both results are then recorded as branch
    // bits.
    if (productDirtyFlags != 0L) {
      if (!hasSpectrum) {
        energyClassLegacy = false;
      }
      if (!shouldDisplayRating) {
        hasAverageRating = 0;
      }
      if (productDirtyFlags != 0L) {
        dirtyFlags |= energyClassLegacy ? 34359738368L : 17179869184L;
      }
      if ((dirtyFlags & 0x20010L) != 0L) {
        if (hasAverageRating != 0) {
          dirtyFlags |= 0x2000000000L;
        } else {
          dirtyFlags |= 0x1000000000L;
        }
      }
      energyClassVisibility = energyClassLegacy ? View.VISIBLE : View.GONE;
    } else {
      energyClassVisibility = 0;
      hasAverageRating = 0;
    }
    // displayOptionsButton is asked of the product only when the basket button came out active;
    // otherwise it is false.
    boolean displayOptionsButton = (dirtyFlags & 0x20000000000L) != 0L && myListProduct != null
        ? myListProduct.displayOptionsButton() : false;
    // Stars show only when the average is positive, shouldDisplayRating holds and totalStarRating
    // is above 0. For example, an average of 4.2 with 12 ratings shows them, while the same
    // average with 0 ratings does not.
    boolean shouldShowRating = (dirtyFlags & 0x2000000000L) != 0L && totalStarRating > 0;
    long productBindingFlags = dirtyFlags & 0x20010L;
    if (productBindingFlags == 0L || hasAverageRating == 0) {
      shouldShowRating = false;
    }
    long optionButtonsDirtyFlags = dirtyFlags & 0x21810L;
    boolean seeOptionEnabled;
    if (optionButtonsDirtyFlags != 0L) {
      // Both option buttons are enabled only when the basket button is active and the product asks
      // for options.
      seeOptionEnabled = addButtonActive ? displayOptionsButton : false;
    } else {
      seeOptionEnabled = false;
    }
    // On a whole-product change or a full pass, every product-derived view and every variable of
    // the included bindings is updated together.
    if (productBindingFlags != 0L) {
      ButtonBindingAdapters.bindSecondaryButtonSmallLabel(secondaryButton, addCaseText);
      ButtonBindingAdapters.bindBasketVisibility(addRemoveButton, showAddButton);
      // The badge string drives both the visibility and the image of view1.
      ViewBindingAdapters.setVisibilityIfNotEmpty(view1, badge);
      ImageBindingAdapters.bindFitXYImage(view1, badge);
      comingSoonLabel.setVisibility(comingSoonVisibility);
      ProductInfoBindingAdapters.bindComingSoonProduct(comingSoonLabel, formattedOnSaleDateFrom);
      discontinuedLabel.setVisibility(discontinuedLabelVisibility);
      view7.setVisibility(energyClassVisibility);
      view7.setText(spectrum);
      // enableLiefertButton sets both the enabled state and the visibility of fixedButton.
      fixedButton.setEnabled(enableLiefertButton);
      ButtonBindingAdapters.bindBasketVisibility(fixedButton, enableLiefertButton);
      TextViewBindingAdapter.setText(this.view3, name);
      // Included layouts are shown or hidden through their root views, while their contents are
      // set through their own setters.
      variantBinding.getRoot().setVisibility(onlineTagVisibility);
      energyClassText.setVisibility(energySheetVisibility);
      ImageBindingAdapters.bindFitXYImage(productImage, imageUrl);
      thirdBinding.getRoot().setVisibility(priceVisibility);
      thirdBinding.setDepositValue(depositValue);
      thirdBinding.setBundle(bundle);
      thirdBinding.setFormattedPrice(formattedPrice);
      thirdBinding.setSalesUnit(salesUnit);
      thirdBinding.setTaxIncluded(taxIncluded);
      thirdBinding.setPricePerUnit(pricePerUnit);
      thirdBinding.setPreviousPrice(previousPrice);
      thirdBinding.setDepositText(depositText);
      thirdBinding.setShouldShowDepositType(shouldShowDepositType);
      thirdBinding.setShouldShowSpecialBuyAvailability(shouldShowSpecialBuyAvailability);
      thirdBinding.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);
      secondBinding.setTotalStarRating(totalStarRating);
      secondBinding.setAverageRating(averageRating);
      secondBinding.setShouldShowRating(shouldShowRating);
      firstBinding.getRoot().setVisibility(regionalTagVisibility);
      seeOptionButton.setVisibility(optionsButtonVisibility);
      view13.setVisibility(soldOutVisibility);
      expandedView.setVisibility(expandedVisibility);
    }
    // Each remaining step tests the mask of the value it applies, so a single property change
    // updates only its own view. Example: product field id 83 sets 0x2000, which passes only
    // 0x22010 here and calls bindBasketCounterAmount.
    if ((dirtyFlags & 0x30010L) != 0L) {
      ButtonBindingAdapters.bindSecondaryButtonSmallEnabled(secondaryButton, addBundleButtonEnabled);
    }
    if ((dirtyFlags & 0x22010L) != 0L) {
      ButtonBindingAdapters.bindBasketCounterAmount(addRemoveButton, quantity);
    }
    if ((dirtyFlags & 0x21010L) != 0L) {
      ButtonBindingAdapters.bindBasketStockAvailable(addRemoveButton, inStock);
    }
    if ((dirtyFlags & 0x24010L) != 0L) {
      ButtonBindingAdapters.bindBasketViewModel(addRemoveButton, addButtonState);
    }
    // Enabled state is applied whenever either add-button property changes, since the basket
    // button and both option buttons all depend on addButtonActive.
    if (optionButtonsDirtyFlags != 0L) {
      ButtonBindingAdapters.bindBasketEnabled(addRemoveButton, addButtonActive);
      ButtonBindingAdapters.bindSeeOptionButtonEnabled(seeOptionButton, seeOptionEnabled);
      ButtonBindingAdapters.bindSeeOptionButtonEnabled(secondOptionButton, seeOptionEnabled);
    }
    if ((dirtyFlags & 0x28010L) != 0L) {
      ButtonBindingAdapters.bindBasketMaxOrder(addRemoveButton, maxOrderQuantity);
    }
    // The four plain string variables each feed exactly one button text, guarded by their own bit
    // plus the full-pass bit.
    if ((0x20020L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindBasketText(addRemoveButton, itemName);
    }
    if ((0x20040L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindBasketLiefertText(fixedButton, brand);
    }
    if ((0x20080L & dirtyFlags) != 0L) {
      ButtonBindingAdapters.bindSeeOptionButtonLabel(seeOptionButton, unit);
    }
    if ((0x20200L & dirtyFlags) != 0L) {
      secondOptionButton.setVisibility(secondOptionButtonVisibility);
    }
    if ((dirtyFlags & 0x20400L) != 0L) {
      ButtonBindingAdapters.bindSeeOptionButtonQuantityText(secondOptionButton, price);
    }
    // Running the included bindings last applies the values just pushed into them in this same
    // pass, without waiting for their own rebinds.
    executeBindingsOn(firstBinding);
    executeBindingsOn(variantBinding);
    executeBindingsOn(thirdBinding);
    executeBindingsOn(secondBinding);
  }

  /**
   * updateRegistration(4, ...) moves observation to the new product, or stops it for null, so the
   * product's notifications arrive at onFieldChange case 4. Setting bit 0x10 then forces a full
   * product read.
   */
  @Override
  public void setMyListItem(@Nullable MyListProductDetail myListItem) {
    updateRegistration(4, myListItem);
    this.mMyListItem = myListItem;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  /**
   * Reports pending work if any own bit is set or any of the four included bindings has pending
   * work. The checks run in that order and stop at the first hit.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (firstBinding.hasPendingBindings()) {
      return true;
    }
    if (variantBinding.hasPendingBindings()) {
      return true;
    }
    if (thirdBinding.hasPendingBindings()) {
      return true;
    }
    if (secondBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Replaces all bits with 0x20000, which every mask in executeBindings contains, then invalidates
   * each include and requests one rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20000L;
    }
    firstBinding.invalidateAll();
    variantBinding.invalidateAll();
    thirdBinding.invalidateAll();
    secondBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Dispatches a change callback by the local field id given at registration: 0 to 3 are the
   * included bindings and 4 is the product. A true result tells the library to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRatingStarsChanged((RatingBinding) object, fieldId);
      case 1 :
        return onRegionalTagChanged((TitleTextBinding) object, fieldId);
      case 2 :
        return onWcChanged((TextItemBinding) object, fieldId);
      case 3 :
        return onListPriceChanged((ListProductPriceBinding) object, fieldId);
      case 4 :
        return onProductChanged((MyListProductDetail) object, fieldId);
    }
    return false;
  }
  /**
   * For included bindings only a whole-object change (field id 0) counts. The bit set here marks
   * this binding pending, while executeBindingsOn applies the include's own content.
   */
  private boolean onRatingStarsChanged(RatingBinding RatingStars, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onRegionalTagChanged(TitleTextBinding RegionalTag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onWcChanged(TextItemBinding wc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onListPriceChanged(ListProductPriceBinding ListPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 means the whole product changed and sets 0x10. The other ids map to the narrower
   * bits tested in executeBindings: 4 to 0x800, 53 to 0x1000, 83 to 0x2000, 5 to 0x4000, 69 to
   * 0x8000 and 3 to 0x10000. Any other id returns false and causes no rebind.
   */
  private boolean onProductChanged(MyListProductDetail Product, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 4) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    if (fieldId == 53) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    if (fieldId == 83) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    if (fieldId == 5) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    if (fieldId == 69) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    if (fieldId == 3) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Passes the owner to each included binding too, so all five bindings share one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstBinding.setLifecycleOwner(lifecycleOwner);
    variantBinding.setLifecycleOwner(lifecycleOwner);
    thirdBinding.setLifecycleOwner(lifecycleOwner);
    secondBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Dispatches by binding variable id and returns false for an id this layout doesn't declare. For
   * ids 105 and 106 the value is unboxed, so passing null throws NullPointerException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setItemName((String) variable);
    }
    else if (68 == variableId) {
      setBrand((String) variable);
    }
    else if (99 == variableId) {
      setUnit((String) variable);
    }
    else if (105 == variableId) {
      setExpandable((Boolean) variable);
    }
    else if (106 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (98 == variableId) {
      setPrice((String) variable);
    }
    else if (140 == variableId) {
      setMyListItem((MyListProductDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x200 makes the next pass show secondOptionButton when selected is true and set it GONE
   * when false; property id 106.
   */
  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }
}
