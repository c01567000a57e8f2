/*
 * Builds a GreetingModel from a greeting tile entity. The main title passes through unchanged, and
 * the list of greeting times is handed to the injected HomeSectionMapper's transform, whose result
 * becomes the model's greeting time models.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.GreetingTileEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.GreetingModel
import javax.inject.Inject

class GreetingTileMapper @Inject constructor(private val greetingTimeDataMapper: HomeSectionMapper) : AbstractMapper<GreetingTileEntity, GreetingModel>() {

    override fun map(greetingTileEntity: GreetingTileEntity): GreetingModel {
        val mainTitle = greetingTileEntity.mainTitle
        val greetingTimeModels = greetingTimeDataMapper.transform(greetingTileEntity.greetingTimes)
        return GreetingModel(mainTitle, greetingTimeModels)
    }
}
