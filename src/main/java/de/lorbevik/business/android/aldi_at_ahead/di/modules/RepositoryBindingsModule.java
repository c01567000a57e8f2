/*
 * Declares which implementation class Dagger hands out for each repository interface the app
 * injects. Every method is an abstract @Binds, an alias rather than a factory: each parameter type
 * must itself be obtainable from Dagger and assignable to the return type, both checked at compile
 * time. Only the reminder and cart bindings carry @Singleton; every other binding yields whatever
 * the implementation's own binding gives, a new instance per request unless that class is scoped.
 * Interface and implementation names often differ, so the pairing here, not the naming, decides
 * which class a request receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CategoryRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CreateUserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DataRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DataRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LoginRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.NotificationStatusRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductSearchRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeSearchRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ReviewRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SpecialBuysRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.TooltipRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishlistSuggestionsRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.aem.PageConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.aem.PreiskickPageRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.analytics.AppInstallRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.favourite.FavouriteStoreRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.search.SearchRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.shorturl.ShortUrlRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfDownloader;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ReminderRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.WishlistRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemHomeRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AppConfigRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogItemRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.DeliveryRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.EntryScreenRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ErrorReportRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MabeRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MyListRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NewsletterRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NotificationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.OffersRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PdfRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PermissionRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PriceKickRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ProductSearchRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecipeRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RecommendationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ReviewRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShopRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShortUrlRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SignupRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SpecialBuysRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SyncRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.VoucherCodeRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.AemContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.NonNullAemContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics.AnalyticsRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.search.SearchRepository;

import javax.inject.Singleton;

/**
 * As an interface holding only abstract methods the module is never instantiated; a component must
 * list it for these aliases to apply, and binding any of these interfaces twice in one component
 * fails the build.
 */
@Module
public interface RepositoryBindingsModule {

  /**
   * Dagger uses only the parameter type; the parameter name is ignored, so renaming it changes
   * nothing.
   */
  @Binds
  DataRepository bindDataRepository(DataRepositoryImpl dataRepository);

  /**
   * Every AemRepository injection gets a WishListRepositoryImpl, so changes to that class reach
   * all AemRepository users.
   */
  @Binds
  AemRepository bindAemRepository(WishListRepositoryImpl wishListRepository);

  @Binds
  SpecialBuysRepository bindSpecialBuysRepository(SpecialBuysRepositoryImpl specialBuysRepository);

  /**
   * Unscoped, so two injection sites may hold separate instances unless ProductListRepositoryImpl
   * is scoped itself.
   */
  @Binds
  ProductRepository bindProductRepository(ProductListRepositoryImpl productListRepository);

  /**
   * The interface lives in domain.repository and the class in data.repository; this alias is the
   * only link between them here.
   */
  @Binds
  ErrorReportRepository bindErrorReportRepository(ErrorRepositoryImpl errorReportRepository);

  /**
   * Data side comes from the shorturl subpackage, the interface from the top domain.repository
   * package.
   */
  @Binds
  ShortUrlRepository bindShortUrlRepository(ShortUrlRepositoryImpl shortUrlRepository);

  /**
   * TooltipRepositoryImpl must implement NewsletterRepository, otherwise this alias fails to
   * compile.
   */
  @Binds
  NewsletterRepository bindNewsletterRepository(TooltipRepositoryImpl tooltipRepository);

  /**
   * The interface comes from domain.repository.configuration while the implementation is the
   * top-level class in data.repository.
   */
  @Binds
  ConfigurationRepository bindConfigurationRepository(
      ConfigurationRepositoryImpl configurationRepository);

  /**
   * Backed by a data class without the Impl suffix, bound exactly like the others.
   */
  @Binds
  NotificationRepository bindNotificationRepository(NotificationStatusRepository notificationStatusRepository);

  /**
   * Every MyListRepository consumer receives WishlistSuggestionsRepository, so its behaviour must
   * suit all of them.
   */
  @Binds
  MyListRepository bindMyListRepository(WishlistSuggestionsRepository wishlistSuggestionsRepository);

  @Binds
  UserRepository bindUserRepository(UserRepositoryImpl userRepository);

  /**
   * The implementation is taken from data.utils, not data.repository, and the interface from
   * domain.repository.favourite.
   */
  @Binds
  WishlistRepository bindWishlistRepository(WishlistRepositoryImpl wishlistRepository);

  /**
   * Separate from AemContentRepository further down, with its own implementation, so the two
   * resolve independently.
   */
  @Binds
  NonNullAemContentRepository bindNonNullAemContentRepository(
      PreiskickPageRepository preiskickPageRepository);

  @Binds
  @Singleton
  ReminderRepository bindReminderRepository(ReminderRepositoryImpl reminderRepository);

  /**
   * Distinct from the CatalogItemRepository binding below, which uses CatalogItemRepositoryImpl
   * instead of the item-details class.
   */
  @Binds
  CatalogRepository bindCatalogRepository(CatalogItemDetailsRepositoryImpl catalogItemDetailsRepository);

  /**
   * Resolves to PdfDownloader from data.utils rather than a repository-package class.
   */
  @Binds
  PdfRepository bindPdfRepository(PdfDownloader pdfDownloader);

  @Binds
  ShopRepository bindShopRepository(ShopLandingPageRepositoryImpl shopRepository);

  /**
   * This is the search-package interface, separate from ProductSearchRepository bound at the end.
   */
  @Binds
  SearchRepository bindSearchRepository(SearchRepositoryImpl searchRepository);

  @Binds
  ReviewRepository bindReviewRepository(ReviewRepositoryImpl reviewRepository);

  /**
   * LanguageRepository must implement TokenRepository for this alias to compile.
   */
  @Binds
  TokenRepository bindTokenRepository(LanguageRepository languageRepository);

  @Binds
  StoreRepository bindStoreRepository(StoreRepositoryImpl storeRepository);

  /**
   * VoucherCodeRepository and RedeemVoucherRepository below are served by different classes.
   */
  @Binds
  VoucherCodeRepository bindVoucherCodeRepository(GoLiveRepositoryImpl goLiveRepository);

  /**
   * Uses PreiskickListRepositoryImpl, a different class from the PreiskickPageRepository bound to
   * NonNullAemContentRepository above.
   */
  @Binds
  PriceKickRepository bindPriceKickRepository(PreiskickListRepositoryImpl preiskickListRepository);

  @Binds
  LoginRepository bindLoginRepository(LoginRepositoryImpl loginRepository);

  @Binds
  RedeemVoucherRepository bindRedeemVoucherRepository(RedeemVoucherRepositoryImpl redeemVoucherRepository);

  /**
   * Also cached per component: every CartRepository injection receives the same CartManager, so
   * any state it keeps is seen by all its users.
   */
  @Binds
  @Singleton
  CartRepository bindCartRepository(CartManager cartManager);

  @Binds
  SyncRepository bindSyncRepository(ShoppingListRepositoryImpl shoppingListRepository);

  /**
   * The method name says AppConfigData while the interface is AppConfigRepository; Dagger ignores
   * method names, only the types count.
   */
  @Binds
  AppConfigRepository bindAppConfigDataRepository(HybrisHealthRepositoryImpl hybrisHealthRepository);

  /**
   * RecommendationRepository, RecipeRepository and OffersRepository each resolve to a different
   * recipe-named implementation.
   */
  @Binds
  RecommendationRepository bindRecommendationRepository(RecipeSearchRepositoryImpl recipeSearchRepository);

  @Binds
  RecipeRepository bindRecipeRepository(RecipeLandingRepositoryImpl recipeLandingRepository);

  @Binds
  EntryScreenRepository bindEntryScreenRepository(EntryScreenRepositoryImpl entryScreenRepository);

  /**
   * UserRegistrationRepository comes from the domain favourite package and is backed by the data
   * favourite package's class.
   */
  @Binds
  UserRegistrationRepository bindUserRegistrationRepository(FavouriteStoreRepository favouriteStoreRepository);

  /**
   * Home content uses its own interface, separate from AemRepository, AemContentRepository and
   * NonNullAemContentRepository.
   */
  @Binds
  AemHomeRepository bindAemHomeRepository(HomePageRepositoryImpl homePageRepository);

  @Binds
  CatalogItemRepository bindCatalogItemRepository(CatalogItemRepositoryImpl catalogItemRepository);

  /**
   * Both types sit in analytics subpackages on their respective domain and data sides.
   */
  @Binds
  AnalyticsRepository bindAnalyticsRepository(AppInstallRepository appInstallRepository);

  @Binds
  MabeRepository bindMabeRepository(CategoryRepositoryImpl categoryRepository);

  /**
   * PermissionRepository injections receive WalkthroughRepositoryImpl, which must implement that
   * interface.
   */
  @Binds
  PermissionRepository bindPermissionRepository(WalkthroughRepositoryImpl walkthroughRepository);

  /**
   * Data-side class comes from data.repository.aem, the interface from domain.repository.aem.
   */
  @Binds
  AemContentRepository bindAemContentRepository(PageConfigurationRepositoryImpl pageConfRepo);

  @Binds
  SignupRepository bindSignupRepository(CreateUserRepositoryImpl createUserRepository);

  /**
   * Third recipe-named implementation in this module, here serving OffersRepository.
   */
  @Binds
  OffersRepository bindOffersRepository(RecipeListRepositoryImpl recipeListRepository);

  @Binds
  ProductSearchRepository bindProductSearchRepository(ProductSearchRepositoryImpl productSearchRepository);

  @Binds
  DeliveryRepository bindDeliveryRepository(DeliveryAndReturnsRepositoryImpl deliveryAndReturnsRepository);

}
