/*
 * One product sort option: a code paired with its display label.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

data class ProductSortDataModel(val code: String, val label: String)
