/*
 * Maps one Preiskick promo item to a PromoTypeViewModel by sending its non-null sub-type labels
 * through PreiskickListingMapper and filling each missing text field with a default.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class PreiskickPromoItemMapper @Inject constructor(
  private val preiskickPromoSubTypeViewMapper: PreiskickListingMapper
) :
  BaseMapper<PreiskickPromoItemModel, PromoTypeViewModel>() {

  override fun map(d: PreiskickPromoItemModel): PromoTypeViewModel {
    // A null sub-type list becomes empty. Null entries inside it are skipped, so the mapped list
    // holds no nulls.
    val preisKickViewPromoSubTypeModelList: List<ItemLabel?> =
      ValueUtils.firstNonNull(d.promoSubTypeModels, listOf())
    // A new mutable list is built on every call, so each view model gets its own list of
    // FilterParam values.
    val promoSubTypeViewModels = ArrayList<FilterParam>()
    // The filter makes the later !! unable to throw, so [a, null, b] yields two FilterParams, a
    // then b. Generics are erased, so the cast to List<FilterParam> is not checked at runtime. It
    // therefore depends on PreiskickListingMapper returning FilterParam values.
    promoSubTypeViewModels.addAll(Stream.of(preisKickViewPromoSubTypeModelList)
      .filter { it != null }
      .map { preiskickPromoSubTypeViewMapper.map(it!!) }
      .toList() as List<FilterParam>)

    // Every text field falls back to an empty string, so none is null here.
    return PromoTypeViewModel(
      altText = ValueUtils.firstNonNull(d.altText, ""),
      preiskickImageUrl = ValueUtils.firstNonNull(d.preiskickImageUrl, ""),
      preiskickHybrisId = ValueUtils.firstNonNull(d.preiskickHybrisId, ""),
      preiskickImageLink = ValueUtils.firstNonNull(d.preiskickImageLink, ""),
      preiskickTitle = ValueUtils.firstNonNull(d.preiskickLabel, ""),
      resourceType = ValueUtils.firstNonNull(d.resourceType, ""),
      lastModified = ValueUtils.firstNonNull(d.lastModified, ""),
      promoSubTypeViewModels = promoSubTypeViewModels
    )
  }
}
