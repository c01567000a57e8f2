/*
 * Maps one injected Fragment onto the concrete screen type a consumer asks for, by downcasting it.
 * Every @Provides method takes the same Fragment parameter and returns it cast to one type.
 * Whichever Fragment the graph binds, only the methods whose return type matches its real class
 * can succeed; the others throw ClassCastException if called. A null Fragment is cast without
 * error and comes back null. Factories such as BasketFragmentFactory call these methods from their
 * static create and then reject that null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.SearchProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method.MethodStepsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;

/**
 * Has no fields and no state, so the instance passed to the factories serves only as the receiver
 * of these instance methods. Each return type appears once here, which keeps a single binding per
 * type; a second method returning the same type would be a duplicate binding.
 */
@Module
public class FragmentBindingsModule {

    /**
     * Called by ProductListFragmentFactory.create. A Fragment that is not a
     * ProductListPageFragment or a subclass fails here with ClassCastException.
     */
    @Provides
    public ProductListPageFragment bindProductListView(Fragment fragment) {
        return (ProductListPageFragment) fragment;
    }

    /**
     * The method name and the returned type differ. Requests for SearchProductListFragment reach
     * this method by its return type, not by its name.
     */
    @Provides
    public SearchProductListFragment bindProductListTabView(Fragment fragment) {
        return (SearchProductListFragment) fragment;
    }

    /**
     * Answers requests for ReviewListFragment; the return type, not the method name, decides which
     * injection points it serves.
     */
    @Provides
    public ReviewListFragment bindRatingView(Fragment fragment) {
        return (ReviewListFragment) fragment;
    }

    /**
     * The cast changes only the static type: the caller gets the very same Fragment object, so any
     * state set on it is shared.
     */
    @Provides
    public ProductDescriptionFragment bindProductDescriptionView(Fragment fragment) {
        return (ProductDescriptionFragment) fragment;
    }

    /**
     * Used by ProductIngredientsFactory.create, which adds the null check that this method does
     * not make.
     */
    @Provides
    public ProductIngredientsFragment bindProductIngredientsView(Fragment fragment) {
        return (ProductIngredientsFragment) fragment;
    }

    /**
     * Used by RecipesFragmentFactory.create.
     */
    @Provides
    public RecipesFragment bindRecipesView(Fragment fragment) {
        return (RecipesFragment) fragment;
    }

    /**
     * Used by RecipeDetailsFragmentFactory.create.
     */
    @Provides
    public RecipeDetailsPageFragment bindRecipeDetailsView(Fragment fragment) {
        return (RecipeDetailsPageFragment) fragment;
    }

    /**
     * Used by NutritionInfoFragmentFactory. The factory name, this method name and the return type
     * all differ, so trace the binding by the type NutritionAndGeneralInfoFragment.
     */
    @Provides
    public NutritionAndGeneralInfoFragment bindProductNutritionView(Fragment fragment) {
        return (NutritionAndGeneralInfoFragment) fragment;
    }

    /**
     * Returns RecipeListPage, the type RecipeListFragmentFactory supplies. RecipeListFragment has
     * its own separate binding in bindRecipeListItemView.
     */
    @Provides
    public RecipeListPage bindRecipeListView(Fragment fragment) {
        return (RecipeListPage) fragment;
    }

    @Provides
    public WarrantyFragment bindWarrantyView(Fragment fragment) {
        return (WarrantyFragment) fragment;
    }

    /**
     * Returns DeliveryReturnsNoDropshipFragment, while bindDeliveryReturnsView further down
     * returns DeliveryReturnsFragment. Each is a separate binding keyed by its return type.
     */
    @Provides
    public DeliveryReturnsNoDropshipFragment bindProductDeliveryReturnsView(Fragment fragment) {
        return (DeliveryReturnsNoDropshipFragment) fragment;
    }

    /**
     * A Fragment whose class is neither ProductDetailsPageFragment nor a subclass makes this throw
     * ClassCastException as soon as the binding is resolved.
     */
    @Provides
    public ProductDetailsPageFragment bindProductDetailsView(Fragment fragment) {
        return (ProductDetailsPageFragment) fragment;
    }

    /**
     * The three registration steps each have their own binding. A Fragment bound for one step
     * fails the cast in the other two unless its class is also of those types.
     */
    @Provides
    public RegistrationEmailFragment bindRegistrationEmailView(Fragment fragment) {
        return (RegistrationEmailFragment) fragment;
    }

    @Provides
    public RegistrationUsernameFragment bindRegistrationUsernameView(Fragment fragment) {
        return (RegistrationUsernameFragment) fragment;
    }

    @Provides
    public RegistrationPasswordFragment bindRegistrationPasswordView(Fragment fragment) {
        return (RegistrationPasswordFragment) fragment;
    }

    /**
     * Returns MethodStepsFragment for requests of that type, whatever the method name says.
     */
    @Provides
    public MethodStepsFragment bindRecipeMethodView(Fragment fragment) {
        return (MethodStepsFragment) fragment;
    }

    /**
     * IngredientsFragment here is distinct from ProductIngredientsFragment, which is provided by
     * bindProductIngredientsView.
     */
    @Provides
    public IngredientsFragment bindRecipeIngredientsView(Fragment fragment) {
        return (IngredientsFragment) fragment;
    }

    /**
     * Passing null returns null without an exception; only callers that check, such as the
     * factories, turn that into a NullPointerException.
     */
    @Provides
    public PreiskickProductsFragment bindPreiskickView(Fragment fragment) {
        return (PreiskickProductsFragment) fragment;
    }

    /**
     * Answers requests for StoreLocatorFragment; StoreLocatorToggleFragment is bound separately by
     * bindPermissionToggleView.
     */
    @Provides
    public StoreLocatorFragment bindStoresView(Fragment fragment) {
        return (StoreLocatorFragment) fragment;
    }

    @Provides
    public SpecialBuysFragment bindSpecialBuysView(Fragment fragment) {
        return (SpecialBuysFragment) fragment;
    }

    @Provides
    public ShopFragment bindShopView(Fragment fragment) {
        return (ShopFragment) fragment;
    }

    /**
     * Used by BasketFragmentFactory.create.
     */
    @Provides
    public BasketFragment bindBasketView(Fragment fragment) {
        return (BasketFragment) fragment;
    }

    /**
     * Returns SearchSuggestionFragment; SearchTabFragment and PerformSearchFragment each have
     * their own method.
     */
    @Provides
    public SearchSuggestionFragment bindMyListSearchView(Fragment fragment) {
        return (SearchSuggestionFragment) fragment;
    }

    @Provides
    public SearchTabFragment bindSearchTabView(Fragment fragment) {
        return (SearchTabFragment) fragment;
    }

    /**
     * Answers requests for WriteRatingFragment; ReviewListFragment comes from bindRatingView.
     */
    @Provides
    public WriteRatingFragment bindRatingWriteView(Fragment fragment) {
        return (WriteRatingFragment) fragment;
    }

    /**
     * CategoryProductListFragment and ProductListPageFragment are bound separately; this method
     * serves only the former.
     */
    @Provides
    public CategoryProductListFragment bindProductListItemView(Fragment fragment) {
        return (CategoryProductListFragment) fragment;
    }

    @Provides
    public RecipeListFragment bindRecipeListItemView(Fragment fragment) {
        return (RecipeListFragment) fragment;
    }

    /**
     * RecipeSearchFragment is a separate binding from RecipeListPage and RecipeListFragment.
     */
    @Provides
    public RecipeSearchFragment bindRecipeSearchView(Fragment fragment) {
        return (RecipeSearchFragment) fragment;
    }

    /**
     * Used by CategoryFragmentFactory.create.
     */
    @Provides
    public CategoryFragment bindCategoryView(Fragment fragment) {
        return (CategoryFragment) fragment;
    }

    /**
     * Used by ChangeEmailFragmentFactory.create.
     */
    @Provides
    public ChangeEmailFragment bindChangeEmailView(Fragment fragment) {
        return (ChangeEmailFragment) fragment;
    }

    /**
     * Used by ChangePasswordFragmentFactory.create.
     */
    @Provides
    public ChangePasswordFragment bindChangePasswordView(Fragment fragment) {
        return (ChangePasswordFragment) fragment;
    }

    /**
     * The return type is written fully qualified, but it names the same class as the imported one
     * used in the cast. The binding is therefore for DeactivateAccountFragment, as
     * DeactivateFragmentFactory expects.
     */
    @Provides
    public de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment bindDeactivateView(Fragment fragment) {
        return (DeactivateAccountFragment) fragment;
    }

    /**
     * A separate binding for PasswordConfirmationFragment; it does not share the
     * DeactivateAccountFragment binding.
     */
    @Provides
    public PasswordConfirmationFragment bindDeactivateConfirmView(Fragment fragment) {
        return (PasswordConfirmationFragment) fragment;
    }

    @Provides
    public DebugInformationFragment bindDebugInformationView(Fragment fragment) {
        return (DebugInformationFragment) fragment;
    }

    /**
     * Returns DeliveryReturnsFragment, separate from the DeliveryReturnsNoDropshipFragment binding
     * above.
     */
    @Provides
    public DeliveryReturnsFragment bindDeliveryReturnsView(Fragment fragment) {
        return (DeliveryReturnsFragment) fragment;
    }

    /**
     * One of several toggle bindings, each keyed by its own return type.
     */
    @Provides
    public DirectMarketingToggleFragment bindDirectMarketingToggleView(Fragment fragment) {
        return (DirectMarketingToggleFragment) fragment;
    }

    /**
     * A Fragment that is not an EmbeddedWebViewFragment fails the cast at the moment this binding
     * is requested, not when the fragment is created.
     */
    @Provides
    public EmbeddedWebViewFragment bindEmbeddedWebView(Fragment fragment) {
        return (EmbeddedWebViewFragment) fragment;
    }

    @Provides
    public FavouriteRecipesFragment bindFavouriteRecipesView(Fragment fragment) {
        return (FavouriteRecipesFragment) fragment;
    }

    /**
     * Returns HomeFragment for requests of that type.
     */
    @Provides
    public HomeFragment bindHomeView(Fragment fragment) {
        return (HomeFragment) fragment;
    }

    @Provides
    public GenericInfoFragment bindGenericInfoView(Fragment fragment) {
        return (GenericInfoFragment) fragment;
    }

    /**
     * Returns LanguageFragment, the Fragment counterpart to the LanguageActivity provided through
     * ActivityModule.
     */
    @Provides
    public LanguageFragment bindLanguageView(Fragment fragment) {
        return (LanguageFragment) fragment;
    }

    @Provides
    public MainSettingsFragment bindMainSettingsView(Fragment fragment) {
        return (MainSettingsFragment) fragment;
    }

    @Provides
    public MoreFragment bindMoreView(Fragment fragment) {
        return (MoreFragment) fragment;
    }

    @Provides
    public MyAccountFragment bindMyAccountView(Fragment fragment) {
        return (MyAccountFragment) fragment;
    }

    /**
     * MyListFragment and SearchSuggestionFragment sit in related packages but are bound by
     * separate methods.
     */
    @Provides
    public MyListFragment bindMyListView(Fragment fragment) {
        return (MyListFragment) fragment;
    }

    /**
     * The method name and the type differ; requests for NewsPermissionFragment reach this method
     * by its return type.
     */
    @Provides
    public NewsPermissionFragment bindPermissionsSettingsView(Fragment fragment) {
        return (NewsPermissionFragment) fragment;
    }

    /**
     * Four toggle types have four separate methods whose names do not match their types. For
     * example, bindPermissionToggleView returns StoreLocatorToggleFragment, while
     * bindPermissionToggleScreenView returns PermissionToggleFragment.
     */
    @Provides
    public CombinedToggleFragment bindPermissionToggleDialogView(Fragment fragment) {
        return (CombinedToggleFragment) fragment;
    }

    /**
     * Returns NewsletterToggleFragment despite the method name.
     */
    @Provides
    public NewsletterToggleFragment bindPermissionToggleSheetView(Fragment fragment) {
        return (NewsletterToggleFragment) fragment;
    }

    /**
     * Answers requests for PdfRendererFragment only.
     */
    @Provides
    public PdfRendererFragment bindPdfRendererView(Fragment fragment) {
        return (PdfRendererFragment) fragment;
    }

    /**
     * Returns PerformSearchFragment; SearchTabFragment is bound by bindSearchTabView.
     */
    @Provides
    public PerformSearchFragment bindSearchView(Fragment fragment) {
        return (PerformSearchFragment) fragment;
    }

    /**
     * Returns StoreLocatorToggleFragment, not PermissionToggleFragment.
     */
    @Provides
    public StoreLocatorToggleFragment bindPermissionToggleView(Fragment fragment) {
        return (StoreLocatorToggleFragment) fragment;
    }

    /**
     * Returns PermissionToggleFragment; the other toggle types each have their own method above.
     */
    @Provides
    public PermissionToggleFragment bindPermissionToggleScreenView(Fragment fragment) {
        return (PermissionToggleFragment) fragment;
    }

    /**
     * Returns StoreSettingsFragment. As with every method here, a wrong Fragment class throws
     * ClassCastException, and null passes through unchanged.
     */
    @Provides
    public StoreSettingsFragment bindStoreSettingsView(Fragment fragment) {
        return (StoreSettingsFragment) fragment;
    }

}
