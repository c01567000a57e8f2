package de.lorbevik.business.android.aldi_at_ahead.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesNavigation
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeActions
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreMessageView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListActionsView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchViewCallbacks
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsRenderer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsNavigator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.TabResultsListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopReloader
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.OnActionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresCallbacks
import javax.inject.Named

@Module
interface ScreenBindingsModule2 {

    /**
     * Provides the product list fragments as named trackers.
     */
    companion object TrackerProviders {
        @Provides
        @Named("PreiskickFragmentTracker")
        fun providePreiskickTracker(preiskickFragment: PreiskickProductsFragment): ProductListAnalytics {
            // Returns the same fragment instance the graph passed in; no new object is created
            // here.
            return preiskickFragment
        }

        /**
         * This name must stay distinct from the one above. Two identical qualifiers on the same
         * type would form a duplicate binding.
         */
        @Provides
        @Named("ProductListPageFragmentTracker")
        fun provideProductListPageTracker(productListPageFragment: ProductListPageFragment): ProductListAnalytics {
            return productListPageFragment
        }
    }


    @Binds
    fun bindRecipeListPage(recipeListPage: RecipeListPage): RecipeListTracker

    @Binds
    fun bindMyList(myListFragment: MyListFragment): MyListActionsView

    @Binds
    fun bindBasket(basketFragment: BasketFragment): BasketTracker

    @Binds
    fun bindSpecialBuys(specialBuysFragment: SpecialBuysFragment): OnActionListener

    @Binds
    fun bindRecipes(recipesFragment: RecipesFragment): RecipesView

    @Binds
    fun bindHome(homeFragment: HomeFragment): HomeActions

    @Binds
    fun bindSearchTabs(searchTabFragment: SearchTabFragment): TabResultsListener

    @Binds
    fun bindProductDetails(productDetailsPageFragment: ProductDetailsPageFragment): ProductDetailsRenderer

    @Binds
    fun bindShop(shopFragment: ShopFragment): ShopReloader

    @Binds
    fun bindMyListSearch(searchSuggestionFragment: SearchSuggestionFragment): SearchViewCallbacks

    @Binds
    fun bindRecipeDetails(recipeDetailsPageFragment: RecipeDetailsPageFragment): RecipeDetailsNavigator

    @Binds
    fun bindMore(moreFragment: MoreFragment): MoreMessageView

    @Binds
    fun bindFavouriteRecipes(favouriteRecipesFragment: FavouriteRecipesFragment): FavouriteRecipesNavigation

    @Binds
    fun bindStores(storeLocatorFragment: StoreLocatorFragment): StoresCallbacks

    @Binds
    fun bindStoreSettings(storeSettingsFragment: StoreSettingsFragment): StoreSettingsListener

}
