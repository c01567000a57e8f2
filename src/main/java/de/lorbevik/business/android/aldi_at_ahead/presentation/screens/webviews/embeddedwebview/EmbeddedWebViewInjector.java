/*
 * Entry point that HiltWebViewFragment.injectOnce casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

public interface EmbeddedWebViewInjector {
    void injectFragment(EmbeddedWebViewFragment embeddedWebViewFragment);
}
