package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * To provide the configuration of the app
 */
data class RuntimeOtherConfiguration(

    @SerializedName("ratingAndReviews")
    val isRatingAndReviews: Boolean? = null,

    @SerializedName("showSpecialbuyThemes")
    val isShowSpecialbuyThemes: Boolean = false,

    @SerializedName("promotionCategoryNumber")
    val promotionCategoryNo: String = "",

    @SerializedName("enableStoreStockChecker")
    val isShowStoreStockChecker: Boolean = false,

    @SerializedName("mylistItemLimit")
    val mylistItemLimit: Int = 0,

    @SerializedName("snackBarItemNumber")
    val snackBarItemNumber: Int = 0,

    @SerializedName("ratingAndReviewsCoreRangeProducts")
    val isRatingAndReviewsProduct: Boolean? = null,

    @SerializedName("ratingAndReviewsRecipes")
    val isRatingAndReviewsRecipe: Boolean? = null,

    @SerializedName("ratingAndReviewsSpecialbuys")
    val isRatingAndReviewsSpecialBuy: Boolean? = null,

    @SerializedName("availabilityNoteForSpecialbuy")
    val isAvailabilityNoteForSpecialbuy: Boolean? = null,

    @SerializedName("myfavStoreAldiNord")
    val isShowNorthStore: Boolean = false,

    @SerializedName("myfavStoreAdjacent")
    val isShowAdjacentStore: Boolean = false,

    @SerializedName("enableBrochureIcon")
    val isEnableBrochureIcon: Boolean = false,

    @SerializedName("brochureLink")
    val brochureLink: String? = null,

    @SerializedName("customStockCheck")
    val isCustomStockCheck: Boolean = false,

    @SerializedName("enableCoreLabel")
    val isEnableCoreLabel: Boolean = false,

    @SerializedName("enableSpecialbuysLabel")
    val isEnableSpecialbuysLabel: Boolean = false,

    @SerializedName("youtubeVideoCookie")
    val isYoutubeVideoCookie: Boolean = false,

    @SerializedName("showNutritionInfo")
    val isShowNutritionInfo: Boolean = false,

    @SerializedName("enableLegalDisclaimer")
    val isShowProductLegalText: Boolean = false,

    @SerializedName("showFoodIngredients")
    val isShowFoodIngredients: Boolean = false,

    @SerializedName("enableLegalTextForSpecialbuy")
    val shouldShowSpecialBuyAvailability: Boolean = false,

    @SerializedName("enableLegalTextForDropship")
    val shouldShowDropShipAvailability: Boolean = false,

    @SerializedName("specialCharacterValidationEnabled")
    val isSpecialCharacterValidationEnabled: Boolean = false,

    @SerializedName("isOnboardingConsentEnabled")
    val isOnBoardingConsentEnabled: Boolean = false,

    @SerializedName("brochureLinkOptions")
    val brochureWebviewOptions: WebviewOptions? = null,

    @SerializedName("mboxNamePDP")
    val pdpCarouselMboxName: String? = null,

    @SerializedName("showDepositType")
    val shouldShowDepositType: Boolean = false,

    @SerializedName("mboxNameRDP")
    val rDPCarouselMboxName: String? = null,

    @SerializedName("showPhoneNumber")
    val showPhoneNumber: Boolean = false,
)
