/*
 * Converts a generic mobile tile model into its view model by copying fields and deriving one
 * boolean flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.GenericMobileTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

class GenericMobileTileMapper @Inject constructor() :
    BaseMapper<GenericMobileTileModel, GenericMobileTileViewModel>() {

    override fun map(genericMobileTileModel: GenericMobileTileModel): GenericMobileTileViewModel {
        // Arguments are positional and must follow the view model constructor's order; the fourth
        // is true only when linkToScreen equals "my_recipes" ignoring case, so "My_Recipes" gives
        // true.
        return GenericMobileTileViewModel(
            genericMobileTileModel.description,
            genericMobileTileModel.linkToScreen,
            genericMobileTileModel.hybrisId,
            genericMobileTileModel.linkToScreen.equals("my_recipes", ignoreCase = true),
            genericMobileTileModel.title,
            genericMobileTileModel.trackingID
        )
    }

    companion object
}
