/*
 * Contract the presenter drives: link text and visibility, page and notification tracking, and the
 * ways to leave the screen (finish, cancel, previous page, navigate to main).
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface WalkthroughView extends BaseView {

	void setStartButtonText();

	void setSkipButtonText();

	void finishWithSuccess();

	void showWalkthroughItems(@NonNull ConfigurationOptions options);

	void trackSkipClick();

	void trackPageView(final int currentPage, @NonNull String pageName, Boolean isLastPage);

	void navigateToMain();

	void showSkipButton();

	void trackNotificationStatus(final boolean granted);

	/**
	 * WalkthroughActivity answers by passing its stored notification state to the presenter's
	 * onNotificationToggled.
	 */
	void sendNotificationStatus();

	void goToPreviousPage();

	void cancel();
}
