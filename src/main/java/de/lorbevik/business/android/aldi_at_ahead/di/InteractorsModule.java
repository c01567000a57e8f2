/*
 * Dagger module that binds concrete interactors to the ListingInteractor, MyListInteractor,
 * ConfigurationInteractor and AsyncMapInteractor interfaces. Most methods just return their
 * argument as the interface type; some are marked @Named and so are keyed apart from the
 * unqualified ones. Three methods instead choose an implementation at injection time from the
 * runtime class of the Fragment in the graph, testing subclasses in order with a default for
 * anything else. Every method is static, so Dagger calls them without an instance of the
 * interface.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsConsentInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractorImpl;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CombinedPermissionInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.GuestUserInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalizationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PermissionsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipeListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShopInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.AsyncMapInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.MyListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.SearchProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeSearchFragment;

import javax.inject.Named;

@Module
public interface InteractorsModule {
  /**
   * Only a widening return: Dagger builds the CatalogInteractorImpl and this exposes it as a
   * ListingInteractor.
   */
  @Provides
  @Named
  static ListingInteractor bindProductListInteractor(CatalogInteractorImpl productListInteractor) {
    return productListInteractor;
  }

  @Provides
  @Named
  static ConfigurationInteractor bindSearchInteractor(PermissionsInteractor searchInteractor) {
    return searchInteractor;
  }

  /**
   * Dagger resolves both interactor parameters before the call, so each must be injectable even
   * though only one is returned.
   */
  @Provides
  static ListingInteractor provideProductListInteractor(Fragment fragment,
      CatalogInteractorImpl uspProductListInteractor,
      GuestUserInteractor adProductListInteractor) {
    // A SearchProductListFragment gets the GuestUserInteractor; a CategoryProductListFragment or
    // any other fragment gets CatalogInteractorImpl, and so does a null fragment, since instanceof
    // is false for null.
    if (fragment instanceof CategoryProductListFragment) {
      return uspProductListInteractor;
    } else if (fragment instanceof SearchProductListFragment) {
      return adProductListInteractor;
    } else {
      return uspProductListInteractor;
    }
  }

  @Provides
  static MyListInteractor provideRecipeListInteractor(Fragment fragment,
      RecipeListInteractor recipeListInteractor, ShopInteractor storeListInteractor) {
    // RecipeSearchFragment maps to ShopInteractor; RecipeListFragment and every other fragment,
    // null included, map to RecipeListInteractor.
    if (fragment instanceof RecipeListFragment) {
      return recipeListInteractor;
    } else if (fragment instanceof RecipeSearchFragment) {
      return storeListInteractor;
    } else {
      return recipeListInteractor;
    }
  }

  @Provides
  @Named
  static ConfigurationInteractor bindPermissionInteractor(
      AnalyticsConsentInteractor analyticsConsentInteractor) {
    return analyticsConsentInteractor;
  }

  @Provides
  @Named
  static MyListInteractor bindRecipeListInteractor(RecipeListInteractor recipeListInteractor) {
    return recipeListInteractor;
  }

  /**
   * All three candidates are resolved by Dagger before the fragment is inspected, so each must be
   * injectable.
   */
  @Provides
  static ConfigurationInteractor providePermissionToggleInteractor(Fragment fragment,
      PermissionsInteractor permissionToggleInteractor,
      AnalyticsConsentInteractor privacyPolicyInteractor,
      CombinedPermissionInteractor combinedPermissionInteractor) {
    // First match wins: DirectMarketingToggleFragment gives PermissionsInteractor,
    // NewsletterToggleFragment gives AnalyticsConsentInteractor, CombinedToggleFragment gives
    // CombinedPermissionInteractor, and any other fragment falls back to PermissionsInteractor.
    if (fragment instanceof DirectMarketingToggleFragment) {
      return permissionToggleInteractor;
    } else if (fragment instanceof NewsletterToggleFragment) {
      return privacyPolicyInteractor;
    } else if (fragment instanceof CombinedToggleFragment) {
      return combinedPermissionInteractor;
    } else {
      return permissionToggleInteractor;
    }
  }

  @Provides
  @Named
  static MyListInteractor bindRecipeListAltInteractor(ShopInteractor shopInteractor) {
    return shopInteractor;
  }

  /**
   * Unqualified AsyncMapInteractor binding that returns the LocalizationInteractor unchanged;
   * PresentationInteractorFactory calls it directly.
   */
  @Provides
  static AsyncMapInteractor provideAccountInteractor(LocalizationInteractor interactor) {
    return interactor;
  }

  @Provides
  @Named
  static ConfigurationInteractor bindPermissionAltInteractor(
      CombinedPermissionInteractor permissionInteractor) {
    return permissionInteractor;
  }

  /**
   * Qualified binding exposing GuestUserInteractor as a ListingInteractor, the same type
   * provideProductListInteractor picks for search fragments.
   */
  @Provides
  @Named
  static ListingInteractor bindProductListAltInteractor(GuestUserInteractor SearchInteractor) {
    return SearchInteractor;
  }

  @Provides
  @Named
  static ConfigurationInteractor bindSearchAltInteractor(PermissionsInteractor searchInteractor) {
    return searchInteractor;
  }
}
