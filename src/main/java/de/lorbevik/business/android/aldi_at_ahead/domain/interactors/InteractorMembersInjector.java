/*
 * Static setters that write dependencies straight into fields of an already constructed
 * AppSettingsInteractor, one field per method, which is why those fields cannot be private. Each
 * method stores its argument without checks, so null is stored as given and a second call replaces
 * the first value. Every method touches a separate field, so they can run in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.UpdateAnalyticsConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase2;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigOptionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemTileRequestUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemTilesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAemTilesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.SetAnalyticsEventStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteFavouriteUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

/**
 * Holds no state; every method takes the target instance as its first argument.
 */
public final class InteractorMembersInjector
{
    /**
     * Method and field names differ here: injectUtilsHelper fills connectionChecker with a
     * NetworkStatusMonitor, so search by field name when tracing where connectionChecker is set.
     */
    public static void injectUtilsHelper(AppSettingsInteractor instance, NetworkStatusMonitor connectionChecker) {
        instance.connectionChecker = connectionChecker;
    }

    /**
     * The method and field names speak of a hybris health check, but the type stored is
     * GetCoreDataUseCase; go by the type when matching it to an injection source.
     */
    public static void injectHybrisHealthyCheckUseCase(AppSettingsInteractor instance, GetCoreDataUseCase hybrisHealthyCheckUseCase) {
        instance.hybrisHealthyCheckUseCase = hybrisHealthyCheckUseCase;
    }

    public static void injectLocalHybrisHealthyUseCase(AppSettingsInteractor instance, GetCoreFlagUseCase localHybrisHealthyUseCase) {
        instance.localHybrisHealthyUseCase = localHybrisHealthyUseCase;
    }

    /**
     * Stored into the m-prefixed field mBoxTargetConfigurationUseCase, the only field written here
     * with that prefix, and typed GetAemTilesUseCase.
     */
    public static void injectBoxTargetConfigurationUseCase(AppSettingsInteractor instance, GetAemTilesUseCase boxTargetConfigurationUseCase) {
        instance.mBoxTargetConfigurationUseCase = boxTargetConfigurationUseCase;
    }

    /**
     * The parameter name configurationDeviceDataSource matches the field, not the method's
     * injectConfigurationDataSource, and its type is AppSettingsStore from the data layer.
     */
    public static void injectConfigurationDataSource(AppSettingsInteractor instance, AppSettingsStore configurationDeviceDataSource) {
        instance.configurationDeviceDataSource = configurationDeviceDataSource;
    }

    public static void injectMassiveApiCallStatusUseCase(AppSettingsInteractor instance, GetFavouriteFlagUseCase massiveApiCallStatusUseCase) {
        instance.massiveApiCallStatusUseCase = massiveApiCallStatusUseCase;
    }

    public static void injectOfflineSyncNeededStatusUseCase(AppSettingsInteractor instance, GetFavouriteStatusUseCase offlineSyncNeededStatusUseCase) {
        instance.offlineSyncNeededStatusUseCase = offlineSyncNeededStatusUseCase;
    }

    public static void injectProfileUseCase(AppSettingsInteractor instance, UserFetchUseCase loadUserData) {
        instance.loadUserData = loadUserData;
    }

    /**
     * mergeOfflineToOnlineMyListItemsUseCase receives a MyListOfflineSyncUpUseCase, so callers must pass
     * that type.
     */
    public static void injectMergeOfflineToOnlineMyListItemsUseCase(AppSettingsInteractor instance, MyListOfflineSyncUpUseCase mergeOfflineToOnlineMyListItemsUseCase) {
        instance.mergeOfflineToOnlineMyListItemsUseCase = mergeOfflineToOnlineMyListItemsUseCase;
    }

    /**
     * injectSaveExpressList fills trackTargetWishListUseCase with a SaveItemsUseCase; neither the
     * method name nor the parameter name matches that field.
     */
    public static void injectSaveExpressList(AppSettingsInteractor instance, SaveItemsUseCase saveExpressList) {
        instance.trackTargetWishListUseCase = saveExpressList;
    }

    public static void injectTransformCarouselContentUseCase(AppSettingsInteractor instance, AemTilesUseCase transformCarouselContentUseCase) {
        instance.transformCarouselContentUseCase = transformCarouselContentUseCase;
    }

    public static void injectTransformMBoxContentUseCase(AppSettingsInteractor instance, AemTileRequestUseCase transformMBoxContentUseCase) {
        instance.transformMBoxContentUseCase = transformMBoxContentUseCase;
    }

    public static void injectUpdateAnalyticsTracker(AppSettingsInteractor instance, UpdateAnalyticsConfigUseCase updateAnalyticsTracker) {
        instance.updateAnalyticsTracker = updateAnalyticsTracker;
    }

    /**
     * SetConfigFlagUseCase goes to updateCrashReportTracker, and the separate type
     * SetConfigFlagUseCase2 goes to updateRatingReview through injectUpdateRatingReview; keep the
     * two types in their own slots.
     */
    public static void injectUpdateCrashReportTracker(AppSettingsInteractor instance, SetConfigFlagUseCase updateCrashReportTracker) {
        instance.updateCrashReportTracker = updateCrashReportTracker;
    }

    /**
     * injectAnalyticsUseCase writes the field trackAnalyticsUseCase, typed
     * SetAnalyticsEventStatusUseCase.
     */
    public static void injectAnalyticsUseCase(AppSettingsInteractor instance, SetAnalyticsEventStatusUseCase trackAnalyticsUseCase) {
        instance.trackAnalyticsUseCase = trackAnalyticsUseCase;
    }

    /**
     * updateMyListCountUseCase holds a DeleteFavouriteUseCase, the same type that
     * ShoppingListInteractorFactory passes to MyListInteractor as deleteFavouriteUseCase.
     */
    public static void injectUpdateMyListCountUseCase(AppSettingsInteractor instance, DeleteFavouriteUseCase updateMyListCountUseCase) {
        instance.updateMyListCountUseCase = updateMyListCountUseCase;
    }

    public static void injectUpdateRatingReview(AppSettingsInteractor instance, SetConfigFlagUseCase2 updateRatingReview) {
        instance.updateRatingReview = updateRatingReview;
    }

    public static void injectUpdateStoreLocatorTracker(AppSettingsInteractor instance, SetConfigOptionUseCase updateStoreLocatorTracker) {
        instance.updateStoreLocatorTracker = updateStoreLocatorTracker;
    }

    /**
     * Nothing in this class supplies a default, so a field left uninjected keeps whatever value
     * AppSettingsInteractor gives it.
     */
    public static void injectVerifyAuthentication(AppSettingsInteractor instance, IsAuthenticatedUseCase verifyAuthentication) {
        instance.verifyAuthentication = verifyAuthentication;
    }
}
