package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.productdetails;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CatalogRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetProductDetailsUseCase implements ParamSingleUseCase<String, CatalogProductDetails> {

    @NonNull
    private final CatalogRepository catalogRepository;
    @NonNull
    private final WishlistRepository wishlistRepository;
    @NonNull
    private final ConfigurationRepository configurationRepository;
    @NonNull
    private final CartRepository cartRepository;
    @NonNull
    private final NetworkStatusMonitor networkStatusMonitor;
    @NonNull
    private final MyListOfflineSyncUpUseCase offlineSyncUpUseCase;
    @NonNull
    private final LoginRepository loginRepository;

    @Inject
    public GetProductDetailsUseCase(@NonNull CatalogRepository catalogRepository,
            @NonNull WishlistRepository wishlistRepository,
            @NonNull ConfigurationRepository configurationRepository,
            @NonNull CartRepository cartRepository, @NonNull NetworkStatusMonitor networkStatusMonitor,
            @NonNull MyListOfflineSyncUpUseCase offlineSyncUpUseCase,
            @NonNull LoginRepository loginRepository) {
        this.catalogRepository = catalogRepository;
        this.wishlistRepository = wishlistRepository;
        this.configurationRepository = configurationRepository;
        this.cartRepository = cartRepository;
        this.networkStatusMonitor = networkStatusMonitor;
        this.offlineSyncUpUseCase = offlineSyncUpUseCase;
        this.loginRepository = loginRepository;
    }

    /**
     * Applies flags to the product and its related items (trackable, highlighted, giftable, packSize).
     *
     * @param details   product details to update
     * @param config    configuration model with enabled flags
     * @param cart      current cart summary
     * @param codes      wishlist product codes or item names
     * @return the enriched {@link CatalogProductDetails}
     */
    private static CatalogProductDetails applyProductFlags(CatalogProductDetails details, AppConfigurationModel config,
            CartSummary cart, List codes) throws Exception {
        // The account flag is always required. An already trackable product also needs analytics,
        // and any other product needs the brochure webview flag. With account on, analytics off
        // and webview on, a trackable product becomes untrackable and an untrackable one becomes
        // trackable.
        if (details.isTrackable()) {
            details.setTrackable(config.isAccountEnabled() && config.getAnalyticsEnabled());
        } else {
            details.setTrackable(config.isAccountEnabled() && config.getBrochureWebviewEnabled());
        }
        // The product is highlighted when its name appears in the wishlist codes.
        details.setHighlighted(CartItemUtils.containsCode(codes, details.getName()));
        // getRelatedItems must not be null; an empty list just skips the loop.
        for (Product product : details.getRelatedItems()) {
            // Only ProductDetails entries get pack size and giftable updated; other Product types
            // are left untouched.
            if (product instanceof ProductDetails) {
                // Pack size is recomputed only when the cart has a non-blank title. Otherwise each
                // item keeps its existing value.
                if (cart.getTitle() != null && cart.getTitle().trim().length() > 0) {
                    ((ProductDetails) product).setPackSize(CartItemUtils.sumQuantityByCode(cart.getEntries(), product.getTitle()));
                }
                ((ProductDetails) product).setGiftable(CartItemUtils.containsCode(codes, product.getTitle()));
            }
        }
        return details;
    }

    /**
     * The cart is read from CartManager when this method runs and wrapped in Single.just. Cart
     * changes between this call and subscription are not seen.
     */
    @NonNull
    @Override
    public Single<CatalogProductDetails> executeWith(@NonNull String maxPerPage) {
        // The branches are tried in order: guest, online with a wishlist, offline, and online
        // without a wishlist. Guest wins regardless of network state.
        Single masterListNames;
        // Only an explicit false counts as guest. A null result falls through to the logged-in
        // branches.
        if (Boolean.FALSE.equals(loginRepository.isLoggedIn().blockingGet())) {
            /** for guest, local wishlist items are returned*/
            masterListNames = CollectionUtils
                    .getCodes(FacetUtils.mapToProductListings(wishlistRepository.getWishlistsForStore
                            ("PRODUCT")));
        } else if (networkStatusMonitor.isConnected() && wishlistRepository.hasWishlist()) {
            /** syncs the master list, then returns the updated master list*/
            masterListNames = offlineSyncUpUseCase.execute().toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(this::loadProductWishlist);
        } else if (!networkStatusMonitor.isConnected()) {
            // Offline, the product ids of the local wishlist are used, where the online branches
            // use item names.
            masterListNames = wishlistRepository.getWishlistProductIds("PRODUCT");
        } else {
            /** gets the master product list */
            masterListNames = CollectionUtils.getItemNames(wishlistRepository.getWishlistProducts("PRODUCT", false));
        }
        /** Compiles the the above leafs to make product details page*/
        return combineProductData(catalogRepository.getCatalogPage(maxPerPage),
                configurationRepository.getConfigurationModel(), Single.just(CartManager.getInstance().getOrCreateCart()),
                masterListNames);
    }

    /**
     * The list from the sync step is ignored and only orders the reload after the sync. Sync
     * errors were already turned into an empty list so the page still loads.
     */
    private SingleSource loadProductWishlist(final List unUsed)
            throws Exception {
        return CollectionUtils.getItemNames(wishlistRepository.getWishlistProducts("PRODUCT", false));
    }

    /**
     * Combines the product, configuration, cart, and wishlist products to a {@link CatalogProductDetails}
     *
     * @param catalogProductDetails the product details from the catalog
     * @param configurationModel    the configuration
     * @param cartRepository        the cart summary
     * @param wishlistProducts      the wishlist products
     * @return the product details
     */
    @NonNull
    private static Single<CatalogProductDetails> combineProductData(
            @NonNull Single<CatalogProductDetails> catalogProductDetails,
            @NonNull Single<AppConfigurationModel> configurationModel,
            @NonNull Single<CartSummary> cartRepository,
            @NonNull Single<List<String>> wishlistProducts) {
        // zip waits for all four sources and fails as soon as any one fails. A catalog,
        // configuration or wishlist error fails the whole result.
        return Single.zip(catalogProductDetails, configurationModel,
                cartRepository,
                wishlistProducts,
                GetProductDetailsUseCase::applyProductFlags);
    }
}
