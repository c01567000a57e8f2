/*
 * The Hilt component must implement this; HiltSearchActivity casts it and calls
 * injectSearchActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

public interface SearchActivityInjector {

    void injectSearchActivity(SearchActivity activity);
}
