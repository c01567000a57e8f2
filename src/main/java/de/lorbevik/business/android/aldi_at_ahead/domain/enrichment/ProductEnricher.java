/*
 * Merges saved-code lists and cart lines into catalog, Preiskick, tile, home, recipe and listing
 * models that are already loaded, setting per-item fields such as saved or giftable, cart quantity
 * and promotion highlight. Each public combine method zips its Single sources and passes the
 * values to a private enrich method, which returns a Single of its own. Single.merge then flattens
 * that inner Single, so work starts only on subscription, and an error from any source ends the
 * result without enriching. Enrich methods stream a model's children through a per-item setter
 * step, gather them with toList and write the list back into the same model object, which is what
 * the caller receives. enrichTiles is the synchronous entry point for a single tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.enrichment;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

/**
 * Helper class that combines data and enhances products
 */
public class ProductEnricher {

    /**
     * Only a CarouselTileModel is changed; any other tile comes back untouched. Its item models
     * each go through enrichProductModel, and the resulting list is set back on the same tile.
     * blockingGet returns once every item is done, because fromIterable and map run on the calling
     * thread with no scheduler involved. Home section tiles and recipe steps both reach this
     * method through enrichTile and enrichRecipeTile.
     */
    public static Tile enrichTiles(Tile tile, List<String> itemCodes, List<String> listCodes, List<CartLine> cartLines) {
        if (tile instanceof CarouselTileModel) {
            CarouselTileModel carouselTile = (CarouselTileModel) tile;
            // Arguments go in as listCodes, cartLines, itemCodes. Inside enrichProductModel, the
            // parameter named itemCodes therefore holds this method's listCodes, and the one named
            // listCodes holds its itemCodes. Keep both sides in step when changing either
            // signature.
            List<Product> newItems = Observable.fromIterable(carouselTile.getItemModels()).map(item -> enrichProductModel(listCodes, cartLines, itemCodes, item))
                    .toList()
                    .blockingGet();
            carouselTile.setItemModels(newItems);
        }
        return tile;
    }

    /**
     * View-model counterpart of enrichTiles: only a CarouselViewModel is touched. Its item list
     * passes through enrichListingModel and is stored back with setItems, and the same view model
     * is returned.
     */
    private static TileViewModel enrichCarousel(TileViewModel item, List<String> itemCodes, List<String> listCodes, List<CartLine> cartLines) {
        if (item instanceof CarouselViewModel) {
            CarouselViewModel carouselTile = (CarouselViewModel) item;
            // As above, listCodes and itemCodes arrive in enrichListingModel under each other's
            // parameter names.
            List<ProductListItem> newItems = Observable.fromIterable(carouselTile.getItemList()).map(listingModel -> enrichListingModel(listCodes, cartLines, itemCodes, listingModel))
                    .toList()
                    .blockingGet();
            carouselTile.setItems(newItems);
        }
        return item;
    }

    /**
     * zip waits for the catalog model, the saved codes and the cart lines, and enrichCart turns
     * them into an inner Single. merge subscribes to that inner Single, so callers see a plain
     * Single of the enriched model. If any of the three sources fails, the result fails and
     * enrichCart is never called.
     */
    @NonNull
    public static Single<CatalogProductModel> combineCart(@NonNull Single<CatalogProductModel> first, @NonNull Single<List<String>> second, @NonNull Single<List<CartLine>> third) {
        Single<Single<CatalogProductModel>> result = Single.zip(first, second, third, (catalogProduct, savedItems, cartLines) -> enrichCart(catalogProduct, savedItems, cartLines));
        return Single.merge(result);
    }

    /**
     * Takes no cart lines, so Preiskick products get only their giftable flag, via enrichProduct.
     */
    @NonNull
    public static Single<PreiskickProducts> combinePreiskick(@NonNull Single<PreiskickProducts> first, @NonNull Single<List<String>> second) {
        Single<Single<PreiskickProducts>> result = Single.zip(first, second, (products, savedItems) -> enrichPreiskick(products, savedItems));
        return Single.merge(result);
    }

    /**
     * Yields a new TileList around the same view models; those that are not carousels pass through
     * unchanged.
     */
    @NonNull
    public static Single<TileList> combineList(@NonNull Single<List<TileViewModel>> first,
                                               @NonNull Single<List<String>> second,
                                               @NonNull Single<List<String>> third,
                                               @NonNull Single<List<CartLine>> fourth) {
        Single<Single<TileList>> result = Single.zip(first,
                                                     second,
                                                     third,
                                                     fourth,
                                                     (tiles, itemCodes, listCodes, cartLines) -> enrichCarousels(tiles, itemCodes, listCodes, cartLines));
        return Single.merge(result);
    }

    /**
     * The configuration is used only after the tiles are enriched, to fill the section layout in
     * enrichHome.
     */
    @NonNull
    public static Single<HomeSection> combineHome(@NonNull Single<AppConfigurationModel> first,
                                                  @NonNull Single<HomeSection> second,
                                                  @NonNull Single<List<String>> third,
                                                  @NonNull Single<List<String>> fourth,
                                                  @NonNull Single<List<CartLine>> fifth) {
        Single<Single<HomeSection>> result = Single.zip(
                first,
                second,
                third,
                fourth,
                fifth,
                (config, section, itemCodes, listCodes, cartLines) -> enrichHomeSections(config, section, itemCodes, listCodes, cartLines));
        return Single.merge(result);
    }

    /**
     * Recipe steps are handled like home tiles, each one going through enrichTiles, and are
     * written back with setSteps.
     */
    @NonNull
    public static Single<RecipeTile> combineRecipe(@NonNull Single<AppConfigurationModel> first,
                                                   @NonNull Single<RecipeTile> second,
                                                   @NonNull Single<List<String>> third,
                                                   @NonNull Single<List<String>> fourth,
                                                   @NonNull Single<List<CartLine>> fifth) {
        Single<Single<RecipeTile>> result = Single.zip(
                first,
                second,
                third,
                fourth,
                fifth,
                (config, recipeTile, itemCodes, listCodes, cartLines) -> enrichRecipe(config, recipeTile, itemCodes, listCodes, cartLines));
        return Single.merge(result);
    }

    /**
     * Unlike combineList, there is no item-code source. Each listing cell gets its saved flag from
     * the list codes, plus its cart quantity and basket button state.
     */
    @NonNull
    public static Single<ProductRequestViewModel> combineListing(@NonNull Single<ProductRequestViewModel> first,
                                                                 @NonNull Single<List<String>> second,
                                                                 @NonNull Single<List<CartLine>> third) {
        Single<Single<ProductRequestViewModel>> result = Single.zip(first,
                                                                    second,
                                                                    third,
                                                                    (listing, listCodes, cartLines) -> enrichListing(listing, listCodes, cartLines));
        return Single.merge(result);
    }

    /**
     * An empty entity list gives an empty list, which is still set back, so the model is returned
     * either way.
     */
    private static Single<CatalogProductModel> enrichCart(CatalogProductModel cartProductModel, List<String> savedItems, List<CartLine> cartLines) throws Exception {
        return Observable.fromIterable(cartProductModel.getProductEntities())
                .map(productDetails -> enrichItem(savedItems, cartLines, productDetails))
                .toList()
                .map(productDetails -> applyCartItems(cartProductModel, productDetails));
    }

    /**
     * Replaces the entity list on the given model and returns that same model, which is what
     * combineCart emits.
     */
    private static CatalogProductModel applyCartItems(CatalogProductModel productModel, List<ProductDetails> productDetails) throws Exception {
        productModel.setProductEntities(productDetails);
        return productModel;
    }

    private static Single<PreiskickProducts> enrichPreiskick(PreiskickProducts preiskickProducts, List<String> savedItems) throws Exception {
        return Observable.fromIterable(preiskickProducts.getProducts())
                .map(productDetails -> enrichProduct(savedItems, productDetails))
                .toList()
                .map(productDetails -> applyPreiskickItems(preiskickProducts, productDetails));
    }

    private static PreiskickProducts applyPreiskickItems(PreiskickProducts preiskickProducts, List<ProductDetails> productDetails) throws Exception {
        preiskickProducts.setProducts(productDetails);
        return preiskickProducts;
    }

    /**
     * fromIterable followed by toList keeps the input order, so the TileList holds the carousels
     * in the order they were given.
     */
    private static Single<TileList> enrichCarousels(List<TileViewModel> carousels,
                                                    List<String> itemCodes,
                                                    List<String> listingCodes,
                                                    List<CartLine> cartLines) throws Exception {
        return Observable.fromIterable(carousels)
                .map(carousel -> enrichCarouselItem(itemCodes, listingCodes, cartLines, carousel))
                .toList()
                .map(tileViewModels -> toResult(tileViewModels));
    }

    /**
     * Each tile goes through enrichTile; enrichHome then writes the whole list and the layout
     * fields once all tiles are done.
     */
    private static Single<HomeSection> enrichHomeSections(AppConfigurationModel config,
                                                          HomeSection section,
                                                          List<String> itemCodes,
                                                          List<String> listCodes,
                                                          List<CartLine> cartLines) throws Exception {
        return Observable.fromIterable(section.getTiles())
                .map(tile -> enrichTile(itemCodes, listCodes, cartLines, tile))
                .toList()
                .map(tiles -> enrichHome(section, config, tiles));
    }

    private static Single<RecipeTile> enrichRecipe(AppConfigurationModel config,
                                                   RecipeTile recipeTile,
                                                   List<String> itemCodes,
                                                   List<String> listCodes,
                                                   List<CartLine> cartLines) throws Exception {
        return Observable.fromIterable(recipeTile.getSteps())
                .map(tile -> enrichRecipeTile(itemCodes, listCodes, cartLines, tile))
                .toList()
                .map(tiles -> applyRecipeItems(recipeTile, tiles));
    }


    private static TileList toResult(List<TileViewModel> tileViewModels) throws Exception {
        return new TileList(tileViewModels);
    }

    private static RecipeTile applyRecipeItems(RecipeTile recipeTile, List<Tile> tiles) throws Exception {
        recipeTile.setSteps(tiles);
        return recipeTile;
    }


    /**
     * Tiles are always set. The brochure icon (as the greeting image) and flag (as its visibility)
     * are copied only when the section has a layout, so a null layout is skipped without error.
     */
    private static HomeSection enrichHome(HomeSection section, AppConfigurationModel config, List<Tile> tiles) throws Exception {
        section.setTiles(tiles);
        if (section.getLayout() != null) {
            section.getLayout().setGreetingText(config.getBrochureIcon());
            section.getLayout().setVisible(config.isBrochureEnabled());
        }
        return section;
    }

    private static Single<ProductRequestViewModel> enrichListing(ProductRequestViewModel listingModels,
                                                                 List<String> listCodes,
                                                                 List<CartLine> cartLines) throws Exception {
        // Every cell here is typed as ProductCellItem, so enrichListingItem is used directly,
        // without the type checks of enrichListingModel.
        return Observable.fromIterable(listingModels.getProductListItemViewModels())
                .map(listingModel -> enrichListingItem(listCodes, cartLines, listingModel))
                .toList()
                .map(productCells -> applyListing(listingModels, productCells));

    }

    private static ProductRequestViewModel applyListing(ProductRequestViewModel listings, List<ProductCellItem> items) throws Exception {
        listings.setProductListItemViewModels(items);
        return listings;
    }

    private static Tile enrichTile(List<String> itemCodes,
                                   List<String> listCodes,
                                   List<CartLine> cartLines,
                                   Tile tile) throws Exception {
        return enrichTiles(tile, itemCodes, listCodes, cartLines);
    }

    private static Tile enrichRecipeTile(List<String> itemCodes,
                                         List<String> listCodes,
                                         List<CartLine> cartLines,
                                         Tile tile) throws Exception {
        return enrichTiles(tile, itemCodes, listCodes, cartLines);
    }

    /**
     * Sets giftable from whether the title is among the saved codes; packSize and highlighted keep
     * whatever values they already had.
     */
    private static ProductDetails enrichProduct(List<String> savedItems, ProductDetails productDetails) throws Exception {
        boolean selected = CartItemUtils.containsCode(savedItems, productDetails.getTitle());
        productDetails.setGiftable(selected);
        return productDetails;
    }

    /**
     * For ProductDetails, giftable comes from itemCodes, packSize from what
     * CartItemUtils.sumQuantityByCode gives for the title, and highlighted from
     * CartItemUtils.hasPromotionItem for the title. A Recipe gets only selected2, from listCodes;
     * any other Product is returned as is. Matching uses getTitle, whereas listing models match on
     * getCode.
     */
    private static Product enrichProductModel(List<String> itemCodes, List<CartLine> cartLines, List<String> listCodes, Product item) throws Exception {
        if (item instanceof ProductDetails) {
            ((ProductDetails) item).setGiftable(CartItemUtils.containsCode(itemCodes, item.getTitle()));
            ((ProductDetails) item).setPackSize(CartItemUtils.sumQuantityByCode(cartLines, item.getTitle()));
            ((ProductDetails) item).setHighlighted(CartItemUtils.hasPromotionItem(cartLines, item.getTitle()));
        } else if (item instanceof Recipe) {
            ((Recipe) item).setSelected2(CartItemUtils.containsCode(listCodes, item.getTitle()));
        }
        return item;
    }

    /**
     * ProductCellItem is checked first, so it gets saved from itemCodes plus a cart quantity. A
     * ListingItem that is not a ProductCellItem gets only saved, from listingCodes. Other items
     * return unchanged. Codes are matched with getCode.
     */
    private static ProductListItem enrichListingModel(List<String> itemCodes, List<CartLine> cartLines, List<String> listingCodes, ProductListItem listingModel) throws Exception {
        if (listingModel instanceof ProductCellItem) {
            ((ProductCellItem) listingModel).setSaved(CartItemUtils.containsCode(itemCodes, listingModel.getCode()));
            ((ProductCellItem) listingModel).setQuantity(CartItemUtils.sumQuantityByCode(cartLines, listingModel.getCode()));
        } else if (listingModel instanceof ListingItem) {
            ((ListingItem) listingModel).setSaved(CartItemUtils.containsCode(listingCodes, listingModel.getCode()));
        }
        return listingModel;
    }

    private static TileViewModel enrichCarouselItem(List<String> itemCodes, List<String> listCodes, List<CartLine> cartLines, TileViewModel viewModel) throws Exception {
        return enrichCarousel(viewModel, itemCodes, listCodes, cartLines);
    }

    /**
     * saved and quantity are set first, because the button state is read back from the quantity
     * just stored. Example: a cart sum of 0 gives COLLAPSED, and a sum of 2 gives COUNTEREXPANDED.
     * A new BasketButtonViewModel, with null as its second argument, replaces any earlier button
     * state.
     */
    private static ProductCellItem enrichListingItem(List<String> listCodes, List<CartLine> cartLines, ProductCellItem listingModel) throws Exception {
        listingModel.setSaved(CartItemUtils.containsCode(listCodes, listingModel.getCode()));
        listingModel.setQuantity(CartItemUtils.sumQuantityByCode(cartLines, listingModel.getCode()));
        BasketButtonViewModel viewModel = new BasketButtonViewModel(listingModel.getQuantity() == 0 ? BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED, null);
        listingModel.setAddButtonState(viewModel);
        return listingModel;
    }

    /**
     * Sets the same three fields as the ProductDetails branch of enrichProductModel, matched by
     * title, but here the codes, cart lines and product are passed in declared order.
     */
    private static ProductDetails enrichItem(List<String> items, List<CartLine> cartLines, ProductDetails productDetails) throws Exception {
        boolean selected = CartItemUtils.containsCode(items, productDetails.getTitle());
        productDetails.setGiftable(selected);
        productDetails.setPackSize(CartItemUtils.sumQuantityByCode(cartLines, productDetails.getTitle()));
        productDetails.setHighlighted(CartItemUtils.hasPromotionItem(cartLines, productDetails.getTitle()));
        return productDetails;
    }

    /**
     * No instances: every member is static.
     */
    private ProductEnricher() {
    }
}
