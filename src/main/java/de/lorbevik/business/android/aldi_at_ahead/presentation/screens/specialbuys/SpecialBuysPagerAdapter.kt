/*
 * Feeds a fixed list of already-created fragments to a ViewPager2, one page per list entry,
 * returning the same instance for each position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SpecialBuysPagerAdapter(
    fragment: Fragment,
    private val tabsTitles: List<String>,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]

}
