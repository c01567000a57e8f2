/*
 * Per-fragment Dagger subcomponent created from ActivityComponent, which installs
 * FragmentComponentModule, so fragment-level bindings can use everything the activity, retained
 * and application graphs provide. Its modules add the app's screen, fragment and interactor
 * bindings, and ViewWithFragmentComponentModule lets views inside a fragment get their own child
 * component from here. Implementing Hilt's fragment contracts and each listed screen injector
 * interface has Dagger generate every method those interfaces declare on this one class, so all
 * these fragment-hosted screens are injected through the same component type. A binding that the
 * listed modules or the parent graphs cannot satisfy for those interfaces is reported when Dagger
 * processes the component, not at run time.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.lorbevik.business.android.aldi_at_ahead.di.FragmentBindingsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.InteractorsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ScreenBindingsModule;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.DropshipVoucherConfirmationInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.DescriptionFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.ShopCategoryFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates.SalesDatesFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.WebViewFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewInjector;

/**
 * Subcomponent used for injections into the fragments of the app.
 */
@Subcomponent(modules = {ScreenBindingsModule.class, FragmentBindingsModule.class, ViewWithFragmentComponentModule.class, InteractorsModule.class
})
public abstract class FragmentComponent implements
    dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    BasketFragmentInjector,
    DebugInformationInjector,
    DropshipVoucherConfirmationInjector,
    FavouriteRecipesInjector,
    GenericInfoFragmentInjector,
    HomeFragmentInjector,
    MoreFragmentInjector,
    MyListFragmentInjector,
    MyListSearchFragmentInjector,
    MyAccountFragmentInjector,
    ChangeEmailFragmentInjector,
    ChangePasswordFragmentInjector,
    DeactivateAccountFragmentInjector,
    PasswordConfirmationInjector,
    PdfRendererInjector,
    PermissionToggleInjector,
    PreiskickInjector,
    ProductDetailsInjector,
    DeliveryReturnsFragmentInjector,
    DescriptionFragmentInjector,
    IngredientsFragmentInjector,
    NutritionFragmentInjector,
    WarrantyFragmentInjector,
    ProductListInjector,
    DeliveryReturnsNoDropshipInjector,
    RatingFragmentInjector,
    WriteRatingActivityInjector,
    RecipeDetailsFragmentInjector,
    RecipeListFragmentInjector,
    RecipesFragmentInjector,
    RegistrationEmailInjector,
    RegistrationPasswordInjector,
    RegistrationUsernameInjector,
    PerformSearchInjector,
    SearchTabFragmentInjector,
    LanguageFragmentInjector,
    MainSettingsFragmentInjector,
    NewsPermissionFragmentInjector,
    StoreSettingsFragmentInjector,
    ShopFragmentInjector,
    ShopCategoryFragmentInjector,
    SpecialBuysFragmentInjector,
    SalesDatesFragmentInjector,
    StoresFragmentInjector,
    WebViewFragmentInjector,
    EmbeddedWebViewInjector {

    // Dagger generates the implementation of this builder, and FragmentComponentModule exposes it
    // as Hilt's FragmentComponentBuilder; the activity component hands it out through
    // FragmentComponentBuilderEntryPoint, which ActivityComponent implements. Each fragment(...)
    // then build() sequence yields a fresh component, so nothing held by one fragment's component
    // is shared with another fragment's.
    @Subcomponent.Builder
    interface FragmentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }

}
