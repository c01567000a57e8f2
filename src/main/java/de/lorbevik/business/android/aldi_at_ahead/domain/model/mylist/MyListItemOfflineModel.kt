/*
 * Stores a list entry locally: its code, quantity, selection state and an optional product. Each
 * constructor sets every field, and type falls back to a default when no type was given.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem

class MyListItemOfflineModel{
    var code: String
    var quantity: Int
    var isSelected: Boolean
    var product: ProductCellItem? = null
    var productId: String? = null
    private val typeValue: String?

    constructor(code: String?, quantity: Int, product: ProductCellItem?,
                selected: Boolean, productId: String?, type :String?) {
        // A null code is stored as an empty string, so code is never null.
        this.code = code ?: ""
        this.quantity = quantity
        this.isSelected = selected
        this.product = product
        this.productId = productId
        this.typeValue = type
    }

    constructor(quantity: Int, selected: Boolean, product: ProductCellItem?,
                productId: String?) {
        this.quantity = quantity
        this.isSelected = selected
        this.product = product
        this.productId = productId
        // The code is copied from the product, so an entry without a product gets an empty code.
        this.code = product?.code ?: ""
        // Entries built this way are always typed as products.
        this.typeValue ="PRODUCT"
    }

    /**
     * Returns "UNKNOWN" only when the first constructor received a null type.
     */
    val type: String
        get() = typeValue ?: "UNKNOWN"
}
