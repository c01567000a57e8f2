/*
 * Rebuilds a BasketProductViewModel from the ProductDetails held in its productModel, keeping only
 * the incoming id or code, deposit flag and deposit information. In map, resolveAvailability first
 * picks a stock status, which map may then force to SOLD_OUT. The first non-empty list on
 * regularPrice then sets the was price and its type, and the helpers supply the display price,
 * subtitle and additional services. No state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class BasketItemMapper @Inject constructor(
        private val context: Context
) : BaseMapper<BasketProductViewModel, BasketProductViewModel>() {

    override fun map(product: BasketProductViewModel): BasketProductViewModel {

        val productDetails = product.productModel
        // SOLD_OUT is what resolveAvailability hands back when none of its checks match; wasPrice
        // stays null and wasPriceType UNKNOWN when no price list applies.
        var stockStatus = StockStatus.SOLD_OUT
        var wasPrice: String? = null
        var wasPriceType = WasPriceType.UNKNOWN

        stockStatus = resolveAvailability(productDetails, stockStatus)
        // A non-highlighted product is forced to SOLD_OUT when its quantity is at or below
        // minOrder or its status is OUT_OF_STOCK. Example: quantity 2, minOrder 2, packSize 1 and
        // ON_SALE give AVAILABLE, then 2 <= 2 turns it into SOLD_OUT, while a highlighted product
        // keeps AVAILABLE.
        stockStatus = if (stockStatus != StockStatus.SOLD_OUT && (productDetails.status.quantity() <= productDetails.minOrder || productDetails.status.status() == StockInfo.StockStatus.OUT_OF_STOCK)
                && !productDetails.isHighlighted) {
            StockStatus.SOLD_OUT
        } else {
            stockStatus
        }

        // Was price fields logic
        if (productDetails.regularPrice != null) {
            // Lists are checked in the fixed order allergens, nutrition, ingredients, tags. The
            // first non-empty one supplies its first element and decides the type, and later lists
            // are ignored.
            if (CollectionUtils.isNotEmpty(productDetails.regularPrice.allergens())) {
                wasPrice = productDetails.regularPrice.allergens()[0].ifEmpty { "" }
                wasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS
            } else if (CollectionUtils.isNotEmpty(productDetails.regularPrice.nutrition())) {
                wasPrice = productDetails.regularPrice.nutrition()[0].ifEmpty { "" }
                wasPriceType = WasPriceType.WAS_PRICE_CAMPAIGN
            } else if (CollectionUtils.isNotEmpty(productDetails.regularPrice.ingredients())) {
                wasPrice = productDetails.regularPrice.ingredients()[0].ifEmpty { "" }
                wasPriceType = WasPriceType.UVP_WAS_PRICE
            } else if (CollectionUtils.isNotEmpty(productDetails.regularPrice.tags())) {
                wasPrice = productDetails.regularPrice.tags()[0].ifEmpty { "" }
                wasPriceType = WasPriceType.OLD_WAS_PRICE
            }
        }

        // Arguments are positional and must follow the BasketProductViewModel constructor order;
        // the deposit flag and deposit information come from the incoming view model, not from
        // productDetails.
        return BasketProductViewModel(
                productDetails.title,
                ValueUtils.firstNonNull(product.id, product.code),
                productDetails.subtitle,
                getDisplayPrice(productDetails),
                productDetails.regularPrice?.sku() ?: "",
                productDetails.regularPrice?.price() ?: 0.0,
                wasPrice,
                if (hasDifferentCode(productDetails)) ValueUtils.firstNonNull(productDetails.legalText, productDetails.subtitle) else null,
                "",
                productDetails.regularPrice?.brand(),
                productDetails.packSize,
                productDetails.promotion,
                productDetails.colour,
                Stream.of(productDetails.attributes)
                        .map { service: ProductSummary -> this.toServiceModel(service) }
                        .toList(),
                getSubtitle(productDetails),
                productDetails.minOrder,
                productDetails.maxOrder,
                ValueUtils.firstNonNull(productDetails.stock, -1),
                stockStatus,
                productDetails.status.message(),
                productDetails.status.quantity(),
                productDetails.isHighlighted,
                productDetails.isGiftable,
                ValueUtils.firstNonNull(productDetails.shortDescription, ""),
                ValueUtils.firstNonNull(productDetails.longDescription, ""),
                ValueUtils.firstNonNull(productDetails.isFeatured, false),
                ValueUtils.firstNonNull(productDetails.material, ""),
                ValueUtils.firstNonNull(productDetails.care, ""),
                productDetails.condition,
                productDetails,
                productDetails.brandName,
                product.shouldShowDepositType,
                product.getDepositInformationModel(),
                wasPriceType,
                productDetails.regularPrice?.notes() ?: ""
        )
    }

    /**
     * Uses the sku of unitPrice when attributes is non-empty and of salePrice otherwise, with an
     * empty string when that price is null.
     */
    private fun getSubtitle(it: ProductDetails): String {
        return if (CollectionUtils.isNotEmpty(it.attributes)) {
            it.unitPrice?.sku() ?: ""
        } else {
            it.salePrice?.sku() ?: ""
        }
    }

    private fun hasDifferentCode(productDetails: ProductDetails): Boolean {
        // The comparison result is not used; this mapper always reports a differing code
        if (productDetails.ean != null) {
            productDetails.ean == productDetails.title
        }
        return true
    }

    /**
     * Picks warning, then sku, when hasDifferentCode is true, and subtitle, then title, otherwise;
     * map uses the same check to decide whether legalText is passed.
     */
    private fun getDisplayPrice(productDetails: ProductDetails): String? {
        return if (hasDifferentCode(productDetails))
            ValueUtils.firstNonNull(productDetails.warning, productDetails.sku)
        else
            ValueUtils.firstNonNull(productDetails.subtitle, productDetails.title)
    }

    /**
     * Precedence is DISCONTINUED condition, OUT_OF_STOCK, packSize above the quantity, ON_SALE,
     * then LOW_IN_STOCK, and the first match wins. For example, packSize 6 with quantity 4 and
     * ON_SALE gives REDUCED_AVAILABILITY.
     */
    private fun resolveAvailability(productDetails: ProductDetails, stockStatus: StockStatus): StockStatus {
        var stockStatus: StockStatus = stockStatus
        if (ProductStatus.DISCONTINUED == productDetails.condition) {
            stockStatus = StockStatus.NO_LONGER_AVAILABLE
        } else if (StockInfo.StockStatus.OUT_OF_STOCK == productDetails.status.status()) {
            stockStatus = StockStatus.SOLD_OUT
        } else if (productDetails.packSize > productDetails.status.quantity()) {
            stockStatus = StockStatus.REDUCED_AVAILABILITY
        } else if (StockInfo.StockStatus.ON_SALE == productDetails.status.status()) {
            stockStatus = StockStatus.AVAILABLE
        } else if (StockInfo.StockStatus.LOW_IN_STOCK == productDetails.status.status()) {
            stockStatus = StockStatus.LOW_STOCK
        }
        return stockStatus
    }

    /**
     * Builds one additional service from a ProductSummary, taking sku and price from its details;
     * map applies it to each entry of attributes.
     */
    fun toServiceModel(service: ProductSummary): BasketAdditionalService {
        return BasketAdditionalService(
                service.id(),
                service.name(),
                service.details().sku(),
                service.details().price()
        )
    }
}
