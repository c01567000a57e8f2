/*
 * Entry point through which the debug fragment's presenter is injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

public interface DebugInformationInjector {
    void inject(DebugInformationFragment fragment);
}
