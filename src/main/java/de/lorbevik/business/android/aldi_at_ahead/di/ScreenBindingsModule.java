/*
 * Dagger module that lets classes depend on screen interfaces instead of concrete fragments. Each
 * @Binds method maps a view, listener or tracker interface onto the fragment that implements it.
 * Two static @Provides methods expose the product list fragments as named ProductListAnalytics. No
 * objects are built here: every request resolves through the graph's binding for the fragment
 * type, so a fragment's interfaces share one object only as far as that binding yields one. Many
 * fragments appear twice, once for a view interface and once in the role block. Each unqualified
 * interface type may be bound only once per component.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreScreenView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesMvpView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.EmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.PasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.UsernameView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.TabView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.PermissionsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesNavigation;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeActions;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListActionsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchViewCallbacks;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsRenderer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsNavigator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.TabResultsListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopReloader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.OnActionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresCallbacks;

import javax.inject.Named;

/**
 * This module binds each screen to the view interface it implements.
 */
@Module
public abstract class ScreenBindingsModule {

    /**
     * Requests for BasketView go through the BasketFragment binding, which also backs
     * BasketTracker further down.
     */
    @Binds
    abstract BasketView bindBasket(BasketFragment fragment);

    /**
     * Catalog category screen; CategoryFragment has no second role in this module.
     */
    @Binds
    abstract CategoryView bindCatalogCategory(CategoryFragment fragment);

    /**
     * ChangeEmailFragment must implement ChangeEmailView, or Dagger rejects this method at compile
     * time.
     */
    @Binds
    abstract ChangeEmailView bindChangeEmail(ChangeEmailFragment fragment);

    @Binds
    abstract ChangePasswordView bindChangePassword(ChangePasswordFragment fragment);

    /**
     * Debug information screen, bound to its view interface only.
     */
    @Binds
    abstract DebugInformationView bindDebugInformation(DebugInformationFragment fragment);

    /**
     * Account deactivation screen; its password confirmation step is bound separately next.
     */
    @Binds
    abstract DeactivateAccountView bindDeactivate(DeactivateAccountFragment fragment);

    /**
     * Password confirmation of the deactivation flow. Its fragment and interface types differ from
     * DeactivateAccountFragment's, so the two bindings do not collide.
     */
    @Binds
    abstract PasswordConfirmationView bindDeactivateConfirmation(PasswordConfirmationFragment fragment);

    /**
     * Delivery and returns tab of product details; the no-dropship variant has its own interface
     * further down.
     */
    @Binds
    abstract DeliveryReturnsView bindDeliveryReturns(DeliveryReturnsFragment fragment);

    /**
     * Requests for EmbeddedWebViewView resolve to EmbeddedWebViewFragment.
     */
    @Binds
    abstract EmbeddedWebViewView bindEmbeddedWebView(EmbeddedWebViewFragment fragment);

    /**
     * FavouriteRecipesFragment also appears in the role block as FavouriteRecipesNavigation.
     */
    @Binds
    abstract FavouriteRecipesView bindFavouriteRecipes(FavouriteRecipesFragment fragment);

    /**
     * Generic info screen with a single view binding.
     */
    @Binds
    abstract GenericInfoView bindGenericInfo(GenericInfoFragment fragment);

    /**
     * HomeFragment is reached through HomeView here and through HomeActions in the role block.
     */
    @Binds
    abstract HomeView bindHome(HomeFragment fragment);

    /**
     * The language and main settings screens each bind one interface and have no role binding.
     */
    @Binds
    abstract LanguageView bindLanguage(LanguageFragment fragment);

    @Binds
    abstract MainSettingsView bindMainSettings(MainSettingsFragment fragment);

    /**
     * MoreFragment serves MoreScreenView here and MoreMessageView below.
     */
    @Binds
    abstract MoreScreenView bindMore(MoreFragment fragment);

    /**
     * My account screen; its change-email, change-password and deactivation subscreens are bound
     * above with their own interfaces.
     */
    @Binds
    abstract MyAccountView bindMyAccount(MyAccountFragment fragment);

    /**
     * MyListFragment is exposed as MyListView here and as MyListActionsView in the role block.
     */
    @Binds
    abstract MyListView bindMyList(MyListFragment fragment);

    /**
     * Nutrition and general info tab of product details.
     */
    @Binds
    abstract NutritionAndGeneralInfoView bindNutritionAndGeneralInfo(NutritionAndGeneralInfoFragment fragment);

    /**
     * Requests for PermissionsView receive NewsPermissionFragment.
     */
    @Binds
    abstract PermissionsView bindPermissions(NewsPermissionFragment fragment);

    /**
     * PDF renderer screen bound to PdfRendererView.
     */
    @Binds
    abstract PdfRendererView bindPdfRenderer(PdfRendererFragment fragment);

    /**
     * Search screen; the result tabs inside it bind TabView separately below.
     */
    @Binds
    abstract PerformSearchView bindPerformSearch(PerformSearchFragment fragment);

    /**
     * Permission toggle screen, with an interface separate from the PermissionsView bound above.
     */
    @Binds
    abstract PermissionToggleView bindPermissionToggle(PermissionToggleFragment fragment);

    /**
     * PreiskickProductsFragment is also published as the ProductListAnalytics named
     * PreiskickFragmentTracker below.
     */
    @Binds
    abstract PreiskickView bindPreiskick(PreiskickProductsFragment fragment);

    /**
     * Delivery and returns for products without dropship. Its own interface keeps it from clashing
     * with DeliveryReturnsView.
     */
    @Binds
    abstract DeliveryReturnsNoDropshipView bindProductDeliveryReturnsNoDropship(DeliveryReturnsNoDropshipFragment fragment);

    /**
     * ProductDetailsPageFragment also serves ProductDetailsRenderer in the role block.
     */
    @Binds
    abstract ProductDetailsView bindProductDetails(ProductDetailsPageFragment fragment);

    /**
     * Description and ingredients tabs of product details each bind their own view interface.
     */
    @Binds
    abstract ProductDescriptionView bindDescription(ProductDescriptionFragment fragment);

    @Binds
    abstract ProductIngredientsView bindIngredients(ProductIngredientsFragment fragment);

    /**
     * ProductListPageFragment also feeds the ProductListPageFragmentTracker binding below.
     */
    @Binds
    abstract ProductListView bindProductList(ProductListPageFragment fragment);

    /**
     * The review list screen is reached through RatingView; writing a review has its own binding
     * next.
     */
    @Binds
    abstract RatingView bindRating(ReviewListFragment fragment);

    /**
     * Write-a-review screen, bound to WriteRatingView.
     */
    @Binds
    abstract WriteRatingView bindRatingWrite(WriteRatingFragment fragment);

    /**
     * RecipesFragment serves RecipesMvpView here and RecipesView below. These are two distinct
     * types, so both bindings are allowed.
     */
    @Binds
    abstract RecipesMvpView bindRecipes(RecipesFragment mainView);

    /**
     * RecipeDetailsPageFragment is also bound as RecipeDetailsNavigator in the role block.
     */
    @Binds
    abstract RecipeDetailsView bindRecipeDetails(RecipeDetailsPageFragment fragment);

    /**
     * RecipeListPage binds RecipeListView here and RecipeListTracker at the start of the role
     * block.
     */
    @Binds
    abstract RecipeListView bindRecipeList(RecipeListPage fragment);

    /**
     * The registration steps, email, password and username, each bind their own view type.
     */
    @Binds
    abstract EmailView bindEmailRegistration(RegistrationEmailFragment fragment);

    @Binds
    abstract PasswordView bindPasswordRegistration(RegistrationPasswordFragment fragment);

    @Binds
    abstract UsernameView bindUsernameRegistration(RegistrationUsernameFragment fragment);

    /**
     * SearchSuggestionFragment is MyListSearchView here and SearchViewCallbacks below.
     */
    @Binds
    abstract MyListSearchView bindMyListSearch(SearchSuggestionFragment fragment);

    /**
     * Warranty tab of product details.
     */
    @Binds
    abstract WarrantyView bindWarranty(WarrantyFragment fragment);

    /**
     * SearchTabFragment also receives tab results as TabResultsListener.
     */
    @Binds
    abstract TabView bindSearchTabs(SearchTabFragment fragment);

    /**
     * ShopFragment also acts as ShopReloader in the role block.
     */
    @Binds
    abstract ShopView bindShop(ShopFragment fragment);

    /**
     * SpecialBuysFragment also serves the OnActionListener binding below.
     */
    @Binds
    abstract SpecialBuysView bindSpecialBuys(SpecialBuysFragment fragment);

    /**
     * StoreLocatorFragment also serves StoresCallbacks.
     */
    @Binds
    abstract StoresView bindStores(StoreLocatorFragment fragment);

    /**
     * StoreSettingsFragment also serves StoreSettingsListener.
     */
    @Binds
    abstract StoreSettingsView bindStoreSettings(StoreSettingsFragment fragment);

    /**
     * The product list fragments as named trackers: the same fragment instance the graph passed in,
     * no new object. The two names must stay distinct, or they would form a duplicate binding.
     */
    @Provides
    @Named("PreiskickFragmentTracker")
    static ProductListAnalytics providePreiskickTracker(PreiskickProductsFragment preiskickFragment) {
        // Returns the parameter itself; PreiskickProductsFragment must implement
        // ProductListAnalytics for this to compile.
        return preiskickFragment;
    }

    @Provides
    @Named("ProductListPageFragmentTracker")
    static ProductListAnalytics provideProductListPageTracker(ProductListPageFragment productListPageFragment) {
        // Same pattern under the ProductListPageFragmentTracker name; injection points must carry
        // the matching @Named qualifier to receive it.
        return productListPageFragment;
    }

    // The screens' listener and tracker roles.

    @Binds
    abstract RecipeListTracker bindRecipeListPage(RecipeListPage recipeListPage);

    /**
     * MyListView and MyListActionsView both go through the one MyListFragment binding.
     */
    @Binds
    abstract MyListActionsView bindMyListActions(MyListFragment myListFragment);

    /**
     * BasketTracker and BasketView resolve through the same BasketFragment binding.
     */
    @Binds
    abstract BasketTracker bindBasketTracker(BasketFragment basketFragment);

    /**
     * OnActionListener is unqualified, so only one implementation may be bound per component; here
     * it is SpecialBuysFragment.
     */
    @Binds
    abstract OnActionListener bindSpecialBuysActions(SpecialBuysFragment specialBuysFragment);

    /**
     * RecipesView is a different type from RecipesMvpView, which is why RecipesFragment can be
     * bound to both.
     */
    @Binds
    abstract RecipesView bindRecipesView(RecipesFragment recipesFragment);

    /**
     * HomeActions requests reach HomeFragment.
     */
    @Binds
    abstract HomeActions bindHomeActions(HomeFragment homeFragment);

    /**
     * Tab result callbacks land on SearchTabFragment.
     */
    @Binds
    abstract TabResultsListener bindSearchTabResults(SearchTabFragment searchTabFragment);

    /**
     * ProductDetailsRenderer resolves to ProductDetailsPageFragment.
     */
    @Binds
    abstract ProductDetailsRenderer bindProductDetailsRenderer(ProductDetailsPageFragment productDetailsPageFragment);

    /**
     * ShopReloader resolves to ShopFragment.
     */
    @Binds
    abstract ShopReloader bindShopReloader(ShopFragment shopFragment);

    /**
     * SearchViewCallbacks resolve to SearchSuggestionFragment.
     */
    @Binds
    abstract SearchViewCallbacks bindMyListSearchCallbacks(SearchSuggestionFragment searchSuggestionFragment);

    /**
     * RecipeDetailsNavigator resolves to RecipeDetailsPageFragment.
     */
    @Binds
    abstract RecipeDetailsNavigator bindRecipeDetailsNavigator(RecipeDetailsPageFragment recipeDetailsPageFragment);

    /**
     * MoreMessageView resolves to MoreFragment.
     */
    @Binds
    abstract MoreMessageView bindMoreMessages(MoreFragment moreFragment);

    /**
     * FavouriteRecipesNavigation resolves to FavouriteRecipesFragment.
     */
    @Binds
    abstract FavouriteRecipesNavigation bindFavouriteRecipesNavigation(FavouriteRecipesFragment favouriteRecipesFragment);

    /**
     * StoresCallbacks resolves to StoreLocatorFragment.
     */
    @Binds
    abstract StoresCallbacks bindStoresCallbacks(StoreLocatorFragment storeLocatorFragment);

    /**
     * StoreSettingsListener resolves to StoreSettingsFragment.
     */
    @Binds
    abstract StoreSettingsListener bindStoreSettingsListener(StoreSettingsFragment storeSettingsFragment);
}
