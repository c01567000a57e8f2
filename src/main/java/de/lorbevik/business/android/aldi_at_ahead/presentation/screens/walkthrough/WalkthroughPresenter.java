/*
 * Drives the walkthrough view. It loads the page configuration through the interactor and keeps
 * the page entries. On each page change it tracks the page and chooses between the start and skip
 * link text. Start and skip clicks end the screen and save the shown status. On the skip path,
 * flag and reminder updates can run first, and their callback leads back through the view to
 * onNotificationToggled. Every view call goes through withView or withViewIf from the base
 * presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ReminderInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.FlagEntry;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class WalkthroughPresenter extends BasePresenter<WalkthroughView, ReminderInteractor> {

	/**
	 * Starts empty and is replaced only by a non-empty loaded list, so the size checks below see 0
	 * until pages arrive.
	 */
	@NonNull
	private List<FlagEntry> items = new ArrayList<>();

	@Inject
	WalkthroughPresenter(@NonNull final WalkthroughView view, @NonNull final ReminderInteractor interactor) {
		super(view, interactor);
	}

	public void loadItems() {
		withView(BaseView::showOverlay);
		// Both the success and the failure callback end in hideLoading, so the overlay shown above
		// is removed either way.
		interactor.loadConfigFlag(this::hideLoading, this::onLoadItemsFailed);
	}

	void loadWalkthroughItems() {
		interactor.loadConfiguration(this::onConfigLoaded, WalkthroughPresenter::logLoadItemsError);
		// Runs straight after the configuration is requested. If the pages have not arrived yet,
		// items is empty: page 0 is tracked with the name "" and isLastPage is false, since 0 !=
		// -1.
		onPageChanged(0);
	}

	public void onPageChanged(final int currentPage) {
		withView(walkthroughView -> showPageView(currentPage, walkthroughView));
		// items.size() - 1 is the last index. With 3 items, page 2 gets the start text and pages 0
		// and 1 the skip text. With no items it is -1, so no page matches.
		withViewIf(currentPage == items.size() - 1,
				WalkthroughView::setStartButtonText, WalkthroughPresenter::showSkipForPage);
	}

	public void onStartClicked() {
		// The view finishes first, and the shown status is saved after that.
		withView(WalkthroughView::finishWithSuccess);
		saveShownStatus();
	}

	public void onSkipClicked() {
		// On this path the flag is set and the reminder is removed. Either reminder callback calls
		// sendNotificationStatus, and that leads to onNotificationToggled, which also ends in
		// navigateToMain.
		if (interactor.shouldNavigateToMain()) {
			updateNotificationPreference(true);
			markWalkthroughShown();
			withView(WalkthroughView::navigateToMain);
		} else {
			withView(WalkthroughPresenter::trackSkipAndFinish);
		}
		saveShownStatus();
	}

	public void onBackPressedAt(int position) {
		// Position 0 is the first page.
		withViewIf(position == 0, WalkthroughView::cancel, WalkthroughView::goToPreviousPage);
	}

	private boolean isNotificationEnabled() {
		return interactor.isFeatureEnabled();
	}

	private static void logLoadItemsError(final Throwable error) throws Exception {
		Timber.e("retrieving walkthrough items failed");
	}

	private void onLoadItemsFailed(final Throwable throwable) throws Exception {
		hideLoading();
	}

	private void onConfigLoaded(@NonNull final ConfigurationOptions options) {
		// Missing or empty options keep the previous items, but the view still receives the
		// options.
		if (options != null && options.getOptions() != null && options.getOptions().size() > 0) {
			items = options.getOptions();
		}
		withView(view -> showItems(options, view));
		// With one page, page 0 is also the last page, so the start text is set at once.
		if (items.size() == 1) {
			view.setStartButtonText();
		}
	}

	public void onNotificationToggled(final boolean granted) {
		// Tracking and storing happen only when the interactor reports the feature enabled.
		// navigateToMain runs in every case.
		if (granted && isNotificationEnabled()) {
			withView(WalkthroughPresenter::notifyNotificationsOn);
			storeNotificationState(true);
		} else if (!granted && isNotificationEnabled()) {
			withView(WalkthroughPresenter::notifyNotificationsOff);
			storeNotificationState(false);
		}
		withView(WalkthroughView::navigateToMain);
	}

	private static void trackSkipAndFinish(final WalkthroughView target) {
		target.trackSkipClick();
		target.finishWithSuccess();
	}

	private static void showSkipForPage(final WalkthroughView target) {
		target.setSkipButtonText();
		target.showSkipButton();
	}

	private void showPageView(final int position, final WalkthroughView target) {
		target.trackPageView(position, getPageName(position), isLastPage(position));
	}

	/**
	 * The title of the page, or "" while the pages are not loaded.
	 */
	@NonNull
	private String getPageName(final int position) {
		// Positions at or beyond the list size, and entries with a null title, yield "".
		final String title = position < items.size() ? items.get(position).getTitle() : null;
		return title != null ? title : "";
	}

	private boolean isLastPage(final int position) {
		return position == items.size() - 1;
	}

	private static void notifyNotificationsOn(final WalkthroughView target) {
		target.trackNotificationStatus(true);
	}

	private static void notifyNotificationsOff(final WalkthroughView target) {
		target.trackNotificationStatus(false);
	}

	private void markWalkthroughShown() {
		interactor.removeReminder(this::onMarkShownComplete, this::onMarkShownFailed);
	}

	private void updateNotificationPreference(boolean onboardingEnabled) {
		// Completion is logged at debug level and errors at warn level; the Disposable is not
		// kept.
		interactor.setFlag(onboardingEnabled, new CompletableObserver() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onComplete() {
				Timber.d("");
			}

			@Override
			public void onError(Throwable e) {
				Timber.w(e);
			}
		});
	}

	/**
	 * Success and failure both ask the view for its notification status, so the skip flow goes on
	 * whether or not the reminder removal worked.
	 */
	private void onMarkShownComplete() throws Exception {
		withView(WalkthroughView::sendNotificationStatus);
	}

	private void onMarkShownFailed(final Throwable throwable) throws Exception {
		Timber.e(throwable);
		withView(WalkthroughView::sendNotificationStatus);
	}

	private static void showItems(final ConfigurationOptions options, final WalkthroughView view) {
		view.showWalkthroughItems(options);
	}

	private void storeNotificationState(final boolean state) {
		interactor.setReminderEnabled(state);
	}

	private void saveShownStatus() {
		// The success value is only logged, and failures are logged at warn level with nothing
		// else done.
		interactor.loadPermission(this::onShownSaved, WalkthroughPresenter::logSaveShownError);
	}

	private void onShownSaved(@NonNull final Boolean removed) {
		Timber.d("Walkthrough shown saved correctly");
	}

	private static void logSaveShownError(final Throwable throwable) throws Exception {
		Timber.w("Failed saving walkthrough shown");
	}

	public void hideLoading() {
		withView(BaseView::hideOverlay);
	}
}
