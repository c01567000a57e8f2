/*
 * Injection entry point that HiltSearchFragment.inject casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

public interface SearchFragmentInjector {

    void inject(SearchSuggestionFragment fragment);
}
