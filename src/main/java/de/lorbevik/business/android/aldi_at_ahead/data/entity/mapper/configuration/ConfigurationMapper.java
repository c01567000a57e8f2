/*
 * Builds the app-wide AppConfigurationModel from a configuration entity. applyUrlsAndFlags copies
 * web URLs and store-checker flags into instance fields. map then combines those with navigation,
 * consent, multi-language and allow-list results from the injected mappers, values from the other
 * configuration, and many fixed true or false switches. Because URLs and flags live on the mapper,
 * a call whose runtime lacks core configuration returns whatever the previous call stored, or
 * nulls and false on first use.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationRuntimeEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ForceUpgradeEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MapConfigurationsEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RuntimeOtherConfiguration;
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
   * Fallback used when the consent screen's more-info text version cannot be parsed as an int.
   */
  private static final int DEFAULT_PERIOD_LEGAL_IN_MONTHS = 12;
  /**
   * Qualified in full because it shares its simple name with this class; it maps each runtime
   * navigation entry.
   */
  @NonNull
  private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConfigurationMapper navigationDataMapper;
  /**
   * The URL and flag fields persist across calls. They are written only by applyUrlsAndFlags and
   * read by map when building the model.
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
  /**
   * Maps the runtime's consent-for-analytics screen.
   */
  @NonNull
  private AnalyticsScreenDataMapper consentForAnalyticsScreenDataMapper;
  /**
   * Maps the multi-language section when present; map substitutes a disabled group with no
   * languages when it is absent.
   */
  @NonNull
  private MultiLanguageMapper multiLanguageDataMapper;
  /**
   * Its mapItem receives the allow list, or an empty list when the runtime has none.
   */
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
   * The caller guarantees that the runtime section and its core configurations are non-null.
   * Base URL, web URLs and the checker flags are read from there and from the other
   * configuration.
   */
  private void applyUrlsAndFlags(@NonNull final ConfigurationRuntimeEntity config) {
    // The base URL entity and the web view URL group are dereferenced without checks, so both must
    // be present whenever core configuration is.
    baseUrl = config.getCoreConfiguration().getBaseUrlEntity().getWebView();

    paymentPageUrl = config.getCoreConfiguration().getWebViewUrl().getPaymentPage();
    detailsUrl = config.getCoreConfiguration().getWebViewUrl().getDetails();
    prefrencesUrl = config.getCoreConfiguration().getWebViewUrl().getPreferences();
    checkoutGuestUrl = config.getCoreConfiguration().getWebViewUrl().getCheckoutGuest();
    checkoutLoggedinUrl = config.getCoreConfiguration().getWebViewUrl().getCheckoutLoggedIn();
    warrantyPortal = config.getCoreConfiguration().getWebViewUrl().getWarrantyPortal();

    // Without an other configuration, the five flags below keep the values from an earlier call,
    // or false.
    if (config.getOtherConfiguration() != null) {
      // The theme flag is read from the runtime itself, yet it is updated only under this same
      // condition.
      isThemeConfigActivated = config.getShowSpecialbuyThemes();
      showStoreChecker = config.getOtherConfiguration().isShowStoreStockChecker();
      showNorthChecker = config.getOtherConfiguration().isShowNorthStore();
      showAdjacentChecker = config.getOtherConfiguration().isShowAdjacentStore();
      isCustomStockCheck = config.getOtherConfiguration().isCustomStockCheck();

    }
  }

  /**
   * Apart from navigation and other, the arguments read runtime and its consent screen directly,
   * so map needs a runtime section with a consent screen. The filters flag is true only for a
   * non-empty filter list, and it is passed in two positions. The rating-and-reviews flag also
   * appears twice. A version text of "24" gives 24, while an unparseable one gives 12.
   */
  @NonNull
  @Override
  public AppConfigurationModel map(@NonNull final ConfigurationEntity configurationEntry) {
    final ConfigurationRuntimeEntity runtime = configurationEntry.getConfigurationRuntime();
    // Without a runtime section or its core configurations, the URL fields and the checker flags
    // are not touched.
    if (runtime != null && runtime.getCoreConfiguration() != null) {
      // Runs before the model is built, so the fields passed to the constructor reflect this
      // entity when core configuration exists.
      applyUrlsAndFlags(runtime);
    }
    // A missing other configuration reads as its defaults: no flags set, empty texts, no limits.
    final RuntimeOtherConfiguration other = runtime != null && runtime.getOtherConfiguration() != null
        ? runtime.getOtherConfiguration() : new RuntimeOtherConfiguration();

    // Navigation falls back to an empty list when there is no runtime section. Force upgrade
    // falls back to four empty strings, rate app and map settings to their defaults,
    // multi-language to a disabled group with no languages, and the allow list to an empty list.
    return new AppConfigurationModel(
        navigationDataMapper.mapAll(runtime != null ? runtime.getNavigation() : new ArrayList<>()),
        consentForAnalyticsScreenDataMapper.map(runtime.getConsentForAnalyticsScreen()),
        other.isOnBoardingConsentEnabled(),
        ValueUtils.parseIntOrDefault(runtime.getConsentForAnalyticsScreen().getVersionOfMoreInfoScreenText(), DEFAULT_PERIOD_LEGAL_IN_MONTHS),
        runtime.getFilters() != null && !runtime.getFilters().isEmpty(),
        other.getShouldShowDropShipAvailability(),
        true,
        true,
        true,
        baseUrl, paymentPageUrl, detailsUrl, prefrencesUrl, checkoutGuestUrl, checkoutLoggedinUrl, warrantyPortal,
        configurationEntry.getConfigurationGoLive(), isThemeConfigActivated,
        ValueUtils.firstNonNull(runtime.getAssetTypes(), new ArrayList<>()),
        ValueUtils.firstNonNull(runtime.getMapConfigurations(), new MapConfigurationsEntity()),
        other.getPromotionCategoryNo(),
        other.getMylistItemLimit(),
        other.getSnackBarItemNumber(),
        true,
        runtime.getFilters() != null && !runtime.getFilters().isEmpty(),
        true,
        true,
        true,
        showStoreChecker, showNorthChecker,
        ValueUtils.firstNonNull(showAdjacentChecker, false),
        ValueUtils.firstNonNull(other.isRatingAndReviews(), false),
        ValueUtils.firstNonNull(runtime.getForceUpdate(), new ForceUpgradeEntity("", "", "", "")),
        ValueUtils.firstNonNull(runtime.getRateAppEntity(), new RateAppEntity()),
        other.isEnableBrochureIcon(),
        ValueUtils.firstNonNull(other.getBrochureLink(), ""),
        isCustomStockCheck,
        false,
        true,
        true,
        ValueUtils.firstNonNull(other.isRatingAndReviews(), false),
        ValueUtils.mapNullableOrDefault(multiLanguageDataMapper, runtime.getMultiLanguageEntity(),
            new ConfigurationGroup(false, Collections.emptyList())),
        true,
        true,
        ValueUtils.firstNonNull(other.isRatingAndReviewsRecipe(), false),
        true,
        true,
        runtime.getRateAppEntity() != null && runtime.getRateAppEntity().isEnableAndroidRateApp(),
        other.isShowStoreStockChecker(),
        true,
        true,
        true,
        other.getBrochureWebviewOptions() != null,
        false,
        true,
        other.getShouldShowDepositType(),
        ValueUtils.firstNonNull(other.getBrochureWebviewOptions(), new WebviewOptions()),
        ValueUtils.firstNonNull(other.getPdpCarouselMboxName(), ""),
        other.getPdpCarouselMboxName() != null,
        ValueUtils.firstNonNull(other.getRDPCarouselMboxName(), ""),
        domainDataMapper.mapItem(ValueUtils.firstNonNull(runtime.getOneTrustAllowList(), new ArrayList<>())),
        false,
        other.getShouldShowSpecialBuyAvailability()
    );
  }

}
