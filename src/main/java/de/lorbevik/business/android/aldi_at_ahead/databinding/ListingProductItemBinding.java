package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public class ListingProductItemBinding extends ListingItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEW_IDS;
	/**
	 * The constructor's invalidateAll replaces this value with 0x10000.
	 */
	private long mDirtyFlags = -1L;

	static {
		// 28 binding slots. Slot 1 is the content layout, and it holds four included layouts in
		// slots 16 to 19. Slots 20 to 27 are plain views with no binding expressions.
		INCLUDES = new ViewDataBinding.IncludedLayouts(28);
		INCLUDES.setIncludes(1, new String[] {"view_online_only_product_tag", "view_regional_product_tag", "view_list_product_price", "view_rating_stars_with_counter"}, new int[] {16, 17, 18, 19}, new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_online_only_product_tag, de.lorbevik.business.android.aldi_de.R.layout.view_regional_product_tag, de.lorbevik.business.android.aldi_de.R.layout.view_list_product_price, de.lorbevik.business.android.aldi_de.R.layout.view_rating_stars_with_counter});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(androidx.legacy.v4.R.id.start, 20);
		VIEW_IDS.put(androidx.legacy.v4.R.id.end, 21);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.image_view, 22);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.error_text, 23);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.energy_label, 24);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.uvp_was_price_legal_text, 25);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.liefert_add_button_barrier, 26);
		VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.info_message, 27);
	}

	/**
	 * The slot indices used in the cast list below must match INCLUDES and VIEW_IDS. A mismatch
	 * gives the wrong view or a ClassCastException.
	 */
	public ListingProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEW_IDS));
	}
	private ListingProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 5
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.constraintlayout.widget.Guideline) bindings[21]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[24]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[23]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[22]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[27]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[15]
			, (androidx.constraintlayout.widget.Barrier) bindings[26]
			, (de.lorbevik.business.android.aldi_at_ahead.databinding.TextItemBinding) bindings[16]
			, (androidx.cardview.widget.CardView) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (de.lorbevik.business.android.aldi_at_ahead.databinding.ListProductPriceBinding) bindings[18]
			, (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) bindings[19]
			, (de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding) bindings[17]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[11]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.constraintlayout.widget.Guideline) bindings[20]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[25]
			);
		// Tags left by view lookup are cleared so the views can be reused by a later binding.
		this.addButton.setTag(null);
		this.productImage.setTag(null);
		this.comingSoonLabel.setTag(null);
		this.discontinuedLabel.setTag(null);
		this.spectrumText.setTag(null);
		this.savedIcon.setTag(null);
		this.unsavedIcon.setTag(null);
		this.liefertButton.setTag(null);
		// Included bindings are registered as children so that their changes and lifecycle are
		// tied to this binding.
		setContainedBinding(this.onlineOnlyTag);
		this.productCard.setTag(null);
		this.energyDataSheetLabel.setTag(null);
		this.contentLayout.setTag(null);
		setContainedBinding(this.priceLayout);
		setContainedBinding(this.ratingLayout);
		setContainedBinding(this.regionalProductTag);
		this.optionsButton.setTag(null);
		this.secondaryOptionsButton.setTag(null);
		this.soldOutLabel.setTag(null);
		this.secondaryAddButton.setTag(null);
		this.productNameText.setTag(null);
		setRootTag(root);
		// Sets the full-rebind bit, so the first pass binds every view.
		invalidateAll();
	}

	/**
	 * Field id 0 on an included binding means its whole content changed. Any other id is ignored
	 * and triggers no rebind.
	 */
	private boolean onChangeOnlineOnlyTag(TextItemBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangePriceLayout(ListProductPriceBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeRatingLayout(RatingBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeRegionalProductTag(TitleTextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	// Each observed property of the view model marks its own dirty bit
	private boolean onChangeListingViewModel(ProductCellItem listingViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		// Field ids 93, 4, 53, 5, 69 and 83 map to bits 0x400 to 0x8000. Each one refreshes only
		// its own view group, such as 0x400 for the saved icons.
		if (fieldId == 93) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
				return true;
			}
		}
		if (fieldId == 4) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
				return true;
			}
		}
		if (fieldId == 53) {
			synchronized(this) {
				mDirtyFlags |= 0x1000L;
				return true;
			}
		}
		if (fieldId == 5) {
			synchronized(this) {
				mDirtyFlags |= 0x2000L;
				return true;
			}
		}
		if (fieldId == 69) {
			synchronized(this) {
				mDirtyFlags |= 0x4000L;
				return true;
			}
		}
		if (fieldId == 83) {
			synchronized(this) {
				mDirtyFlags |= 0x8000L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10000 is the full-rebind bit that every refresh mask includes. The included
				// bindings are invalidated too, because they are executed from here.
				mDirtyFlags = 0x10000L;
		}
		onlineOnlyTag.invalidateAll();
		regionalProductTag.invalidateAll();
		priceLayout.invalidateAll();
		ratingLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any pending change in an included layout also counts, since this binding drives their
		// execution.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (onlineOnlyTag.hasPendingBindings()) {
			return true;
		}
		if (regionalProductTag.hasPendingBindings()) {
			return true;
		}
		if (priceLayout.hasPendingBindings()) {
			return true;
		}
		if (ratingLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids: 0 is the rating, 1 the regional tag, 2 the online-only tag, 3 the price
		// layout, and 4 the view model. Id 4 must match updateRegistration in setListingViewModel.
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					if (localFieldId != 3) {
						if (localFieldId != 4) {
							return false;
						}
						return onChangeListingViewModel((ProductCellItem) object, fieldId);
					}
					return onChangePriceLayout((ListProductPriceBinding) object, fieldId);
				}
				return onChangeOnlineOnlyTag((TextItemBinding) object, fieldId);
			}
			return onChangeRegionalProductTag((TitleTextBinding) object, fieldId);
		}
		return onChangeRatingLayout((RatingBinding) object, fieldId);
	}

	/**
	 * The lifecycle owner is passed on so that included layouts observe with the same owner.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		onlineOnlyTag.setLifecycleOwner(lifecycleOwner);
		regionalProductTag.setLifecycleOwner(lifecycleOwner);
		priceLayout.setLifecycleOwner(lifecycleOwner);
		ratingLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// An unknown id returns false so the caller can tell the variable does not belong to this
		// layout. A value of the wrong type throws ClassCastException.
		if (6 == variableId) {
			setProductName((java.lang.String) variable);
		}
		else if (68 == variableId) {
			setPrice((java.lang.String) variable);
		}
		else if (99 == variableId) {
			setImageUrl((java.lang.String) variable);
		}
		else if (106 == variableId) {
			// Id 106 is unboxed into the boolean setter, so a null value throws
			// NullPointerException.
			setIsAvailable((java.lang.Boolean) variable);
		}
		else if (98 == variableId) {
			setUnitPrice((java.lang.String) variable);
		}
		else if (140 == variableId) {
			setListingViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setProductName(@Nullable java.lang.String ProductName) {
		this.productName = ProductName;
		synchronized(this) {
			// Each setter only marks its bit and schedules a rebind. The views change later, in
			// executeBindings.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	@Override
	public void setPrice(@Nullable java.lang.String Price) {
		this.price = Price;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(68);
		super.requestRebind();
	}
	@Override
	public void setImageUrl(@Nullable java.lang.String ImageUrl) {
		this.imageUrl = ImageUrl;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}
	@Override
	public void setIsAvailable(boolean Available) {
		this.isAvailable = Available;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}
	@Override
	public void setUnitPrice(@Nullable java.lang.String UnitPrice) {
		this.unitPrice = UnitPrice;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}
	@Override
	public void setListingViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem ListingViewModel) {
		// Registration comes first, so that observation moves off the previous model before the
		// new one is stored. A null model simply stops observing.
		updateRegistration(4, ListingViewModel);
		this.listingViewModel = ListingViewModel;
		synchronized(this) {
			// Bit 0x10 is the whole-model bit, shared with field id 0 of the model.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(140);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are read and cleared under the lock. A change that arrives while binding runs
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		String productName = this.productName;
		String price = this.price;
		String imageUrl = this.imageUrl;
		boolean available = isAvailable;
		String unitPrice = this.unitPrice;
		ProductCellItem listingViewModel = this.listingViewModel;
		// Setters own bits 0x20 to 0x200, the view model's observed fields own 0x400 to 0x8000,
		// and 0x10000 means a full rebind. For example, the quantity mask 0x18010 is field bit
		// 0x8000, plus whole-model bit 0x10, plus full-rebind bit 0x10000.
		long availableDirty = dirtyFlags & 0x10100L;
		int availableVisibility;
		// Hides the secondary options button (GONE, 8) when not available. Otherwise it stays
		// VISIBLE (0).
		if (availableDirty != 0L) {
			if (availableDirty != 0L) {
				dirtyFlags |= available ? 4194304L : 2097152L;
			}
			if (!available) {
				availableVisibility = 8;
			} else {
				availableVisibility = 0;
			}
		} else {
			availableVisibility = 0;
		}
		boolean showRating = true;
		ProductStatus noStatus = null;
		boolean shouldDisplayRating;
		boolean bundle;
		boolean hasSpectrum;
		boolean discontinued;
		boolean hasStock;
		boolean addButtonEnabled;
		int optionsButtonVisibility;
		StarRatings averageRating;
		int regionalVisibility;
		String name;
		int dataSheetVisibility;
		int soldOutVisibility;
		String depositPrice;
		int totalStarRating;
		String salesUnit;
		boolean shouldShowDepositType;
		boolean shouldShowSpecialBuyAvailability;
		String formattedPrice;
		String pricePerUnit;
		int addButtonVisibility;
		int onlineOnlyVisibility;
		String previousPrice;
		String spectrum;
		int comingSoonVisibility;
		int discontinuedVisibility;
		String formattedOnSaleDateFrom;
		String depositText;
		String badge;
		boolean shouldShowDropShipAvailability;
		int priceVisibility;
		boolean enableLiefertButton;
		boolean taxIncluded;
		int quantity;
		BasketButtonViewModel addButtonState;
		int maxOrderQuantity;
		// 0x1fc10 covers the whole-model bit, every per-field bit from 0x400 to 0x8000, and the
		// full-rebind bit. If none is set, no view-model getter is called at all.
		if ((dirtyFlags & 0x1fc10L) != 0L) {
			long viewModelDirty = dirtyFlags & 0x10010L;
			if (viewModelDirty != 0L) {
				boolean showPrice;
				boolean showAddButton;
				boolean showDiscontinuedLabel;
				DepositInformationModel depositInformationModel;
				boolean showComingSoonLabel;
				boolean showOptionsButton;
				boolean onlineLabelShown;
				String energyRatingSheetLink;
				boolean regionalProduct;
				boolean productSoldOut;
				// A null view model yields null texts and false flags, so every conditional view
				// becomes GONE (8).
				if (listingViewModel != null) {
					showPrice = listingViewModel.isShowPrice();
					showAddButton = listingViewModel.showAddButton();
					shouldShowDropShipAvailability = listingViewModel.shouldShowDropShipAvailability();
					showDiscontinuedLabel = listingViewModel.isShowDiscontinuedLabel();
					previousPrice = listingViewModel.getPreviousPrice();
					totalStarRating = listingViewModel.getTotalStarRating();
					depositInformationModel = listingViewModel.getDepositInformationModel();
					spectrum = listingViewModel.getSpectrum();
					showComingSoonLabel = listingViewModel.isShowComingSoonLabel();
					showOptionsButton = listingViewModel.isShowOptionsButton();
					salesUnit = listingViewModel.getSalesUnit();
					averageRating = listingViewModel.getAverageRating();
					shouldShowDepositType = listingViewModel.shouldShowDepositType();
					badge = listingViewModel.getBadge();
					formattedOnSaleDateFrom = listingViewModel.getFormattedOnSaleDateFrom();
					onlineLabelShown = listingViewModel.isOnlineLabelShown();
					taxIncluded = listingViewModel.isTaxIncluded();
					name = listingViewModel.getName();
					enableLiefertButton = listingViewModel.enableLiefertButton();
					shouldShowSpecialBuyAvailability = listingViewModel.shouldShowSpecialBuyAvailability();
					energyRatingSheetLink = listingViewModel.getEnergyRatingSheetLink();
					shouldDisplayRating = listingViewModel.isShouldDisplayRating();
					bundle = listingViewModel.isBundle();
					formattedPrice = listingViewModel.getFormattedPrice();
					pricePerUnit = listingViewModel.getPricePerUnit();
					regionalProduct = listingViewModel.isRegionalProduct();
					productSoldOut = listingViewModel.isProductSoldOut();
				} else {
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
					showPrice = false;
					showAddButton = false;
					shouldShowDropShipAvailability = false;
					showDiscontinuedLabel = false;
					totalStarRating = 0;
					showComingSoonLabel = false;
					showOptionsButton = false;
					shouldShowDepositType = false;
					onlineLabelShown = false;
					taxIncluded = false;
					enableLiefertButton = false;
					shouldShowSpecialBuyAvailability = false;
					shouldDisplayRating = false;
					bundle = false;
					regionalProduct = false;
					productSoldOut = false;
				}
				if (viewModelDirty != 0L) {
					// The bits set in this block are branch markers added to the local copy only.
					// They let later steps call a getter only on the branch that needs it, such as
					// isEnergyClassLegacy or isSaved.
					dirtyFlags |= showPrice ? 262144L : 131072L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= showAddButton ? 1099511627776L : 549755813888L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= showDiscontinuedLabel ? 17179869184L : 8589934592L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= showComingSoonLabel ? 4294967296L : 2147483648L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= showOptionsButton ? 1125899906842624L : 562949953421312L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= onlineLabelShown ? 281474976710656L : 140737488355328L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					if (shouldDisplayRating) {
						dirtyFlags |= 0x100000000000L;
					} else {
						dirtyFlags |= 0x80000000000L;
					}
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= regionalProduct ? 274877906944L : 137438953472L;
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= productSoldOut ? 1048576L : 524288L;
				}
				priceVisibility = showPrice ? 0 : 8;
				addButtonVisibility = showAddButton ? 0 : 8;
				discontinuedVisibility = showDiscontinuedLabel ? 0 : 8;
				comingSoonVisibility = showComingSoonLabel ? 0 : 8;
				if (showOptionsButton) {
					optionsButtonVisibility = 0;
				} else {
					optionsButtonVisibility = 8;
				}
				onlineOnlyVisibility = onlineLabelShown ? 0 : 8;
				if (regionalProduct) {
					regionalVisibility = 0;
				} else {
					regionalVisibility = 8;
				}
				if (productSoldOut) {
					soldOutVisibility = 0;
				} else {
					soldOutVisibility = 8;
				}
				// Without deposit information, both deposit price and deposit text are bound as
				// null.
				if (depositInformationModel != null) {
					depositPrice = depositInformationModel.getDepositPrice();
					depositText = depositInformationModel.getDepositText();
				} else {
					depositText = null;
					depositPrice = null;
				}
				boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : false;
				boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : false;
				hasSpectrum = !spectrumEmpty;
				boolean hasEnergyRatingSheetLink = !energyRatingSheetLinkEmpty;
				if ((dirtyFlags & 0x10010L) != 0L) {
					if (hasSpectrum) {
						dirtyFlags |= 0x40000000L;
					} else {
						dirtyFlags |= 0x20000000L;
					}
				}
				if ((dirtyFlags & 0x10010L) != 0L) {
					dirtyFlags |= hasEnergyRatingSheetLink ? 268435456L : 134217728L;
				}
				if (hasEnergyRatingSheetLink) {
					dataSheetVisibility = 0;
				} else {
					dataSheetVisibility = 8;
				}
			} else {
				previousPrice = null;
				depositText = null;
				spectrum = null;
				salesUnit = null;
				averageRating = null;
				badge = null;
				formattedOnSaleDateFrom = null;
				name = null;
				formattedPrice = null;
				pricePerUnit = null;
				depositPrice = null;
				priceVisibility = 0;
				addButtonVisibility = 0;
				discontinuedVisibility = 0;
				shouldShowDropShipAvailability = false;
				comingSoonVisibility = 0;
				totalStarRating = 0;
				optionsButtonVisibility = 0;
				onlineOnlyVisibility = 0;
				shouldShowDepositType = false;
				regionalVisibility = 0;
				taxIncluded = false;
				enableLiefertButton = false;
				shouldShowSpecialBuyAvailability = false;
				dataSheetVisibility = 0;
				shouldDisplayRating = false;
				bundle = false;
				soldOutVisibility = 0;
				hasSpectrum = false;
			}
			// The add button state is read only when its own field, the whole model, or a full
			// rebind is dirty.
			addButtonState = (dirtyFlags & 0x12010L) != 0L && listingViewModel != null ? listingViewModel.getAddButtonState() : null;
			long savedDirty = dirtyFlags & 0x10410L;
			if (savedDirty != 0L) {
				ProductStatus approvalStatus = listingViewModel != null ? listingViewModel.getApprovalStatus() : noStatus;
				// Only the DISCONTINUED status counts. A null model or a null status is treated as
				// not discontinued.
				discontinued = ProductStatus.DISCONTINUED == approvalStatus;
				if (savedDirty != 0L) {
					if (discontinued) {
						dirtyFlags = dirtyFlags | 0x1000000L | 0x400000000000L;
					} else {
						dirtyFlags = dirtyFlags | 0x800000L | 0x200000000000L;
					}
				}
			} else {
				discontinued = false;
			}
			long addButtonDirty = dirtyFlags & 0x11810L;
			if (addButtonDirty != 0L) {
				if (listingViewModel != null) {
					addButtonEnabled = listingViewModel.isAddButtonEnabled();
				} else {
					addButtonEnabled = false;
				}
				if (addButtonDirty != 0L) {
					if (addButtonEnabled) {
						dirtyFlags |= 0x4000000L;
					} else {
						dirtyFlags |= 0x2000000L;
					}
				}
			} else {
				addButtonEnabled = false;
			}
			// Quantity, stock and maximum order quantity each use their own mask, so a change to
			// one field leaves the other button bindings untouched.
			maxOrderQuantity = (dirtyFlags & 0x14010L) != 0L && listingViewModel != null ? listingViewModel.getMaxOrderQuantity() : 0;
			hasStock = (dirtyFlags & 0x11010L) != 0L && listingViewModel != null ? listingViewModel.isHasStock() : false;
			if ((dirtyFlags & 0x18010L) != 0L && listingViewModel != null) {
				quantity = listingViewModel.getQuantity();
			} else {
				quantity = 0;
			}
		} else {
			spectrum = null;
			formattedOnSaleDateFrom = null;
			averageRating = null;
			badge = null;
			addButtonState = null;
			depositPrice = null;
			previousPrice = null;
			pricePerUnit = null;
			salesUnit = null;
			formattedPrice = null;
			depositText = null;
			name = null;
			addButtonVisibility = 0;
			comingSoonVisibility = 0;
			discontinuedVisibility = 0;
			addButtonEnabled = false;
			enableLiefertButton = false;
			discontinued = false;
			maxOrderQuantity = 0;
			shouldShowDropShipAvailability = false;
			totalStarRating = 0;
			priceVisibility = 0;
			shouldShowDepositType = false;
			taxIncluded = false;
			onlineOnlyVisibility = 0;
			shouldShowSpecialBuyAvailability = false;
			shouldDisplayRating = false;
			bundle = false;
			hasSpectrum = false;
			hasStock = false;
			optionsButtonVisibility = 0;
			regionalVisibility = 0;
			dataSheetVisibility = 0;
			soldOutVisibility = 0;
			quantity = 0;
		}
		boolean energyClassLegacy;
		// Bit 0x40000000 is set above only when hasSpectrum is true, so isEnergyClassLegacy is
		// queried only for items with a spectrum.
		if ((dirtyFlags & 0x40000000L) != 0L && listingViewModel != null) {
			energyClassLegacy = listingViewModel.isEnergyClassLegacy();
		} else {
			energyClassLegacy = false;
		}
		boolean notSaved;
		boolean saved;
		// 0x200000800000 are the two not-discontinued markers. isSaved is never read for a
		// discontinued product.
		if ((dirtyFlags & 0x200000800000L) != 0L) {
			if (listingViewModel != null) {
				saved = listingViewModel.isSaved();
			} else {
				saved = false;
			}
			notSaved = (dirtyFlags & 0x200000000000L) != 0L ? !saved : false;
		} else {
			notSaved = false;
			saved = false;
		}
		// The rating shows only when shouldDisplayRating is true and the average is above 0.0. A
		// null averageRating counts as 0.0 and so hides it.
		if ((dirtyFlags & 0x100000000000L) == 0L || !((averageRating != null ? averageRating.getAverage() : 0.0) > 0.0)) {
			showRating = false;
		}
		// When the add-button-enabled marker is set, stock is read fresh from the model. Otherwise
		// the hasStock value computed above is reused.
		boolean inStock = (dirtyFlags & 0x4000000L) != 0L && listingViewModel != null ? listingViewModel.isHasStock() : hasStock;
		// A discontinued product shows neither the saved nor the unsaved icon, whatever isSaved
		// would return.
		if ((dirtyFlags & 0x10410L) != 0L) {
			if (discontinued) {
				saved = false;
			}
			if (discontinued) {
				notSaved = false;
			}
		} else {
			saved = false;
			notSaved = false;
		}
		long enabledDirty = dirtyFlags & 0x11810L;
		boolean addButtonActive;
		// The add button is active only if it is enabled and in stock. Its marker bit then decides
		// whether displayOptionsButton is consulted.
		if (enabledDirty != 0L) {
			if (addButtonEnabled) {
				addButtonActive = inStock;
			} else {
				addButtonActive = false;
			}
			if (enabledDirty != 0L) {
				if (addButtonActive) {
					dirtyFlags |= 0x40000000000L;
				} else {
					dirtyFlags |= 0x20000000000L;
				}
			}
		} else {
			addButtonActive = false;
		}
		long viewModelOnlyDirty = dirtyFlags & 0x10010L;
		int spectrumVisibility;
		// The spectrum text needs both a spectrum and the legacy energy class. Without a spectrum
		// the legacy flag is forced false, giving GONE (8).
		if (viewModelOnlyDirty != 0L) {
			if (!hasSpectrum) {
				energyClassLegacy = false;
			}
			if (!shouldDisplayRating) {
				showRating = false;
			}
			if (viewModelOnlyDirty != 0L) {
				dirtyFlags |= energyClassLegacy ? 68719476736L : 34359738368L;
			}
			spectrumVisibility = energyClassLegacy ? 0 : 8;
		} else {
			// showRating stays false here. The rating layout is only updated inside the
			// whole-model block below, so this value is never applied.
			spectrumVisibility = 0;
			showRating = false;
		}
		boolean displayOptionsButton = (dirtyFlags & 0x40000000000L) != 0L && listingViewModel != null ? listingViewModel.displayOptionsButton() : false;
		long optionsDirty = dirtyFlags & 0x11810L;
		boolean optionsButtonEnabled;
		if (optionsDirty != 0L) {
			// Both options buttons are enabled only when the add button is active and the model
			// asks for the options button.
			optionsButtonEnabled = addButtonActive ? displayOptionsButton : false;
		} else {
			optionsButtonEnabled = false;
		}
		// Everything bound from the view model as a whole is refreshed only when the model is
		// replaced or all bindings are invalidated. Single-field changes take the narrower blocks
		// below.
		if ((dirtyFlags & 0x10010L) != 0L) {
			addButton.setVisibility(addButtonVisibility);
			ImageBindingAdapters.bindFitXYImage(productImage, badge);
			ViewBindingAdapters.setVisibilityIfNotEmpty(productImage, badge);
			comingSoonLabel.setVisibility(comingSoonVisibility);
			ProductInfoBindingAdapters.bindComingSoonProduct(comingSoonLabel, formattedOnSaleDateFrom);
			discontinuedLabel.setVisibility(discontinuedVisibility);
			spectrumText.setVisibility(spectrumVisibility);
			spectrumText.setText(spectrum);
			ButtonBindingAdapters.bindBasketEnabled(liefertButton, enableLiefertButton);
			onlineOnlyTag.getRoot().setVisibility(onlineOnlyVisibility);
			this.energyDataSheetLabel.setVisibility(dataSheetVisibility);
			this.priceLayout.getRoot().setVisibility(priceVisibility);
			this.priceLayout.setDepositText(depositText);
			this.priceLayout.setBundle(bundle);
			this.priceLayout.setFormattedPrice(formattedPrice);
			this.priceLayout.setSalesUnit(salesUnit);
			this.priceLayout.setTaxIncluded(taxIncluded);
			this.priceLayout.setPricePerUnit(pricePerUnit);
			this.priceLayout.setPreviousPrice(previousPrice);
			this.priceLayout.setDepositPrice(depositPrice);
			this.priceLayout.setShouldShowDepositType(shouldShowDepositType);
			this.priceLayout.setShouldShowSpecialBuyAvailability(shouldShowSpecialBuyAvailability);
			this.priceLayout.setShouldShowDropShipAvailability(shouldShowDropShipAvailability);
			ratingLayout.setRatingValue(totalStarRating);
			ratingLayout.setRating(averageRating);
			ratingLayout.setSelected(showRating);
			regionalProductTag.getRoot().setVisibility(regionalVisibility);
			optionsButton.setVisibility(optionsButtonVisibility);
			soldOutLabel.setVisibility(soldOutVisibility);
			TextViewBindingAdapter.setText(productNameText, name);
		}
		// Primary and secondary add buttons always get the same quantity, stock, state and limit.
		if ((dirtyFlags & 0x18010L) != 0L) {
			ButtonBindingAdapters.bindBasketCounterAmount(addButton, quantity);
			ButtonBindingAdapters.bindBasketCounterAmount(secondaryAddButton, quantity);
		}
		if ((dirtyFlags & 0x11010L) != 0L) {
			ButtonBindingAdapters.bindBasketStockAvailable(addButton, inStock);
			ButtonBindingAdapters.bindBasketStockAvailable(secondaryAddButton, inStock);
		}
		if ((dirtyFlags & 0x12010L) != 0L) {
			ButtonBindingAdapters.bindBasketViewModel(addButton, addButtonState);
			ButtonBindingAdapters.bindBasketViewModel(secondaryAddButton, addButtonState);
		}
		if (optionsDirty != 0L) {
			ButtonBindingAdapters.bindBasketEnabled(addButton, addButtonActive);
			ButtonBindingAdapters.bindSeeOptionButtonEnabled(optionsButton, optionsButtonEnabled);
			ButtonBindingAdapters.bindSeeOptionButtonEnabled(secondaryOptionsButton, optionsButtonEnabled);
			ButtonBindingAdapters.bindBasketEnabled(secondaryAddButton, addButtonActive);
		}
		if ((dirtyFlags & 0x14010L) != 0L) {
			ButtonBindingAdapters.bindBasketMaxOrder(addButton, maxOrderQuantity);
			ButtonBindingAdapters.bindBasketMaxOrder(secondaryAddButton, maxOrderQuantity);
		}
		if ((0x10020L & dirtyFlags) != 0L) {
			ButtonBindingAdapters.bindBasketText(addButton, productName);
		}
		if ((dirtyFlags & 0x10410L) != 0L) {
			ImageBindingAdapters.bindAnimatedVisibility(savedIcon, saved);
			ImageBindingAdapters.bindAnimatedVisibility(unsavedIcon, notSaved);
		}
		if ((0x10040L & dirtyFlags) != 0L) {
			ButtonBindingAdapters.bindBasketLiefertText(liefertButton, price);
		}
		// The data sheet label text comes from resources and does not change, so it is set only on
		// a full rebind.
		if ((0x10000L & dirtyFlags) != 0L) {
			AppCompatTextView dataSheetLabel = this.energyDataSheetLabel;
			TextViewBindingAdapter.setText(dataSheetLabel,
					dataSheetLabel.getResources()
					.getString(de.lorbevik.business.android.aldi_de.R.string.productdetail_energylabeldatasheet_label));
		}
		if ((0x10080L & dirtyFlags) != 0L) {
			ButtonBindingAdapters.bindSeeOptionButtonLabel(optionsButton, imageUrl);
		}
		if ((0x10100L & dirtyFlags) != 0L) {
			secondaryOptionsButton.setVisibility(availableVisibility);
		}
		if ((dirtyFlags & 0x10200L) != 0L) {
			ButtonBindingAdapters.bindSeeOptionButtonQuantityText(secondaryOptionsButton, unitPrice);
		}
		// The included layouts run their own bindings last. This way the variables just set on
		// them, for example on priceLayout, appear in the same frame.
		ViewDataBinding.executeBindingsOn(onlineOnlyTag);
		ViewDataBinding.executeBindingsOn(regionalProductTag);
		ViewDataBinding.executeBindingsOn(this.priceLayout);
		ViewDataBinding.executeBindingsOn(ratingLayout);
	}
}
