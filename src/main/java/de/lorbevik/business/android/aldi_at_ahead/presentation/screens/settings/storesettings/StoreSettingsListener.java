/*
 * Reports the result of a store action as a message plus a success flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

public interface StoreSettingsListener {

    void onStoreResult(String message, boolean successful);
}
