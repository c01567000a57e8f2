/*
 * Open catalog base; every property except pagination is open for subclass override.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model

open class CatalogModel(
    open val type: String,
    val pagination: BasicInfo,
    open val sorts: List<ToggleOption>,
    open val facets: List<SurveyQuestion>,
    open val name: String
)
