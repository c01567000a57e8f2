/*
 * Maps a shop tile model to an MBox tile view model, replacing a null title with an empty string
 * and passing the landing item through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.MBoxTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.MBoxTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class ShopTileMapper @Inject constructor() : BaseMapper<MBoxTileModel, MBoxTileViewModel>() {

    override fun map(d: MBoxTileModel): MBoxTileViewModel = MBoxTileViewModel(
        ValueUtils.firstNonNull(d.title, ""),
        d.landingItemEntity
    )
}
