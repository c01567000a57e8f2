/*
 * Holds rate-app prompt settings from configuration JSON: an overall switch and per-platform
 * switches, a message, display criteria, and flags for the events that may trigger the popup.
 * Every field has a default, so Kotlin generates a no-argument constructor and Gson keeps those
 * defaults for keys missing from the JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class RateAppEntity(

    @SerializedName("criteriaCondition")
    val criteriaCondition: String = "",

    @SerializedName("criteriaNumOfAction")
    val criteriaNumOfAction: String = "",

    @SerializedName("enableRateApp")
    val isEnableRateApp: Boolean = false,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("enableIosRateApp")
    val isEnableIosRateApp: Boolean = false,

    @SerializedName("enableAndroidRateApp")
    val isEnableAndroidRateApp: Boolean = false,

    @SerializedName("criteriaDaysLastDisplay")
    val criteriaDaysLastDisplay: String = "",

    @SerializedName("criteriaDaysLastInstallation")
    val criteriaDaysLastInstallation: String = "",

    @SerializedName("doNotAskAgain")
    val isDoNotAskAgain: Boolean = false,

    @SerializedName("successfullCheckoutPopup")
    val isSuccessfullCheckoutPopup: Boolean = false,

    @SerializedName("newsletterRegistrationPopup")
    val isNewsletterRegistrationPopup: Boolean = false,

    @SerializedName("favouriteStorePopup")
    val isFavouriteStorePopup: Boolean = false,

    @SerializedName("recipeSavedPopup")
    val isRecipeSavedPopup: Boolean = false,

    @SerializedName("productSavedPopup")
    val isProductSavedPopup: Boolean = false,

    @SerializedName("socialSharePopup")
    val isSocialSharePopup: Boolean = false
)
