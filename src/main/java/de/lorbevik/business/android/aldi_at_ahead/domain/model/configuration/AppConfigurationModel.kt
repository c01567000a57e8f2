/*
 * Holds the app's remote configuration as one immutable object built from feature switches, URLs
 * and configuration entities passed to the constructor. Most switches are private and reach
 * callers only through read-only is-properties or get-functions, each returning one stored
 * argument or a fixed value, while URLs and entities are public properties read directly. The only
 * derived state, the newsletter consent settings, is taken from the go-live consent configuration
 * once in init, so it reflects only what was passed at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationGoLiveEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ForceUpgradeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.AssetType

/**
 * Many neighbouring arguments share the Boolean type, so a positional call that swaps two switches
 * still compiles; named arguments keep each flag tied to its own parameter.
 */
class AppConfigurationModel(
    private val navigationModels: List<ConfigurationDetails>,
    private val consentForAnalyticsScreen: ConsentForAnalyticsScreenModel,
    private val consentRequired: Boolean,
    private val paginationLimit: Int,
    private val showFilters: Boolean,
    private val deliveryEnabled: Boolean,
    private val webViewEnabled: Boolean,
    private val checkoutEnabled: Boolean,
    private val paymentEnabled: Boolean,
    val webViewBaseUrl: String,
    val paymentPageUrl: String,
    val detailsUrl: String,
    val prefrencesUrl: String,
    val checkoutGuestUrl: String,
    val checkoutLoggedinUrl: String,
    val signInUrl: String?,
    private val consentConfiguration: ConfigurationGoLiveEntity?,
    private val cartEnabled: Boolean,
    private val assetTypes: ArrayList<AssetType>,
    val mapConfigurations: MapConfigurationsEntity,
    val promotionCategoryNo: String,
    val quantityLimit: Int,
    private val wishlistLimit: Int,
    private val barcodeEnabled: Boolean,
    private val filterEnabled: Boolean,
    private val searchEnabled: Boolean,
    private val locationEnabled: Boolean,
    private val storeFinderEnabled: Boolean,
    private val newsEnabled: Boolean,
    private val trackingEnabled: Boolean,
    private val offlineEnabled: Boolean,
    private val notificationsEnabled: Boolean,
    val promotionConfiguration: ForceUpgradeEntity?,
    val rateAppEntity: RateAppEntity,
    private val brochureEnabled: Boolean,
    val brochureIcon: String,
    private val accountEnabled: Boolean,
    private val online: Boolean,
    private val productCompareEnabled: Boolean,
    private val shareEnabled: Boolean,
    private val reviewEnabled: Boolean,
    val multiLanguageModel: ConfigurationGroup,
    private val guestCheckoutEnabled: Boolean,
    private val shoppingListEnabled: Boolean,
    private val recipeEnabled: Boolean,
    private val couponEnabled: Boolean,
    private val voucherEnabled: Boolean,
    private val appRatingEnabled: Boolean,
    private val stockCheckEnabled: Boolean,
    private val socialLoginEnabled: Boolean,
    private val personalizationEnabled: Boolean,
    private val deliveryOptionEnabled: Boolean,
    private val brochureWebviewEnabled: Boolean,
    private val debugEnabled: Boolean,
    private val analyticsEnabled: Boolean,
    private val trackingConsentEnabled: Boolean,
    val brochureWebviewOptions: WebviewOptions,
    val pdpCarouselMboxName: String,
    private val carouselEnabled: Boolean,
    val rdpCarouselMboxName: String,
    val oneTrustAllowList: List<ConfigurationValue>,
    private val advertisingEnabled: Boolean,
    private val specialBuyEnabled: Boolean
) {

    // Nothing outside init assigns this, so after construction it never changes.
    private var newsLetterConfig: NewsLetterConfig? = null

    init {
        // When consentConfiguration is null this block is skipped and consentSettings keeps
        // returning null; otherwise the checkbox config is stored once and later reads return that
        // stored value.
        consentConfiguration?.let {
            newsLetterConfig = it.newsLetterCheckBoxConfig
        }
    }

    // Returns the list passed as navigationModels itself, not a copy.
    val navigationModelsList: List<ConfigurationDetails>
        get() = navigationModels

    val consentSettings: NewsLetterConfig?
        get() = newsLetterConfig

    // Fixed at 50; no constructor argument feeds it.
    val pageSize: Int
        get() = 50

    // True when the online argument is false, and false when it is true.
    val isOnline: Boolean
        get() = !online

    // Returns the accountEnabled argument, while isAccountEnabled returns locationEnabled.
    val isLocationEnabled: Boolean
        get() = accountEnabled

    val isBrochureEnabled: Boolean
        get() = brochureEnabled

    val isShareEnabled: Boolean
        get() = shareEnabled

    val isReviewEnabled: Boolean
        get() = reviewEnabled

    // Returns the deliveryEnabled argument; the offlineEnabled argument is reached only through
    // getOfflineEnabled.
    val isOfflineEnabled: Boolean
        get() = deliveryEnabled

    val isPaymentEnabled: Boolean
        get() = paymentEnabled

    // Returns the locationEnabled argument, while isLocationEnabled returns accountEnabled.
    val isAccountEnabled: Boolean
        get() = locationEnabled


    val isConsentRequired: Boolean
        get() = consentRequired

    val isCheckoutEnabled: Boolean
        get() = checkoutEnabled

    val isStoreFinderEnabled: Boolean
        get() = storeFinderEnabled

    // The recipe ratings switch: its callers pair it with isAccountEnabled to show recipe ratings,
    // and the configuration mapper hands the recipes' rating flag in as recipeEnabled.
    val isDebugEnabled: Boolean
        get() = recipeEnabled

    // Same value as getSocialLoginEnabled, since both read socialLoginEnabled.
    val isSocialLoginEnabled: Boolean
        get() = socialLoginEnabled

    val isSpecialBuyEnabled: Boolean
        get() = specialBuyEnabled

    // Returns the assetTypes ArrayList itself, not the navigationModels list behind
    // navigationModelsList, and not a copy, so a caller that adds or removes elements changes what
    // every later call sees.
    fun getNavigationModels(): ArrayList<AssetType> {
        return assetTypes
    }

    // The only accessor that exposes the offlineEnabled argument; isOfflineEnabled reads a
    // different one.
    fun getOfflineEnabled(): Boolean {
        return offlineEnabled
    }

    fun getVoucherEnabled(): Boolean {
        return voucherEnabled
    }

    fun getGuestCheckoutEnabled(): Boolean {
        return guestCheckoutEnabled
    }

    fun getCouponEnabled(): Boolean {
        return couponEnabled
    }

    fun getAppRatingEnabled(): Boolean {
        return appRatingEnabled
    }

    fun getStockCheckEnabled(): Boolean {
        return stockCheckEnabled
    }

    fun getTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    // Reads the same recipeEnabled argument as isDebugEnabled, so the two always agree.
    fun getRecipeEnabled(): Boolean {
        return recipeEnabled
    }

    fun getAdvertisingEnabled(): Boolean {
        return advertisingEnabled
    }

    fun getPersonalizationEnabled(): Boolean {
        return personalizationEnabled
    }

    fun getDeliveryOptionEnabled(): Boolean {
        return deliveryOptionEnabled
    }

    fun getSocialLoginEnabled(): Boolean {
        return socialLoginEnabled
    }

    fun getNewsEnabled(): Boolean {
        return newsEnabled
    }

    fun getBrochureWebviewEnabled(): Boolean {
        return brochureWebviewEnabled
    }

    fun getCartEnabled(): Boolean {
        return cartEnabled
    }

    fun getNotificationsEnabled(): Boolean {
        return notificationsEnabled
    }

    fun getWebViewEnabled(): Boolean {
        return webViewEnabled
    }

    fun getProductCompareEnabled(): Boolean {
        return productCompareEnabled
    }

    fun getShoppingListEnabled(): Boolean {
        return shoppingListEnabled
    }

    fun getBarcodeEnabled(): Boolean {
        return barcodeEnabled
    }

    fun getFilterEnabled(): Boolean {
        return filterEnabled
    }

    fun getSearchEnabled(): Boolean {
        return searchEnabled
    }

    fun getCarouselEnabled(): Boolean {
        return carouselEnabled
    }

    fun getTrackingConsentEnabled(): Boolean {
        return trackingConsentEnabled
    }

    fun getAnalyticsEnabled(): Boolean {
        return analyticsEnabled
    }

}
