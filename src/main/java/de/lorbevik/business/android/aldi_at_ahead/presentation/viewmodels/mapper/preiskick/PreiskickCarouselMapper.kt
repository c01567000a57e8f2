/*
 * Turns a Preiskick carousel tile into its view model, passing promosCount through and mapping
 * each promo item with PreiskickPromoItemMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.PreiskickCarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class PreiskickCarouselMapper @Inject constructor(private val preiskickPromoViewMapper: PreiskickPromoItemMapper) :
  BaseMapper<PreiskickCarouselTileModel, PreiskickCarouselViewModel>() {

  override fun map(preiskickCarouselTileModel: PreiskickCarouselTileModel): PreiskickCarouselViewModel {
    // A null item list becomes empty, which yields zero view models. promosCount is copied as
    // given and is not taken from the size of this list.
    val preiskickPromoItems: List<PreiskickPromoItemModel> =
      ValueUtils.firstNonNull(preiskickCarouselTileModel.preiskickPromoItemModels, listOf())
    return PreiskickCarouselViewModel(preiskickCarouselTileModel.promosCount,
      Stream.of(preiskickPromoItems).map { item -> preiskickPromoViewMapper.map(item) }.toList())
  }
}
