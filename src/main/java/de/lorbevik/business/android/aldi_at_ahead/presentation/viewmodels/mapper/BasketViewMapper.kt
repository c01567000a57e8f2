/*
 * Turns a cart summary into the basket view model, grouping variants of the same generic product
 * into one item. map records the cart in CartManager, then buildBasketItems maps the cart entries
 * through CartEntryMapper and runs ProductGrouper over them in order. ProductGrouper appends to a
 * list of basket items and records in a second list the products it has already placed into a
 * group, so each generic product code is emitted only once.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketGenericProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class BasketViewMapper @Inject constructor(
    private val productViewMapper: CartEntryMapper,
    private val basketVariantDataViewMapper: BasketItemMapper
) : BaseMapper<CartSummary, BasketViewModel>() {

    override fun map(cartModel: CartSummary): BasketViewModel {
        // Side effect: the summary becomes the cart held by the CartManager singleton, so every
        // call replaces the shared cart before the view model is built.
        CartManager.getInstance().cart = cartModel
        val itemCount = cartModel.count
        // A missing promotion and a null sku both give an empty promotion code.
        val promotionCode = ValueUtils.firstNonNull(cartModel.promotion?.sku() ?: "", "")
        val basketItems: List<BasketProductItem> = buildBasketItems(cartModel)

        return BasketViewModel(
            itemCount,
            promotionCode,
            basketItems,
            cartModel.isAvailable
        )
    }

    private fun buildBasketItems(cartModel: CartSummary): List<BasketProductItem> {
        val basketItems = mutableListOf<BasketProductItem>()
        val groupedProducts = mutableListOf<BasketProductViewModel>()
        val products = productViewMapper.mapList(cartModel.entries)

        // Both lists are owned by this call and filled by the grouper; passing this lets it reach
        // basketVariantDataViewMapper. Example: for entries A and B with code "X" and C with no
        // code, A produces a variant item for A and B at A's position, B produces nothing, and C
        // produces a single item.
        Stream.of(products).forEach(ProductGrouper(basketItems, groupedProducts, products, this))

        return basketItems
    }

    // Collects products sharing a generic product code into one variant item; others become single items.
    private class ProductGrouper
    constructor(
        private val productItems: MutableList<BasketProductItem>,
        private val groupedProducts: MutableList<BasketProductViewModel>,
        private val products: List<BasketProductViewModel>,
        private val basketViewMapper: BasketViewMapper
    ) : (BasketProductViewModel) -> Unit {

        override fun invoke(product: BasketProductViewModel) {
            groupProduct(product)
        }

        private fun groupProduct(product: BasketProductViewModel) {
            // Only products with an order step or a generic code are considered for grouping; all
            // others become single items straight away.
            if(product.hasOrderStep() || product.hasGenericProductCode()){
                // A product whose code is already in groupedProducts was emitted together with its
                // group, so it is skipped here.
                if (groupedProducts.isNotEmpty() && Stream.of(groupedProducts)
                        .anyMatch(
                            MatchingSalesPredicate(
                                product
                            )
                        )
                ) {
                    return
                }
                // Collects every product sharing this non-empty code, including the current one.
                // With an empty code the list is empty, and the product falls through to a single
                // item below.
                val groupByVariant =
                    Stream.of(products).filter(MatchingProductPredicate(product)).toList()
                groupedProducts.addAll(groupByVariant)
                if (groupByVariant.size > 1) {
                    productItems.add(
                        BasketVariantProductViewModel(
                            basketViewMapper.basketVariantDataViewMapper.mapList(groupByVariant)
                        )
                    )
                } else {
                    productItems.add(BasketGenericProductModel(product))
                }
            }else{
                productItems.add(BasketGenericProductModel(product))
            }
        }

        private class MatchingSalesPredicate(private val product: BasketProductViewModel) :
            (BasketProductViewModel) -> Boolean {
            override fun invoke(salesList: BasketProductViewModel): Boolean {
                return salesList.genericProductCode == product.genericProductCode
            }
        }

        private class MatchingProductPredicate(private val product: BasketProductViewModel) :
            (BasketProductViewModel) -> Boolean {
            override fun invoke(productViewModel: BasketProductViewModel): Boolean {
                return if (product.genericProductCode.isNotEmpty() && productViewModel.genericProductCode.isNotEmpty()) {
                    product.genericProductCode == productViewModel.genericProductCode
                } else false
            }
        }
    }
}
