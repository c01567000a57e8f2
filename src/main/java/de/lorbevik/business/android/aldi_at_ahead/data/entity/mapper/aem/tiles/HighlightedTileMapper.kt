/*
 * Turns a highlighted home tile entity into a HomeHighlightedTileModel in a single pass. Each
 * field is read into a local, a few are renamed or given defaults, and the calendar is handed to
 * the injected HomeInfoMapper's transform. All the values are then passed positionally to the
 * model constructor. The mapper keeps no state of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeHighlightedTileEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.home.HomeInfoMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HomeHighlightedTileModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class HighlightedTileMapper @Inject constructor(private val calendarDataMapper: HomeInfoMapper) :
    AbstractMapper<HomeHighlightedTileEntity, HomeHighlightedTileModel>() {

    override fun map(homeHighlightedTileEntity: HomeHighlightedTileEntity): HomeHighlightedTileModel {
        val empty = HomeHighlightedTileModel.getDefault()
        val themeName = homeHighlightedTileEntity.highlightedTheme
        // Several values are renamed on the way: categoryId becomes campaignId, fileReference
        // becomes the image path, and highlightedTheme becomes the theme name.
        val campaignId = homeHighlightedTileEntity.categoryId
        val imagePath = homeHighlightedTileEntity.fileReference
        val date = homeHighlightedTileEntity.date
        val trackingId = homeHighlightedTileEntity.trackingID ?: ""
        // backShopCycle and nextShopCycle come from the past and future on-sale date maxima, each
        // passed to ValueUtils.coalesce with 0 as the alternative.
        val backShopCycle = ValueUtils.coalesce(homeHighlightedTileEntity.pastOnSaleDatesMaxNum, 0)
        val nextShopCycle = ValueUtils.coalesce(homeHighlightedTileEntity.futureOnSaleDatesMaxNum, 0)
        val calendar = calendarDataMapper.transform(homeHighlightedTileEntity.calendar)
        // These texts and colours pass through without a default and may be null. Only
        // ctaBackgroundColor, linkPath, linkToScreen, trackingId and the image path fall back to "".
        val ctaButtonText = homeHighlightedTileEntity.ctaButtonText
        val ctaTextColor = homeHighlightedTileEntity.ctaTextColor
        val themeTextColor = homeHighlightedTileEntity.themeTextColor
        val themeBackgroundColor = homeHighlightedTileEntity.themeBackgroundColor
        val dateTextColor = homeHighlightedTileEntity.dateTextColor
        val dateBackgroundColor = homeHighlightedTileEntity.dateBackgroundColor
        val linkPath = homeHighlightedTileEntity.linkPath ?: ""
        val linkToScreen = homeHighlightedTileEntity.linkToScreen ?: ""
        val ctaBackgroundColor = homeHighlightedTileEntity.ctaBackgroundColor ?: ""
        // A missing webviewOptions is replaced by a newly built WebviewOptions, so the model never
        // holds null here.
        val webviewOptions = homeHighlightedTileEntity.webviewOptions ?: WebviewOptions()

        // Arguments are positional and must follow the HomeHighlightedTileModel constructor.
        // ctaButtonText comes second, before campaignId, and linkToScreen precedes linkPath.
        // Swapping two same-typed strings would still compile and would mislabel them.
        return HomeHighlightedTileModel(
            themeName,
            ctaButtonText,
            campaignId,
            date,
            imagePath ?: "",
            backShopCycle,
            nextShopCycle,
            calendar,
            ctaTextColor,
            ctaBackgroundColor,
            themeTextColor,
            themeBackgroundColor,
            dateTextColor,
            dateBackgroundColor,
            trackingId,
            linkToScreen,
            linkPath,
            webviewOptions
        )
    }
}
