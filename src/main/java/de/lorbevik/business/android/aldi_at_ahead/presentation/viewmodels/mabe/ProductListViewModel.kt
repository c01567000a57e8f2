package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import java.util.ArrayList

/**
 * A view model that holds a list of products together with its sorts and facets.
 */
class ProductListViewModel {

    var name: String = ""
        private set
    var categoryName: String = ""
        private set
    /**
     * Only the internal no-arg constructor sets this to true; the full constructor leaves it
     * false.
     */
    private var enabled: Boolean = false
    private var type: String = ""

    /**
     * Stays null only for instances built by the no-arg constructor.
     */
    var pagination: BasicInfoViewModel? = null
        private set

    var products: List<ProductCellItem> = ArrayList()
        private set
    var sorts: List<MabeChoice?> = ArrayList()
        private set
    var facets: MutableList<Facet?> = ArrayList()
        private set

    /**
     * Instantiates a new Product list view model.
     *
     * @param type        view type
     * @param pagination  pagination information
     * @param products    products of the list
     * @param sorts       available sort params
     * @param facets      available filter params
     * @param name        name of the list
     * @param categoryName category name of the list
     */
    constructor(
        type: String,
        pagination: BasicInfoViewModel,
        products: List<ProductCellItem>,
        sorts: List<MabeChoice?>,
        facets: MutableList<Facet?>,
        name: String,
        categoryName: String
    ) {
        this.type = type
        this.pagination = pagination
        this.products = products
        this.sorts = sorts
        // The reference is stored, not copied, so later changes to the passed facets list show up
        // here.
        this.facets = facets
        this.name = name
        this.categoryName = categoryName
    }

    /**
     * Instantiates a new Product list view model.
     */
    internal constructor() {
        this.type = ""
        // Replaces the default facets list with a fresh empty one; products and sorts keep their
        // empty defaults.
        this.facets = mutableListOf()
        this.enabled = true
    }
}
