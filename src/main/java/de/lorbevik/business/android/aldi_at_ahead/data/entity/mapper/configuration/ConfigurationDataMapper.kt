/*
 * Collects the store filters from a configuration entity's runtime section into a store filter
 * configuration model, reducing each filter to its code and label.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.StoreFilterDataModel
import javax.inject.Inject
import timber.log.Timber

class ConfigurationDataMapper @Inject constructor() :
    AbstractMapper<ConfigurationEntity, StoreFilterConfigurationModel>() {

    override fun map(configurationEntity: ConfigurationEntity): StoreFilterConfigurationModel {
        val filterDataModel = mutableListOf<StoreFilterDataModel>()
        // A missing runtime section or filter list leaves the list empty, so the model is still
        // built, just with no filters.
        configurationEntity.configurationRuntime?.filters?.let { filterData ->
            Stream.of(filterData)
                .forEach { f ->
                    try {
                        filterDataModel.add(
                            StoreFilterDataModel(
                                f.filterCode,
                                f.filterLabel
                            )
                        )
                    } catch (e: Exception) {
                        // A filter whose conversion throws is logged at info level and skipped, so
                        // the remaining filters still reach the list in their original order.
                        Timber.i(e)
                    }
                }
        }
        return StoreFilterConfigurationModel(
            filterDataModel
        )
    }
}
