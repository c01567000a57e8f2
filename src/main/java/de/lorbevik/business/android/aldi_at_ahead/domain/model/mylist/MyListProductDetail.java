/*
 * Extends ProductCellItem with the per-entry state of a saved list: a sku, a label, the entry's
 * own quantity, a selection flag, a note, an expanded flag, and sale, pinned and soldOut markers.
 * The constructor forwards every product attribute to the parent and keeps the list-specific
 * values here. This keeps a product's basket quantity and its quantity on the list apart. Label,
 * note, selected and expanded can be changed after construction through setters; sku, quantity,
 * sale, pinned and soldOut are fixed.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public class MyListProductDetail extends ProductCellItem {

    private final String sku;
    private String label;
    // transient, so Gson leaves it out when the guest's list is written: the parent's quantity has
    // the same name, and the list entry keeps this position as its own quantity.
    private final transient int quantity;
    /**
     * Selected and note are seeded by the constructor and can be replaced later through their
     * setters.
     */
    private boolean selected;
    private String note;
    /**
     * The constructor does not take this flag, so each new entry starts collapsed (false) until
     * setExpanded is called.
     */
    private boolean expanded;
    private final boolean sale;
    private final boolean pinned;
    private final boolean soldOut;

    /**
     * Parameters up to productSoldOut go straight to the parent, and sku through soldOut stay in
     * this class. ShowDepositType, depositInformationModel, wasPriceType and
     * wasPriceLastCampaignDateFrom are then forwarded as well.
     */
    public MyListProductDetail(boolean shouldDisplayRating, @NonNull String code, @NonNull String contentType, @NonNull String name, @Nullable String imageUrl,
                               double price, @NonNull String formattedPrice, @Nullable String depositPrice, @Nullable String previousPrice,
                               @Nullable String pricePerUnit, @Nullable String salesUnit, boolean bundle, @Nullable String badge, @Nullable StarRatings averageRating,
                               boolean taxIncluded, int totalStarRating, int minOrderQuantity, int maxOrderQuantity, boolean hasVariants,
                               boolean unsaved, int basketQuantity, boolean showAddButton, boolean showAddBundleButton, boolean showOptionsButton,
                               boolean showComingSoonLabel, boolean enableCtaButtons, boolean showDiscontinuedLabel, @Nullable String comingSoonDate,
                               boolean showPrice, boolean hasStock, int availableStock, @NonNull BasketButtonViewModel basketButtonViewModel,
                               boolean pinProductInBasket, boolean displayOptionsButton, String externalPdpLink,
                               boolean displayMoreInformationBtn, String energyRating, String spectrum, @NonNull String preiskickFormattedPrice,
                               @NonNull String formattedPreiskickWasPrice, @NonNull String formattedPreiskickComparisonPrice, boolean regional, boolean inStore, boolean online,
                               boolean specialBuyProduct, ProductStatus approvalStatus, boolean energyClassLegacy, String energyLabelImage, String energyRatingSheetLink,
                               String formattedOnSaleDateFrom, String formattedOnSaleDateTo, @NonNull String productClass, @NonNull String deliveryClass, boolean dropShipProducts,
                               boolean showSpecialBuyAvailability, boolean showDropShipAvailability, boolean productSoldOut,
                               String sku, String label, int quantity, boolean selected, String note, boolean sale, boolean pinned, boolean soldOut,  boolean showDepositType, DepositInformationModel depositInformationModel, TextFormatUtils.WasPriceType wasPriceType, String wasPriceLastCampaignDateFrom) {
        // basketQuantity goes to the parent as its quantity, while the separate quantity argument
        // is kept below. An empty string and false fill two parent slots that are not taken from
        // the arguments.
        super(shouldDisplayRating, code, contentType, name, imageUrl, price, formattedPrice, depositPrice, previousPrice,
                pricePerUnit, salesUnit, bundle, badge, averageRating, taxIncluded, totalStarRating, minOrderQuantity, maxOrderQuantity, hasVariants, unsaved,
                basketQuantity, showAddButton, showAddBundleButton, showOptionsButton, showComingSoonLabel, enableCtaButtons, showDiscontinuedLabel,
                comingSoonDate, showPrice, hasStock, availableStock, basketButtonViewModel, pinProductInBasket, displayOptionsButton,
                externalPdpLink, displayMoreInformationBtn, energyRating, spectrum, preiskickFormattedPrice,
                formattedPreiskickWasPrice, formattedPreiskickComparisonPrice, regional, inStore, online, specialBuyProduct, approvalStatus,
                energyClassLegacy, energyLabelImage, energyRatingSheetLink, formattedOnSaleDateFrom, formattedOnSaleDateTo,
                productClass, deliveryClass, dropShipProducts, showSpecialBuyAvailability, showDropShipAvailability, productSoldOut, showDepositType, depositInformationModel,
                "", wasPriceType, wasPriceLastCampaignDateFrom, false);
        this.sku = sku;
        this.label = label;
        this.quantity = quantity;
        this.selected = selected;
        this.note = note;
        this.sale = sale;
        this.pinned = pinned;
        this.soldOut = soldOut;
    }

    /**
     * Returns this entry's own quantity field, distinct from the parent's basket quantity passed
     * in as basketQuantity; for example, basketQuantity 2 and quantity 5 give 5 here.
     */
    public int getQuantity2() {
        return quantity;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * These setters change the instance in place, so every holder of the same reference sees the
     * new value.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
