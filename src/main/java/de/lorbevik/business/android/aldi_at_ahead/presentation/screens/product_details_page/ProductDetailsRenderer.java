/*
 * Declares the calls that push product data and state into the page, and the track methods that
 * report a feature shown, a button or settings click, or an opened leaflet URL; every method
 * returns void, so data flows one way from caller to page.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import java.util.List;

/**
 * Callback to access the front-end of the Page and change its state.
 */
public interface ProductDetailsRenderer {

    void showProductInfo(String productId, String price, String unitOfMeasurement, String offerValidDate);

    void showBrand(String imageUrl);

    void showTitle(String name);

    /**
     * Price data arrives in mixed types: unitPrice as a double, percentage and purchasePrice as
     * ints, discountInfo as a list and the rest as Strings.
     */
    void showPriceInfo(String productId, double unitPrice, String unitOfMeasurement, List<String> discountInfo, int percentage, int purchasePrice, String taxMessage);

    void showNoticeAnalytics(String productId, boolean selected, boolean enabled, String description);

    void setFavorite(String productId, boolean isFavorite);

    void showDescription(String description);

    void showBasketItem(String message);

    void setOfflineReminder(String productId, boolean drawGrayFilter);

    void showPromotion(String productId, double basketAmount, int stockedAmount, String maxOrderAmount, boolean hasBasketDiscount, List<String> basketItemIds, String oos);

    void hideLoading();

    void showVariantState(String removedAmount);

    void trackFeatureShown(String feature);

    void trackButtonClicked(String name);

    void trackLeafletOpened(String url);

    void trackSettingsClicked();
}
