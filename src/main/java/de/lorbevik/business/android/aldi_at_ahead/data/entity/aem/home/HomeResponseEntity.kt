/*
 * Wraps the home response, whose single page key holds the HomePageEntity.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

data class HomeResponseEntity(
    @SerializedName("page") var page: HomePageEntity
)
