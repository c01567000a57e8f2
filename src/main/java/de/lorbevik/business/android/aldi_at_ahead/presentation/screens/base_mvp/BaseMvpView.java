/*
 * Declares the calls a presenter can make on a content screen. They cover navigation to URLs,
 * product lists and details, web views, landing pages and login. They also cover loading, empty,
 * offline, error and info states, and the rendering of tiles, teasers, vouchers and QR codes. The
 * rest are analytics hooks for visible tiles, carousel items and grid positions. It extends
 * MainBaseView, so an implementer must also meet that contract. The interface holds no state and
 * fixes no call order, and each implementation decides how a call is rendered.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;

import java.util.ArrayList;
import java.util.List;

public interface BaseMvpView extends MainBaseView {

    void openUrl(@NonNull String url);

    /**
     * Re-declared from MainBaseView only to add the non-null contract on url.
     */
    @Override
    void openInAppBrowser(@NonNull String url);

    void showErrorDialog(@NonNull String title, @NonNull String message, String code);

    /**
     * Unlike showErrorDialog, the title here is nullable and code is explicitly nullable, while
     * textCompleted is required.
     */
    void showInfoDialog(@Nullable String title, @NonNull String message, @Nullable String code, @NonNull String textCompleted);

    void openProductList(@NonNull String source, @NonNull String subCategory, ArrayList<FilterParam> filterList);

    /**
     * rebateText carries no nullness annotation, so implementations cannot rely on it being
     * non-null.
     */
    void openProductDetails(@NonNull String code, boolean isRebate, boolean openHsp, String rebateText);

    void showLoading();

    void showEmptyState();

    void hideLoading();

    void showTiles(@NonNull List<TileViewModel> carouselViewModels);

    void openWebView(@NonNull String url, boolean metaDataExists);

    void openLogin();

    void showGeneralError();

    void showTeaser(String title, String teaser);

    void openProductPage(@NonNull String url, @NonNull double price, int grammage, int unitSize, String unit);

    void showVoucherMessage(@NonNull String message, @NonNull String code, @NonNull boolean isVinId, String deepLinkURL);

    void refreshContent();

    void trackVisibleTiles(int startIndex, int endIndex);

    void showOfflineState();

    void onCarouselSelected(CarouselViewModel carouselViewModel, int startIndex);

    void trackCarouselImpression(CarouselViewModel carouselViewModel, int startIndex);

    void onTabSwitched(int postUpdate, int update, int previousTab, int selectedTab);

    void trackVisibleCarouselItems(int startIndex, int endIndex, int carouselTabs);

    void onProductCellClicked(ProductCellItem productItemViewModel, int tilePos, int listingPos);

    /**
     * mCode and webViewConfig are required, while webViewType carries no nullness annotation.
     */
    void openEmbeddedWebView(@NonNull String mCode, boolean metaDataExists, @NonNull WebViewConfig webViewConfig, WebViewType webViewType);

    void showQrCode(String qrCodeUrl, String qrCodeIssueDate);

    void onProductListItemClicked(int gridPosition, int tabIndex, @NonNull ProductListItem productListItemViewModel);

    void openLandingPage(@NonNull String landingPageUrl, double price, int index, String salesUnit);

    void trackGridPosition(int gridPosition, int totalTabs);

    void scrollToTop();

    void onItemSelected(int index, int IndexId);

}
