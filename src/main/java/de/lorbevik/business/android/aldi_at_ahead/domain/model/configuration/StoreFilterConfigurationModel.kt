/*
 * Wraps the list of store filter options in one value object.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

data class StoreFilterConfigurationModel(val storeFilterDataModels: List<StoreFilterDataModel>)
