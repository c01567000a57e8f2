/*
 * Connects settings, connectivity, content-tile and my-list callers to injected use cases, either
 * running them reactively or waiting for their results synchronously. The generic run helpers
 * subscribe on the provider's io scheduler and deliver callbacks on its main scheduler. Each of
 * them adds its subscription to disposables, so clearSession cancels the work still in flight. The
 * helpers that take a nullable input do nothing when that input is null. Other methods call
 * blockingGet and hold the calling thread until the use case emits, while several setters write
 * flags straight to the settings store, Firebase Performance or DeviceConfig.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import com.google.firebase.perf.FirebasePerformance
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore
import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfig
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationFlag
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemTileRequestUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AemTilesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAemTilesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCoreFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.UserFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.analytics.SetAnalyticsEventStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigFlagUseCase2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.SetConfigOptionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.UpdateAnalyticsConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteFavouriteUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.BaseInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor

import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

open class AppSettingsInteractor : BaseInteractor {

    @Inject
    open lateinit var connectionChecker: NetworkStatusMonitor

    @Inject
    open lateinit var verifyAuthentication: IsAuthenticatedUseCase

    @Inject
    open lateinit var localHybrisHealthyUseCase: GetCoreFlagUseCase

    @Inject
    open lateinit var loadUserData: UserFetchUseCase

    @Inject
    open lateinit var mergeOfflineToOnlineMyListItemsUseCase: MyListOfflineSyncUpUseCase

    @Inject
    open lateinit var massiveApiCallStatusUseCase: GetFavouriteFlagUseCase

    @Inject
    open lateinit var offlineSyncNeededStatusUseCase: GetFavouriteStatusUseCase

    @Inject
    open lateinit var updateMyListCountUseCase: DeleteFavouriteUseCase

    @Inject
    open lateinit var transformMBoxContentUseCase: AemTileRequestUseCase

    @Inject
    open lateinit var transformCarouselContentUseCase: AemTilesUseCase

    @Inject
    open lateinit var mBoxTargetConfigurationUseCase: GetAemTilesUseCase

    @Inject
    open lateinit var trackTargetWishListUseCase: SaveItemsUseCase

    @Inject
    open lateinit var updateAnalyticsTracker: UpdateAnalyticsConfigUseCase

    @Inject
    open lateinit var updateStoreLocatorTracker: SetConfigOptionUseCase

    @Inject
    open lateinit var updateRatingReview: SetConfigFlagUseCase2

    @Inject
    open lateinit var updateCrashReportTracker: SetConfigFlagUseCase

    @Inject
    open lateinit var configurationDeviceDataSource: AppSettingsStore

    @Inject
    open lateinit var trackAnalyticsUseCase: SetAnalyticsEventStatusUseCase

    @Inject
    open lateinit var hybrisHealthyCheckUseCase: GetCoreDataUseCase

    /**
     * Only the three-argument constructor assigns this here; the one-argument constructor leaves
     * it unset. Until a subclass or that constructor sets it, every run helper, loadStatus and
     * clearSession throw UninitializedPropertyAccessException.
     */
    protected lateinit var disposables: CompositeDisposable
    /**
     * Optional second container that only clearCache touches; none of the helpers in this class
     * add subscriptions to it.
     */
    protected var extraDisposables: CompositeDisposable? = null

    @JvmField
    protected var schedulerProvider: SchedulerProvider

    constructor(schedulerProvider: SchedulerProvider) {
        this.schedulerProvider = schedulerProvider
    }

    @JvmOverloads
    constructor(schedulerProvider: SchedulerProvider, disposables: CompositeDisposable, extraDisposables: CompositeDisposable? = null) : this(schedulerProvider) {
        this.schedulerProvider = schedulerProvider
        this.disposables = disposables
        this.extraDisposables = extraDisposables
    }

    /**
     * Goes through runSingle, so the health check runs on the io scheduler, the callbacks arrive
     * on the main scheduler, and clearSession can cancel it.
     */
    open fun checkHybrisHealthy(onSuccess: Consumer<HealthCheckEntity>, onError: Consumer<Throwable>) {
        runSingle(hybrisHealthyCheckUseCase, onSuccess, onError)
    }

    /**
     * Writes synchronously to the settings store, with no use case or scheduler involved.
     */
    override fun setFlag(flag: Boolean) {
        configurationDeviceDataSource.setAnalyticsEnabled(flag)
    }

    /**
     * The value comes from massiveApiCallStatusUseCase, not the network monitor; live
     * connectivity is read in isSynced.
     */
    override fun isConnected(): Boolean {
        // blockingGet waits on the calling thread for the use case's result, and an error from the
        // use case is rethrown here instead of reaching a callback.
        return massiveApiCallStatusUseCase.execute().blockingGet()
    }

    override fun hasPendingWork(): Boolean {
        // Uses the same blocking read as isConnected, here of offlineSyncNeededStatusUseCase.
        return offlineSyncNeededStatusUseCase.execute().blockingGet()
    }

    override fun refresh(onSuccess: Action, onError: Consumer<Throwable>) {
        runNoArgUseCase(mergeOfflineToOnlineMyListItemsUseCase, onSuccess, onError)
    }

    override fun runDelayed(delay: Int, onSuccess: Action, onError: Consumer<Throwable>) {
        // delay is a non-null Int, so runUseCase always subscribes; the value is handed to
        // updateMyListCountUseCase unchanged, and nothing waits here.
        runUseCase(updateMyListCountUseCase, delay, onSuccess, onError)
    }

    override fun buildTile(mBoxContentRequestParameter: MboxData): TileViewModel {
        // Blocks the caller until the tile view model is produced; unlike loadTiles, it switches
        // no schedulers and takes no callbacks.
        return transformMBoxContentUseCase.executeWith(mBoxContentRequestParameter).blockingGet()
    }

    override fun loadTiles(targetCarouselTileEntity: ContentTile, onSuccess: Consumer<TileViewModel>, onError: Consumer<Throwable>) {
        // The signature makes targetCarouselTileEntity non-null, so the null guard in
        // runSingleWithInput never skips this call.
        runSingleWithInput(transformCarouselContentUseCase, targetCarouselTileEntity, onSuccess, onError)
    }

    /**
     * Nothing returned by executeWith is used here.
     */
    override fun saveRequest(adobeTargetRequestParameter: TileRequest) {
        mBoxTargetConfigurationUseCase.executeWith(adobeTargetRequestParameter)
    }

    override fun saveItemIds(productIds: List<String>) {
        // As in saveRequest, whatever executeWith returns is neither subscribed to nor kept.
        trackTargetWishListUseCase.executeWith(productIds)
    }

    override fun updateFlagWithCallbacks(flag: Boolean, onSuccess: Action, onError: Consumer<Throwable>) {
        // flag is a non-null Boolean, so this call and the three flag setters after it always
        // subscribe through runUseCase.
        runUseCase(updateRatingReview, flag, onSuccess, onError)
    }

    override fun updateFlagAsync(flag: Boolean, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(updateCrashReportTracker, flag, onSuccess, onError)
    }

    override fun updateOptionAsync(flag: Boolean, onSuccess: Action, onError: Consumer<Throwable>) {
        // This use case receives the flag wrapped in ConfigurationFlag, while the other flag
        // setters pass the bare Boolean.
        runUseCase(updateAnalyticsTracker, ConfigurationFlag(flag), onSuccess, onError)
        // This runs as soon as the subscription starts, not after the use case completes, so
        // DeviceConfig keeps the new value even if onError fires later.
        DeviceConfig.getInstance().setAdobeTargetEnabled(flag)
    }

    override fun updateSettingAsync(flag: Boolean, onSuccess: Action, onError: Consumer<Throwable>) {
        runUseCase(updateStoreLocatorTracker, flag, onSuccess, onError)
    }

    open fun isLocalHybrisHealthy(): Boolean {
        // Blocking read, unlike checkHybrisHealthy, which runs hybrisHealthyCheckUseCase
        // asynchronously and reports through callbacks.
        return localHybrisHealthyUseCase.execute().blockingGet()
    }

    override fun getStatusText(): String {
        // Waits for the user, then returns the user's middle name; a null middle name turns into
        // the empty string.
        return loadUserData.execute().blockingGet().getMiddleName() ?: ""
    }

    override fun isSynced(): Boolean {
        // Reads the monitor directly, with no use case or blocking; setEnabledThen and runOnResult
        // branch on the same call.
        return connectionChecker.isConnected()
    }

    override fun setVisible(visible: Boolean) {
        // A single visible value drives both Firebase Performance collection and the store's
        // data-synced flag, so the two hold the same value after each call.
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = visible
        configurationDeviceDataSource.setDataSynced(visible)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        configurationDeviceDataSource.setWishlistLoaded(enabled)
    }

    override fun isEnabled(): Boolean {
        return verifyAuthentication.execute().blockingGet()
    }

    override fun clearCache() {
        // The ?. call makes this a no-op when no second container was given; clear disposes the
        // held subscriptions but leaves the container usable.
        extraDisposables?.clear()
    }

    override fun clearSession() {
        // Cancels every subscription added by the run helpers and loadStatus; after clear, later
        // additions still subscribe normally. Subscriptions made by observeUseCase are not
        // reached.
        disposables.clear()
    }

    /**
     * sample passes on only the latest value of each window. If connectivity goes false and then
     * true within one window, only true is sampled, and distinctUntilChanged drops it if the last
     * value delivered was already true.
     */
    override fun loadStatus(consumer: Consumer<Boolean>) {
        // Connectivity changes are sampled every 3 seconds and only distinct values are delivered
        val stream = connectionChecker.observeConnectivity()
                .sample(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.ioScheduler)
                .distinctUntilChanged()
                .observeOn(schedulerProvider.mainScheduler)
        // An error is logged through Timber and ends the stream. Because the subscription sits in
        // disposables, clearSession also stops further updates.
        disposables.add(stream.subscribe(consumer) { t -> Timber.e(t) })
    }

    override fun setEnabledThen(flag: Boolean, action: Runnable) {
        // action runs whenever flag is true, whatever the connectivity; with flag false it runs
        // only while connected, so flag=false while offline does nothing.
        if (flag || connectionChecker.isConnected())
            action.run()
    }

    override fun runOnReady(action: Runnable) {
        // Runs at once on the caller's thread, with no readiness check.
        action.run()
    }

    override fun runOnResult(action: Runnable, offlineAction: Runnable) {
        // Exactly one of the two actions runs, chosen by connectivity at the moment of the call.
        if (connectionChecker.isConnected()) {
            action.run()
        } else {
            offlineAction.run()
        }
    }

    /**
     * A null input skips everything: nothing subscribes, and neither onComplete nor onError is
     * called. Otherwise the work runs on ioScheduler, the callbacks run on mainScheduler, and the
     * disposable joins disposables.
     */
    open fun <P> runUseCase(useCase: ParamCompletableUseCase<P>, input: P?, onComplete: Action, onError: Consumer<Throwable>) {
        if (input != null) disposables.add(
                useCase.executeWith(input)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .subscribe(onComplete, onError)
        )
    }

    /**
     * doFinally runs once, after onComplete or onError returns or when clearSession disposes the
     * subscription; it never runs for a null input.
     */
    open fun <P> runUseCaseFinally(useCase: ParamCompletableUseCase<P>, input: P?, onComplete: Action, onError: Consumer<Throwable>, doFinally: Action) {
        if (input != null) disposables.add(
                useCase.executeWith(input)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .doFinally(doFinally)
                        .subscribe(onComplete, onError))
    }

    /**
     * There is no input to check, so this subscribes on every call.
     */
    open fun runNoArgUseCase(useCase: CompletableUseCase, onComplete: Action, onError: Consumer<Throwable>) {
        disposables.add(useCase.execute()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(onComplete, onError))
    }

    open fun runNoArgUseCaseFinally(useCase: CompletableUseCase, onComplete: Action, onError: Consumer<Throwable>, doFinally: Action) {
        disposables.add(useCase.execute()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doFinally(doFinally)
                .subscribe(onComplete, onError))
    }

    open fun <R> runSingle(useCase: SingleUseCase<R>, onSuccess: Consumer<R>, onError: Consumer<Throwable>) {
        disposables.add(useCase.execute()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(onSuccess, onError))
    }

    /**
     * map comes after observeOn, so mapper runs on the main scheduler, and an exception thrown by
     * mapper reaches onError.
     */
    open fun <R, M> runSingleMapped(useCase: SingleUseCase<R>, onSuccess: Consumer<M>, onError: Consumer<Throwable>, mapper: Function<R, M>) {
        disposables.add(useCase.execute()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .map(mapper)
                .subscribe(onSuccess, onError))
    }

    /**
     * mapper runs before doFinally in this chain, so doFinally still fires after onError when
     * mapper throws.
     */
    open fun <R, M> runSingleMappedFinally(useCase: SingleUseCase<R>, onSuccess: Consumer<M>, onError: Consumer<Throwable>, mapper: Function<R, M>, doFinally: Action) {
        disposables.add(useCase.execute()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .map(mapper)
                .doFinally(doFinally)
                .subscribe(onSuccess, onError))
    }

    /**
     * The Single counterpart of runUseCase, with the same rule that a null input skips the call.
     */
    open fun <P, R> runSingleWithInput(useCase: ParamSingleUseCase<P, R>, input: P?, onSuccess: Consumer<R>, onError: Consumer<Throwable>) {
        if (input != null) disposables.add(
                useCase.executeWith(input)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .subscribe(onSuccess, onError))
    }

    open fun <P, R> runSingleWithInputFinally(useCase: ParamSingleUseCase<P, R>, input: P?, onSuccess: Consumer<R>, onError: Consumer<Throwable>, doFinally: Action) {
        if (input != null) disposables.add(
                useCase.executeWith(input)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.mainScheduler)
                        .doFinally(doFinally)
                        .subscribe(onSuccess, onError))
    }

    /**
     * As in runSingleMapped, mapper runs on the main scheduler, and its exceptions go to onError.
     */
    open fun <P, R, M> runSingleWithInputMapped(useCase: ParamSingleUseCase<P, R>, input: P?, onSuccess: Consumer<M>, onError: Consumer<Throwable>, mapper: Function<R, M>) {
        if (input != null) disposables.add(useCase.executeWith(input)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .map(mapper)
                .subscribe(onSuccess, onError))
    }

    open fun <P, R, M> runSingleWithInputMappedFinally(useCase: ParamSingleUseCase<P, R>, input: P?, onSuccess: Consumer<M>, onError: Consumer<Throwable>, mapper: Function<R, M>, doFinally: Action) {
        // doFinally sits before map in this chain, yet it still fires after onSuccess or onError
        // returns, or on disposal.
        if (input != null) disposables.add(useCase.executeWith(input)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doFinally(doFinally)
                .map(mapper)
                .subscribe(onSuccess, onError))
    }

    /**
     * The observer receives the subscription through onSubscribe and owns it. It is not added to
     * disposables, so clearSession does not cancel it, and a null input means the observer is
     * never called.
     */
    open fun <P> observeUseCase(useCase: ParamCompletableUseCase<P>, input: P?, observer: CompletableObserver) {
        if (input != null) {
            useCase.executeWith(input)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .observeOn(schedulerProvider.mainScheduler)
                    .subscribe(observer)
        }
    }

    companion object
}
