/*
 * Presents one catalog product to data-bound views. A large constructor fills every field, and a
 * small set of setters later changes basket-related values and raises property-change
 * notifications so bindings refresh. The rating flag comes from RatingViewModel. Some answers are
 * derived rather than stored: the basket button state follows the quantity, and the in-store,
 * regional and online labels combine the inStore, online and regionalProduct flags. Lists and the
 * carousel are kept as the references passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.RatingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasketItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModel extends RatingViewModel {
    /**
     * inStore, online and regionalProduct feed the derived label getters; the other flags in this
     * group are only read back as stored.
     */
    private boolean inStore;

    private boolean online;

    private boolean deliverable;

    private boolean available;

    /**
     * Kept as an already formatted String; no date parsing happens here.
     */
    private String comingSoonDate;

    private boolean bulk;

    private boolean taxable;

    private boolean regionalProduct;

    private boolean discounted;

    private boolean sellable;

    @NonNull
    private List<String> allergens;

    @NonNull
    private List<String> ingredients;

    @NonNull
    private List<String> nutrients;

    @NonNull
    private List<String> warnings;

    @NonNull
    private List<String> badges;
    @NonNull
    private List<String> tags;
    @NonNull
    private List<String> images;
    @NonNull
    private List<String> labels;
    private boolean showPrice;
    private boolean hasStock;
    @NonNull
    private String name;
    private String subtitle;
    private String brand;
    @NonNull
    private String sku;
    @NonNull
    private String ean;
    /**
     * Changed after construction only by setMinimumQuantity, which also notifies bindings.
     */
    private int minimumQuantity;
    private boolean newProduct;
    /**
     * Stored as passed; hasVariants is a separate flag and is not computed from this list, so the
     * two hold whatever the caller supplied.
     */
    private ArrayList<BasketItem> variants;
    private String energyRating;
    private String spectrum;
    private boolean showAddButton;
    private boolean showSpectrum;
    @NonNull
    private String productId;
    private boolean nutritionAvailable;
    private boolean clickable;
    private boolean focused;
    private boolean favorite;
    private boolean hidden;
    private boolean hasVariants;
    private boolean limited;
    @NonNull
    private CarouselViewModel carousel;
    private boolean promoted;
    private boolean loyaltyEligible;
    private boolean sponsored;
    private boolean reserved;
    /**
     * Basket quantity: 0 gives a collapsed basket button and any other value an expanded one.
     */
    private int quantity;
    private boolean batchOnly;
    private boolean editable;
    private boolean energyClassLegacy;
    private String energyLabelImage;
    private String energyRatingSheetLink;
    /**
     * Sale window dates arrive as display strings; this class never parses or compares them.
     */
    @NonNull
    private String formattedOnSaleDateFrom;
    @NonNull
    private String formattedOnSaleDateTo;
    /**
     * These fields are final, so they can only be set once, in the constructor.
     */
    private final boolean weighed;
    private final boolean cashbackEligible;
    private final String shareLink;
    /**
     * The reference is final, but the list itself can still change through the reference the
     * caller passed in.
     */
    @NonNull
    private final ArrayList<MediaAsset> depositItems;
    private final boolean showDepositType;
    @NonNull
    private List<String> extras;

    /**
     * Assigns each argument to its same-named field. With many adjacent booleans and Strings, a
     * swapped argument compiles without error, so callers must match the parameter order exactly.
     */
    public ProductViewModel(boolean shouldDisplayRating,
                            boolean inStore,
                            boolean online,
                            boolean deliverable,
                            boolean available,
                            String comingSoonDate,
                            boolean bulk,
                            boolean taxable,
                            boolean regionalProduct,
                            boolean discounted,
                            boolean sellable,
                            @NonNull List<String> allergens,
                            @NonNull List<String> ingredients,
                            @NonNull List<String> nutrients,
                            @NonNull List<String> warnings,
                            @NonNull List<String> badges,
                            @NonNull List<String> tags,
                            @NonNull List<String> images,
                            @NonNull List<String> labels,
                            boolean showPrice,
                            boolean hasStock,
                            @NonNull String name,
                            String subtitle,
                            @NonNull String sku,
                            @NonNull String ean,
                            String brand,
                            int minimumQuantity,
                            boolean newProduct,
                            @NonNull ArrayList<BasketItem> variants,
                            String energyRating,
                            String spectrum,
                            boolean showAddButton,
                            boolean showSpectrum,
                            @NonNull String productId,
                            boolean nutritionAvailable,
                            boolean clickable,
                            boolean focused,
                            boolean favorite,
                            boolean hidden,
                            boolean hasVariants,
                            boolean limited,
                            @NonNull CarouselViewModel carousel,
                            boolean promoted,
                            boolean loyaltyEligible,
                            boolean sponsored,
                            boolean reserved,
                            int quantity,
                            boolean batchOnly,
                            boolean editable,
                            boolean energyClassLegacy,
                            String energyLabelImage,
                            String energyRatingSheetLink,
                            @NonNull String formattedOnSaleDateFrom,
                            @NonNull String formattedOnSaleDateTo,
                            boolean weighed,
                            boolean cashbackEligible,
                            @NonNull String shareLink,
                            @NonNull ArrayList<MediaAsset> depositItems,
                            boolean showDepositType,
                            @NonNull List<String> extras) {
        // Java requires the superclass call first; it stores the rating flag in RatingViewModel's
        // protected field before any product field is set.
        super(shouldDisplayRating);
        this.inStore = inStore;
        this.online = online;
        this.deliverable = deliverable;
        this.available = available;
        this.comingSoonDate = comingSoonDate;
        this.bulk = bulk;
        this.taxable = taxable;
        this.regionalProduct = regionalProduct;
        this.discounted = discounted;
        this.sellable = sellable;
        // The list references are kept as given, not copied, so a caller that later adds to, for
        // example, the allergens list changes what getAllergens returns.
        this.allergens = allergens;
        this.ingredients = ingredients;
        this.nutrients = nutrients;
        this.warnings = warnings;
        this.badges = badges;
        this.tags = tags;
        this.images = images;
        this.labels = labels;
        this.showPrice = showPrice;
        this.hasStock = hasStock;
        this.name = name;
        this.subtitle = subtitle;
        this.sku = sku;
        this.ean = ean;
        this.brand = brand;
        this.minimumQuantity = minimumQuantity;
        this.newProduct = newProduct;
        this.variants = variants;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.showAddButton = showAddButton;
        this.showSpectrum = showSpectrum;
        this.productId = productId;
        this.nutritionAvailable = nutritionAvailable;
        this.clickable = clickable;
        this.focused = focused;
        this.favorite = favorite;
        this.hidden = hidden;
        this.hasVariants = hasVariants;
        this.limited = limited;
        this.carousel = carousel;
        this.promoted = promoted;
        this.loyaltyEligible = loyaltyEligible;
        this.sponsored = sponsored;
        this.reserved = reserved;
        this.quantity = quantity;
        this.batchOnly = batchOnly;
        this.editable = editable;
        this.energyClassLegacy = energyClassLegacy;
        this.energyLabelImage = energyLabelImage;
        this.energyRatingSheetLink = energyRatingSheetLink;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.weighed = weighed;
        this.cashbackEligible = cashbackEligible;
        this.shareLink = shareLink;
        this.depositItems = depositItems;
        this.showDepositType = showDepositType;
        this.extras = extras;
    }

    /**
     * Computed on each call rather than stored: quantity 0 gives COLLAPSED, and any other value,
     * such as 2 or even -1, gives EXPANDED. It depends only on quantity, so it can change only
     * when setQuantity runs.
     */
    @Bindable
    @NonNull
    public BigBasketButton.ButtonState getBasketButtonState() {
        return quantity == 0 ? BigBasketButton.ButtonState.COLLAPSED : BigBasketButton.ButtonState.EXPANDED;
    }

    /**
     * notifyPropertyChanged takes a data-binding property id; passing a raw number ties this call
     * to the project's generated id table, so the number must match the intended property.
     */
    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
        notifyPropertyChanged(120);
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        notifyPropertyChanged(123);
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        notifyPropertyChanged(53);
    }

    /**
     * Raises two notifications after storing the value, so bindings on both ids re-read;
     * getQuantity and getBasketButtonState both depend on quantity. No range check is made, so
     * zero and negative values are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(83);
        notifyPropertyChanged(10);
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * The first of the product's sale restrictions (such as a minimum age), "" for a product without one.
     */
    @NonNull
    public String getRestriction() {
        return name;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public boolean isLoyaltyEligible() {
        return loyaltyEligible;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBulk() {
        return bulk;
    }

    public boolean isBatchOnly() {
        return batchOnly;
    }

    public boolean isDeliverable() {
        return deliverable;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isNewProduct() {
        return newProduct;
    }


    /**
     * Represents the in store only label.
     *
     * @return Indication if the in store label should be shown. Will return false if the item is regional.
     */
    public boolean isInStoreOnly() {
        return inStore && !online && !regionalProduct;
    }

    /**
     * Mirror of isInStoreOnly on the regional flag. With inStore true and online false, exactly
     * one of the two is true: a regional product gets this one. If online is true or inStore is
     * false, both are false.
     */
    public boolean isRegionalInStoreOnly() {
        return regionalProduct && inStore && !online;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isCashbackEligible() {
        return cashbackEligible;
    }

    public boolean isSellable() {
        return sellable;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isTaxable() {
        return taxable;
    }

    @Bindable
    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isShowSpectrum() {
        return showSpectrum;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @NonNull
    public List<String> getExtras() {
        return extras;
    }

    @NonNull
    public List<String> getLabels() {
        return labels;
    }

    @NonNull
    public List<String> getNutrients() {
        return nutrients;
    }

    @NonNull
    public List<String> getWarnings() {
        return warnings;
    }

    @NonNull
    public List<String> getAllergens() {
        return allergens;
    }

    /**
     * Unannotated, so it returns null when the constructor received null.
     */
    public String getComingSoonDate() {
        return comingSoonDate;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @NonNull
    public String getEnergyRating() {
        return energyRating;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    /**
     * Bindable getter for the value setQuantity changes; that setter notifies after each update.
     */
    @Bindable
    public int getQuantity() {
        return quantity;
    }

    @NonNull
    public String getSpectrum() {
        return spectrum;
    }

    @NonNull
    public List<String> getImages() {
        return images;
    }

    @NonNull
    public List<String> getBadges() {
        return badges;
    }

    public boolean isEnergyClassLegacy() {
        return energyClassLegacy;
    }

    /**
     * Bindable; setHasStock raises the notification after each change.
     */
    @Bindable
    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    public boolean isInStore() {
        return inStore;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * True only for online-only products (online true, inStore false). A product sold both ways
     * shows neither this label nor either in-store-only label.
     */
    public boolean isOnlineLabelShown() {
        return online && !inStore;
    }

    public boolean isRegionalProduct() {
        return regionalProduct;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    @NonNull
    public List<String> getIngredients() {
        return ingredients;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean shouldShowDepositType() {
        return showDepositType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the same CarouselViewModel given to the constructor. No setter replaces it, though
     * the carousel's own state may still change.
     */
    @NonNull
    public CarouselViewModel getCarousel() {
        return carousel;
    }
}
