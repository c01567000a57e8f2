/*
 * Adapts the data repository to the one-parameter use-case contract: the file name goes straight
 * to fetchAppConfiguration, and the resulting Single of page types is returned as is.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.localappconfiguration

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DataRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * A usecase to fetch the app configuration from a local file.
 */
class GetAppConfigurationUseCase @Inject constructor(private val appConfigurationRepository: DataRepository) :
    ParamSingleUseCase<String, PageTypesResponse> {

    /**
     * No caching, mapping or error handling happens here, so subscribers see whatever the
     * repository's Single emits or fails with.
     */
    override fun executeWith(fileName: String): Single<PageTypesResponse> {
        return appConfigurationRepository.fetchAppConfiguration(fileName)
    }
}
