/*
 * Builds the language list for the presentation layer by reading the configurationModel from the
 * repository, taking multiLanguageModel.entries and mapping each AppConfiguration through
 * ConfigurationMapper into a MultiLanguageListViewModel. Both the read and the mapping happen
 * inside one map on the repository's Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration.ConfigurationMapper
import io.reactivex.Single

import javax.inject.Inject

class LanguageListUseCase @Inject constructor(
        private val appConfigurationRepository: ConfigurationRepository,
        private val multiLanguageListItemViewMapper: ConfigurationMapper
) : SingleUseCase<List<MultiLanguageListViewModel>> {

    /**
     * The configuration is read and mapped when the returned Single is subscribed to.
     */
    override fun execute(): Single<List<MultiLanguageListViewModel>> =
            appConfigurationRepository.configurationModel.map { mapLanguageList(it.multiLanguageModel.entries) }

    /**
     * Hands the whole list to ConfigurationMapper.mapList and returns its result unchanged; an
     * empty entries list is also handed over as is.
     */
    private fun mapLanguageList(list: List<AppConfiguration>): List<MultiLanguageListViewModel> =
            multiLanguageListItemViewMapper.mapList(list)
}
