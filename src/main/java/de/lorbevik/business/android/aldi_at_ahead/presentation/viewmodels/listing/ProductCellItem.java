/*
 * Holds the display state of one row in a product listing, either a full product cell or a header
 * or sub-header cell, and works out which basket controls a data-bound layout should show or
 * enable. The long constructor fills a product cell. The short one, used by the two static
 * factories, fills only header fields and leaves the product fields at Java defaults. The button
 * rules combine quantity, order limits, stock and the external link kept in ProductListItem; a
 * non-empty link switches the add, bundle and options buttons off. setQuantity, setHasStock and
 * setAddButtonState raise data-binding notifications so bound views re-read the derived values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

/**
 * Generic view model used to display products and header cells in product listings.
 */
public class ProductCellItem extends ProductListItem {
    /**
     * Only set when the short constructor builds a header cell; it stays null for product cells
     * and sub-header cells.
     */
    private String headerId;
    @Nullable
    private String badge;
    private double price;
    @NonNull
    private String formattedPrice;
    @Nullable
    private String depositPrice;
    @Nullable
    private String previousPrice;
    @Nullable
    private String pricePerUnit;
    @Nullable
    private String salesUnit;
    private boolean bundle;
    /**
     * Upper limit on quantity, compared in isAddButtonEnabled, isAddBundleButtonEnabled and
     * isShowMaxAmountReached.
     */
    private int maxOrderQuantity;
    private boolean showOptionsButton;
    private boolean showDiscontinuedLabel;
    @NonNull
    private String comingSoonDate;
    /**
     * Smallest order step. A value above 1 is what makes the bundle button possible, and it must
     * not exceed stockLevel for the add button to be enabled.
     */
    private int minOrderQuantity;
    private int stockLevel;
    /**
     * Units currently in the basket. Change it only through setQuantity, which notifies every
     * binding that depends on it.
     */
    private int quantity;
    @NonNull
    private BasketButtonViewModel addButtonState;
    private boolean isPinProductInBasket;
    private boolean isOnline;
    /**
     * Text to be displayed in header.
     */
    private String headerText;
    /**
     * Text to be displayed in sub-header.
     */
    private String subHeaderText;
    private boolean showComingSoonLabel;
    private boolean enableCTAButtons;
    private boolean hasStock;
    /**
     * In the short constructor it decides whether the passed text becomes headerText or
     * subHeaderText; the long constructor always sets it false.
     */
    private boolean isHeaderCell;
    private boolean showPrice;
    private boolean showAddButton;
    private boolean showAddBundleButton;
    private boolean taxIncluded;
    private boolean hasVariants;
    private boolean displayOptionsButton;
    private boolean displaySectionHeader;
    private boolean displayMoreInformationBtn;
    private boolean isSubHeaderCell;
    @NonNull
    private String formattedPreiskickComparisionPrice;
    @NonNull
    private String preiskickFormattedPrice;
    @NonNull
    private String formattedPreiskickWasPrice;
    private boolean isInStore;
    private boolean isSpecialBuyProduct;
    /**
     * Final, so each constructor must assign it; the two header factories pass UNKNOWN.
     */
    private final ProductStatus approvalStatus;
    @NonNull
    private String formattedOnSaleDateFrom;
    @NonNull
    private String formattedOnSaleDateTo;
    private String productClass;
    private boolean isRegional;
    private String deliveryClass;
    private boolean isDropShipProducts;
    private boolean isProductSoldOut;
    @Nullable
    private DepositInformationModel depositInformationModel;
    private String mboxIdForAnalytics;
    private TextFormatUtils.WasPriceType formattedWasPriceType;
    private String formattedWasPriceLastCampaignDateFrom;
    private boolean productDelayed;

    /**
     * Builds a product cell. Identity, rating, energy, availability and analytics data go to
     * ProductListItem, and everything about price, stock and the basket is stored here.
     */
    public ProductCellItem(boolean enabled, @NonNull String code, @NonNull String contentType,
                           @NonNull String name, @Nullable String imageUrl, double price,
                           @NonNull String formattedPrice, @Nullable String depositPrice,
                           @Nullable String previousPrice, @Nullable String pricePerUnit,
                           @Nullable String salesUnit, boolean bundle,
                           @Nullable String badge, @Nullable StarRatings averageRating, boolean taxIncluded,
                           int totalStarRating, int minOrderQuantity, int maxOrderQuantity,
                           boolean hasVariants, boolean saved, int quantity, boolean showAddButton,
                           boolean showAddBundleButton, boolean showOptionsButton,
                           boolean showComingSoonLabel, boolean enableCTAButtons,
                           boolean showDiscontinuedLabel, @Nullable String comingSoonDate,
                           boolean showPrice, boolean hasStock, int stockLevel,
                           @NonNull BasketButtonViewModel addButtonState, boolean isPinProductInBasket,
                           boolean displayOptionsButton, String externalPDPLink,
                           boolean displayMoreInformationBtn, String energyRating, String spectrum,
                           @NonNull String preiskickFormattedPrice,
                           @NonNull String formattedPreiskickWasPrice,
                           @NonNull String formattedPreiskickComparisionPrice,
                           boolean isRegional, boolean isInStore, boolean isOnline,
                           boolean isSpecialBuyProduct,
                           ProductStatus approvalStatus, boolean isEnergyClassLegacy, String energyLabelImage, String energyRatingSheetLink,
                           @NonNull String formattedOnSaleDateFrom, @NonNull String formattedOnSaleDateTo, @NonNull String productClass,
                           @NonNull String deliveryClass, boolean isDropShipProducts, boolean shouldShowSpecialBuyAvailability,
                           boolean shouldShowDropShipAvailability, boolean isProductSoldOut, boolean shouldShowDepositType,
                           DepositInformationModel depositInformationModel,
                           String mboxIdForAnalytics, TextFormatUtils.WasPriceType formattedWasPriceType, String formattedWasPriceLastCampaignDateFrom, boolean productDelayed) {

        super(enabled, code, contentType, name, imageUrl, averageRating, totalStarRating, saved,
                externalPDPLink, energyRating, spectrum, isEnergyClassLegacy, energyLabelImage,
                energyRatingSheetLink, shouldShowSpecialBuyAvailability, shouldShowDropShipAvailability,
                shouldShowDepositType, mboxIdForAnalytics);
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.depositPrice = depositPrice;
        this.previousPrice = previousPrice;
        this.pricePerUnit = pricePerUnit;
        this.salesUnit = salesUnit;
        this.bundle = bundle;
        this.badge = badge;
        this.taxIncluded = taxIncluded;
        this.minOrderQuantity = minOrderQuantity;
        this.maxOrderQuantity = maxOrderQuantity;
        this.hasVariants = hasVariants;
        this.quantity = quantity;
        this.showAddButton = showAddButton;
        this.showAddBundleButton = showAddBundleButton;
        this.showOptionsButton = showOptionsButton;
        this.showComingSoonLabel = showComingSoonLabel;
        this.enableCTAButtons = enableCTAButtons;
        this.showDiscontinuedLabel = showDiscontinuedLabel;
        this.comingSoonDate = comingSoonDate;
        this.showPrice = showPrice;
        this.hasStock = hasStock;
        this.stockLevel = stockLevel;
        this.addButtonState = addButtonState;
        this.isPinProductInBasket = isPinProductInBasket;
        this.displayOptionsButton = displayOptionsButton;
        this.externalPDPLink = externalPDPLink;
        // Forced false so a product cell is never treated as a header, whatever other flags the
        // caller passes.
        this.isHeaderCell = false;
        this.displayMoreInformationBtn = displayMoreInformationBtn;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.preiskickFormattedPrice = preiskickFormattedPrice;
        this.formattedPreiskickComparisionPrice = formattedPreiskickComparisionPrice;
        this.formattedPreiskickWasPrice = formattedPreiskickWasPrice;
        this.isRegional = isRegional;
        this.isInStore = isInStore;
        this.isOnline = isOnline;
        this.isSpecialBuyProduct = isSpecialBuyProduct;
        this.approvalStatus = approvalStatus;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.productClass = productClass;
        this.deliveryClass = deliveryClass;
        this.isDropShipProducts = isDropShipProducts;
        this.isProductSoldOut = isProductSoldOut;
        this.depositInformationModel = depositInformationModel;
        this.mboxIdForAnalytics = mboxIdForAnalytics;
        this.formattedWasPriceType = formattedWasPriceType;
        this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom;
        this.productDelayed = productDelayed;
    }

    /**
     * Builds a header or sub-header cell. Price, quantity, order limits and button flags stay at
     * 0, false or null, so the add, bundle and options checks below all report false for such a
     * cell.
     */
    public ProductCellItem(boolean enabled, @NonNull String headerId, @NonNull String contentType,
                           @NonNull String headerText, @Nullable String description,
                           @Nullable StarRatings averageRating, int totalStarRating,
                           boolean saved, String externalPDPLink, String energyRating,
                           String spectrum, boolean isHeaderCell, boolean isSubHeaderCell,
                           ProductStatus approvalStatus, boolean isEnergyClassLegacy, String energyLabelImage, String energyRatingSheetLink,
                           boolean shouldShowSpecialBuyAvailability, boolean shouldShowDropShipAvailability, boolean shouldShowDepositType) {
        // Header cells get an empty analytics id.
        super(enabled, headerId, contentType, headerText, description, averageRating, totalStarRating,
                saved, externalPDPLink, energyRating, spectrum, isEnergyClassLegacy, energyLabelImage,
                energyRatingSheetLink, shouldShowSpecialBuyAvailability, shouldShowDropShipAvailability,
                shouldShowDepositType, "");
        this.isHeaderCell = isHeaderCell;
        this.isSubHeaderCell = isSubHeaderCell;
        // With isHeaderCell true, a text "T" is stored in headerText and the id in headerId. With
        // false, "T" goes only to subHeaderText, and headerText and headerId stay null.
        if (this.isHeaderCell) {
            this.headerId = headerId;
            this.headerText = headerText;
        } else {
            this.subHeaderText = headerText;
        }
        this.approvalStatus = approvalStatus;
    }

    /**
     * Empty header row with isHeaderCell false, so its empty text lands in subHeaderText; the null
     * external link keeps enableLiefertButton false.
     */
    public static ProductCellItem getFilterHeaderInstance() {
        return new ProductCellItem(false, "", "", "",
                "", null, 0, false,
                null, "", "", false,
                false, ProductStatus.UNKNOWN, false, "",
                "", false, false, false);
    }

    /**
     * Same empty data as getFilterHeaderInstance but with isHeaderCell true, so headerId and
     * headerText become empty strings instead of null.
     */
    public static ProductCellItem getHeaderInstance() {
        return new ProductCellItem(false, "", "", "",
                "", null, 0, false,
                null, "", "", true,
                false, ProductStatus.UNKNOWN, false, "",
                "", false, false, false);
    }

    /**
     * Joins the two energy texts. Rating "X" with spectrum "Y" gives "XY", and rating "X" with an
     * empty spectrum gives "X". A null or empty rating falls back to the spectrum, even an empty
     * one. "" results only when the rating is null or empty and the spectrum is null or empty.
     */
    @Override
    public String getEnergyRatingAndSpectrum() {
        String energyRatingAndSpectrum = "";
        if (energyRating != null && !energyRating.equals("")) {
            if (spectrum != null && !spectrum.equals(""))
                energyRatingAndSpectrum = energyRating + spectrum;
            else
                energyRatingAndSpectrum = energyRating;
        } else if (spectrum != null)
            energyRatingAndSpectrum = spectrum;

        return energyRatingAndSpectrum;
    }

    /**
     * Returns the value only if it holds something other than whitespace, so "  " becomes ""; the
     * accessor formattedPreiskickComparisionPrice() below returns the raw field unchecked.
     */
    public String getFormattedPreiskickComparisionPrice() {
        if (formattedPreiskickComparisionPrice != null && formattedPreiskickComparisionPrice.trim().length() > 0) {
            return formattedPreiskickComparisionPrice;
        }
        return "";
    }

    /**
     * Applies the same whitespace-to-empty rule to the Preiskick price; preiskickFormattedPrice()
     * returns the raw field.
     */
    public String getFormattedPreiskickPrice() {
        if (preiskickFormattedPrice != null && preiskickFormattedPrice.trim().length() > 0) {
            return preiskickFormattedPrice;
        }
        return "";
    }

    /**
     * Applies the same whitespace-to-empty rule to the Preiskick was-price.
     */
    public String getFormattedPreiskickWasPrice() {
        if (formattedPreiskickWasPrice != null && formattedPreiskickWasPrice.trim().length() > 0) {
            return formattedPreiskickWasPrice;
        }
        return "";
    }

    public boolean displayOptionsButton() {
        return displayOptionsButton;
    }

    public boolean displaySectionHeader() {
        return displaySectionHeader;
    }

    /**
     * True when the inherited external link is non-null and non-empty; this single condition also
     * turns off the add, bundle and options buttons below.
     */
    public boolean enableLiefertButton() {
        return (getExternalPDPLink() != null && !getExternalPDPLink().isEmpty());
    }

    /**
     * Uses exactly the same test as enableLiefertButton, so the two always agree.
     */
    public boolean enableMoreInformationBtn() {
        return (getExternalPDPLink() != null && !getExternalPDPLink().isEmpty());
    }

    public String energyRating() {
        return energyRating;
    }

    public String formattedPreiskickComparisionPrice() {
        return formattedPreiskickComparisionPrice;
    }

    public String formattedPreiskickWasPrice() {
        return formattedPreiskickWasPrice;
    }

    /**
     * Enabled only when CTA buttons are allowed, one more unit still fits under the maximum, stock
     * is flagged, the minimum step fits into stockLevel and there is no external link. Example:
     * quantity 2, max 5, hasStock true, min 1 and stock 3 with an empty link gives true, while
     * quantity 5 gives false.
     */
    @Bindable
    public boolean isAddButtonEnabled() {
        return isEnableCTAButtons() &&
                quantity < maxOrderQuantity
                && hasStock
                && minOrderQuantity <= stockLevel
                && !enableLiefertButton();
    }

    /**
     * Covers the case where the item is not in the basket yet. Because this method and
     * isShowOptionsButtonWithQuantity split on quantity 0 versus above 0, at most one of them is
     * true.
     */
    @Bindable
    public boolean isShowOptionsButton() {
        return showOptionsButton && quantity == 0 && !enableLiefertButton();
    }

    @Bindable
    public boolean isShowOptionsButtonWithQuantity() {
        return showOptionsButton && quantity > 0 && !enableLiefertButton();
    }

    /**
     * Needs a multi-unit minimum and room for one whole step under the maximum. With min 3 and max
     * 10, quantity 7 leaves 3 and is enabled, while quantity 8 leaves 2 and is not. It does not
     * look at enableCTAButtons or stock.
     */
    @Bindable
    public boolean isAddBundleButtonEnabled() {
        return minOrderQuantity > 1 && maxOrderQuantity - quantity >= minOrderQuantity && !enableLiefertButton();
    }

    @Bindable
    @NonNull
    public BasketButtonViewModel getAddButtonState() {
        return addButtonState;
    }

    /**
     * Replaces the state, then raises one binding notification so the bound button redraws with
     * it.
     */
    public void setAddButtonState(@NonNull BasketButtonViewModel addButtonState) {
        this.addButtonState = addButtonState;
        notifyPropertyChanged(5);
    }

    public ProductStatus getApprovalStatus() {
        return approvalStatus;
    }

    public int getAvailableStock() {
        return stockLevel;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getComingSoonDate() {
        return comingSoonDate;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    @Nullable
    public DepositInformationModel getDepositInformationModel() {
        return depositInformationModel;
    }

    @Nullable
    public String getDepositPrice() {
        return depositPrice;
    }

    public boolean getDisplayMoreInformationBtn() {
        return displayMoreInformationBtn;
    }

    @NonNull
    @Override
    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    @NonNull
    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getFormattedWasPriceLastCampaignDateFrom() {
        return formattedWasPriceLastCampaignDateFrom;
    }

    /**
     * Never returns null; a missing type is reported as UNKNOWN.
     */
    public TextFormatUtils.WasPriceType getFormattedWasPriceType() {
        return formattedWasPriceType == null ? TextFormatUtils.WasPriceType.UNKNOWN : formattedWasPriceType;
    }

    public String getHeaderId() {
        return headerId;
    }

    public String getHeaderText() {
        return headerText;
    }

    @Bindable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public String getMboxIdForAnalytics() {
        return mboxIdForAnalytics;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public String getPreviousPrice() {
        return previousPrice;
    }

    public double getPrice() {
        return price;
    }

    @Nullable
    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getProductClass() {
        return productClass;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public String getSalesUnit() {
        return salesUnit;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public boolean isBundle() {
        return bundle;
    }

    public boolean isDropShipProducts() {
        return isDropShipProducts;
    }

    public boolean isEnableCTAButtons() {
        return enableCTAButtons;
    }

    @Bindable
    public boolean isHasStock() {
        return hasStock;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    public boolean isHeaderCell() {
        return isHeaderCell;
    }

    public boolean isInStore() {
        return isInStore;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * True only for online-only items, meaning online and not in a store.
     */
    public boolean isOnlineLabelShown() {
        return isOnline && !isInStore;
    }


    public boolean isPinProductInBasket() {
        return isPinProductInBasket;
    }

    public boolean isProductDelayed() {
        return productDelayed;
    }

    public boolean isProductSoldOut() {
        return isProductSoldOut;
    }

    public boolean isRegional() {
        return isRegional;
    }

    /**
     * Narrower than isRegional: the item must also be in store and not online.
     */
    public boolean isRegionalProduct() {
        return isRegional && isInStore && !isOnline;
    }

    public boolean isShowAddBundleButton() {
        return showAddBundleButton;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isShowComingSoonLabel() {
        return showComingSoonLabel;
    }

    public boolean isShowDiscontinuedLabel() {
        return showDiscontinuedLabel;
    }

    /**
     * Tests exact equality, so a quantity above the maximum does not count as reached, and header
     * cells, with both values at 0, report true.
     */
    @Bindable
    public boolean isShowMaxAmountReached() {
        return quantity == maxOrderQuantity;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public boolean isSpecialBuyProduct() {
        return isSpecialBuyProduct;
    }

    public boolean isSubHeaderCell() {
        return isSubHeaderCell;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public String preiskickFormattedPrice() {
        return preiskickFormattedPrice;
    }

    /**
     * Plain assignment with no binding notification, unlike setHasStock and setQuantity.
     */
    public void setDisplaySectionHeader(boolean displaySectionHeader) {
        this.displaySectionHeader = displaySectionHeader;
    }

    /**
     * Raises one binding notification after storing, so views tied to the stock flag refresh.
     */
    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        notifyPropertyChanged(53);
    }

    /**
     * Assigns without notification and does not move text between headerText and subHeaderText;
     * only the short constructor makes that split.
     */
    public void setIsHeader(boolean isHeaderCell) {
        this.isHeaderCell = isHeaderCell;
    }

    /**
     * The add, bundle, options, max-reached and quantity bindables all read quantity, so the
     * change is announced under each of the ids below. If one notification is dropped, that view
     * keeps showing the old state.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // data-binding property ids of the quantity-dependent bindables
        notifyPropertyChanged(83);
        notifyPropertyChanged(4);
        notifyPropertyChanged(3);
        notifyPropertyChanged(109);
        notifyPropertyChanged(110);
        notifyPropertyChanged(111);
        notifyPropertyChanged(69);
    }

    public boolean showAddButton() {
        return showAddButton;
    }

    public boolean showOptionsButton() {
        return showOptionsButton;
    }

    /**
     * Gives the same result as the inherited method: true only when CountryCode.COUNTRY_DE.get()
     * equals "de" and at least one energy text is non-empty. An empty spectrum alone does not
     * count here, although getEnergyRatingAndSpectrum would still return it.
     */
    @Override
    public boolean showEnergyRatingAndSpectrum() {
        if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            return ((energyRating != null && !energyRating.equals(""))) ||
                    ((spectrum != null && !spectrum.equals("")));
        }
        return false;
    }

    public String spectrum() {
        return spectrum;
    }
}
