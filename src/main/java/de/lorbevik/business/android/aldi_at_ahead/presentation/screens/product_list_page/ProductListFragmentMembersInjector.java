/*
 * Injects a ProductListPageFragment's presenter. injectMembers asks the provider for a
 * ProductListPresenter on each call and hands it to the static injectHelper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter;

import javax.inject.Provider;

/**
 * Sets the productListPagePresenter field directly, so this class must stay in the package of
 * ProductListPageFragment.
 */
public final class ProductListFragmentMembersInjector implements MembersInjector<ProductListPageFragment> {

    private final Provider<ProductListPresenter> listHelperProvider;

    public ProductListFragmentMembersInjector(Provider<ProductListPresenter> listHelperProvider) {
      this.listHelperProvider = listHelperProvider;
    }

    @Override
    public void injectMembers(ProductListPageFragment instance) {
      injectHelper(instance, listHelperProvider.get());
    }

    public static void injectHelper(ProductListPageFragment instance, ProductListPresenter helper) {
        // A plain field write with no null check, so a null helper leaves the field null.
        instance.productListPagePresenter = helper;
    }
}
