/*
 * Fetches a carousel of content tiles for a content tile request and decorates it with the user's
 * favourites and cart items. executeWith builds the query from the request's product refs and the
 * first configured sort, then asks the repository for tiles. Each result goes through buildTiles,
 * which picks the favourite source by login state, connectivity and whether a wishlist exists,
 * then hands everything to the product enricher and the tile dispatch mapper. Blocking reads are
 * used throughout, so mapping runs on whichever thread delivers the repository result, and any
 * error ends in an empty carousel.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.domain.enrichment.ProductEnricher;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AemTilesUseCase implements ParamSingleUseCase<ContentTile, TileViewModel> {

    @NonNull
    private final AemRepository tilesRepository;
    @NonNull
    private final AppConfigurationUseCase configuration;
    @NonNull
    private final AemTileDispatchMapper tileMapper;
    @NonNull
    private final WishlistRepository favouriteRepository;
    @NonNull
    private final NetworkStatusMonitor connectivity;
    @NonNull
    private final MyListOfflineSyncUpUseCase wishListUseCase;
    @NonNull
    private LoginRepository userRepository;
    /**
     * Holds the recipe favourite names for the call in progress and is shared between buildTiles
     * and fetchRecipes. Each buildTiles call resets it, and it is then replaced either in the last
     * branch or by fetchRecipes during the blocking read of tileData.
     */
    Single<List<String>> favouriteIds;


    @Inject
    public AemTilesUseCase(@NonNull AemRepository repository, @NonNull AppConfigurationUseCase configuration,
                           @NonNull AemTileDispatchMapper tileMapper,
                           @NonNull WishlistRepository favouriteRepository,
                           @NonNull LoginRepository userRepository,
                           @NonNull NetworkStatusMonitor connectivity,
                           @NonNull MyListOfflineSyncUpUseCase wishListUseCase) {
        this.tilesRepository = repository;
        this.configuration = configuration;
        this.tileMapper = tileMapper;
        this.favouriteRepository = favouriteRepository;
        this.userRepository = userRepository;
        this.connectivity = connectivity;
        this.wishListUseCase = wishListUseCase;
    }

    /**
     * Combines multiple source data into a Tile entity that can be used in the app
     *
     * @param carouselModel tile source
     */
    private Tile buildTiles(CarouselTileModel carouselModel)  {
        // The reset comes first so the logged-out and offline branches enrich with no recipe
        // favourites.
        favouriteIds = Single.just(new ArrayList<>());
        Single tileData;

        // This blocks until the login state is known. A logged-out user gets product codes derived
        // from getWishlistsForStore("PRODUCT").
        if (Boolean.FALSE.equals(userRepository.isLoggedIn().blockingGet())) {
            tileData = CollectionUtils.getCodes(FacetUtils.mapToProductListings(favouriteRepository.getWishlistsForStore("PRODUCT")));
        } else if (connectivity.isConnected() && favouriteRepository.hasWishlist()) {
            // Online with a wishlist, the sync runs first, and a sync error or plain completion is
            // treated as an empty list. fetchRecipes then loads product names and, as a side
            // effect, recipe names.
            tileData = wishListUseCase
                    .execute()
                    .toSingleDefault(Collections.emptyList())
                    .onErrorReturnItem(Collections.emptyList())
                    .flatMap(this::fetchRecipes);
        } else if (!connectivity.isConnected()) {
            tileData = favouriteRepository.getWishlistProductIds("PRODUCT");
        } else {
            favouriteIds = CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false));
            tileData = CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false));
        }

        // This blockingGet is what runs fetchRecipes, so favouriteIds must be read only after it.
        List tileList = (List) tileData.blockingGet();
        return ProductEnricher.enrichTiles(carouselModel, favouriteIds.blockingGet(), tileList,
                CartManager.getInstance().getItems());
    }

    /**
     * Ignores the synced list, sets favouriteIds to the recipe item names and returns the product
     * item names.
     */
    private SingleSource fetchRecipes(List products) throws Exception {
        favouriteIds = CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("RECIPE", false));
        return CollectionUtils.getItemNames(favouriteRepository.getWishlistProducts("PRODUCT", false));
    }


    @Override
    @NonNull
    public Single<TileViewModel> executeWith(@NonNull ContentTile paramModel) {
        List<ProductRef> productRefs = ValueUtils.firstNonNull(paramModel.getProductCode(), Collections.emptyList());
        // Reads the configuration synchronously on the calling thread. With no sorts configured,
        // the sort string is empty.
        String sortString = Stream.of(configuration.execute().blockingGet().getProductSorts())
                .map(ProductSortDataModel::getCode).findFirst().orElse("");
        // Each ref becomes "code:<id>:" and the parts are joined with no separator. Ids 12 and 34
        // give "code:12:code:34:", and no refs give an empty string.
        String productCodes = Stream.of(productRefs).map(AemTilesUseCase::toCodeString).collect(Collectors.joining());
        String contentType = paramModel.getContentType() != null ? paramModel.getContentType() : "";

        // mapTiles runs buildTiles for each emitted model. A failure in the repository call or in
        // mapping is replaced by emptyTiles.
        return tilesRepository.getAemTiles(
                productCodes,
                sortString,
                paramModel.getHeading(),
                contentType,
                paramModel.getMboxId()
        ).map(this::mapTiles)
                .onErrorReturn(AemTilesUseCase::emptyTiles);
    }

    private TileViewModel mapTiles(CarouselTileModel tile) throws Exception {
        return tileMapper.map(buildTiles(tile));
    }

    private static String toCodeString(ProductRef ref) {
        return String.format("%s:%s:", "code", ref.getProductId());
    }

    /**
     * The throwable is discarded, so callers see an untitled carousel with no items.
     */
    private static TileViewModel emptyTiles(@io.reactivex.annotations.NonNull Throwable t) throws Exception {
        return new CarouselViewModel("", new ArrayList<>());
    }

}
