package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;

import java.util.List;

/**
 * View showing the subcategories of a category.
 */
public interface CategoryView extends MainBaseView {

    /**
     * Displays the number of items on the current page.
     *
     * @param categoryNameTemplate Template for displaying the item count at the top
     * @param itemCount      The number of items.
     */
    void showItemCount(@NonNull String categoryNameTemplate, int itemCount);

    /**
     * Show a recipe overview page.
     *
     * @param name The page name to display.
     */
    void showRecipeOverview(@NonNull String name);

    /**
     * Shows the product overview page.
     *
     * @param name  The name to display.
     * @param level The level on which the overview is displayed.
     */
    void showProductOverview(@NonNull String name, int level);

    /**
     * Open product list page.
     *
     * @param categoryId  The selected category id.
     * @param categoryName The chosen subcategory.
     * @param pagetitle    The parent category name page.
     */
    void openProductList(@NonNull String categoryId, @NonNull String categoryName, @Nullable String pagetitle, @NonNull boolean  availibilityNote);

    /**
     * Open sub category page.
     *
     * @param id   The chosen sub category id.
     * @param name The chosen sub category name to display.
     * @param type The category type, distinguishing product from recipe lists.
     */
    void openSubCategory(@NonNull String id, @NonNull String name, CategoryPresenter.CategoryType type);

    /**
     * Show recipe list page.
     *
     * @param id   The chosen sub category id.
     * @param name The chosen sub category name to display.
     */
    void openRecipeList(@NonNull String id, @NonNull String name);

    /**
     * Shows the toolbar title.
     *
     * @param title The title of the toolbar.
     */
    void showTitle(@NonNull String title);

    /**
     * Displays the subcategories.
     *
     * @param adapterItems The subcategories to display.
     */
    void showItems(@NonNull List<SubcategoryViewModel> adapterItems);
}
