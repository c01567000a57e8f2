/*
 * One store filter option: a key and a label that may be null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

data class StoreFilterDataModel(val key: String, val label: String?)
