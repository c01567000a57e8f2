/*
 * Builds the ordered tile list for one home section: the greeting tile first, then the highlighted
 * carousel tile, then every configured tile converted by the composite tile mapper in its original
 * order. The greeting mapper receives the section's layout as its greeting model and the section
 * title as its username.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileCompositeMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GreetingTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.HighlightedTileMapper
import javax.inject.Inject

class HomeConfigurationMapper @Inject constructor(
    private val tileViewMapper: AemTileCompositeMapper,
    private val homeHighlightedTileViewMapper: HighlightedTileMapper,
    private val greetingTileViewMapper: GreetingTileMapper,
) : BaseMapper<HomeSection, List<TileViewModel>>() {

    override fun map(homeConfigurationModel: HomeSection): List<TileViewModel> {
        val viewList = mutableListOf<TileViewModel>()

        val highlight = homeHighlightedTileViewMapper.map(homeConfigurationModel.header)
        // Copies the section's expanded state onto the carousel tile so it starts in the matching
        // selected state.
        highlight.isSelected = homeConfigurationModel.isExpanded

        viewList.add(
            greetingTileViewMapper.mapGreeting(
                homeConfigurationModel.layout,
                homeConfigurationModel.title,
            )
        )
        viewList.add(highlight)
        // With no configured tiles the result holds exactly two entries, greeting then highlight.
        viewList.addAll(homeConfigurationModel.tiles.map { tileModel -> tileViewMapper.map(tileModel) })
        return viewList
    }
}
