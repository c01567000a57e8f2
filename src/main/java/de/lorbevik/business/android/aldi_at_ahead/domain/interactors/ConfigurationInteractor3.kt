/*
 * Bundles settings-related use cases for the shared AppSettingsInteractor base and offers one call
 * of its own, fetchMultiLanguageEnabled. The schedulers and disposables go to the base class
 * constructor. Each other injected object that the base class reaches through an overridable
 * property is stored in a private val here, and the matching override hands it back. Every setter
 * discards its argument, so the injected objects are fixed for the life of the instance. The
 * overrides return their objects only after this class's property initializers have run, which
 * happens once the superclass constructor has returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemTileRequestUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.BooleanConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAemTilesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigOptionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.UpdateAnalyticsConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteFavouriteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListingViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * Injected through javax.inject. Parameters marked private val become fields directly. The plain
 * parameters are copied into private vals in the class body, because each shares its name with an
 * override that must stay a var.
 */
class ConfigurationInteractor3 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    connectionChecker: NetworkStatusMonitor,
    private val updateLocalizableConfiguration: ResetConfigurationUseCase,
    private val retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    private val retrieveProductSearchResults: ProductListUseCase,
    private val catalogProductViewMapper: ProductListingViewMapper,
    getMultiLanguageEnabledUseCase: BooleanConfigUseCase,
    loadUserData: UserFetchUseCase,
    getMBoxTargetConfiguration: GetAemTilesUseCase,
    mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase,
    getMassiveApiCallStatusUseCase: GetFavouriteFlagUseCase,
    transformMBoxContentUseCase: AemTileRequestUseCase,
    getLocalHybrisHealthyUseCase: GetCoreFlagUseCase,
    getOfflineSyncNeededStatusUseCase: GetFavouriteStatusUseCase,
    updateMyListCountUseCase: DeleteFavouriteUseCase,
    verifyAuthentication: IsAuthenticatedUseCase,
    updateStoreLocatorTracker: SetConfigOptionUseCase,
    updateRatingReview: SetConfigFlagUseCase2,
    updateCrashReportTracker: SetConfigFlagUseCase,
    updateAnalyticsTracker: UpdateAnalyticsConfigUseCase,
    configurationDeviceDataSource: AppSettingsStore

) : AppSettingsInteractor(schedulerProvider, disposables) {


    /**
     * Hands the BooleanConfigUseCase and both callbacks to the inherited runSingle: the Boolean
     * result goes to onComplete and a failure goes to onError. The field it reads is declared just
     * below, but it is assigned during construction, so it is set once the object is built.
     */
    fun fetchMultiLanguageEnabled(onComplete: Consumer<Boolean>, onError: Consumer<Throwable>) {
        runSingle(multiLanguageEnabledUseCase, onComplete, onError)
    }

    private val multiLanguageEnabledUseCase = getMultiLanguageEnabledUseCase
    /**
     * This override and every one after it follow the same pattern. The getter returns the private
     * val copied from the constructor parameter. The setter ignores its value, so an assignment
     * from the base class or elsewhere leaves the injected object in place.
     */
    override var connectionChecker: NetworkStatusMonitor
        get() = this.connectionChecker2
        set(value) = Unit
    /**
     * Kotlin runs property initializers in declaration order, after the superclass constructor
     * returns. Until this line runs, the connectionChecker getter yields null despite its non-null
     * type.
     */
    private val connectionChecker2 = connectionChecker
    override var localHybrisHealthyUseCase: GetCoreFlagUseCase
        get() = this.localHybrisHealthy
        set(value) = Unit
    override var updateAnalyticsTracker: UpdateAnalyticsConfigUseCase
        get() = this.analyticsTracker2
        set(value) = Unit
    override var configurationDeviceDataSource: AppSettingsStore
        get() = this.configurationDeviceDataSource2
        set(value) = Unit
    override var updateCrashReportTracker: SetConfigFlagUseCase
        get() = this.crashReportTracker2
        set(value) = Unit
    override var loadUserData: UserFetchUseCase
        get() = this.loadUserData2
        set(value) = Unit
    /**
     * In an initializer, loadUserData names the constructor parameter, which shadows the override
     * of the same name. Reading the override here would return this still-unset field instead. The
     * same applies to every suffixed copy in this class.
     */
    private val loadUserData2 = loadUserData
    override var mBoxTargetConfigurationUseCase: GetAemTilesUseCase
        get() = this.mBoxTargetConfiguration
        set(value) = Unit
    private val mBoxTargetConfiguration = getMBoxTargetConfiguration
    override var mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase
        get() = this.mergeOfflineToOnlineMyListItems
        set(value) = Unit
    private val mergeOfflineToOnlineMyListItems = mergeOfflineToOnlineMyListItemsUseCase
    override var massiveApiCallStatusUseCase: GetFavouriteFlagUseCase
        get() = this.massiveApiCallStatus
        set(value) = Unit
    private val massiveApiCallStatus = getMassiveApiCallStatusUseCase
    override var offlineSyncNeededStatusUseCase: GetFavouriteStatusUseCase
        get() = this.offlineSyncNeededStatus
        set(value) = Unit
    private val offlineSyncNeededStatus = getOfflineSyncNeededStatusUseCase
    override var transformMBoxContentUseCase: AemTileRequestUseCase
        get() = this.transformMBoxContent
        set(value) = Unit
    private val transformMBoxContent = transformMBoxContentUseCase
    override var updateMyListCountUseCase: DeleteFavouriteUseCase
        get() = this.updateMyListCount
        set(value) = Unit
    private val updateMyListCount = updateMyListCountUseCase
    override var updateRatingReview: SetConfigFlagUseCase2
        get() = this.updateRatingReview2
        set(value) = Unit
    private val updateRatingReview2 = updateRatingReview
    override var verifyAuthentication: IsAuthenticatedUseCase
        get() = this.verifyAuthentication2
        set(value) = Unit
    private val verifyAuthentication2 = verifyAuthentication
    override var updateStoreLocatorTracker: SetConfigOptionUseCase
        get() = this.updateStoreLocatorTracker2
        set(value) = Unit
    private val updateStoreLocatorTracker2 = updateStoreLocatorTracker
    /**
     * These four back overrides declared further up. The getters read them on each call, so
     * declaring them later only matters for reads made during construction.
     */
    private val localHybrisHealthy = getLocalHybrisHealthyUseCase
    private val crashReportTracker2 = updateCrashReportTracker
    private val analyticsTracker2 = updateAnalyticsTracker
    private val configurationDeviceDataSource2 = configurationDeviceDataSource


}
