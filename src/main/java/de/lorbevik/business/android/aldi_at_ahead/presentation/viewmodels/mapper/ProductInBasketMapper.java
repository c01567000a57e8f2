/*
 * Builds the basket view model for a product. hasDifferentEan decides which texts fill the second
 * and fourth constructor slots. Whether attributes exist decides which nested mabe ProductDetails
 * supplies the variant SKU and price. Attributes are also mapped to MabeItem entries through
 * MabeItemMapper.mapList, which gives an empty list for null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Mapper for ProductInBasketViewModel.
 */

public class ProductInBasketMapper extends BaseMapper<ProductDetails, ProductInBasketViewModel> {

    @NonNull
    private MabeItemMapper mabeItemMapper;

    @Inject
    public ProductInBasketMapper(@NonNull MabeItemMapper mabeItemMapper) {
        this.mabeItemMapper = mabeItemMapper;
    }

    @NonNull
    @Override
    public ProductInBasketViewModel map(@NonNull ProductDetails productInBasket) {
        // With a differing EAN, the second slot gets firstNonNull(warning, sku) and the fourth
        // gets firstNonNull(legal text, subtitle). Otherwise the second gets firstNonNull(title,
        // subtitle) and the fourth gets null. The promotion flag is true only for a non-null,
        // non-empty promotion.
        return new ProductInBasketViewModel(productInBasket.getTitle(),
                hasDifferentEan(productInBasket) ? ValueUtils.firstNonNull(productInBasket.getWarning(), productInBasket.getSku()) : ValueUtils.firstNonNull(productInBasket.getTitle(), productInBasket.getSubtitle()),
                productInBasket.getImageUrl(),
                hasDifferentEan(productInBasket) ? ValueUtils.firstNonNull(productInBasket.getLegalText(), productInBasket.getSubtitle()) : null,
                resolveVariantSku(productInBasket),
                mabeItemMapper.mapList(productInBasket.getAttributes()),
                productInBasket.getMaxOrder(),
                productInBasket.getPackSize(),
                resolvePrice(productInBasket),
                productInBasket.getStatus().quantity(),
                !TextUtils.isEmpty(productInBasket.getPromotion()),
                productInBasket.getPromotion(),
                formatRegularPrice(productInBasket),
                productInBasket.getMinOrder());
    }

    /**
     * Uses the unit price when attributes are non-empty and the sale price otherwise, and returns
     * "" if the chosen one is null.
     */
    private String resolveVariantSku(ProductDetails productDetails) {
        de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails salePrice;
        if (CollectionUtils.isNotEmpty(productDetails.getAttributes())) {
            salePrice = productDetails.getUnitPrice();
        } else {
            salePrice = productDetails.getSalePrice();
        }
        return salePrice != null ? salePrice.sku() : "";
    }

    /**
     * Makes the same choice as resolveVariantSku: a null choice gives 0, and two attributes with a
     * unit price of 1.49 give 1.49.
     */
    private double resolvePrice(ProductDetails productDetails) {
        de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails salePrice;
        if (CollectionUtils.isNotEmpty(productDetails.getAttributes())) {
            salePrice = productDetails.getUnitPrice();
        } else {
            salePrice = productDetails.getSalePrice();
        }
        return salePrice != null ? salePrice.price() : 0;
    }

    private boolean hasDifferentEan(ProductDetails productInBasket) {
        // EAN "123" with title "Milk" counts as different; EAN "123" with title "123", or a null
        // EAN, does not.
        return productInBasket.getEan() != null && !productInBasket.getEan().equals(productInBasket.getTitle());
    }

    /**
     * Locale.US keeps a decimal point, so 3.5 becomes "3.50" even where the device locale uses a
     * comma.
     */
    private String formatRegularPrice(ProductDetails productInBasket) {
        // Formats the value with two decimals, so a value of "5" gives "5.00".
        return String.format(Locale.US, "%.2f", productInBasket.getRegularPrice().price());
    }
}
