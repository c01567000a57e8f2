/*
 * Turns a carousel tile into its view model by copying the heading and sending each item to the
 * product or recipe mapper according to its runtime type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.carousel

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe.RecipeListItemViewMapper
import javax.inject.Inject

class CarouselTileMapper @Inject constructor(
    private val productListItemViewMapper: ProductViewModelMapper,
    private val recipeListItemViewMapper: RecipeListItemViewMapper
) : BaseMapper<CarouselTileModel, CarouselViewModel>() {

    override fun map(d: CarouselTileModel): CarouselViewModel {
        // Items that are neither ProductDetails nor Recipe become null and stay in the list, so
        // the output keeps the length and order of d.itemModels. For example, three items with one
        // of an unknown type give three entries, one of them null.
        return CarouselViewModel(d.heading, Stream.of(d.itemModels).map {
            // The is-checks smart-cast it, which lets each branch pass it to the mapper that takes
            // that type.
            if (it is ProductDetails) {
                productListItemViewMapper.map(it)
            } else if (it is Recipe) {
                recipeListItemViewMapper.map(it)
            } else {
                null
            }
        }.toList())
    }
}
