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
     * This blocks on the configuration when execute() is called, and the mapped list is fixed at
     * that moment.
     */
    override fun execute(): Single<List<MultiLanguageListViewModel>> =
            Single.just(mapLanguageList(appConfigurationRepository.configurationModel.blockingGet().multiLanguageModel.entries))

    private fun mapLanguageList(list: List<AppConfiguration>): List<MultiLanguageListViewModel> =
            multiLanguageListItemViewMapper.mapList(list)
}
