package de.lorbevik.business.android.aldi_at_ahead.domain.model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails

/**
 * Model containing information about products for a category.
 */
data class CatalogProductModel(
    override val type: String,
    val categoryName: String,
    private val paginationEntity: BasicInfo,
    override val sorts: List<ToggleOption>,
    override val facets: List<SurveyQuestion>,
    override val name: String,
    var productEntities: List<ProductDetails>,
    private val timeStamp: String
) : CatalogModel(type, paginationEntity, sorts, facets, name)
