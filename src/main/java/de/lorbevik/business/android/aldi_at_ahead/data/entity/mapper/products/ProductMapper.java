/*
 * Converts a catalog item into ProductDetails, replacing many missing values with defaults. Price,
 * badges and stock are each handed to their own injected mapper, and the approval status is turned
 * into a ProductStatus. Items mapped through PriceKickMapper arrive with on-sale dates already set
 * from their category name, which this mapper passes on unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ProductMapper extends AbstractMapper<CatalogItem, ProductDetails> {

    public static final String PRODUCT_TYPE = "product";

    @NonNull
    private PriceMapper priceDataMapper;

    @NonNull
    private StockDataMapper stockDataMapper;

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    /**
     * Each injected mapper converts one nested part of the item: price, badges or stock.
     */
    @Inject
    public ProductMapper(@NonNull PriceMapper priceDataMapper,
                         @NonNull BadgesDataMapper badgesDataMapper,
                         @NonNull StockDataMapper stockDataMapper) {
        this.priceDataMapper = priceDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.stockDataMapper = stockDataMapper;
    }

    @NonNull
    @Override
    public ProductDetails map(@NonNull CatalogItem catalogProduct) {
        // Null inputs get these defaults: the empty string for text, 0.0 and 0 for the star
        // ratings, TRUE for tax included, 1 and Integer.MAX_VALUE for minimum and maximum order
        // quantity, -1 for the ancestor maximum, false for flags and StockInfo.EMPTY for stock.
        // Price falls back to null, while additional description, product type, display and
        // on-sale dates, the external link, the ancestor marketing name and the variant
        // description are passed as read and may be null. Arguments are positional, so their order
        // must follow the ProductDetails constructor.
        return new ProductDetails(ValueUtils.firstNonNull(catalogProduct.getCode(), ""),
                ValueUtils.firstNonNull(catalogProduct.getContentType(), ""),
                ValueUtils.firstNonNull(catalogProduct.getName(), ""),
                ValueUtils.firstNonNull(catalogProduct.getMainImage(), ""),
                ValueUtils.firstNonNull(catalogProduct.getAverageStarRating(), 0.0), ValueUtils.firstNonNull(catalogProduct.getTotalStarRating(), 0),
                null, null, ValueUtils.mapNullableOrDefault(priceDataMapper, catalogProduct.getPrice(), null),
                null, null, catalogProduct.getAdditionalDescription(),
                catalogProduct.getProductType(), ValueUtils.mapNullable(badgesDataMapper, catalogProduct.getBadges()),
                ValueUtils.mapNullableOrDefault(stockDataMapper, catalogProduct.getStock(), StockInfo.EMPTY),
                ValueUtils.firstNonNull(catalogProduct.getTaxIncluded(), Boolean.TRUE), ValueUtils.firstNonNull(catalogProduct.getMinOrderQuantity(), 1),
                ValueUtils.firstNonNull(catalogProduct.getMaxOrderQuantity(), Integer.MAX_VALUE), ValueUtils.firstNonNull(catalogProduct.getAncestorMaxOrderQuantity(), -1),
                ValueUtils.firstNonNull(catalogProduct.isHasVariantsOrAdditionalServices(), false),
                0, false,
                ProductStatus.fromStatus(catalogProduct.getApprovalStatus()),
                null, catalogProduct.getDisplayDateFrom(),
                catalogProduct.getOnSaleDateFrom(),
                catalogProduct.getOnSaleDateTo(),
                ValueUtils.firstNonNull(catalogProduct.getOnline(), false),
                ValueUtils.firstNonNull(catalogProduct.getInStore(), false),
                ValueUtils.firstNonNull(catalogProduct.getMarketingName(), ""),
                null,
                catalogProduct.getExternalPDPLink(),
                catalogProduct.getAncestorProductMarketingName(),
                catalogProduct.getVariantLongDescription(), ValueUtils.firstNonNull(catalogProduct.getEnergyRating(), ""),
                ValueUtils.firstNonNull(catalogProduct.getSpectrum(), ""), ValueUtils.firstNonNull(catalogProduct.isRegional(), false),
                ValueUtils.firstNonNull(catalogProduct.isSpecialBuy(), false),
                ValueUtils.firstNonNull(catalogProduct.isEnergyClassLegacy(), false),
                ValueUtils.firstNonNull(catalogProduct.getEnergyLabelImage(), ""),
                ValueUtils.firstNonNull(catalogProduct.getEnergyRatingSheetLink(), ""),
                ValueUtils.firstNonNull(catalogProduct.getFormattedOnSaleDateFrom(), ""),
                ValueUtils.firstNonNull(catalogProduct.getFormattedOnSaleDateTo(), ""),
                ValueUtils.firstNonNull(catalogProduct.getDeliveryClass(),""),
                ValueUtils.firstNonNull(catalogProduct.isDropShipProducts(), false),
                ValueUtils.firstNonNull(catalogProduct.getProductClass(),""),
                ValueUtils.firstNonNull(catalogProduct.getGenericProductCode(),""),
                ValueUtils.firstNonNull(catalogProduct.getMboxId(),""),
                ValueUtils.firstNonNull(catalogProduct.getProductDelayed(), false));
    }
}
