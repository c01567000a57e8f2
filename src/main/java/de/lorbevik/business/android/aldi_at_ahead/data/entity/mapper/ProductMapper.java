/*
 * Assembles a ProductItem from a Variant by combining the variant's own fields with results from
 * three injected mappers: PriceMapper for the price, StockDataMapper for stock and ImageDataMapper
 * for the image list. Missing nested objects fall back to ProductDetails.EMPTY, StockInfo.EMPTY or
 * an empty list through the ValueUtils helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ImageDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Variant;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;

import javax.inject.Inject;

public class ProductMapper extends AbstractMapper<Variant, ProductItem> {
    
    @NonNull
    private final PriceMapper priceMapper;
    @NonNull
    private final StockDataMapper stockMapper;
    /**
     * Set once by the constructor like the other two mappers, though unlike them it is not final.
     */
    @NonNull
    private ImageDataMapper imageDataDataMapper;
    
    @Inject
    public ProductMapper(
            @NonNull PriceMapper priceMapper,
            @NonNull StockDataMapper stockMapper,
            @NonNull ImageDataMapper imageDataDataMapper
    ) {
        this.priceMapper = priceMapper;
        this.stockMapper = stockMapper;
        this.imageDataDataMapper = imageDataDataMapper;
    }
    
    @NonNull
    @Override
    public ProductItem mapItem(@NonNull Variant variant) {
        
        // Non-positive limits are treated as unset. A minimum of 0 becomes 1 and a maximum of 0 or
        // below becomes Integer.MAX_VALUE, so min 0 and max 5 gives the range 1 to 5.
        int minOrderQuantity = variant.getMinOrderQuantity() > 0 ? variant.getMinOrderQuantity() : 1;
        int maxOrderQuantity = variant.getMaxOrderQuantity() > 0 ? variant.getMaxOrderQuantity() : Integer.MAX_VALUE;
        // The description is the long description when present and otherwise the name, and is ""
        // only when both are null. The constant 0 is passed as is, and the assets list is passed
        // without any default.
        return new ProductItem(
                ValueUtils.firstNonNull(variant.getCode(), ""),
                ValueUtils.firstNonNull(variant.getName(), ""),
                ValueUtils.firstNonNull(
                        variant.getLongDescription() != null ? variant.getLongDescription() : variant.getName(), ""),
                ValueUtils.mapNullableOrDefault(priceMapper, variant.getPrice(), ProductDetails.EMPTY),
                ValueUtils.mapNullableOrDefault(stockMapper, variant.getStock(), StockInfo.EMPTY),
                ValueUtils.firstNonNull(variant.getUrl(), ""),
                ValueUtils.firstNonNull(variant.getAsset(), ""),
                0, minOrderQuantity, maxOrderQuantity,
                ValueUtils.mapListOrDefault(imageDataDataMapper, variant.getImages(), Collections.emptyList()),
                variant.getAssets()
        );
    }
}
