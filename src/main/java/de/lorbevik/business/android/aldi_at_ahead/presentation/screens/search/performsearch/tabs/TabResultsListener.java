/*
 * Receives notice that a tab's results have been reset.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

public interface TabResultsListener {
    void onResultsReset();
}
