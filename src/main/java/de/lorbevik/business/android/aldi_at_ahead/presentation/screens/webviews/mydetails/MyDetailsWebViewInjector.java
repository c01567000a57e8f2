package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

/**
 * Implemented by the activity component to inject SSOWebViewActivity.
 */
public interface MyDetailsWebViewInjector {
    void inject(SSOWebViewActivity activity);
}
