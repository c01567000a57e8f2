/*
 * The generated component implements this so the Hilt base can inject a WalkthroughActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

public interface WalkthroughActivityInjector {

    void inject(WalkthroughActivity activity);

}
