package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel

class SearchPagerAdapter constructor(
    fragment: Fragment,
    private val pageTitles: List<String>,
    listener: SearchTabFragment.SearchTabListener
) : FragmentStateAdapter(fragment) {

    /**
     * Built once, eagerly; the list order fixes the tab positions (0 product, 1 recipe, 2 store)
     * that onPageSelected and pageTitles rely on.
     */
    private val tabFragments = listOf(
        SearchTabFragment.create(SearchTabPresenter.TabType.PRODUCT, listener),
        SearchTabFragment.create(SearchTabPresenter.TabType.RECIPE, listener),
        SearchTabFragment.create(SearchTabPresenter.TabType.STORE, listener)
    )

    override fun getItemCount(): Int = tabFragments.size

    /**
     * Returns the same instance on every call, so the pager and the methods below share one
     * fragment per tab.
     */
    override fun createFragment(position: Int): Fragment = tabFragments[position]

    /**
     * pageTitles needs an entry for each of the three positions, in tab order.
     */
    fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    fun resumeFragment(position: Int) = tabFragments[position].dismissSuggestions()

    fun pauseFragment(position: Int) = tabFragments[position].onFilterChanged()

    // Position 2 is the store tab
    fun onPageSelected(position: Int) = if (position == 2) tabFragments[position].clearSearch() else tabFragments[position].clearSearch()

    fun onPageVisible(position: Int) {
        (createFragment(position) as? SearchTabFragment)?.onVisible()
    }

    fun showSuggestions(position: Int, suggestions: List<SearchSuggestionViewModel>) {
        tabFragments[position].showSuggestions(suggestions)
    }

    fun setQuery(position: Int, query: String) {
        tabFragments[position].submitQuery(query)
    }

    fun refreshFragment(position: Int) {
        tabFragments[position].showRecentSearches()
    }

}
