/*
 * The contract the shop presenter uses to drive the shop screen: show tiles; open product, recipe,
 * category, web and voucher destinations; and report tracking and content-shown events.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;

import java.util.List;

public interface ShopView extends MainBaseView {

    void showLoading();

    /**
     * ShopFragment reads the boolean as a custom-URL flag and asks MainActivity to dismiss first
     * when it is true; webViewType picks the embedded view, a custom tab or a link dialog.
     */
    void openWebView(@NonNull String url, boolean hasTiles, @NonNull WebViewConfig webViewConfig, WebViewType webViewType);

    /**
     * ShopFragment only requests a reload through its base class here.
     */
    void refresh();

    void showTiles(@NonNull List<TileViewModel> tiles);

    void openCategory(@NonNull String uid);

    void trackEvent(@Nullable String screenName, @NonNull String eventName, @Nullable String parameters, @NonNull String productUid);

    void openProductList(@NonNull String catalogId, @NonNull String catalogVersionId, @NonNull String categoryId, @NonNull boolean searchInCategory, String pageTitle);

    /**
     * ShopFragment forwards the second argument as an mbox id in both product-detail methods.
     */
    void openProductDetails(@NonNull String productId, String placeholder);

    /**
     * ShopFragment only clears its tap guard here.
     */
    void resetLoadingState();

    void openProductDetailsFromSearch(@NonNull String productId, String placeholder);

    void openRecipeList(@NonNull String catalogId, @NonNull String catalogVersionId, String categoryId);

    void openCategoryProducts(@NonNull String categoryId, @NonNull String pageTitle, CategoryViewModel categoryTile);

    void openRedeemVoucher();

    void onContentShown();
}
