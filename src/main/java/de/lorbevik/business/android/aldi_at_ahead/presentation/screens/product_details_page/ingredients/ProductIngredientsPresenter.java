/*
 * Sends ingredients text to the ingredients view. loadIngredients tests the text with
 * TextFormatUtils.isNotEmpty and passes the result to withViewIf, together with a lambda that
 * calls setIngredientsText through applyIngredients. The view and interactor given to the
 * constructor go straight to BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

public class ProductIngredientsPresenter extends BasePresenter<ProductIngredientsView, ConfigurationInteractor3> {

    @Inject
    ProductIngredientsPresenter(@NonNull ProductIngredientsView view,
                                @NonNull ConfigurationInteractor3 interactor) {
        super(view, interactor);
    }

    public void loadIngredients(@Nullable String productIngredients) {
        // The emptiness check is computed before withViewIf is called, so it runs even if no view
        // is attached.
        withViewIf(TextFormatUtils.isNotEmpty(productIngredients), view -> applyIngredients(productIngredients, view));
    }

    private static void applyIngredients(String productIngredients, ProductIngredientsView view) {
        view.setIngredientsText(productIngredients);
    }
}
