package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

/**
 * The name under which the fragment component lists the add-to-list search's injection.
 */
public interface MyListSearchFragmentInjector extends SearchFragmentInjector {
}
