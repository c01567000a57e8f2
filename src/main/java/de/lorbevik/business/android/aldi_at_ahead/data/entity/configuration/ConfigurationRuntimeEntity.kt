/*
 * Gathers the runtime configuration section into one object whose nested entities cover
 * navigation, analytics consent, sorting, filtering, the walkthrough, asset types, maps, forced
 * update, rate-app settings and languages.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.AssetType

/**
 * Only lastModifiedTimestamp, navigation, consentForAnalyticsScreen, otherConfiguration and
 * showSpecialbuyThemes are non-nullable; every other section may parse as null. Several Kotlin
 * names differ from their JSON keys, such as asset_Types_List for assetTypes and mapRadiusConfig
 * for mapConfigurations, so match the payload by the annotation, not the property name.
 */
data class ConfigurationRuntimeEntity(
    @SerializedName("lastModified") val lastModifiedTimestamp: Long,
    @SerializedName("navigation") val navigation: List<NavigationEntity>,
    @SerializedName("consentForAnalyticsScreen") val consentForAnalyticsScreen: ConsentForAnalyticsScreenEntity,
    @SerializedName("coreConfigurations") val coreConfiguration: CoreConfigurationEntity?,
    @SerializedName("otherConfiguration") val otherConfiguration: RuntimeOtherConfiguration,
    @SerializedName("ratingAndReviews") val ratingAndReviewConfiguration: RatingAndReviewConfiguration?,
    @SerializedName("showSpecialbuyThemes") val showSpecialbuyThemes: Boolean,
    @SerializedName("filters") val filters: ArrayList<FilterEntity>?,
    @SerializedName("sortProduct") val sortProducts: ArrayList<SortProduct>?,
    @SerializedName("sortRecipe") val sortRecipes: ArrayList<SortRecipe>?,
    @SerializedName("walkthrough") val walkThroughMenuEntities: ArrayList<WalkThroughMenuEntity>?,
    @SerializedName("asset_Types_List") val assetTypes: ArrayList<AssetType>?,
    @SerializedName("mapRadiusConfig") val mapConfigurations: MapConfigurationsEntity?,
    @SerializedName("forceUpdate") val forceUpdate: ForceUpgradeEntity?,
    @SerializedName("rateapp") val rateAppEntity: RateAppEntity?,
    @SerializedName("multiLanguage") val multiLanguageEntity: MultiLanguageEntity?,
    @SerializedName("oneTrustAllowList") val oneTrustAllowList: ArrayList<DomainEntity>?
)
