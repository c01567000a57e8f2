/*
 * Wraps the list of product sort options; productSorts returns that same list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

data class ProductSortConfigurationModel(val productSortDataModels: List<ProductSortDataModel>) {

    val productSorts: List<ProductSortDataModel>
        get() = productSortDataModels
}
