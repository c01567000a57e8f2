package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews;

/**
 * Component interface used to inject web view fragments through Hilt.
 */
public interface WebViewFragmentInjector {

    /**
     * Injects a {@link BaseWebViewFragment} instance.
     *
     * @param component The fragment to be injected.
     */
    void inject(BaseWebViewFragment component);
}
