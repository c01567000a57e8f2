/*
 * Callbacks that report changes to home data or to its layout.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

public interface HomeActions {

    void onDataChanged();

    void onLayoutChanged();
}
