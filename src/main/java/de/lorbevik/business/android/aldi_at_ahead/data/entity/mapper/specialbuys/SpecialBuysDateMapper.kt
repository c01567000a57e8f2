package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.specialbuys

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys.SpecialBuy
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysDateModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

class SpecialBuysDateMapper @Inject constructor() : AbstractMapper<SpecialBuy, SpecialBuysDateModel>() {

    /**
     * A null name becomes an empty string, and a null specialbuyDate falls back to LocalDateTime.now().
     */
    override fun map(e: SpecialBuy): SpecialBuysDateModel {
        return SpecialBuysDateModel(
                id = e.id,
                name = ValueUtils.firstNonNull(e.name, ""),
                date = ValueUtils.firstNonNull(e.specialbuyDate, LocalDateTime.now()),
                subcategories = if (CollectionUtils.isNotEmpty(e.subcategories)) {
                    // Child names are joined with ", ", so children "Garden" and "Kitchen" give
                    // "Garden, Kitchen". With no children, subcategories is an empty string.
                    Stream.of(e.subcategories!!)
                            .map { it.name }
                            .collect(Collectors.joining(", "))!!
                } else {
                    ""
                }
        )
    }
}
