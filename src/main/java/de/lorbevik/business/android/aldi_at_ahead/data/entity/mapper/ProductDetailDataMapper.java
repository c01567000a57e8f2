/*
 * Converts a catalog Product into a ProductListing. It first normalizes the order quantities and
 * picks a description, then builds the listing with nested objects mapped by four injected
 * mappers: price, stock, variants and images. Absent nested values are replaced by empty defaults
 * (ProductDetails.EMPTY, StockInfo.EMPTY or empty lists) rather than passed on as null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Product;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ImageDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductListing;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;

import javax.inject.Inject;

public class ProductDetailDataMapper extends AbstractMapper<Product, ProductListing> {

    @NonNull
    private StockDataMapper stockDataMapper;

    @NonNull
    private ProductMapper variantOptionDataMapper;

    @NonNull
    private PriceMapper priceDataMapper;

    @NonNull
    private ImageDataMapper imageDataDataMapper;

    @Inject
    public ProductDetailDataMapper(@NonNull ProductMapper variantOptionDataMapper,
                                   @NonNull StockDataMapper stockDataMapper,
                                   @NonNull PriceMapper priceDataMapper,
                                   @NonNull ImageDataMapper imageDataDataMapper) {
        this.stockDataMapper = stockDataMapper;
        this.variantOptionDataMapper = variantOptionDataMapper;
        this.priceDataMapper = priceDataMapper;
        this.imageDataDataMapper = imageDataDataMapper;
    }

    @NonNull
    @Override
    public ProductListing map(@NonNull Product productDetail) {
        // Zero or negative limits are replaced: a minimum of 0 becomes 1 and a maximum of 0
        // becomes Integer.MAX_VALUE, so a minimum of 0 with a maximum of 5 yields 1 and 5.
        int minQuantity = productDetail.getMinOrderQuantity() > 0 ? productDetail.getMinOrderQuantity() : 1;
        int maxQuantity = productDetail.getMaxOrderQuantity() > 0 ? productDetail.getMaxOrderQuantity() : Integer.MAX_VALUE;

        // The long description is preferred and the name is used without it; if both are null,
        // firstNonNull below turns the value into an empty string.
        String description = productDetail.getLongDescription() != null ? productDetail.getLongDescription() : productDetail.getName();
        // Variants go through ProductMapper and images through ImageDataMapper as whole lists,
        // with an empty list when the source list is missing. The assets are passed through
        // unchanged.
        return new ProductListing(
                ValueUtils.firstNonNull(productDetail.getName(), ""),
                ValueUtils.firstNonNull(description, ""),
                ValueUtils.firstNonNull(productDetail.getCode(), ""),
                ValueUtils.mapNullableOrDefault(priceDataMapper, productDetail.getPriceData(), ProductDetails.EMPTY),
                ValueUtils.mapNullableOrDefault(stockDataMapper, productDetail.getStock(), StockInfo.EMPTY),
                ValueUtils.mapListOrDefault(variantOptionDataMapper, productDetail.getVariants(), Collections.emptyList()),
                ValueUtils.firstNonNull(productDetail.getOptionLabel(), ""),
                ValueUtils.firstNonNull(productDetail.getUrl(), ""),
                ValueUtils.firstNonNull(productDetail.getAsset(), ""),
                0,
                minQuantity,
                maxQuantity,
                ValueUtils.mapListOrDefault(imageDataDataMapper, productDetail.getImages(), Collections.emptyList()),
                productDetail.getAssets());
    }
}
