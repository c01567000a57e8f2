/*
 * Supplies a ViewPager2 with three search tab fragments and forwards actions from the host screen
 * to whichever tab fragment the pager currently holds at a given position. Fragments are built
 * only when the pager asks for them, from factories that all share one listener. The forwarding
 * methods look up the live instance by tag in the host fragment's child FragmentManager, so each
 * of them does nothing when that tab has not been created yet.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel

class SearchPagerAdapter constructor(
    private val fragment: Fragment,
    private val pageTitles: List<String>,
    listener: SearchTabFragment.SearchTabListener
) : FragmentStateAdapter(fragment) {

    /**
     * One factory per tab; the list order fixes the tab positions (0 product, 1 recipe, 2 store)
     * that onPageSelected and pageTitles rely on.
     */
    private val tabFragments = listOf(
        { SearchTabFragment.create(SearchTabPresenter.TabType.PRODUCT, listener) },
        { SearchTabFragment.create(SearchTabPresenter.TabType.RECIPE, listener) },
        { SearchTabFragment.create(SearchTabPresenter.TabType.STORE, listener) }
    )

    override fun getItemCount(): Int = tabFragments.size

    /**
     * Returns a new instance on every call; the methods below reach the fragment the pager
     * currently holds for a tab.
     */
    override fun createFragment(position: Int): Fragment = tabFragments[position]()

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, and the default item id is the
     * position, so position 1 looks up "f1". The result is null if that page is not attached or is
     * not a SearchTabFragment.
     */
    fun tabFragment(position: Int): SearchTabFragment? =
        fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? SearchTabFragment

    /**
     * pageTitles is indexed directly, so it must hold a title for each of the three positions or
     * this throws.
     */
    fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    /**
     * Resuming and pausing a page only dismiss its suggestions or signal a filter change on its
     * fragment.
     */
    fun resumeFragment(position: Int) { tabFragment(position)?.dismissSuggestions() }

    fun pauseFragment(position: Int) { tabFragment(position)?.onFilterChanged() }

    // Position 2 is the store tab
    fun onPageSelected(position: Int) { if (position == 2) tabFragment(position)?.clearSearch() else tabFragment(position)?.clearSearch() }

    fun onPageVisible(position: Int) {
        tabFragment(position)?.onVisible()
    }

    fun showSuggestions(position: Int, suggestions: List<SearchSuggestionViewModel>) {
        tabFragment(position)?.showSuggestions(suggestions)
    }

    fun setQuery(position: Int, query: String) {
        tabFragment(position)?.submitQuery(query)
    }

    fun refreshFragment(position: Int) {
        tabFragment(position)?.showRecentSearches()
    }

}
