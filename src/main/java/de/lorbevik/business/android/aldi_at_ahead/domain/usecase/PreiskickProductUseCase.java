/*
 * Loads price-kick promotion products and merges them with the user's saved product codes through
 * ProductEnricher.combinePreiskick. executeWith first blocks to read the promotion category number
 * from the configuration. It then picks where the saved codes come from, based on guest status,
 * connectivity and whether a wishlist exists. Finally loadProducts blocks on the login state
 * before asking PriceKickRepository for the products.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PriceKickRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PromoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use case for loading promotion products
 */
public class PreiskickProductUseCase implements ParamSingleUseCase<PromoRequest,
        PreiskickProducts> {

    @NonNull
    private final PriceKickRepository productRepository;

    @NonNull
    private final ConfigurationRepository configurationRepository;

    @NonNull
    private LoginRepository productSearchRepository;

    @NonNull
    private final WishlistRepository favouriteRepository;

    @NonNull
    private final NetworkStatusMonitor networkStatus;

    @NonNull
    private final MyListOfflineSyncUpUseCase myListUseCase;

    @Inject
    public PreiskickProductUseCase(@NonNull final PriceKickRepository productRepository,
                                   @NonNull final LoginRepository productSearchRepository,
                                   @NonNull final WishlistRepository favouriteRepository,
                                   @NonNull final ConfigurationRepository configurationRepository,
                                   @NonNull final NetworkStatusMonitor networkStatus,
                                   @NonNull final MyListOfflineSyncUpUseCase myListUseCase) {
        this.productRepository = productRepository;
        this.productSearchRepository = productSearchRepository;
        this.favouriteRepository = favouriteRepository;
        this.configurationRepository = configurationRepository;
        this.networkStatus = networkStatus;
        this.myListUseCase = myListUseCase;
    }

    @NonNull
    @Override
    public io.reactivex.Single<PreiskickProducts> executeWith(@NonNull final PromoRequest request) {
        // blockingGet waits on the calling thread. An error from the configuration Single is
        // thrown out of executeWith rather than delivered through the returned Single.
        String promotedCategoryNo = configurationRepository.getConfigurationModel().blockingGet()
                .getPromotionCategoryNo();
        // A null or blank number gives -1; otherwise the untrimmed string is parsed. So "12" gives
        // 12, while " 12" or "abc" throws NumberFormatException from executeWith.
        final int promotedCategoryValue =
                promotedCategoryNo != null && promotedCategoryNo.trim().length() > 0
                        ? Integer.parseInt(promotedCategoryNo) : -1;
        io.reactivex.Single<List<String>> codesObservable;
        // Unlike the recipe use cases, guests still get codes: the store's "PRODUCT" wishlists are
        // mapped to product listings by FacetUtils and reduced to codes by
        // CollectionUtils.getCodes.
        if (request.isGuestUser()) {
            codesObservable =
                    CollectionUtils.getCodes(FacetUtils.mapToProductListings(
                            favouriteRepository
                                    .getWishlistsForStore("PRODUCT")));
        } else if (networkStatus.isConnected() && favouriteRepository.hasWishlist()) {
            // Both completion and failure of the sync become an empty list, which flatMap replaces
            // with the "PRODUCT" wishlist names. Codes are therefore read after the sync attempt
            // either way.
            codesObservable =
                    myListUseCase.execute()
                            .toSingleDefault(Collections.emptyList())
                            .onErrorReturnItem(Collections.emptyList())
                            .flatMap(this::loadProductsFallback);
        } else {
            // Offline, the product ids come from getWishlistProductIds. Online without a wishlist,
            // the wishlist products are read and reduced to names, as in the fallback.
            if (!networkStatus.isConnected()) {
                codesObservable =
                        favouriteRepository.getWishlistProductIds("PRODUCT");
            } else {
                codesObservable = CollectionUtils.getItemNames(
                        favouriteRepository.getWishlistProducts("PRODUCT", false));
            }
        }
        return loadProducts(request, codesObservable, promotedCategoryValue);
    }

    /**
     * Runs after the sync step and reads the "PRODUCT" wishlist names, whatever list that step
     * emitted.
     */
    private io.reactivex.SingleSource<List<String>> loadProductsFallback(
            final List recipes) throws Exception {
        return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT",false));
    }

    @NonNull
    private io.reactivex.Single<PreiskickProducts> loadProducts(
            @NonNull final PromoRequest request,
            @NonNull final io.reactivex.Single<List<String>> wishlistProductsObservable,
            final int productCategoryNo) {

        // The third argument is true when isLoggedIn emits false, and it is read with blockingGet
        // at this call, before any subscription. The category value is -1 when the configuration
        // has none.
        return ProductEnricher.combinePreiskick(
                productRepository.getPriceKick(request.getPromoSubTypeViewModels(), request.getCatalogCode(),
                        !productSearchRepository.isLoggedIn().blockingGet(), productCategoryNo),
                wishlistProductsObservable);
    }

}
