/*
 * Keeps one screen's current error and its banner, and for each ContentState decides whether the
 * error goes into a dedicated error view or a Snackbar, tracking every error it shows. A config
 * must be set through setup, init or setErrorConfig before show is called, because show reads the
 * root view from it. The alias methods all route to setup, show or hide.
 */
package com.melretro.app.state;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.melretro.app.tracking.Tracker;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Shows load errors of one screen. Without content on screen the error view replaces the content;
 * with content the error shows as a banner. A retry action is offered when the state has one.
 */
public class StateManager {

    private final Tracker tracker;
    private ErrorViewConfig config;
    private Snackbar banner;
    private ContentState state;

    @Inject
    public StateManager(Tracker tracker) {
        this.tracker = tracker;
    }

    public void setup(ErrorViewConfig config) {
        this.config = config;
    }

    public void init(ErrorViewConfig config) {
        setup(config);
    }

    public void setErrorConfig(ErrorViewConfig config) {
        setup(config);
    }

    public void show(ContentState state) {
        // Hiding first dismisses any earlier banner and error view, and it must run before state
        // is stored because hide clears state.
        hide();
        this.state = state;
        String message = config.getRootView().getContext().getString(state.getError().getMessageRes());
        // Each show sends one tracking event named after the error, such as NETWORK.
        tracker.trackEvent(state.getTrackingCategory(), "error", state.getError().name());
        View errorView = config.getErrorView();
        // An ACTION banner always counts as retryable, but a retry appears only if a listener was
        // given.
        View.OnClickListener retry = state.isRetryable() ? state.getRetryListener() : null;
        // When content is already on screen, or the config has no error view, the error goes to an
        // indefinite Snackbar, which hide dismisses.
        if (state.hasContent() || errorView == null) {
            banner = Snackbar.make(config.getRootView(), message, Snackbar.LENGTH_INDEFINITE);
            if (retry != null) {
                banner.setAction(R.string.BUTTON_TITLE_RETRY, retry);
            }
            banner.show();
            return;
        }
        View content = config.getContentView();
        if (content != null) {
            content.setVisibility(View.GONE);
        }
        TextView text = errorView.findViewById(R.id.txt_error);
        if (text != null) {
            text.setText(message);
        }
        View retryButton = errorView.findViewById(R.id.btn_retry);
        if (retryButton != null) {
            // Without a retry, the button is hidden and its listener is cleared, so a listener
            // from an earlier state cannot fire.
            retryButton.setVisibility(retry != null ? View.VISIBLE : View.GONE);
            retryButton.setOnClickListener(retry);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public void showState(ContentState state) {
        show(state);
    }

    public void setState(ContentState state) {
        show(state);
    }

    /** Hides the error view and the banner; the content view is left to the screen. */
    public void hide() {
        state = null;
        if (banner != null) {
            banner.dismiss();
            banner = null;
        }
        if (config != null && config.getErrorView() != null) {
            config.getErrorView().setVisibility(View.GONE);
        }
    }

    public void clear() {
        hide();
    }

    public void clearState() {
        hide();
    }

    /**
     * True from show until the next hide; a banner closed in any other way does not reset it.
     */
    public boolean isErrorShown() {
        return state != null;
    }

    public boolean isShowing() {
        return isErrorShown();
    }
}
