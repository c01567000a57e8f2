/*
 * Calls a presenter makes on the special buys screen on top of MainBaseView: show a dated offer
 * with connectivity state and locale, open product details, show a two-button message, a detail
 * table and a single product. Category and product view model may be null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.SpecialBuysConfigurationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface SpecialBuysView extends MainBaseView {

    void showSpecialBuy(SpecialBuyDateViewModel specialBuyDateViewModel, boolean connectionAvailable,
            Locale currentLocale);

    void showProductDetails(String productNumber, String productTitle, @Nullable CategoryViewModel category);

    void showMessage(String title, String message, String primaryButtonText, String secondaryButtonText);

    /**
     * Details arrive as key and value entries, so a Map's entrySet can be passed as it is.
     */
    void showDetails(String productTitle, String nutritionalValues, Set<? extends Map.Entry<String, String>> details);

    void showProduct(@Nullable SpecialBuysConfigurationViewModel productViewModel, boolean containsProduct);


}
