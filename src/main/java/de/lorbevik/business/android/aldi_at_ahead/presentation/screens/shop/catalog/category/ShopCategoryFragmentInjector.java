/*
 * Contract through which the generated component injects a CategoryFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

public interface ShopCategoryFragmentInjector {
    void injectFragment(CategoryFragment fragment);
}
