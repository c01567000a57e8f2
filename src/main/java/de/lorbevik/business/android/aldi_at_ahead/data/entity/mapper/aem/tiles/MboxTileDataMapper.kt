/*
 * Wraps the landing item entity carried by a MboxTileDataMapperModel in an MBoxTileModel without
 * converting its contents, and needs no injected dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.MboxTileDataMapperModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.MBoxTileModel
import javax.inject.Inject

class MboxTileDataMapper @Inject constructor() :
    AbstractMapper<MboxTileDataMapperModel, MBoxTileModel>() {

    override fun map(mboxTileDataMapperModel: MboxTileDataMapperModel): MBoxTileModel {
        return MBoxTileModel(mboxTileDataMapperModel.landingItemEntity)
    }

}
