/*
 * Converts a CartLine into a BasketProductViewModel built from the ProductDetails in its item. As
 * in the basket mapper, resolveAvailability picks a stock status that map may force to SOLD_OUT.
 * The first non-empty list on regularPrice then fixes the was price and its type, and private
 * helpers add the display price, subtitle and additional services. The id here is the ean and
 * stock is passed as is. The deposit flag is read from the ConfigurationRepository synchronously
 * on every map call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class CartEntryMapper @Inject constructor(
        private val appConfigurationRepository: ConfigurationRepository,
        private val context: Context
) : BaseMapper<CartLine, BasketProductViewModel>() {

    /**
     * Each call reads the configuration once through isDepositEnabled, so mapping a whole cart
     * blocks the caller once per line.
     */
    override fun map(cartEntryModel: CartLine): BasketProductViewModel {
        val productDetails = cartEntryModel.item
        var stockStatus = StockStatus.SOLD_OUT
        var wasPrice: String? = null
        var wasPriceType = WasPriceType.UNKNOWN

        stockStatus = resolveAvailability(productDetails, stockStatus)
        // Forces SOLD_OUT for a non-highlighted product whose quantity is at or below minOrder or
        // whose status is OUT_OF_STOCK. Example: LOW_IN_STOCK, quantity 1, minOrder 1 and packSize
        // 1 first give LOW_STOCK, then 1 <= 1 makes it SOLD_OUT.
        stockStatus = if (stockStatus != StockStatus.SOLD_OUT && (productDetails.status.quantity() <= productDetails.minOrder || productDetails.status.status() == StockInfo.StockStatus.OUT_OF_STOCK)
                && !productDetails.isHighlighted) {
            StockStatus.SOLD_OUT
        } else {
            stockStatus
        }

        // Was price fields logic
        if (productDetails.regularPrice != null) {
            // The first non-empty list wins, in the order allergens, nutrition, ingredients, tags,
            // and only its first element is used. With no regularPrice or all lists empty,
            // wasPrice stays null and the type stays UNKNOWN.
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

        // Positional arguments follow the BasketProductViewModel constructor. Deposit information
        // becomes DepositInformationModel.EMPTY when regularPrice is null, and the legal text slot
        // is null unless hasDifferentCode holds.
        return BasketProductViewModel(
                productDetails.title,
                productDetails.ean,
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
                productDetails.stock,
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
                isDepositEnabled(),
                productDetails.regularPrice?.priceType() ?: DepositInformationModel.EMPTY,
                wasPriceType,
                productDetails.regularPrice?.notes() ?: ""
        )
    }

    /**
     * Uses the sku of unitPrice when attributes is non-empty and of salePrice otherwise, giving an
     * empty string for a null price.
     */
    private fun getSubtitle(it: ProductDetails): String {
        return if (CollectionUtils.isNotEmpty(it.attributes)) {
            it.unitPrice?.sku() ?: ""
        } else {
            it.salePrice?.sku() ?: ""
        }
    }

    /**
     * True only when ean is present and differs from title. For example, ean 4001 with title Milk
     * gives true, and a null ean gives false.
     */
    private fun hasDifferentCode(productDetails: ProductDetails): Boolean {
        return productDetails.ean != null && productDetails.ean != productDetails.title
    }

    /**
     * A differing code selects warning with sku behind it; otherwise subtitle with title behind
     * it.
     */
    private fun getDisplayPrice(productDetails: ProductDetails): String? {
        return if (hasDifferentCode(productDetails))
            ValueUtils.firstNonNull(productDetails.warning, productDetails.sku)
        else
            ValueUtils.firstNonNull(productDetails.subtitle, productDetails.title)
    }

    /**
     * Precedence is DISCONTINUED, OUT_OF_STOCK, packSize greater than quantity, ON_SALE, then
     * LOW_IN_STOCK; with no match, the caller's SOLD_OUT comes back. A pack of 6 against quantity
     * 4 yields REDUCED_AVAILABILITY even when the status is ON_SALE.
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
     * blockingGet holds the calling thread until the configuration model arrives, then returns the
     * boolean from its getTrackingConsentEnabled.
     */
    private fun isDepositEnabled(): Boolean {
        return appConfigurationRepository.configurationModel
                .map { configurationModel: AppConfigurationModel -> configurationModel.getTrackingConsentEnabled() }
                .blockingGet()
    }

    /**
     * Maps one ProductSummary to an additional service, taking sku and price from its details.
     */
    private fun toServiceModel(service: ProductSummary): BasketAdditionalService {
        return BasketAdditionalService(
                service.id(),
                service.name(),
                service.details().sku(),
                service.details().price()
        )
    }
}
