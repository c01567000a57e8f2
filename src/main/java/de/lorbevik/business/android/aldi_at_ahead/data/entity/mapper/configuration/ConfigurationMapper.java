package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ForceUpgradeEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationListMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationGroup;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * The app configuration data mapper
 */
public class ConfigurationMapper extends AbstractMapper<ConfigurationEntity, AppConfigurationModel> {

  /**
   * This is the fallback passed to parseIntOrDefault for the analytics screen pagination limit.
   */
  private static final int DEFAULT_PERIOD_LEGAL_IN_MONTHS = 12;
  @NonNull
  private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationMapper navigationDataMapper;
  /**
   * These fields are copied from the URL and app settings sections by applyUrlsAndFlags. They live
   * on the mapper, so an absent section leaves its fields at their current value: null or false on
   * first use.
   */
  String baseUrl = null;
  String paymentPageUrl = null;
  String detailsUrl = null;
  String prefrencesUrl = null;
  String checkoutGuestUrl = null;
  String checkoutLoggedinUrl = null;
  String warrantyPortal = null;
  boolean isThemeConfigActivated = false;
  boolean showStoreChecker = false;
  boolean showNorthChecker = false;
  boolean showAdjacentChecker = false;
  boolean isCustomStockCheck = false;
  @NonNull
  private AnalyticsScreenDataMapper consentForAnalyticsScreenDataMapper;
  @NonNull
  private MultiLanguageMapper multiLanguageDataMapper;
  @NonNull
  private ConfigurationListMapper domainDataMapper;

  @Inject
  public ConfigurationMapper(
      @NonNull de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationMapper navigationDataMapper,
      @NonNull AnalyticsScreenDataMapper consentForAnalyticsScreenDataMapper,
      @NonNull MultiLanguageMapper multiLanguageDataMapper, @NonNull ConfigurationListMapper domainDataMapper) {
    this.navigationDataMapper = navigationDataMapper;
    this.consentForAnalyticsScreenDataMapper = consentForAnalyticsScreenDataMapper;
    this.multiLanguageDataMapper = multiLanguageDataMapper;
    this.domainDataMapper = domainDataMapper;
  }

  /**
   * The caller guarantees that getConfig() and getUrls() are non-null. Base URLs, web URLs and app
   * settings are each applied only when present.
   */
  private void applyUrlsAndFlags(@NonNull final ConfigurationEntity config) {
    if (config.getConfig().getUrls().getBaseUrls() != null) {
      baseUrl = config.getConfig().getUrls().getBaseUrls().getBaseUrl();
    }

    if (config.getConfig().getUrls().getWebUrls() != null) {
      paymentPageUrl = config.getConfig().getUrls().getWebUrls().getPaymentPageUrl();
      detailsUrl = config.getConfig().getUrls().getWebUrls().getDetailsUrl();
      prefrencesUrl = config.getConfig().getUrls().getWebUrls().getPreferencesUrl();
      checkoutGuestUrl = config.getConfig().getUrls().getWebUrls().getCheckoutGuestUrl();
      checkoutLoggedinUrl = config.getConfig().getUrls().getWebUrls().getCheckoutLoggedinUrl();
      warrantyPortal = config.getConfig().getUrls().getWebUrls().getWarrantyPortal();
    }

    // The five checker and theme flags are read only here, so they are updated only when the URLs
    // block also exists.
    if (config.getConfig().getAppSettings() != null) {
      isThemeConfigActivated = config.getConfig().getAppSettings().isThemeConfigActivated();
      showStoreChecker = config.getConfig().getAppSettings().isShowStoreChecker();
      showNorthChecker = config.getConfig().getAppSettings().isShowNorthChecker();
      showAdjacentChecker = config.getConfig().getAppSettings().isShowAdjacentChecker();
      isCustomStockCheck = config.getConfig().getAppSettings().isCustomStockCheck();

    }
  }

  @NonNull
  @Override
  public AppConfigurationModel map(@NonNull final ConfigurationEntity configurationEntry) {

    // Without a config or its URLs block, the URL fields and the checker flags are not touched.
    if (configurationEntry.getConfig() != null && configurationEntry.getConfig().getUrls() != null) {
      applyUrlsAndFlags(configurationEntry);
    }

    // Navigation falls back to an empty list when there is no config. Feature flags behind a
    // getFeatures() != null check give false when features are absent. Map settings flags use &&,
    // so a missing map settings block yields false without calling its getter. Barcode, search and
    // delivery options default to true when unset, while most other booleans default to false.
    // Force upgrade falls back to four empty strings, multi-language to a disabled group with no
    // languages, and config lists to an empty list.
    return new AppConfigurationModel(
        navigationDataMapper.mapAll(
            configurationEntry.getConfig() != null ? configurationEntry.getConfig().getNavigation() : new ArrayList<>()),
        consentForAnalyticsScreenDataMapper.map(configurationEntry.getConfig().getAnalyticsScreen()),
        configurationEntry.getFeatures() != null ? configurationEntry.getFeatures().getFeatureFlags().getConsentRequired() : false,
        ValueUtils.parseIntOrDefault(configurationEntry.getConfig().getAnalyticsScreen().getPaginationLimit(), DEFAULT_PERIOD_LEGAL_IN_MONTHS),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getShowFilters(), false),
        configurationEntry.getFeatures() != null ? configurationEntry.getFeatures().getFeatureFlags().getDeliveryEnabled() : false,
        configurationEntry.getFeatures() != null ? configurationEntry.getFeatures().getFeatureFlags().getWebViewEnabled() : false,
        configurationEntry.getFeatures() != null ? configurationEntry.getFeatures().getFeatureFlags().getCheckoutEnabled() : false,
        configurationEntry.getFeatures() != null ? configurationEntry.getFeatures().getFeatureFlags().getPaymentEnabled() : false,
        baseUrl, paymentPageUrl, detailsUrl, prefrencesUrl, checkoutGuestUrl, checkoutLoggedinUrl, warrantyPortal,
        configurationEntry.getFeatures(), isThemeConfigActivated,
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAssetTypes(), new ArrayList<>()),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapConfigurations(), new MapConfigurationsEntity()),
        configurationEntry.getConfig().getAppSettings().getPromotionCategoryNo(),
        configurationEntry.getConfig().getAppSettings().getQuantityLimit(),
        configurationEntry.getConfig().getAppSettings().getWishlistLimit(),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getBarcodeEnabled(), true),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getFilterEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getSearchEnabled(), true),
        configurationEntry.getFeatures().getFeatureFlags().getLocationEnabled(),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getStoreFinderEnabled(), false),
        showStoreChecker, showNorthChecker,
        ValueUtils.firstNonNull(showAdjacentChecker, false),
        ValueUtils.firstNonNull(configurationEntry.getFeatures().getFeatureFlags().getReviewEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getForceUpgrade(), new ForceUpgradeEntity("", "", "", "")),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getRateApp(), new RateAppEntity()),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getDeliveryOptionEnabled(), true),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getDebugEnabled(), ""),
        isCustomStockCheck,
        ValueUtils.firstNonNull(configurationEntry.getFeatures().getFeatureFlags().getSocialLoginEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getFeatures().getFeatureFlags().getAccountEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getMultiLanguageEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getSaveEnabled(), false),
        ValueUtils.mapNullableOrDefault(multiLanguageDataMapper, configurationEntry.getConfig().getMultiLanguage(),
            new ConfigurationGroup(false, Collections.emptyList())),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isFavouriteStoreEnabled(), false),
        configurationEntry.getConfig().getAppSettings().isTrackingEnabled(),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getOnline(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getReviewEnabled(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isNearbyEnabled(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isDeliveryStoreEnabled(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isMapNavigationEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isMapFilterEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getMapSettings() != null && configurationEntry.getConfig()
            .getMapSettings().isMapListEnabled(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getNewsEnabled(), false),

        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getSocialLoginEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getGuestCheckoutEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getCartEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getAccountEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getBrochureWebviewOptions(),
            new WebviewOptions()),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getConsentText(), ""),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getCarouselEnabled(), false),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getPdpCarouselMboxName(), ""),
        domainDataMapper.mapItem(ValueUtils.firstNonNull(configurationEntry.getConfig().getConfigLists(), new ArrayList<>())),
        ValueUtils.firstNonNull(configurationEntry.getConfig().getAppSettings().getTrackingConsentEnabled(),false)
    );
  }

}
