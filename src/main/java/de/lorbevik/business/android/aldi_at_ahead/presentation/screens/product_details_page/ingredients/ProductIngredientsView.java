package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

/**
 * The one call the ingredients presenter makes on its screen: display the given non-null
 * ingredients text.
 */
public interface ProductIngredientsView extends MainBaseView {
    void setIngredientsText(@NonNull String productIngredients);
}
