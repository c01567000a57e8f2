/*
 * Adapts a ProductCellItem into a list cell with its own display fields: two strings, an int, an
 * extra string and enabled, checked, expanded and visible flags. Three constructors cover a fixed
 * FREETEXT row, a row with only a caller-given content type, and a copy of an existing cell item
 * plus the list fields. The added fields are exposed only through the read-only accessors shown.
 * The three flags are non-final, but nothing here changes them after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

public class MyListProduct extends ProductCellItem {

    private final String count;
    private final String subtitle;
    private final int title;
    private final boolean enabled;
    private final String extra;
    private boolean checked;
    private boolean expanded;
    private boolean visible;

    /**
     * Gives the parent empty strings, zero, null and false for every product attribute and fixes
     * the content type to "FREETEXT", so only the fields assigned below carry data.
     */
    public MyListProduct(String count, String subtitle, int title, boolean enabled, String extra, boolean checked, boolean expanded, boolean visible) {
        super(false, "", "FREETEXT", "", "", null, 0, false, "", "", "", false
                , false, null, false, "", "", false, false, false);
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
        this.enabled = enabled;
        this.extra = extra;
        this.checked = checked;
        this.expanded = expanded;
        this.visible = visible;
    }

    /**
     * Passes the parent the same empty values as the FREETEXT constructor but uses the caller's
     * content type. Checked, expanded and visible are not assigned, so they stay false.
     */
    public MyListProduct(String contentType) {
        super(false, "",contentType, "", "", null, 0, false, "", "", "", false
                , false, null, false, "", "", false, false, false);
        count = "";
        subtitle = "";
        title = 0;
        enabled = false;
        extra = "";
    }

    /**
     * Copies each attribute of cellItem into the parent in order, with three exceptions. The saved
     * flag is passed negated, and the basket button view model is built fresh from the quantity.
     * An empty string and a trailing false fill two fixed slots.
     */
    public MyListProduct(ProductCellItem cellItem, @NonNull final String count, @NonNull final String subtitle
            , final int title, final boolean enabled, String extra, final boolean checked, final boolean expanded, final boolean visible) {
        // The basket button starts COLLAPSED when cellItem.getQuantity() is 0 and COUNTEREXPANDED
        // otherwise; for example, a quantity of 3 gives a counter-expanded button.
        super(cellItem.isShouldDisplayRating(), cellItem.getCode(),
                cellItem.getContentType(), cellItem.getName(), cellItem.getImageUrl(), cellItem.getPrice(), cellItem.getFormattedPrice()
                , cellItem.getDepositPrice(), cellItem.getPreviousPrice(), cellItem.getPricePerUnit(), cellItem.getSalesUnit(),
                cellItem.isBundle(), cellItem.getBadge(), cellItem.getAverageRating(), cellItem.isTaxIncluded(), cellItem.getTotalStarRating()
                , cellItem.getMinOrderQuantity(), cellItem.getMaxOrderQuantity(), cellItem.isHasVariants(), !cellItem.isSaved(), cellItem.getQuantity(),
                cellItem.showAddButton(), cellItem.isShowAddBundleButton(), cellItem.showOptionsButton(), cellItem.isShowComingSoonLabel(), cellItem.isEnableCTAButtons(),
                cellItem.isShowDiscontinuedLabel(), cellItem.getComingSoonDate(), cellItem.isShowPrice(), cellItem.isHasStock(), cellItem.getAvailableStock(),
                new BasketButtonViewModel(cellItem.getQuantity()==0? BasketButton.ButtonState.COLLAPSED: BasketButton.ButtonState.COUNTEREXPANDED, null), cellItem.isPinProductInBasket(), cellItem.displayOptionsButton(), cellItem.getExternalPDPLink(),
                cellItem.getDisplayMoreInformationBtn(), cellItem.getEnergyRating(), cellItem.getSpectrum(),
                cellItem.preiskickFormattedPrice(), cellItem.formattedPreiskickWasPrice(), cellItem.formattedPreiskickComparisionPrice(),
                cellItem.isRegional(), cellItem.isInStore(), cellItem.isOnline(), cellItem.isSpecialBuyProduct(), cellItem.getApprovalStatus(),
                cellItem.isEnergyClassLegacy(), cellItem.getEnergyLabelImage(), cellItem.getEnergyRatingSheetLink(), cellItem.getFormattedOnSaleDateFrom(),
                cellItem.getFormattedOnSaleDateTo(), cellItem.getProductClass(), cellItem.getDeliveryClass(), cellItem.isDropShipProducts(), cellItem.shouldShowSpecialBuyAvailability(),
                cellItem.shouldShowDropShipAvailability(), cellItem.isProductSoldOut(), cellItem.shouldShowDepositType(), cellItem.getDepositInformationModel(),
                "", cellItem.getFormattedWasPriceType(), cellItem.getFormattedWasPriceLastCampaignDateFrom(), false
        );
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
        this.enabled = enabled;
        this.extra = extra;
        this.checked = checked;
        this.expanded = expanded;
        this.visible = visible;
    }

    public int getCount() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return count;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Reports the expanded flag set at construction; it has no setter here, so it changes only by
     * building a new instance.
     */
    public boolean isExpanded(){
        return expanded;
    }
}
