package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * To provide the configuration of the rating and review fields to be displayed
 */
data class RatingAndReviewConfiguration(
    @SerializedName("showComments")
    val isShowComments: Boolean = false,

    @SerializedName("showPhotos")
    val isShowPhotos: Boolean = false,

    @SerializedName("showLocation")
    val isShowLocation: Boolean = false,

    @SerializedName("showGender")
    val isShowGender: Boolean = false,

    @SerializedName("showAge")
    val isShowAge: Boolean = false,

    @SerializedName("showRecommendation")
    val isShowRecommendation: Boolean = false
)
