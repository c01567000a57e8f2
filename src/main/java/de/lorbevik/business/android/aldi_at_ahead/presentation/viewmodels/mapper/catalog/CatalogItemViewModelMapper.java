/*
 * Builds the product details view model from one CatalogProductDetails. map hands nested parts to
 * the injected mappers (at most 12 related items into a carousel, plus promo limits, badges,
 * variants, attributes and labels), formats the validity dates, passes the values by position to
 * ProductDetailsViewModel and sets the video URL last. Most flags are small private predicates
 * built from a few shared checks: date range, discontinued or expired, on sale, hidden, badges and
 * stock status. Editing one of these checks shifts several flags at once. Four flags read
 * ConfigurationRepository with blockingGet, and the mapper keeps no state of its own between
 * calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogBannerMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogPriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MabeDetailMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MabeItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MabeProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StockStatusMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe.RecipeListItemViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CatalogItemViewModelMapper extends BaseMapper<CatalogProductDetails, ProductDetailsViewModel> {
    @NonNull
    private final MabeProductMapper ratingMapper;
    @NonNull
    private final StockStatusMapper stockMapper;
    @NonNull
    private final MabeItemMapper badgeMapper;
    @NonNull
    private final CatalogBannerMapper priceMapper;
    /**
     * Used twice per map call: once for the promo details handed to the view model, and again
     * inside hasEntryWithValues, which maps getPromoLimits afresh instead of reusing that list.
     */
    @NonNull
    private final MabeDetailMapper sellerMapper;
    /**
     * listingMapper and recipeMapper serve toListingItem, which picks one by the runtime type of
     * each related item.
     */
    @NonNull
    private final ProductViewModelMapper listingMapper;
    @NonNull
    private final RecipeListItemViewMapper recipeMapper;
    @NonNull
    private final RatingMapper ratingMapper2;
    @NonNull
    private final CatalogNameMapper imageMapper;
    @NonNull
    private final CatalogPriceMapper categoryMapper;

    /**
     * Source of four switches (dropship, special buy, ratings, price visibility), each read with
     * blockingGet, so every map call waits on the repository four times.
     */
    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public CatalogItemViewModelMapper(@NonNull MabeProductMapper ratingMapper,
                                      @NonNull StockStatusMapper stockMapper,
                                      @NonNull MabeItemMapper badgeMapper, @NonNull CatalogBannerMapper priceMapper,
                                      @NonNull MabeDetailMapper sellerMapper,
                                      @NonNull ProductViewModelMapper listingMapper,
                                      @NonNull RecipeListItemViewMapper recipeMapper,
                                      @NonNull RatingMapper ratingMapper2,
                                      @NonNull CatalogNameMapper imageMapper,
                                      @NonNull CatalogPriceMapper categoryMapper,
                                      @NonNull ConfigurationRepository configurationRepository) {
        this.ratingMapper = ratingMapper;
        this.stockMapper = stockMapper;
        this.badgeMapper = badgeMapper;
        this.priceMapper = priceMapper;
        this.sellerMapper = sellerMapper;
        this.listingMapper = listingMapper;
        this.recipeMapper = recipeMapper;
        this.ratingMapper2 = ratingMapper2;
        this.imageMapper = imageMapper;
        this.categoryMapper = categoryMapper;
        this.configurationRepository = configurationRepository;
    }

    @NonNull
    @Override
    public ProductDetailsViewModel map(@NonNull CatalogProductDetails productDetails) {
        // Related items are capped at 12. toListingItem yields null for anything other than
        // ProductDetails or Recipe, and nothing here filters those out. For example, 15 related
        // items give 12 entries, and any entry of another type is a null that still counts toward
        // the later size >= 1 flag.
        List<ProductListItem> carousel = Stream.of(productDetails.getRelatedItems())
                .limit(12L)
                .map(this::toListingItem)
                .toList();
        // The carousel gets an empty title and is built even when the list is empty; only the
        // separate size flag tells whether it has entries.
        CarouselViewModel carouselViewModel = new CarouselViewModel("", carousel);

        // Besides being passed on, this list being non-empty combines with isHidden into one of
        // the view model's flags.
        List<MabeDetail> promoDetails = sellerMapper.mapList(productDetails.getPromoLimits());
        // A null Mabe product is replaced by the empty price before mapping. The separate
        // has-Mabe flag further down still tests the raw getter, so it stays false in that case.
        MabeProduct ratingItem = ValueUtils.mapNullableViewModel(ratingMapper,
                ValueUtils.firstNonNull(productDetails.getPromotion(), de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails.EMPTY));
        StockStatus stockStatus = ValueUtils.mapNullableViewModel(stockMapper, productDetails.getAvailability());
        // Only the first category path is used; an empty list gives an empty string.
        String categoryPath = Stream.of(productDetails.getCategoryPaths()).findFirst().orElse("");
        // Null unless labels exist and the mapped banner has a non-empty title; the view model's
        // has-banner flag is just this null check.
        CatalogBanner priceViewModel = findPriceDetail(productDetails);
        // Two-digit day and month with a four-digit year, dot-separated; getValidToText and
        // getValidFromText build the same pattern again.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // Missing dates become empty strings, not null. validTo reaches the view model in three
        // forms: this string, DateUtils.toDayMonthYearString, and getValidToText, which prefers
        // the product code.
        String validTo = productDetails.getValidTo() != null ? productDetails.getValidTo().format(formatter) : "";
        String validFrom = productDetails.getValidFrom() != null ? productDetails.getValidFrom().format(formatter) : "";

        // ProductDetailsViewModel takes its arguments by position, and many neighbours share a type
        // (boolean, String, List). A swapped pair still compiles, so any new argument has to match
        // the constructor order exactly.
        ProductDetailsViewModel viewModel = new ProductDetailsViewModel(ratingItem, stockStatus, productDetails.getName(),
                productDetails.getBrand(),
                imageMapper.mapList(productDetails.getVariants()),
                productDetails.getTitle(),
                TextFormatUtils.isNotEmpty(productDetails.getDeliveryInfo().getUrl()) || TextFormatUtils.isNotEmpty(productDetails.getTitle()),
                productDetails.isHighlighted(), productDetails.getAllergens(),
                CollectionUtils.isNotEmpty(productDetails.getAllergens()),
                productDetails.getProductCodeValue(),
                ratingItem,
                productDetails.getPackSize(),
                ratingMapper2.mapRating(productDetails.getWeight()),
                productDetails.getEanCode(), stockStatus,
                badgeMapper.mapList(productDetails.getBadges()),
                promoDetails,
                productDetails.getSku(),
                TextFormatUtils.isNotEmpty(productDetails.getSku()),
                productDetails.getMaxQuantity(),
                productDetails.getStockLimit(),
                productDetails.getMinQuantity(),
                isRatingDisplayed(),
                priceViewModel,
                categoryMapper.mapList(productDetails.getSortedAttributes()),
                productDetails.getDescription(), productDetails.getSubtitle(),
                productDetails.getDetailUrl(),
                productDetails.isFeatured(),
                productDetails.getValidTo() != null ? DateUtils.toDayMonthYearString(productDetails.getValidTo()) : "",
                productDetails.getMaxQuantity() > 1,
                TextFormatUtils.isNotEmpty(productDetails.getBrand()),
                TextFormatUtils.isNotEmpty(productDetails.getSubtitle()),
                priceViewModel != null,
                carousel.size() >= 1,
                productDetails.isHidden() && CollectionUtils.isNotEmpty(promoDetails),
                hasFilterTags(productDetails),
                carouselViewModel,
                CollectionUtils.isNotEmpty(productDetails.getVariants()),
                isBackorderEligible(productDetails),
                isBuyable(productDetails),
                hasEntryWithValues(productDetails),
                isBasketOnlyInStock(productDetails),
                productDetails.getRank(),
                productDetails.isOnSale(),
                productDetails.isNewArrival(),
                productDetails.isAvailable(),
                isAvailableForOrder(productDetails),
                hasFutureValidTo(productDetails),
                hasFutureValidTo(productDetails) ? productDetails.getProductCode() : "",
                isDiscontinuedOrExpired(productDetails),
                isVisibleInList(productDetails),
                productDetails.isSponsored(),
                isRecentPromo(productDetails),
                isSpecialBuyActive(productDetails),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getTags() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getBrands() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getCategories() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getColors() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getRegions() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getSizes() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getMaterials() : Collections.emptyList(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getCountries() : Collections.emptyList(),
                productDetails.getPromotion() != null,
                isInStock(productDetails),
                categoryPath,
                productDetails.getRatingLabel(),
                validTo,
                validFrom,
                productDetails.getPromotionText(),
                productDetails.getAvailability().quantity(),
                productDetails.isPersonalizedView(),
                productDetails.getViewModels(),
                ValueUtils.firstNonNull(productDetails.getColorName(), ""),
                ValueUtils.firstNonNull(productDetails.getLanguageCode(), ""),
                productDetails.isPreorderable(),
                productDetails.isPreorderable(),
                getProductType(productDetails),
                productDetails.getCategory(),
                isDropshipBackordered(productDetails),
                productDetails.getDeliveryInfo().getCode(),
                productDetails.getDeliveryInfo().getUrl(),
                ValueUtils.firstNonNull(productDetails.getPrimaryTitle(), ""),
                ValueUtils.firstNonNull(productDetails.getSecondaryTitle(), ""),
                TextFormatUtils.isNotEmpty(productDetails.getSecondaryTitle()),
                productDetails.isBackordered(),
                productDetails.getArticleNumber(),
                isDiscontinuedOrExpired(productDetails),
                ValueUtils.firstNonNull(productDetails.isPersonalized(), Boolean.FALSE),
                ValueUtils.firstNonNull(productDetails.getHeadline(), ""),
                ValueUtils.firstNonNull(productDetails.getSizeName(), ""),
                productDetails.getTagList(),
                getValidToText(productDetails),
                getValidFromText(productDetails),
                ValueUtils.firstNonNull(productDetails.getCode(), ""),
                isSpecialBuyEligible(productDetails),
                isDropshipAllowed(productDetails),
                isValidDateRange(productDetails),
                isOutOfStock(productDetails),
                isSpecialBuy(productDetails),
                productDetails.getCards(),
                isPriceVisible(),
                productDetails.getFilterLists() != null ? productDetails.getFilterLists().getKeywords() : Collections.emptyList(),
                productDetails.getPromotions() != null ? productDetails.getPromotions() : Collections.emptyList(),
                ValueUtils.firstNonNull(productDetails.isLimited(), Boolean.FALSE).booleanValue());
        // The video link is not one of the constructor arguments.
        viewModel.setVideoUrl(productDetails.getThumbnailUrl());
        return viewModel;

    }

    /**
     * True only when the configuration's isOfflineEnabled switch is on and the product is
     * available or coded "DROPSHIP" in any case. For example, switch on, unavailable and code
     * "dropship" gives true, while switch off gives false for any product.
     */
    private boolean isDropshipAllowed(@NonNull CatalogProductDetails productDetails) {
        final boolean isDropshipEnabledInConfiguration = configurationRepository.getConfigurationModel()
                .map(AppConfigurationModel::isOfflineEnabled)
                .blockingGet();
        final String productCode = productDetails.getCode();
        return isDropshipEnabledInConfiguration && (productDetails.isAvailable() || "DROPSHIP".equalsIgnoreCase(productCode));
    }

    /**
     * Needs the configuration switch, an orderable product, type "Specialbuy" in any case, and a
     * code other than "DROPSHIP". A null type gives false, and a null code counts as other than
     * "DROPSHIP".
     */
    private boolean isSpecialBuyEligible(@NonNull CatalogProductDetails productDetails) {
        // The type tested below is getPromotionText, the same field that getProductType, isCore
        // and isSpecialBuyType read.
        final boolean isSpecialBuyEnabledInConfiguration = configurationRepository.getConfigurationModel()
                .map(AppConfigurationModel::isSpecialBuyEnabled).blockingGet();
        final String productType = productDetails.getPromotionText();
        return isSpecialBuyEnabledInConfiguration && productDetails.isFeatured() && "Specialbuy".equalsIgnoreCase(productType) && !"DROPSHIP"
                .equalsIgnoreCase(productDetails.getCode());
    }

    /**
     * Needs a valid date range, on sale, not discontinued or expired, not hidden, no badges and
     * not out of stock. Because isBackorderEligible needs hidden or badges, the two flags are
     * never both true for one product.
     */
    private boolean isBuyable(CatalogProductDetails productDetails) {
        return isValidDateRange(productDetails) &&
                productDetails.isOnSale() &&
                !isDiscontinuedOrExpired(productDetails) &&
                !productDetails.isHidden() &&
                !hasFilterTags(productDetails) &&
                !isOutOfStock(productDetails);
    }

    /**
     * Branches on whether CountryCode.COUNTRY_DE yields "de"; with the literal first, a null value
     * takes the else branch.
     */
    private boolean isAvailableForOrder(CatalogProductDetails productDetails) {

        boolean isAvailableOnline;
        boolean isCountryDe = "de".equals(CountryCode.COUNTRY_DE.get());

        if (isCountryDe) {
            isAvailableOnline = productDetails.isSponsored() && productDetails.isPersonalizedView();
        } else {
            // && binds tighter than ||, so after the not-discontinued-or-expired check any one of
            // five alternatives suffices: (1) a future validTo with "core" type and purchasable;
            // (2) a valid range and purchasable; (3) a null start date; (4) a null validTo; (5) a
            // null validFrom and purchasable. So a product with no start date and isPurchasable
            // false still yields true.
            isAvailableOnline = !isDiscontinuedOrExpired(productDetails)
                    && (hasFutureValidTo(productDetails) && isCore(productDetails) && productDetails.isPurchasable()
                    || isValidDateRange(productDetails) && productDetails.isPurchasable()
                    || productDetails.getStartDate() == null
                    || productDetails.getValidTo() == null
                    || productDetails.getValidFrom() == null && productDetails.isPurchasable());
        }

        return isAvailableOnline;
    }

    /**
     * Shares the date, on-sale and not-expired checks with isBuyable, but requires hidden or
     * badges, and stock status is not consulted.
     */
    private boolean isBackorderEligible(CatalogProductDetails productDetails) {
        return isValidDateRange(productDetails) &&
                productDetails.isOnSale() &&
                !isDiscontinuedOrExpired(productDetails) &&
                (productDetails.isHidden() || hasFilterTags(productDetails));
    }

    /**
     * Promotion text "core" in any case; only isAvailableForOrder uses it.
     */
    private boolean isCore(CatalogProductDetails productDetails) {
        return "core".equalsIgnoreCase(productDetails.getPromotionText());
    }

    /**
     * Delegates to DateUtils.isAfterToday; map evaluates it twice, once as a flag and once to
     * choose between the product code and an empty string.
     */
    private boolean hasFutureValidTo(CatalogProductDetails productDetails) {
        return DateUtils.isAfterToday(productDetails.getValidTo());
    }

    /**
     * The three checks that isBuyable and isBackorderEligible both start with, so either of those
     * being true implies this one.
     */
    private boolean isVisibleInList(CatalogProductDetails productDetails) {
        return isValidDateRange(productDetails) && productDetails.isOnSale() && !isDiscontinuedOrExpired(productDetails);
    }

    /**
     * True for products that carry badges and are not hidden; dates and stock are ignored.
     */
    private boolean isBasketOnlyInStock(CatalogProductDetails productDetails) {
        return hasFilterTags(productDetails) && !productDetails.isHidden();
    }

    private boolean isActivePromo(CatalogProductDetails productDetails) {
        return productDetails.isFeatured() && productDetails.isOnSale() && productDetails.isPurchasable() && productDetails.getValidTo() != null && productDetails
                .getValidTo().isAfter(org.threeten.bp.LocalDateTime.now());
    }

    /**
     * Compares validTo with LocalDateTime.now() in the system default zone, so the result can
     * change between calls. isSpecialBuyActive is the same test with isPurchasable in place of
     * isOnSale.
     */
    private boolean isRecentPromo(CatalogProductDetails productDetails) {
        return productDetails.isFeatured() && productDetails.isOnSale() && productDetails.getValidTo() != null && productDetails
                .getValidTo().isAfter(org.threeten.bp.LocalDateTime.now());
    }

    /**
     * Valid date range plus a "Specialbuy" type in any case; unlike isSpecialBuyEligible it
     * ignores configuration and product code.
     */
    private boolean isSpecialBuy(CatalogProductDetails productDetails) {
        return isValidDateRange(productDetails) && isSpecialBuyType(productDetails);
    }

    /**
     * The emptiness check runs first, so equalsIgnoreCase is only reached for a value that passed
     * it.
     */
    private boolean isSpecialBuyType(CatalogProductDetails productDetails) {
        return TextFormatUtils.isNotEmpty(productDetails.getPromotionText()) && productDetails.getPromotionText().equalsIgnoreCase("Specialbuy");
    }

    private boolean isSpecialBuyActive(CatalogProductDetails productDetails) {
        return productDetails.isFeatured() && productDetails.isPurchasable() && productDetails.getValidTo() != null && productDetails
                .getValidTo().isAfter(org.threeten.bp.LocalDateTime.now());
    }

    private String getProductType(CatalogProductDetails productDetails) {
        return productDetails.getPromotionText();
    }

    /**
     * Either the DISCONTINUED category or a validFrom already earlier than the current local time
     * triggers it; a null validFrom alone never does. Most availability flags negate this check,
     * and map passes it in two argument positions.
     */
    private boolean isDiscontinuedOrExpired(CatalogProductDetails productDetails) {
        return productDetails.getCategory() == ProductStatus.DISCONTINUED ||
                (productDetails.getValidFrom() != null && productDetails.getValidFrom().isBefore(org.threeten.bp.LocalDateTime.now()));
    }

    /**
     * Needs available, backordered, on sale, purchasable, a valid date range and isInStock false.
     * The last can hold with a status other than out of stock when quantity is below
     * getMaxQuantity.
     */
    private boolean isDropshipBackordered(CatalogProductDetails productDetails) {
        return productDetails.isAvailable() &&
                productDetails.isBackordered() &&
                productDetails.isOnSale() &&
                productDetails.isPurchasable() &&
                isValidDateRange(productDetails) &&
                !isInStock(productDetails);
    }

    /**
     * Needs a status other than OUT_OF_STOCK and a quantity of at least getMaxQuantity. Quantity 3
     * with max 5 gives false whatever the status, while max 0 lets any non-negative quantity pass.
     */
    private boolean isInStock(CatalogProductDetails productDetails) {
        return productDetails.getAvailability().status() != StockInfo.StockStatus.OUT_OF_STOCK &&
                productDetails.getAvailability().quantity() >= productDetails.getMaxQuantity();
    }

    /**
     * Reads getBadges, not the filter lists.
     */
    private boolean hasFilterTags(CatalogProductDetails productDetails) {
        return CollectionUtils.isNotEmpty(productDetails.getBadges());
    }

    /**
     * Passes validTo first and validFrom second to DateUtils.isWithinDateRange.
     */
    private boolean isValidDateRange(CatalogProductDetails productDetails) {
        return DateUtils.isWithinDateRange(productDetails.getValidTo(), productDetails.getValidFrom());
    }

    /**
     * Looks only at status, so it is not the negation of isInStock: a status other than out of
     * stock with quantity under getMaxQuantity makes both false.
     */
    private boolean isOutOfStock(CatalogProductDetails productDetails) {
        return productDetails.getAvailability().status() == StockInfo.StockStatus.OUT_OF_STOCK;
    }

    /**
     * An entry counts when its variants list is not empty.
     */
    private static boolean hasDetails(MabeDetail mabeDetail) {
        return !mabeDetail.getVariants().isEmpty();
    }

    /**
     * A non-empty product code replaces the date. The formatted validTo is used only when the code
     * is null or empty, and both missing give an empty string.
     */
    private String getValidToText(CatalogProductDetails productDetails) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        String validToText = productDetails.getValidTo() != null ? productDetails.getValidTo().format(formatter) : "";
        String productCode = ValueUtils.firstNonNull(productDetails.getProductCode(), "");
        return !productCode.isEmpty() ? productCode : validToText;
    }

    /**
     * A non-empty getZoomImageUrl value takes precedence over the formatted validFrom; otherwise
     * the date, or an empty string when validFrom is null, is returned.
     */
    private String getValidFromText(CatalogProductDetails productDetails) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        String validFrom = productDetails.getValidFrom() != null ? productDetails.getValidFrom().format(formatter) : "";
        String validFromLabel = ValueUtils.firstNonNull(productDetails.getZoomImageUrl(), "");
        return !validFromLabel.isEmpty() ? validFromLabel : validFrom;
    }

    /**
     * The page shows the product's ratings where accounts and reviews are enabled, as the listings
     * do.
     */
    private boolean isRatingDisplayed() {
        return configurationRepository.getConfigurationModel()
                .map(configuration -> configuration.isAccountEnabled() && configuration.isReviewEnabled()).blockingGet();
    }

    /**
     * Passes the configuration's getTrackingConsentEnabled value through unchanged.
     */
    private boolean isPriceVisible() {
        return configurationRepository.getConfigurationModel()
                .map(AppConfigurationModel::getTrackingConsentEnabled).blockingGet();
    }

    /**
     * priceMapper runs only when labels exist, and its result is kept only with a non-null,
     * non-empty title. The ternary spans the whole condition, so a null result stays null and a
     * banner with an empty title becomes null.
     */
    private CatalogBanner findPriceDetail(@NonNull CatalogProductDetails productDetails) {
        CatalogBanner priceViewModel = CollectionUtils.isNotEmpty(productDetails.getLabels()) ? priceMapper.map(
                productDetails.getLabels(), productDetails.getProductCode(), productDetails.getRatingLabel()) : null;
        priceViewModel = priceViewModel == null || priceViewModel.getTitle() != null && priceViewModel.getTitle().length() > 0 ? priceViewModel : null;
        return priceViewModel;
    }

    /**
     * True needs the product hidden, at least one mapped promo entry, and one entry with non-empty
     * variants. It therefore implies the hidden-and-promo flag that map builds from promoDetails.
     */
    private boolean hasEntryWithValues(CatalogProductDetails productDetails) {
        List<MabeDetail> sellerInfoItems = sellerMapper.mapList(productDetails.getPromoLimits());
        boolean hasValidSellerInfo = productDetails.isHidden() && CollectionUtils.isNotEmpty(sellerInfoItems);
        return hasValidSellerInfo && Stream.of(sellerInfoItems).anyMatch(item -> hasDetails(item));
    }

    /**
     * Dispatches on runtime type; a Product that is neither ProductDetails nor Recipe maps to
     * null.
     */
    private ProductListItem toListingItem(Product item) {
        if (item instanceof ProductDetails) {
            return listingMapper.map((ProductDetails) item);
        } else if (item instanceof Recipe) {
            return recipeMapper.map((Recipe) item);
        }
        return null;
    }
}
