/*
 * Loads a catalog department by name and stamps the department, its media, products, accessories
 * and bundle items with selection, favourite and cart flags. executeWith decides where the
 * favourite lists come from, using the request flag, connectivity and whether a wishlist exists.
 * It stores the recipe favourites source in the pendingFavourites field and the product data in
 * tileData. buildCatalog then zips configuration, department, recipe favourites, product data and
 * cart lines, and finishCatalog mutates the department in place once all five have arrived.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.NamedFlag;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogItemRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CatalogUseCase implements ParamSingleUseCase<NamedFlag, CatalogDepartment> {

    @NonNull
    private final CatalogItemRepository repository;
    @NonNull
    private final WishlistRepository favouriteRepository;
    @NonNull
    private final ConfigurationRepository configRepository;
    @NonNull
    private final CartRepository cartRepository;
    @NonNull
    private final NetworkStatusMonitor connectivity;
    @NonNull
    private final MyListOfflineSyncUpUseCase wishListUseCase;
    /**
     * Recipe favourite names for the catalog being built. The flag branch and the offline branch
     * leave it as the empty list set at the start of executeWith.
     */
    private Single<List<String>> pendingFavourites;

    @Inject
    public CatalogUseCase(@NonNull CatalogItemRepository repository,
                          @NonNull WishlistRepository favouriteRepository,
                          @NonNull ConfigurationRepository configRepository,
                          @NonNull CartRepository cartRepository,
                          @NonNull NetworkStatusMonitor connectivity,
                          @NonNull MyListOfflineSyncUpUseCase wishListUseCase) {
        this.repository = repository;
        this.favouriteRepository = favouriteRepository;
        this.configRepository = configRepository;
        this.cartRepository = cartRepository;
        this.connectivity = connectivity;
        this.wishListUseCase = wishListUseCase;
    }

    @NonNull
    @Override
    public Single<CatalogDepartment> executeWith(@NonNull NamedFlag paramModel) {
        // The online wishlist branch and the else branch below replace this before buildCatalog reads it.
        pendingFavourites = Single.just(new ArrayList<>());
        Single tileData;
        // This one Single goes both into the zip and into cartItemsFlow, so it is subscribed twice
        // per catalog.
        Single<AppConfigurationModel> configuration = this.configRepository.getConfigurationModel();

        // When the flag is set, product codes come from getWishlistsForStore("PRODUCT") and no
        // online sync runs.
        if (paramModel.isEnabled()) {
            tileData = CollectionUtils.getCodes(FacetUtils.mapToProductListings(favouriteRepository.getWishlistsForStore("PRODUCT")));
        } else if (connectivity.isConnected() && favouriteRepository.hasWishlist()) {
            // cache makes the sync and the product read run once, even though both the zip and the
            // pendingFavourites chain below subscribe to tileData.
            tileData = wishListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(this::fetchRecipes)
                    .cache();
            // Chaining off tileData delays the recipe read until the sync has finished.
            pendingFavourites = tileData.flatMap(codes -> CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false)));
        } else if (!connectivity.isConnected()) {
            // Offline, product ids come from getWishlistProductIds and recipe favourites stay
            // empty.
            tileData = favouriteRepository.getWishlistProductIds("PRODUCT");
        } else {
            pendingFavourites = CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false));
            tileData = CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false));
        }

        return buildCatalog(configuration, paramModel, tileData);
    }

    /**
     * Ignores the synced list and returns the item names of the PRODUCT wishlist.
     */
    private SingleSource fetchRecipes(List codes) throws Exception {
        return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false));
    }

    private Single<CatalogDepartment> buildCatalog(Single<AppConfigurationModel> configuration, NamedFlag paramModel,
                                                   Single<List<String>> tileData) {
        // pendingFavourites is read here, after executeWith has set it for this call.
        return combineCatalog(
                configuration,
                repository.getCatalogItem(
                        paramModel.getName()
                ),
                pendingFavourites,
                tileData,
                cartItemsFlow(configuration));
    }

    /**
     * cartIds receives tileData, the wishlist product list, while cart quantities come from
     * cartItems. Both favouriteIds and cartIds are matched against codes or titles by
     * CartItemUtils.containsCode.
     */
    private static CatalogDepartment finishCatalog(AppConfigurationModel config, CatalogDepartment catalogDepartment,
                                                   List<String> favouriteIds, List<String> cartIds,
                                                   List<CartLine> cartItems) throws Exception {
        // A department is selected only when both account and debug are enabled in the
        // configuration.
        catalogDepartment.setSelected(config.isAccountEnabled() && config.isDebugEnabled());
        catalogDepartment.setActive(CartItemUtils.containsCode(favouriteIds, catalogDepartment.getCode()));
        // The media item is giftable when its title is in cartIds. Its pack size is the summed
        // quantity of the cart lines matching that title.
        if (catalogDepartment.getMedia() != null) {
            ProductDetails productDetails = catalogDepartment.getMedia();
            productDetails.setSelected(config.isAccountEnabled() && config.isDebugEnabled());
            productDetails.setGiftable(CartItemUtils.containsCode(cartIds, productDetails.getTitle()));
            productDetails.setPackSize(CartItemUtils.sumQuantityByCode(cartItems, productDetails.getTitle()));
        }
        // The mapped results are discarded. toList only forces the lazy stream so that each
        // product is updated in place.
        Stream.of(catalogDepartment.getProducts()).map(item -> applyItemFlags(config, cartIds, favouriteIds, cartItems, item)).toList();
        applyDepartmentFlags(config, catalogDepartment, cartIds, favouriteIds, cartItems);
        return catalogDepartment;
    }

    @NonNull
    private static Single<CatalogDepartment> combineCatalog(
            @NonNull Single<AppConfigurationModel> appConfigurationModelSingle,
            @NonNull Single<CatalogDepartment> catalogDepartmentSingle,
            @NonNull Single<List<String>> favouriteProductsSingle,
            @NonNull Single<List<String>> listSingle,
            @NonNull Single<List<CartLine>> singleCartItems) {

        // Emits once all five sources succeed, and an error from any source fails the whole
        // catalog. Cart lines are the exception, because loadCartItems replaces their errors with
        // an empty list.
        return Single.zip(appConfigurationModelSingle,
                catalogDepartmentSingle,
                favouriteProductsSingle,
                listSingle,
                singleCartItems,
                (configurationModel, catalogDepartment, favouriteProducts, cartProducts, cartLine) ->
                        finishCatalog(configurationModel, catalogDepartment, favouriteProducts, cartProducts, cartLine));
    }

    /**
     * Products and bundle items share the same rules through updateItemFlags.
     */
    private static Product applyItemFlags(AppConfigurationModel config, List<String> cartCodes,
                                          List<String> favouriteCodes, List<CartLine> cartItems, Product item) {
        return updateItemFlags(item, config, cartCodes, favouriteCodes, cartItems);
    }

    private static void applyDepartmentFlags(AppConfigurationModel config, CatalogDepartment catalogDepartment,
                                             List<String> cartCodes, List<String> favouriteCodes, List<CartLine> cartItems) {
        Stream.of(catalogDepartment.getAccessories())
                .map(item -> applyProductFlags(config, cartCodes, cartItems, favouriteCodes, item))
                .toList();
        Stream.of(catalogDepartment.getBundleItems())
                .map(item -> applyBundleFlags(config, cartCodes, favouriteCodes, cartItems, item))
                .toList();
    }

    /**
     * Every accessory gets its selected flag from account and debug, whatever its type, before the
     * type-specific flags are set. Products that are neither details nor recipes get only that
     * flag.
     */
    private static Product applyProductFlags(AppConfigurationModel config, List<String> cartCodes,
                                             List<CartLine> cartItems, List<String> favouriteCodes, Product product) {
        product.setSelected(config.isAccountEnabled() && config.isDebugEnabled());
        if (product instanceof ProductDetails) {
            ((ProductDetails) product).setGiftable(CartItemUtils.containsCode(cartCodes, product.getTitle()));
            ((ProductDetails) product).setPackSize(CartItemUtils.sumQuantityByCode(cartItems, product.getTitle()));
        } else if (product instanceof Recipe) {
            ((Recipe) product).setSelected2(CartItemUtils.containsCode(favouriteCodes, product.getTitle()));
        }
        return product;
    }

    private static Product applyBundleFlags(AppConfigurationModel config, List<String> cartCodes,
                                            List<String> favouriteCodes, List<CartLine> cartItems, Product product) {
        return updateItemFlags(product, config, cartCodes, favouriteCodes, cartItems);
    }

    private static Product updateItemFlags(Product product, AppConfigurationModel config,
                                           List<String> cartCodes, List<String> favouriteCodes,
                                           List<CartLine> cartItems) {
        // Products that are neither details nor recipes are returned unchanged.
        if (product instanceof ProductDetails) {
            ((ProductDetails) product).setGiftable(CartItemUtils.containsCode(cartCodes, product.getTitle()));
            ((ProductDetails) product).setPackSize(CartItemUtils.sumQuantityByCode(cartItems, product.getTitle()));
            // Taxable items are selected when account and analytics are enabled, and the others
            // when account and brochure webview are enabled. With account disabled, both give
            // false.
            if (((ProductDetails) product).isTaxable()) {
                product.setSelected(config.isAccountEnabled()
                        && config.getAnalyticsEnabled());
            } else {
                product.setSelected(config.isAccountEnabled()
                        && config.getBrochureWebviewEnabled());
            }
        } else if (product instanceof Recipe) {
            ((Recipe) product).setSelected2(CartItemUtils.containsCode(favouriteCodes, product.getTitle()));
            product.setSelected(config.isAccountEnabled() && config.isDebugEnabled());
        }
        return product;
    }

    /**
     * Cart lines are fetched only when isCartEnabled allows it. Otherwise the zip gets an empty
     * list without touching the cart repository.
     */
    private Single<List<CartLine>> cartItemsFlow(Single<AppConfigurationModel> configuration) {
        return configuration
                .map(CatalogUseCase::isCartEnabled)
                .flatMap(this::loadCartItems);
    }

    /**
     * Enabled requires both the stock-check flag and KeyboardUtils.hasBasketItems.
     */
    private static Boolean isCartEnabled(AppConfigurationModel config) throws Exception {
        return config.getStockCheckEnabled() && KeyboardUtils.hasBasketItems(config);
    }

    private SingleSource loadCartItems(Boolean enabled) throws Exception {
        // The identity check works because the autoboxed result of isCartEnabled is the canonical
        // Boolean.TRUE. A failed cart load becomes an empty list, so the catalog still builds.
        return Boolean.TRUE == enabled
                ? cartRepository.getCart().map(CartSummary::getEntries).onErrorReturnItem(Collections.emptyList())
                : Single.just(Collections.emptyList());
    }
}
