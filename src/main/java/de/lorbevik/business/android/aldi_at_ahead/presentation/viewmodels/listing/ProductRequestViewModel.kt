/*
 * Equality, hashing and the text form all use both the product list and the guest flag, so two
 * requests differ if either one differs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing

/**
 * A view model that holds the Products and the authentication status of the user.
 */
class ProductRequestViewModel(
    var productListItemViewModels: List<ProductCellItem>,
    val isGuestUser: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRequestViewModel) return false
        if (productListItemViewModels != other.productListItemViewModels) return false
        if (isGuestUser != other.isGuestUser) return false
        return true
    }


    override fun hashCode(): Int {
        var result = productListItemViewModels.hashCode()
        // The flag adds 1 or 0: a list hash of 5 for a guest user gives 5 * 31 + 1 = 156.
        result = 31 * result + (if (isGuestUser) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProductRequestViewModel(productListItemViewModels=$productListItemViewModels, isGuestUser=$isGuestUser)"
    }
}
