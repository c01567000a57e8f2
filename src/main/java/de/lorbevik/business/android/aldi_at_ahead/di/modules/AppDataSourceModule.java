/*
 * Registers the app's data sources with Dagger, giving each interface one implementation through a
 * static @Provides method marked @Singleton, so a component builds it once and then reuses it.
 * Most remote sources are HTTP clients made by retrofit.create on the shared Retrofit instance.
 * The others are built directly on local storage (the PreferenceStore, the @Named("filesDir")
 * directory, the AssetManager, or plain objects) or on the Places and Bazaarvoice SDK clients.
 * Where one interface has several sources, @Named qualifiers keep the bindings apart, and
 * consumers must ask for the one they want.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SpecialBuysConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ConfigurationModelDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ListCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ReviewsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchHistoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserPreferencesDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AssetAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.FileAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.InMemoryAppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.AssetDeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.CacheDeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.FileDeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.LastModifiedTimeStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.PreferenceLastModifiedTimeStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.bazaarvoice.BazaarvoiceReviewsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.PreferenceHybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.places.PlacesDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.places.PlacesRemoteDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.ShoppingListLocalSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.CombinedShoppingListSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListItemDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FavouriteStorePreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.AuthPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FileListCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FileSearchHistoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.FileConfigSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.FileDebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.store.StoreDetailsCache;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips.TooltipDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips.TooltipDataSourceImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Declared as an interface that holds only static provider methods, so Dagger calls each binding
 * without creating a module instance. Every parameter type used below (Retrofit, PreferenceStore,
 * the "filesDir" File, both ciphers, Context, AssetManager, Gson, PlacesClient,
 * BVConversationsClient) must be bound in the same component, or the graph fails to compile.
 */
@Module
public interface AppDataSourceModule {

    @Provides
    @Singleton
    static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CatalogItemDetailsPageDataSource.class);
    }

    @Provides
    @Singleton
    static PageServiceDataSource providePageServiceDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PageServiceDataSource.class);
    }

    @Singleton
    @Named("remote")
    @Provides
    static DeliveryAndReturnsDataSource provideRemoteDeliveryAndReturnsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(DeliveryAndReturnsDataSource.class);
    }

    @Provides
    @Singleton
    static SearchResultsDataSource provideSearchResultsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchResultsDataSource.class);
    }

    @Provides
    @Singleton
    static UserDataSource provideUserDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UserDataSource.class);
    }

    @Provides
    @Singleton
    static CartDataSource provideCartDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CartDataSource.class);
    }

    /**
     * This source is built on the injected PlacesClient rather than on Retrofit, so its lookups go
     * through the Places SDK client.
     */
    @Provides
    @Singleton
    static PlacesDataSource providePlacesDataSource(@NonNull PlacesClient placesClient) {
        return new PlacesRemoteDataSource(placesClient);
    }

    @Provides
    @Singleton
    static PdfDataSource providePdfDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PdfDataSource.class);
    }

    @Provides
    @Singleton
    static ErrorHandlingDataSource provideErrorHandlingDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ErrorHandlingDataSource.class);
    }

    @Provides
    @Singleton
    static StoreListDataSource provideStoreListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListDataSource.class);
    }

    @Provides
    @Singleton
    static GoLiveDataSource provideGoLiveDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(GoLiveDataSource.class);
    }

    /**
     * It returns a PreferenceLastModifiedTimeStore built on the shared PreferenceStore, so the
     * stored time lives with the app's other preferences.
     */
    @Provides
    @Singleton
    static LastModifiedTimeStore provideDeliveryAndReturnsFromDb(@NonNull PreferenceStore preferenceStore) {
        return new PreferenceLastModifiedTimeStore(preferenceStore);
    }

    @Provides
    @Singleton
    static HybrisHealthyCheckDataSource provideHybrisHealthyCheckDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(HybrisHealthyCheckDataSource.class);
    }

    /**
     * The UserPreferencesDataSource binding is backed by FavouriteStorePreferences over the same
     * PreferenceStore used by the other preference-based stores here.
     */
    @Provides
    @Singleton
    static UserPreferencesDataSource provideLocalCoreDataSource(@NonNull PreferenceStore preferenceStore) {
        return new FavouriteStorePreferences(preferenceStore);
    }

    /**
     * The shopping list source receives the "filesDir" directory, so it only works once the
     * component has bound that File.
     */
    @Provides
    @Singleton
    static MyListDataSource provideMyListDataSource(@Named("filesDir") @NonNull File fileDir) {
        return new ShoppingListLocalSource(fileDir);
    }

    /**
     * This is one of four AppConfigurationDataSource bindings ("cache", "assets", "local",
     * "remote"). It is built with no arguments, and because it is a singleton, every consumer of
     * "cache" shares this one instance and whatever it holds.
     */
    @Provides
    @Singleton
    @Named("cache")
    static AppConfigurationDataSource provideCacheAppConfigurationDataSource() {
        return new InMemoryAppConfigurationDataSource();
    }

    /**
     * Search history is given the same "filesDir" directory as the list, debug, delivery and
     * configuration file sources.
     */
    @Provides
    @Singleton
    static SearchHistoryDataSource provideSearchHistoryDataSource(@Named("filesDir") File fileDir) {
        return new FileSearchHistoryDataSource(fileDir);
    }

    /**
     * It needs the concrete KeystoreStringCipher type bound, because a binding for the
     * StringCipher interface alone does not satisfy this parameter in Dagger. It also takes the
     * Context along with the files directory.
     */
    @Provides
    @Singleton
    static MyListItemDataSource provideMyListLocalDataSource(@Named("filesDir") @NonNull File fileDir, @NonNull KeystoreStringCipher stringCipher,
            @NonNull Context context) {
        return new CombinedShoppingListSource(fileDir, stringCipher, context);
    }

    @Provides
    @Singleton
    static CategoryDataSource provideCategoryDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CategoryDataSource.class);
    }

    @Provides
    @Singleton
    static WishlistDataSource provideWishlistDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(WishlistDataSource.class);
    }

    @Provides
    @Singleton
    static RedeemVoucherDataSource provideRedeemVoucherDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RedeemVoucherDataSource.class);
    }

    /**
     * This unqualified StoreDetailsDataSource is the Retrofit client, and a separate "local"
     * binding further down supplies a StoreDetailsCache for the same interface.
     */
    @Provides
    @Singleton
    static StoreDetailsDataSource provideStoreDetailsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreDetailsDataSource.class);
    }

    @Provides
    @Singleton
    static DebugConfigDataSource provideDebugDataSource(@Named("filesDir") File fileDir) {
        return new FileDebugConfigDataSource(fileDir);
    }

    /**
     * The "local" delivery and returns source keeps its data under filesDir, alongside the "cache"
     * and "assets" variants.
     */
    @Provides
    @Singleton
    @Named("local")
    static DeliveryAndReturnsDataSource provideLocalDeliveryAndReturnsDataSource(@Named("filesDir") @NonNull File filesDir) {
        return new FileDeliveryAndReturnsDataSource(filesDir);
    }

    @Provides
    @Singleton
    static AppSettingsStore provideConfigurationDataSource(@NonNull PreferenceStore preferenceStore) {
        return new AppSettingsStorage(preferenceStore);
    }

    @Provides
    @Singleton
    static HybrisHealthyStore provideHybrisHealthDataSource(@NonNull PreferenceStore preferenceStore) {
        return new PreferenceHybrisHealthyStore(preferenceStore);
    }

    @Provides
    @Singleton
    static ProductListDataSource provideProductListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ProductListDataSource.class);
    }

    @Provides
    @Singleton
    static de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource provideWishListUpdateDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource.class);
    }

    /**
     * The "assets" configuration source is built only from the AssetManager, so it reads what is
     * packaged with the app and needs no network or files directory.
     */
    @Provides
    @Singleton
    @Named("assets")
    static AppConfigurationDataSource provideAssetsAppConfigurationDataSource(@NonNull AssetManager assetManager) {
        return new AssetAppConfigurationDataSource(assetManager);
    }

    @Provides
    @Singleton
    static RecipeListDataSource provideRecipeListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RecipeListDataSource.class);
    }

    @Provides
    @Singleton
    static ListCacheDataSource provideFileBackedDataSource(@Named("filesDir") File fileDir) {
        return new FileListCacheDataSource(fileDir);
    }

    @Provides
    @Singleton
    @Named("local")
    static StoreDetailsDataSource provideLocalStoreDetailsDataSource() {
        return new StoreDetailsCache();
    }

    @Provides
    @Singleton
    static ReminderDataSource provideReminderDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ReminderDataSource.class);
    }

    /**
     * The "local" configuration source is backed by files in filesDir, while "remote" below
     * fetches the same interface over Retrofit.
     */
    @Provides
    @Singleton
    @Named("local")
    static AppConfigurationDataSource provideLocalAppConfigurationDataSource(@Named("filesDir") @NonNull File filesDir) {
        return new FileAppConfigurationDataSource(filesDir);
    }

    @Provides
    @Singleton
    @Named("remote")
    static AppConfigurationDataSource provideRemoteAppConfigurationDataSource(@NonNull Retrofit retrofit) {
        // This is the only AppConfigurationDataSource made by Retrofit; the other three are built
        // directly.
        return retrofit.create(AppConfigurationDataSource.class);
    }

    /**
     * It takes the StringCipher interface, unlike the list and wishlist sources that require
     * KeystoreStringCipher, and pairs it with the PreferenceStore to hold credentials.
     */
    @Provides
    @Singleton
    static AuthCredentialsDataSource provideLocalProviderDataSource(@NonNull PreferenceStore preferenceStore, @NonNull StringCipher stringCipher) {
        return new AuthPreferences(preferenceStore, stringCipher);
    }

    /**
     * ReviewsDataSource is backed by the Bazaarvoice conversations client, while BVDataSource
     * below is a separate Retrofit interface.
     */
    @Provides
    @Singleton
    static ReviewsDataSource provideBazaarvoiceDataSource(@NonNull BVConversationsClient bvConversationsClient) {
        return new BazaarvoiceReviewsDataSource(bvConversationsClient);
    }

    @Provides
    @Singleton
    static SearchSuggestionDataSource provideSearchSuggestionDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchSuggestionDataSource.class);
    }

    @Provides
    @Singleton
    static StoreListStockCheckDataSource provideStoreListStockCheckDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListStockCheckDataSource.class);
    }

    /**
     * Tooltip state is kept through the PreferenceStore.
     */
    @Provides
    @Singleton
    static TooltipDataSource provideTooltipsDataSource(@NonNull PreferenceStore preferenceStore) {
        return new TooltipDataSourceImpl(preferenceStore);
    }

    @Provides
    @Singleton
    static BVDataSource provideBVDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(BVDataSource.class);
    }

    @Provides
    @Singleton
    static UpdateUserNewsletterDataSource provideUpdateUserNewsletterDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UpdateUserNewsletterDataSource.class);
    }

    @Provides
    @Singleton
    static CreateUserApiService provideCreateUserApiService(@NonNull Retrofit retrofit) {
        return retrofit.create(CreateUserApiService.class);
    }

    @Provides
    @Singleton
    static SpecialBuysConfigurationDataSource provideSpecialBuysConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SpecialBuysConfigurationDataSource.class);
    }

    /**
     * The ConfigurationModelDataSource is built from the AssetManager, so it reads packaged assets
     * rather than the files directory.
     */
    @Provides
    @Singleton
    static ConfigurationModelDataSource provideStaticAppConfigurationDataSource(@NonNull AssetManager assetManager) {
        return new FileConfigSource(assetManager);
    }

    /**
     * The "assets" delivery and returns source also receives the app's Gson instance, which must
     * be bound in the component.
     */
    @Provides
    @Singleton
    @Named("assets")
    static DeliveryAndReturnsDataSource provideAssetsDeliveryAndReturnsDataSource(@NonNull AssetManager assetManager, @NonNull Gson gson) {
        return new AssetDeliveryAndReturnsDataSource(assetManager, gson);
    }

    @Provides
    @Singleton
    @Named("cache")
    static DeliveryAndReturnsDataSource provideCacheDeliveryAndReturnsDataSource() {
        return new CacheDeliveryAndReturnsDataSource();
    }

    @Provides
    @Singleton
    static ShortUrlDataSource provideShortUrlDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ShortUrlDataSource.class);
    }

    @Provides
    @Singleton
    static CartLocalDataSource provideLocalRepositoryDataSource(@NonNull PreferenceStore preferenceStore) {
        return new CartPreferences(preferenceStore);
    }

    @Provides
    @Singleton
    static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PreiskickListConfigurationDataSource.class);
    }

    @Provides
    @Singleton
    static LoginApiService provideLoginApiService(@NonNull Retrofit retrofit) {
        return retrofit.create(LoginApiService.class);
    }

    @Provides
    @Singleton
    @Named("local")
    static WishlistCacheDataSource provideLocalWishlistDataSource(@Named("filesDir") @NonNull File fileDir,
            @NonNull KeystoreStringCipher stringCipher, @NonNull Context context) {
        return new WishlistLocalDataSource(fileDir, stringCipher, context);
    }
}
