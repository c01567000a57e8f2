/*
 * Maps the home page body: an optional highlighted tile, a greeting tile, a list of
 * LandingItemEntity items, and a maintenance flag kept outside the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity

data class HomePageEntity(
    @SerializedName("highlighted") var highlighted: HomeHighlightedTileEntity?,
    @SerializedName("greeting") var greeting: GreetingTileEntity,
    var mobilePar: List<LandingItemEntity>
) {
    // Not part of equals/hashCode/toString
    @SerializedName("isMaintenance") var isMaintenanceMode: Boolean = false
}
