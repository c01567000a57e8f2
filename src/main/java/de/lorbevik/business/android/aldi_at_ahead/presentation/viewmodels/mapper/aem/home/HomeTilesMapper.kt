package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home

import de.lorbevik.business.android.aldi_at_ahead.domain.model.TileList
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

/**
 * TileList already holds view models, so this mapper returns its tiles without converting
 * each tile.
 */
class HomeTilesMapper @Inject constructor() : BaseMapper<TileList, List<TileViewModel>>() {
    override fun map(homeViewModel: TileList): List<TileViewModel> {
        return homeViewModel.tiles
    }
}
