/*
 * The generated component implements this to inject a TamperDetectionActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

public interface TamperDetectionInjector {

    void inject(final TamperDetectionActivity tamperDetectionActivity);

}
