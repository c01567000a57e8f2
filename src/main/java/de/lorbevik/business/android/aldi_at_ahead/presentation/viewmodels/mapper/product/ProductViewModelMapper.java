/*
 * Maps product details to a ProductCellItem for a product listing cell, mixing the product's own
 * fields with the current cart and the app configuration. map first fills or resets a set of
 * price-text fields held on the mapper. Sponsored and preorderable products then get a reduced
 * cell with empty price data. Every other product goes through buildListingViewModel, which reads
 * those price fields and derives stock, basket and availability flags through the private helpers.
 * Because the price fields live on the instance, each map call overwrites the values left by the
 * previous call. Configuration is read with blocking calls, and the cart is read from the
 * CartManager singleton.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.Locale;

import javax.inject.Inject;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

/**
 * Maps the domain product details to a ProductCellItem for use in the UI.
 */
public class ProductViewModelMapper extends BaseMapper<ProductDetails, ProductCellItem> {

    @NonNull
    Context context;

    /**
     * Turns the product price into the rating value, always called with the flag set to true.
     */
    @NonNull
    private RatingMapper ratingMapper;

    @Inject
    public ProductViewModelMapper(@NonNull RatingMapper ratingMapper,
                                  @NonNull final ConfigurationRepository configurationRepository,
                                  @NonNull final Context context) {
        this.ratingMapper = ratingMapper;
        this.configurationRepository = configurationRepository;
        this.context = context;
    }

    /**
     * Price-text state shared between map and buildListingViewModel. applyPriceFields writes these
     * fields when a regular price exists, and map resets them to these defaults when it does not,
     * so a product without a price never shows the previous product's texts.
     */
    String comparePriceText = "";
    DepositInformationModel priceUnit = DepositInformationModel.EMPTY;
    String comparisonText = "";
    String priceValue = "";
    String unitKey = "";
    String priceKey = "";
    double priceAmount = 0d;
    String priceInfo = "";
    String promoText = "";
    String badgeText = "";
    boolean isFromPrice = false;
    String validityText = "";
    String discountText = "";
    String unitPriceValue = "";

    /**
     * Every read through this repository ends in blockingGet, so each lookup blocks the calling
     * thread until the configuration model is emitted.
     */
    @NonNull
    private final ConfigurationRepository configurationRepository;

    /**
     * The product id is compared with both the EAN and the product id of the cart item, so a line
     * stored under either key counts. getTitle() must not be null here.
     */
    private static boolean matchesCartItem(final ProductDetails productDetails, final CartLine cartLine) {
        // only cart lines without a promotion are counted
        return (productDetails.getTitle().equals(cartLine.getItem().getEan())
                || productDetails.getTitle().equals(cartLine.getItem().getTitle()))
                && cartLine.getItem().getPromotion() == null;
    }

    /**
     * Sums the pack sizes of all cart lines that match this product and have no promotion, and
     * stores the sum back into the product as its pack size. For example, matching lines with pack
     * sizes 2 and 3 give 5. An empty cart or no match gives 0.
     */
    private int updateMaxQuantity(final ProductDetails productDetails) {
        productDetails.setPackSize(Stream.of(CartManager.getInstance().getItems())
                .filter(cartLine -> matchesCartItem(productDetails, cartLine))
                .map(ProductViewModelMapper::getCartQuantityLimit)
                .reduce(0, ProductViewModelMapper::sumIntegers));
        return productDetails.getPackSize();
    }

    private static Integer getCartQuantityLimit(final CartLine cartLine) {
        return cartLine.getItem().getPackSize();
    }

    private static Integer sumIntegers(final Integer first, final Integer second) {
        return first + second;
    }

    /**
     * True only when the product has a positive minimum order and hasStock also holds.
     */
    private boolean isLimitedStock(final ProductDetails productDetails) {
        return productDetails.getMinOrder() > 0 && hasStock(productDetails);
    }

    /**
     * Returns false when the status is OUT_OF_STOCK or the quantity is 0 or less. For a
     * highlighted product, the stock must exceed the pack size already in the cart: pack size 3
     * with quantity 5 gives true, and pack size 5 with quantity 5 gives false. Otherwise the stock
     * must reach the minimum order: quantity 2 with minimum 3 gives false.
     */
    private boolean hasStock(final ProductDetails productDetails) {
        final int quantity = productDetails.getStatus().quantity();
        final boolean quantityAvailable = quantity > 0;
        if (productDetails.getStatus().status() == StockInfo.StockStatus.OUT_OF_STOCK) {
            return false;
        } else if (quantityAvailable) {
            if (productDetails.isHighlighted()) {
                return (productDetails.getPackSize() >= productDetails.getStatus().quantity()) ? false : true;
            } else {
                return (productDetails.getStatus().quantity() < productDetails.getMinOrder()) ? false : true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ProductCellItem map(@NonNull final ProductDetails details) {

        // The price fields must be set or reset before the branches below, because
        // buildListingViewModel reads them instead of reading the price again.
        if (details.getRegularPrice() != null) {
            applyPriceFields(details);
        } else {
            comparePriceText = "";
            priceUnit = DepositInformationModel.EMPTY;
            comparisonText = "";
            priceValue = "";
            unitKey = "";
            priceKey = "";
            priceAmount = 0d;
            priceInfo = "";
            promoText = "";
            badgeText = "";
            isFromPrice = false;
            validityText = "";
            discountText = "";
            unitPriceValue = "";
        }
        // A sponsored product wins over a preorderable one. Both early returns skip the cart,
        // configuration and stock logic. The sponsored cell carries the manufacturer where the
        // preorderable cell carries the delivery text.
        if (details.isSponsored() == true) {
            return new ProductCellItem(false, details.getTitle(), "",
                    details.getManufacturer(),
                    "",
                    null,
                    0,
                    false,
                    "",
                    details.getShortDescription(),
                    details.getLongDescription(),
                    details.isSponsored(),
                    false,
                    details.getCondition(),
                    firstNonNull(details.isFeatured(), Boolean.FALSE),
                    firstNonNull(details.getMaterial(), ""),
                    firstNonNull(details.getCare(), ""),
                    false,
                    false,
                    false
            );
        } else if (details.isPreorderable()) {
            return new ProductCellItem(false, details.getTitle(), "",
                    details.getDeliveryText(),
                    "",
                    null,
                    0,
                    false,
                    "",
                    details.getShortDescription(),
                    details.getLongDescription(),
                    false,
                    details.isPreorderable(),
                    details.getCondition(),
                    firstNonNull(details.isFeatured(), Boolean.FALSE),
                    firstNonNull(details.getMaterial(), ""),
                    firstNonNull(details.getCare(), ""),
                    false,
                    false,
                    false
            );
        } else {
            return buildListingViewModel(details);
        }

    }

    private ProductCellItem buildListingViewModel(@NonNull final ProductDetails details) {
        ProductCellItem productCellItem;
        String wasPrice;

        // Blocks until the configuration is available. The same model decides the selected flag
        // below.
        final AppConfigurationModel appConfig = configurationRepository.getConfigurationModel().blockingGet();

        // The selected flag needs accounts to be enabled. A taxable product also needs analytics
        // enabled, and any other product needs the brochure webview enabled. The flag is written
        // into the details and then passed as the cell's first argument.
        if (details.isTaxable()) {
            details.setSelected(appConfig.isAccountEnabled() && appConfig.getAnalyticsEnabled());
        } else {
            details.setSelected(appConfig.isAccountEnabled() && appConfig.getBrochureWebviewEnabled());
        }

        TextFormatUtils.WasPriceType wasPriceType = TextFormatUtils.WasPriceType.UNKNOWN; // Assign price type to UNKNOWN as the default value
        String wasPriceLabel = "";

        // The first non-empty list, checked in the order allergens, nutrition, ingredients, tags,
        // supplies the was-price from its first element and sets the matching type. For example,
        // empty allergens and nutrition of ["€ 4,99"] give "€ 4,99" with WAS_PRICE_CAMPAIGN. When
        // all four lists are empty, the was-price is "" and the type stays UNKNOWN.
        if (details.getRegularPrice() != null) {
            if (isNotEmpty(details.getRegularPrice().allergens())) {

                wasPrice = details.getRegularPrice().allergens().get(0);
                wasPrice = wasPrice.isEmpty() ? "" : wasPrice;
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS;

            } else if (isNotEmpty(details.getRegularPrice().nutrition())) {

                wasPrice = details.getRegularPrice().nutrition().get(0);
                wasPrice = wasPrice.isEmpty() ? "" : wasPrice;
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_CAMPAIGN;

            } else if (isNotEmpty(details.getRegularPrice().ingredients())) {

                wasPrice = details.getRegularPrice().ingredients().get(0);
                wasPrice = wasPrice.isEmpty() ? "" : wasPrice;
                wasPriceType = TextFormatUtils.WasPriceType.UVP_WAS_PRICE;

            } else if (isNotEmpty(details.getRegularPrice().tags())) {

                wasPrice = details.getRegularPrice().tags().get(0);
                wasPrice = wasPrice.isEmpty() ? "" : wasPrice;
                wasPriceType = TextFormatUtils.WasPriceType.OLD_WAS_PRICE;

            } else {
                wasPrice = "";
            }
            // The label comes from the price notes even when none of the lists had an entry.
            wasPriceLabel = firstNonNull(details.getRegularPrice().notes(), "");

        } else {
            wasPrice = "";
        }

        // Java evaluates these arguments left to right. updateMaxQuantity therefore rewrites the
        // pack size before isLimitedStock, hasStock and createBasketButtonState read it, so moving
        // it later would make those values use the old pack size. The fourth argument falls back
        // to the subtitle when the image URL is null or empty. The availability date is filled
        // only while the sale has not yet started.
        productCellItem = new ProductCellItem(
                details.isSelected(),
                details.getTitle(),
                details.getBrand(),
                (TextFormatUtils.isNullOrEmpty(details.getImageUrl()) ? details.getSubtitle() : details.getImageUrl()),
                firstNonNull(details.getBadge(), ""),
                priceAmount,
                priceInfo,
                badgeText,
                wasPrice,
                comparePriceText,
                promoText,
                isFromPrice,
                firstAvailableImage(details.getCategory()),
                ratingMapper.mapRatingWithFlag(details.getPrice(), true),
                details.isInStock(),
                details.getQuantity(),
                details.getMinOrder(),
                details.getMaxOrder(),
                details.isOnSale(),
                details.isGiftable(),
                updateMaxQuantity(details),
                canAddToBasket(details),
                isLimitedStock(details),
                isMarketplaceAvailable(details),
                hasNoPrice(details),
                isPurchasable(details),
                isUnavailable(details),
                hasNoPrice(details) ? DateUtils.formatAvailabilityDate(details.getSaleStart()) : "",
                details.getRegularPrice() == null ? false : true,
                hasStock(details),
                details.getStatus().quantity(),
                createBasketButtonState(details),
                details.isHighlighted(),
                isMarketplaceItem(details),
                details.getDescription(),
                hasNoPrice(details),
                firstNonNull(details.getShortDescription(), ""),
                firstNonNull(details.getLongDescription(), ""),
                validityText,
                discountText,
                comparisonText,
                details.isReturnable(),
                details.isNewArrival(),
                details.isBundle(),
                details.isTaxable(),
                details.getCondition(),
                firstNonNull(details.isFeatured(), false),
                firstNonNull(details.getMaterial(), ""),
                firstNonNull(details.getCare(), ""),
                firstNonNull(details.getName(), ""),
                firstNonNull(details.getVariantUnit(), ""),
                details.getVariantName(),
                details.getFabric(),
                details.isOnline(),
                isSpecialBuy(details),
                isDropshipAllowed(details),
                isOutOfStock(details),
                isDisplayPriceEnabled(),
                priceUnit,
                firstNonNull(details.getSizeLabel(), ""),
                wasPriceType,
                wasPriceLabel,
                details.isDigital()
        );

        return productCellItem;
    }


    /**
     * Despite its name, this is true exactly when the sale start lies after today, meaning the
     * sale has not begun yet.
     */
    private boolean hasNoPrice(ProductDetails details) {
        return DateUtils.isAfterToday(details.getSaleStart());
    }

    /**
     * The display-price flag is taken from the tracking-consent setting of the configuration, read
     * with a blocking call.
     */
    private boolean isDisplayPriceEnabled() {
        return configurationRepository.getConfigurationModel().map(AppConfigurationModel::getTrackingConsentEnabled).blockingGet();
    }

    /**
     * Gives the same value as isOnSale.
     */
    private boolean isMarketplaceItem(ProductDetails details) {
        return details.isOnSale();
    }

    private boolean isPurchasable(ProductDetails details) {
        return isEligibleForBasket(details);
    }

    private boolean isPriceValid(ProductDetails details) {
        return DateUtils.isWithinDateRange(details.getSaleStart(), details.getSaleEnd());
    }

    /**
     * A null sale end counts as not yet ended, so only a discontinued condition can then make the
     * product unavailable.
     */
    private boolean isUnavailable(ProductDetails details) {
        return
                details.getCondition() == ProductStatus.DISCONTINUED
                        || (details.getSaleEnd() != null && details.getSaleEnd().isBefore(org.threeten.bp.LocalDateTime.now()));
    }

    /**
     * This requires isOnSale and canAddToBasket requires not isOnSale, so these two flags are
     * never both true.
     */
    private boolean isMarketplaceAvailable(ProductDetails details) {
        return details.isOnSale() && isEligibleForBasket(details) && details.getStatus().status() != StockInfo.StockStatus.OUT_OF_STOCK;
    }

    /**
     * A non-empty description counts as promotion codes and blocks adding to the basket.
     */
    private boolean canAddToBasket(ProductDetails details) {
        return !details.isOnSale() && isEligibleForBasket(details) && !hasPromotionCodes(details) && details.getStatus().status() != StockInfo.StockStatus.OUT_OF_STOCK;
    }

    /**
     * True only for a basket-eligible product whose status is OUT_OF_STOCK and whose description
     * is empty.
     */
    private boolean isOutOfStock(ProductDetails details) {
        return isEligibleForBasket(details) && details.getStatus().status() == StockInfo.StockStatus.OUT_OF_STOCK && !hasPromotionCodes(details);
    }

    /**
     * True when the description is non-null and non-empty.
     */
    public boolean hasPromotionCodes(final ProductDetails details) {
        return details.getDescription() != null && !details.getDescription().isEmpty();
    }

    private boolean isEligibleForBasket(final ProductDetails details) {
        // true if the sale has started, the product is within its sale period,
        // is a bundle and is neither discontinued nor past its sale end
        return !hasNoPrice(details) && isPriceValid(details) && details.isBundle() && !isUnavailable(details);
    }

    /**
     * The button is collapsed when the cart holds none of the product (pack size 0) and shows the
     * counter otherwise. It depends on updateMaxQuantity having already stored the cart total.
     */
    private BasketButtonViewModel createBasketButtonState(final ProductDetails details) {
        return new BasketButtonViewModel(
                details.getPackSize() == 0
                        ? BasketButton.ButtonState.COLLAPSED
                        : BasketButton.ButtonState.COUNTEREXPANDED,
                null);
    }

    /**
     * Requires a non-null regular price; map calls it only after checking that.
     */
    private void applyPriceFields(@NonNull final ProductDetails details) {
        priceValue = firstNonNull(details.getRegularPrice().unit(), "");
        priceKey = firstNonNull(details.getRegularPrice().imageUrl(), "");
        unitKey = firstNonNull(details.getRegularPrice().origin(), "");

        // Builds the compare text only when both the price key and the value are non-empty. For
        // example, imageUrl "1 kg" and unit "€ 3,98" give "1 kg = € 3,98".
        if (!priceKey.isEmpty() && !priceValue.isEmpty()) {
            comparePriceText = String.format(Locale.getDefault(), "%s = %s",
                    firstNonNull(details.getRegularPrice().imageUrl(), ""),
                    firstNonNull(details.getRegularPrice().unit(), ""));
        } else {
            comparePriceText = "";
        }
        // Pairs price key with the Preiskick comparison price: "1 kg" and "€ 3,98" give
        // "1 kg = € 3,98". Without a price key it falls back to the comparison price alone, and it
        // is "" when that is empty.
        if (!unitKey.isEmpty() && priceKey != null && !priceKey.isEmpty()) {
            comparisonText = String.format(Locale.getDefault(), "%s = %s",
                    firstNonNull(details.getRegularPrice().imageUrl(), ""),
                    firstNonNull(details.getRegularPrice().origin(), ""));
        } else if (unitKey != null && !unitKey.isEmpty()) {
            comparisonText = firstNonNull(details.getRegularPrice().origin(), "");
        } else {
            comparisonText = "";
        }
        // These fields are copied from the price as given, with no null fallback, unlike the key
        // fields above.
        priceAmount = details.getRegularPrice().price();
        priceInfo = details.getRegularPrice().sku();
        badgeText = details.getRegularPrice().packaging();
        promoText = details.getRegularPrice().brand();
        validityText = details.getRegularPrice().weight();
        discountText = details.getRegularPrice().volume();
        unitPriceValue = details.getRegularPrice().brand();
        // True when the price title is "FROM" in any letter case. A null title gives false.
        isFromPrice = "FROM".equalsIgnoreCase(details.getRegularPrice().title());
        // A missing price type falls back to the EMPTY deposit model, the same value map uses when
        // there is no price.
        priceUnit = firstNonNull(details.getRegularPrice().priceType(), DepositInformationModel.EMPTY);
    }

    /**
     * Requires the offline flag from the configuration, read with a blocking call. The product
     * must also be online or have the fabric "DROPSHIP" in any case. For example, an offline
     * product with fabric "dropship" passes when the flag is on.
     */
    private boolean isDropshipAllowed(@NonNull final ProductDetails details) {
        boolean isDropshipEnabled = configurationRepository.getConfigurationModel().map(AppConfigurationModel::isOfflineEnabled).blockingGet();
        String fabric = details.getFabric();
        return isDropshipEnabled && (details.isOnline() || (TextFormatUtils.isNotEmpty(fabric) && fabric.equalsIgnoreCase(
                "DROPSHIP")));
    }

    /**
     * Requires all of: a non-null variant name equal to "Specialbuy" ignoring case, the
     * special-buy flag, a taxable product, and a fabric other than "DROPSHIP". A null fabric
     * counts as other than "DROPSHIP".
     */
    private boolean isSpecialBuy(@NonNull final ProductDetails details) {
        // The special-buy flag is read from the configuration with a blocking call.
        boolean isSpecialBuyEnabled = configurationRepository.getConfigurationModel().map(AppConfigurationModel::isSpecialBuyEnabled).blockingGet();
        String variantName = details.getVariantName();
        return variantName != null && isSpecialBuyEnabled && details.isTaxable() && variantName.equalsIgnoreCase(
                "Specialbuy") && !"DROPSHIP".equalsIgnoreCase(details.getFabric());
    }

    /**
     * Returns the first element of the first non-empty list, checked in the order tags, brands,
     * categories, colors. A null argument or four empty lists give "".
     */
    private String firstAvailableImage(@Nullable final CatalogLists catalogLists) {
        if (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getTags())) {
            return catalogLists.getTags().get(0);
        } else if (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getBrands())) {
            return catalogLists.getBrands().get(0);
        } else if (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getCategories())) {
            return catalogLists.getCategories().get(0);
        } else if (catalogLists != null && CollectionUtils.isNotEmpty(catalogLists.getColors())) {
            return catalogLists.getColors().get(0);
        } else {
            return "";
        }
    }

}
