/*
 * Serves DataRepository by passing the page-type configuration request straight to the injected
 * data source, adding no mapping, caching or error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ConfigurationModelDataSource

import io.reactivex.Single

import javax.inject.Inject

/**
 * Loads configuration from ConfigurationModelDataSource and passes the file name through
 * unchanged.
 */
class DataRepositoryImpl @Inject constructor(
    private val localAppConfigurationDataSource: ConfigurationModelDataSource
) : DataRepository {

    /**
     * The interface names this argument appId; here that same string is the name handed to the
     * data source.
     */
    override fun fetchAppConfiguration(fileName: String): Single<PageTypesResponse> {
        return localAppConfigurationDataSource.retrieveAppConfigurationModel(fileName)
    }
}
