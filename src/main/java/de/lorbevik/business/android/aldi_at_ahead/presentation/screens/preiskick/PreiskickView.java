/*
 * Declares the screen operations PreiskickPresenter drives beyond the inherited loading states and
 * dialogs. These cover the special-buy header, row counters and limits, saved-row removal, energy
 * label content and the in-app review request.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

import java.util.List;

public interface PreiskickView extends MainBaseView {

    /**
     * The presenter passes its special-buy start, end, label, subtitle and title fields in this
     * parameter order.
     */
    void showSpecialBuyHeader(@NonNull final List<ProductCellItem> spItems, String startDate, String endDate, String validPeriod, String imageURL, String buyTitle);

    @Override
    void showMessageRes(int messageRes);

    @Override
    void onScrolled2(int value, int rowCount);

    void updateQuantityRange(int index, int selectedOfferId, int offerValue);

    void refreshItems();

    void updateCounter(int index, int limit, boolean isIncrement);

    void removeSavedItem(int pos);

    void showMinOrder(int pos, int minOrderQuantity);

    void showEnergyRating(String selectedLink);

    void showEnergyLabelImage(String energyLabelImage);

    void requestInAppReview();
}
