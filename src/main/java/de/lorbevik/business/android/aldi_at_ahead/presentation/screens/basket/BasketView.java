/*
 * Declares what the basket presenter can ask of its screen. This covers binding and updating rows,
 * quantity and swipe feedback, and stock, MOQ and category-specific errors and warnings. It also
 * covers navigation to checkout, the shop, the entry screen and product details, plus dialogs.
 * Row-level calls are addressed by adapterPosition, and variant calls add a second variantPosition
 * index. The presenter must therefore keep its indexes in step with the screen's list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel;

/**
 * An {@link BasketView} defines the public functions, our presenter should be able to called
 */
public interface BasketView extends MainBaseView {

    void bindItemModel(int adapterPosition, int position, BasketProductViewModel basketViewModel);

    void onBasketLoaded(BasketViewModel basketViewModel);

    void setItemChecked(int position, int quantity, boolean enable);

    void setItemQuantity(int adapterPosition, int quantity);

    void showItemRemoval(int adapterPosition);

    void resetItemSwipe(int adapterPosition);

    void showMoqErrorSnackbar();

    void updateItemAmounts(int adapterPosition, int totalQuantity, int differenceQuantity);

    void updateItemStatus(int positionToPost,
                          int mark,
                          int differenceQuantity,
                          int adapterPosition);

    void showItemPrompt(int adapterPosition, int quantity);

    void showEmptyBasket();

    void showErrorStates();

    void showWarningStates();

    void hideWinesError();

    void hideFlowersError();

    void hideGeneralError();

    /**
     * Each category error takes the quantity to show with it and has a matching hide call above,
     * so the three categories are shown and cleared independently.
     */
    void showWinesQuantityError(int quantity);

    void showFlowersQuantityError(int quantity);

    void showGeneralQuantityError(int quantity);

    /**
     * Checkout has two exits: openCheckoutWebView takes the URL to load, while openCheckoutEmail
     * takes no argument.
     */
    void openCheckoutWebView(String url);

    void openShopPage();

    void openEntryScreen();

    void showServerError();

    void openImageViewer(String url);

    /**
     * Re-declared from MainBaseView with the same signature.
     */
    @Override
    void openProductDetail(String id);

    void showMergeCartsDialog();

    void showStockError();

    void showMoqError();

    void clearErrorMessages();

    void openCheckoutEmail();

    void showMaxQuantityReached(int adapterPosition);

    void showMinQuantityWarning(int adapterPosition);

    void showVariantMinQuantityWarning(int adapterPosition, int variantPosition);

    /**
     * A PIN product left the basket, or its quantity grew, after a change.
     */
    void showDataPrivacyProductRemoved();

    void showDataPrivacyQuantityIncreased();

    void showRateAppDialog();

    void showMyListUpdated(int adapterPosition);

    void showVariantMyListUpdated(int adapterPosition, int variantPosition);

    /**
     * Re-declared from MainBaseView with the same signature.
     */
    @Override
    void showMessageRes(int stringResId);
}
