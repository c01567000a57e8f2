package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PromoSubTypeModel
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
    // A null sub-type list becomes empty. Null entries inside it stay null, so positions line up
    // with promoSubTypeModels.
    val preisKickViewPromoSubTypeModelList: List<PromoSubTypeModel?> =
      ValueUtils.coalesce(d.promoSubTypeModels, listOf())
    val promoSubTypeViewModels: MutableList<FilterParam> = ArrayList<FilterParam>()
    promoSubTypeViewModels.addAll(Stream.of(preisKickViewPromoSubTypeModelList)
      .map { if (it != null) preiskickPromoSubTypeViewMapper.map(it) else null }
      .toList())

    // Every text field falls back to an empty string, so none is null here. promoIdentifier is
    // filled from preiskickImageLink.
    return PromoTypeViewModel(
      altText = ValueUtils.coalesce(d.altText, ""),
      preiskickImageUrl = ValueUtils.coalesce(d.preiskickImageUrl, ""),
      preiskickHybrisId = ValueUtils.coalesce(d.preiskickHybrisId, ""),
      promoIdentifier = ValueUtils.coalesce(d.preiskickImageLink, ""),
      preiskickLabel = ValueUtils.coalesce(d.preiskickLabel, ""),
      resourceType = ValueUtils.coalesce(d.resourceType, ""),
      lastModification = ValueUtils.coalesce(d.lastModified, ""),
      promoSubTypeViewModels = promoSubTypeViewModels
    )
  }
}
