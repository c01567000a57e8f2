/*
 * Maps one calendar entry from JSON: an id, a name and a specialbuyDate.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime

/**
 * Gson has no built-in LocalDateTime adapter, so reading specialbuyDate depends on the Gson
 * instance that parses this.
 */
data class CalendarEntity(
    @SerializedName("id") var id: String,
    @SerializedName("specialbuyDate") var specialbuyDate: LocalDateTime,
    @SerializedName("name") var name: String
)
