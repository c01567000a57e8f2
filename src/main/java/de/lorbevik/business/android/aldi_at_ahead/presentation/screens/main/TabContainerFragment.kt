package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import androidx.fragment.app.Fragment

/**
 * A bottom-bar tab that hosts the screens opened inside it as child fragments. The screens reach
 * their tab through parentFragment.
 */
abstract class TabContainerFragment : Fragment() {

    /**
     * Pops the tab back to its first screen.
     */
    abstract fun popToRoot()

    abstract fun showHomeTab()

    /**
     * The screen on top of the tab.
     */
    abstract fun currentTabFragment(): Fragment

    abstract fun refreshTab()
}
