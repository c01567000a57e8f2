/*
 * Hosts one bottom-navigation tab: a container whose child fragment manager stacks screens on top
 * of a single landing fragment. The landing fragment is assigned from outside through
 * landingFragment and added as the first back-stack entry when the view is created. Screens are
 * pushed with showFragment and removed with popTopFragment or rootLandingPage, and both treat a
 * back-stack count of one as the floor. Activity events such as hidden changes, resume and tab
 * selection are forwarded to the landing or top child as BaseFragment callbacks. Bottom bar mode
 * and deeplinks go through the BottomNavListener that the host activity must implement.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPage
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper
import de.lorbevik.business.android.aldi_de.R
import timber.log.Timber

class LandingFragment : TabContainerFragment(), BaseFragment.Listener {

    /**
     * Root screen of this tab. It must be assigned before the view is first created; while it is
     * null the tab counts as a root landing fragment, gets no child screen and ignores hidden
     * changes.
     */
    var landingFragment: Fragment? = null
    /**
     * Set in onAttach from the host context, so any use before attach throws on the uninitialized
     * lateinit.
     */
    private lateinit var bottomNavListener: BottomNavListener
    /**
     * When true, every later showing of the tab first unwinds it to its landing page; only
     * setTabChanged changes it.
     */
    private var resetOnShow: Boolean = false

    /**
     * Never returns null: with no children (or before the tab itself is attached, when it has no
     * child manager yet) it hands back a new, unattached Fragment, so callers' BaseFragment checks
     * simply fail.
     */
    val currentTopFragment: Fragment
        get() {
            val fragments = if (host != null) childFragmentManager.fragments else emptyList()
            return if (fragments.isNotEmpty()) {
                fragments[fragments.size - 1]
            } else Fragment()
        }

    /**
     * Pops the back stack down to the landing fragment and detaches all children except the visible top screen.
     */
    fun rootLandingPage() {
        val fm = childFragmentManager
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // The single remaining entry is the landing fragment added in onCreateView, so
            // stopping at one keeps it on screen.
            while (fm.backStackEntryCount != 1) {
                fm.popBackStackImmediate()
            }
        }
        detachFragmentChildren(false)
    }

    override fun popToRoot() = rootLandingPage()

    override fun showHomeTab() = (requireActivity() as MainActivity).setTabSelected(0, true)

    override fun currentTabFragment(): Fragment = currentTopFragment

    override fun refreshTab() = refreshLandingFragment()

    /**
     * Pops the top fragment of this tab. Returns false when only the landing fragment is left or the
     * fragment is not hosted.
     */
    fun popTopFragment(): Boolean {
        if (host == null || childFragmentManager.backStackEntryCount == 1) {
            return false
        }
        childFragmentManager.popBackStackImmediate()
        // With the flag false and at most one entry left, this puts the bottom bar back into FIXED
        // mode.
        initiateSearchPage(false)
        FragmentNavigationHelper.handleBackPress(childFragmentManager)
        return true
    }

    @SuppressLint("TimberArgCount")
    private fun popFragment() {
        // Despite its name, nothing is popped here; the method only tells the current top screen
        // that it is shown again. It does nothing for a tab without a landing fragment.
        if (!isRootLandingFragment) {
            Timber.tag("Lifecycle %s").d("%s.", landingFragmentName)

            val fm = childFragmentManager
            val fragment = FragmentNavigationHelper.getTopScreen(fm)

            if (fragment != null) {
                // notify the currently displayed fragment that it will be shown
                fragment.onFragmentVisible()
            }
            // The favourites screen also applies arguments it has been holding until it became
            // visible.
            if (fragment is FavouriteRecipesFragment) {
                val favoriteRecipesFragment = fragment as FavouriteRecipesFragment
                favoriteRecipesFragment.loadPendingArguments()
            }
        }
    }

    /**
     * Picks the flag passed to resolveBackNavigation: true for most BaseFragments, the web view's
     * own isRefreshTokenEnabled for EmbeddedWebViewFragment, and false for PerformSearchFragment
     * and GenericInfoFragment. Fragments that are not BaseFragments are left alone.
     */
    private fun recordFragmentView(fragment: Fragment) {
        if (fragment is BaseFragment<*> &&
                fragment !is PerformSearchFragment &&
                fragment !is EmbeddedWebViewFragment &&
                fragment !is GenericInfoFragment) {
            fragment.resolveBackNavigation(true, fragment)
        } else if (fragment is BaseFragment<*> && fragment is EmbeddedWebViewFragment) {
            fragment.resolveBackNavigation(fragment.isRefreshTokenEnabled, fragment)
        } else if (fragment is BaseFragment<*>) {
            fragment.resolveBackNavigation(false, fragment)
        }
    }

    /**
     * Both branches set FIXED. The call does nothing only when there is no landing fragment and
     * either the flag is true or more than one entry is stacked. For example, showFragment on a
     * tab with a landing fragment passes true, fails the first test and still gets FIXED through
     * the second.
     */
    fun initiateSearchPage(shouldInitializeSearchIcon: Boolean) {
        if ((childFragmentManager.backStackEntryCount <= 1) && !shouldInitializeSearchIcon) {
            bottomNavListener.setBottomNavMode(ScreenFragmentBuilder.AppBarMode.FIXED)
        } else if (!isRootLandingFragment) {
            bottomNavListener.setBottomNavMode(ScreenFragmentBuilder.AppBarMode.FIXED)
        }
    }

    /**
     * Derived from the most recently added child only, with PRODUCT as the default for an empty
     * manager and for any screen that is neither recipe nor store.
     */
    val currentContentType: SearchContentType
        get() {
            var contentType: SearchContentType = SearchContentType.PRODUCT
            val fragments = childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                val lastAddedFragment = fragments[fragments.size - 1]
                if (isRecipeFragment(lastAddedFragment)) {
                    contentType = SearchContentType.RECIPE
                } else if (isStoreFragment(lastAddedFragment)) {
                    contentType = SearchContentType.STORE
                }
            }
            return contentType
        }

    private fun isRecipeFragment(fragment: Fragment): Boolean {
        // Because && binds tighter than ||, the argument check is its own alternative. Any
        // fragment whose arguments hold ARGUMENT_CATEGORY_TYPE equal to the RECIPE ordinal counts
        // as a recipe screen. The containsKey test matters because getInt returns 0 for a missing
        // key, which would otherwise match whenever RECIPE's ordinal is 0.
        return fragment is RecipesFragment ||
                fragment is RecipeListPage ||
                fragment is FavouriteRecipesFragment ||
                fragment is RecipeDetailsPageFragment ||
                fragment.arguments != null
                && fragment.arguments!!.containsKey("ARGUMENT_CATEGORY_TYPE")
                && fragment.arguments!!.getInt("ARGUMENT_CATEGORY_TYPE") == CategoryPresenter.CategoryType.RECIPE.ordinal

    }

    private fun isStoreFragment(fragment: Fragment): Boolean {
        return fragment is StoreLocatorFragment
    }


    /**
     * Saved as the restore tag. It matches the tag used when the landing fragment was added, which
     * is its simple class name.
     */
    private val landingFragmentName: String
        get() = landingFragment?.javaClass?.getSimpleName() ?: ""

    val isRootLandingFragment: Boolean
        get() = landingFragment == null

    fun attachFragmentChildren() {
        // Tells every BaseFragment child to start, null entries excluded; other child types are
        // skipped.
        Stream.of(childFragmentManager.fragments)
                .filter { fragment -> fragment != null }
                .forEach { fragment ->
                    if (fragment is BaseFragment<*>) {
                        fragment.onFragmentStart()
                    }
                }
    }

    fun detachFragmentChildren(includeTopScreen: Boolean) {
        // While this tab is visible, its top screen stays attached unless it is included explicitly
        Stream.of(childFragmentManager.fragments)
                .filter { fragment ->
                    includeTopScreen || !isVisible ||
                            fragment != FragmentNavigationHelper.getTopScreen(childFragmentManager)
                }
                .forEach { fragment -> (fragment as BaseFragment<*>).onFragmentStop() }
    }

    fun onBackOrResumePressed() {
        if (isVisible) {
            popFragment()
        }
    }

    /**
     * Consumed in onHiddenChanged the next time the tab becomes visible.
     */
    fun setTabChanged(tabChanged: Boolean) {
        resetOnShow = tabChanged
    }

    fun onResumePressed() {
        if (isVisible) {
            val fragment = landingFragment
            if (fragment is BaseFragment<*>) {
                fragment.onFragmentResumed()
            }
        }
    }

    /**
     * Must be implemented by the host activity, which onAttach enforces by throwing otherwise.
     */
    interface BottomNavListener {
        fun setBottomNavMode(appbarMode: ScreenFragmentBuilder.AppBarMode)
        fun handleDeeplink(deeplink: String): Boolean
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflating through a clone of the inflater wrapped in AppTheme makes the container use
        // that theme, whatever the activity context supplies.
        val theme = ContextThemeWrapper(activity, R.style.AppTheme)
        val fragmentKitContext = inflater.cloneInContext(theme)

        // After recreation the landing fragment is recovered from the child manager by the tag
        // saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            landingFragment = childFragmentManager.findFragmentByTag(
                    savedInstanceState.getString(
                            EXTRA_LANDING_FRAGMENT_TAG
                    )
            )
        }
        // A tab without a landing fragment only asks the activity to refresh and returns an empty
        // container.
        if (isRootLandingFragment) {
            val activity = (requireActivity() as MainActivity)
            activity.refreshIfNeeded()
            return fragmentKitContext.inflate(
                    R.layout.fragment_tab_container, container, false
            )

        } else {
            val view = fragmentKitContext.inflate(
                    R.layout.fragment_tab_container, container, false
            )

            // A restored tab already has its back stack from the child manager, so the landing
            // fragment is added only on a fresh creation. It becomes the single floor entry.
            if (childFragmentManager.backStackEntryCount == 0) {
                // Not restored
                val containerView = view.findViewById<View>(R.id.fragment_container)
                val landingFragment = landingFragment
                if (landingFragment != null) {
                    childFragmentManager.beginTransaction()
                            .add(containerView.id, landingFragment, landingFragment.javaClass.getSimpleName())
                            .addToBackStack(landingFragment.javaClass.getSimpleName())
                            .commit()
                }
            }
            initiateSearchPage(false)
            FragmentNavigationHelper.registerBackStackListener(childFragmentManager)
            return view
        }
    }

    @SuppressLint("TimberArgCount")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("Lifecycle %s").d("%s.onAttach", javaClass.simpleName)

        // Keeping the context as listener here is what makes later setBottomNavMode and
        // handleDeeplink calls possible.
        if (context is BottomNavListener) {
            bottomNavListener = context
        } else {
            throw IllegalStateException(
                    context.javaClass.simpleName +
                            " must implement LandingScreenAdapterListener"
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the tag is part of the saved state handed to the framework.
        outState.putString(EXTRA_LANDING_FRAGMENT_TAG, landingFragmentName)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("TimberArgCount")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isRootLandingFragment) {
            return
        }

        Timber.tag("Lifecycle %s").d("%s.onHiddenChanged: %s", landingFragmentName, if (hidden) "hidden" else "visible")

        if (!hidden) {
            // The reset runs before popFragment, so after a tab change the landing page is the
            // screen notified as visible.
            if (resetOnShow) {
                rootLandingPage()
            }
            popFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        val fragment = currentTopFragment
        // Only a visible tab records its top screen, so hidden tabs resumed along with the
        // activity stay silent.
        if (isVisible && fragment is BaseFragment<*>) {
            recordFragmentView(fragment)
        }
    }

    fun notifyLandingFragmentShown() {
        if (isVisible) {
            val fragment = landingFragment
            if (fragment != null) {
                (fragment as BaseFragment<*>).onFragmentVisible()
            }
        }
    }

    fun setSearchFromHome(isFromHome: Boolean) {
        val fragment = landingFragment
        if (fragment is PerformSearchFragment) {
            fragment.setFilterVisible(isFromHome)
        }
    }

    fun scrollLandingFragmentToTop() {
        val fragment = landingFragment
        if (fragment is BaseMvpView) {
            fragment.scrollToTop()
        }
    }

    fun refreshLandingFragment() {
        val fragment = landingFragment
        if (fragment is BaseFragment<*>) {
            fragment.requestReload()
        }
    }

    fun setLandingFragmentState(state: Boolean) {
        val fragment = landingFragment
        if (fragment is BaseFragment<*>) {
            fragment.setBannerVisible(state)
        }
    }

    /**
     * Used when the user leaves this tab; the top child, not the landing fragment, gets the hidden
     * callback.
     */
    fun onTopFragmentUnselected() {
        val fragment = currentTopFragment
        if (fragment is BaseFragment<*>) {
            fragment.onFragmentHidden()
        }
    }

    /**
     * Mirrors onTopFragmentUnselected: the top screen resolves its back navigation again and
     * learns about the tab switch.
     */
    fun onTopFragmentSelected() {
        val fragment = currentTopFragment
        if (fragment is BaseFragment<*>) {
            recordFragmentView(fragment)
            fragment.onTabChanged()
        }
    }

    override fun showFragment(fragment: Fragment, tag: String?) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            // The class simple name serves as both tag and back-stack name.
            // commitAllowingStateLoss lets the push go through even after state has been saved, at
            // the cost of it possibly being absent from that saved state.
            childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, fragment.javaClass.getSimpleName())
                    .addToBackStack(fragment.javaClass.getSimpleName())
                    .commitAllowingStateLoss()
        }
        // This runs even when the activity is finishing and nothing was added.
        initiateSearchPage(true)
    }

    override fun handleDeeplink(deeplink: String): Boolean {
        return bottomNavListener.handleDeeplink(deeplink)
    }

    override fun goBack() {
        // The result is dropped, so going back at the landing page does nothing.
        popTopFragment()
    }

    fun refreshMyList() {
        val fragment = FragmentNavigationHelper.getTopScreen(childFragmentManager)
        if (fragment is MyListFragment) {
            fragment.onRefresh()
        }
    }

    /**
     * Only the shopping list screen has its own loading indicator; for any other top screen the
     * landing fragment is told it is shown instead.
     */
    fun showLoading() {
        val fragment = FragmentNavigationHelper.getTopScreen(childFragmentManager)
        if (fragment is MyListFragment) {
            fragment.showLoading2()
        } else
            notifyLandingFragmentShown()
    }

    fun setMyListRefreshing(isDelete: Boolean) {
        val fragment = FragmentNavigationHelper.getTopScreen(childFragmentManager)
        if (fragment is MyListFragment) {
            fragment.setRefreshing(isDelete)
        }
    }

    /**
     * Holds only the saved-state key; despite its name it declares no callbacks.
     */
    companion object CallbacksNoOp {
        private const val EXTRA_LANDING_FRAGMENT_TAG = "landingFragmentTag"
    }
}
