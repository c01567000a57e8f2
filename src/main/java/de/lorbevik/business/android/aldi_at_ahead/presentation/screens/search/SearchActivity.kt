/*
 * Hosts the search flow as a stack of fragments added into one container. In onCreate the
 * presenter is given the search term and calls back showEmptyState or showError depending on
 * whether the term is non-empty. showEmptyState opens store, product or recipe results by the
 * screen tag, and showError clears the stack and opens PerformSearchFragment. Back presses go
 * through the presenter to showLoading, which finishes the activity at one entry and otherwise
 * pops. hideLoading, reached after a configuration refresh, sets the flag that picks RESULT_OK.
 * The intent extras written by createIntent are read back under the same keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.databinding.LoaderContainerBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.SearchProductListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class SearchActivity : HiltSearchActivity<SearchPresenter>(), SearchScreenView, BaseFragment.Listener {

    /**
     * Injected. onAppStart and onResume check isInitialized before using it, while onCreate and
     * the back handlers use it directly.
     */
    @Inject lateinit var searchPresenter: SearchPresenter

    private lateinit var binding: LoaderContainerBinding

    /**
     * Becomes true in hideLoading once the configuration refresh reports back. showLoading then
     * finishes with RESULT_OK instead of RESULT_CANCELED.
     */
    private var resultOk = false

    /**
     * Read in onCreate and read again in onResume if still empty, then passed to
     * loadConfiguration.
     */
    private var configFileName: String = ""

    companion object {
        /**
         * Every key written here must match the getXxxExtra calls in showResults, showEmptyState,
         * showError and onCreate. productId and productImageUrl may be null, and the screen tag
         * travels as a Serializable.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            screenTag: SearchContentType,
            searchTerm: String,
            fromPdp: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ): Intent = Intent(context, SearchActivity::class.java).apply {
            putExtra("ARGUMENT_SCREEN_TAG", screenTag)
            putExtra("search_term", searchTerm)
            putExtra("from_pdp", fromPdp)
            putExtra("product_id", productId)
            putExtra("stock_checker", stockChecker)
            putExtra("product_name", productName)
            putExtra("is_regional", isRegional)
            putExtra("productImageUrl", productImageUrl)
        }
    }

    override fun showResults(location: LocationViewModel, title: String) {
        // Stores are saved with type 2; showEmptyState uses 0 for products and 1 for recipes. Here
        // the search term becomes the id and the resolved title becomes the term.
        searchPresenter.saveRecentSearch(
            2,
            RecentSearchViewModel(intent.getStringExtra("search_term") ?: "", title),
        )
        this.showFragment(
            StoreLocatorFragment.newInstance(
                title,
                location.latitude,
                location.longitude,
                "",
                false,
                "",
                false,
                "",
            ),
            "StoresFragment",
        )
    }

    override fun showLoading() {
        // One entry means only the first screen is left, so the activity finishes with a result
        // instead of popping to an empty container.
        if (this.supportFragmentManager.backStackEntryCount == 1) {

            if (resultOk) {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            // Runs after finish so that the exit uses these animations instead of the default
            // transition.
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down_out)
        } else {
            // Calls the parent's handler directly, because this class's own onBackPressed goes to
            // presenter.requestFinish, which comes back here and would loop forever.
            super<HiltSearchActivity>.onBackPressed()
            FragmentNavigationHelper.handleBackPress(this.supportFragmentManager)
        }
    }

    override fun onAppStart() {
        super.onAppStart()
        // The presenter may not be injected yet when this hook runs, so loading is skipped in that
        // case.
        if (::searchPresenter.isInitialized) {
            searchPresenter.loadSearchScreen()
        }
    }

    override fun hideLoading() {
        // Reached from the presenter's refreshConfiguration observer. It records that the refresh
        // arrived so a later finish reports RESULT_OK.
        resultOk = true
        // Let every added fragment react to the refreshed configuration
        Stream.of(this.supportFragmentManager.fragments)
            .filter { it.isAdded }
            .forEach { if (it is BaseFragment<*>) it.requestReload() }
    }

    /**
     * Uses add rather than replace, so earlier screens stay underneath. The tag is reused as the
     * back stack name. The four animations cover enter, exit, pop-enter and pop-exit in that
     * order.
     */
    override fun showFragment(fragment: Fragment, tag: String?) {
        this.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
            ).add(binding.container.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
        // Runs right after commit, which is queued, and hides the keyboard for whatever view
        // currently has focus; that view may be null.
        KeyboardUtils.hideKeyboardFromActivity(this, currentFocus)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch outside the focused text field clears its focus and hides the keyboard
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // Global visible rect is in screen coordinates, which matches rawX/rawY rather
                // than the view-relative x/y.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())
                ) {
                    // The search inputs are excluded, so tapping elsewhere while typing a query
                    // keeps their focus and keyboard.
                    if (v.id != R.id.text_search_view && v.id != com.google.android.material.R.id.search_src_text) {
                        v.clearFocus()
                        KeyboardUtils.hideKeyboardFromActivity(this, v)
                    }
                }
            }
        }
        // The event is always passed on, so normal touch handling happens whether or not focus was
        // cleared.
        return super.dispatchTouchEvent(event)
    }

    override fun showEmptyState() {
        val type =
            if (PermissionUtils.isAndroid13OrLater()) {
                // From Android 13 the typed overload is used. Older versions cast the untyped
                // result, which yields null when the extra is missing.
                intent.getSerializableExtra("ARGUMENT_SCREEN_TAG", SearchContentType::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("ARGUMENT_SCREEN_TAG") as SearchContentType?
            }

        // A null or unlisted type falls to the empty else branch, so no screen is opened.
        when (type) {
            SearchContentType.STORE -> {
                // The search term is passed as the location id for the place lookup. On success
                // the result comes back through showResults, and on failure through clearResults.
                searchPresenter.suggestLocation(
                    intent.getStringExtra("search_term") ?: "",
                    intent.getStringExtra("search_term") ?: "",
                )
            }
            SearchContentType.PRODUCT -> {
                // Product results are shown first, then saved with type 0 and an empty id.
                this.showProductList(intent.getStringExtra("search_term") ?: "")
                searchPresenter.saveRecentSearch(
                    0,
                    RecentSearchViewModel("", intent.getStringExtra("search_term") ?: ""),
                )
            }

            SearchContentType.RECIPE -> {
                // Recipe results follow the same order, saved with type 1.
                this.showRecipeList(intent.getStringExtra("search_term") ?: "")

                searchPresenter.saveRecentSearch(
                    1,
                    RecentSearchViewModel("", intent.getStringExtra("search_term") ?: ""),
                )
            }

            else -> {}
        }
    }

    override fun showError() {
        val screenTag: SearchContentType? =
            if (PermissionUtils.isAndroid13OrLater()) {
                intent.getSerializableExtra("ARGUMENT_SCREEN_TAG", SearchContentType::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("ARGUMENT_SCREEN_TAG") as SearchContentType?
            }
        // Popping with a null name and INCLUSIVE removes every entry. The transaction is queued
        // before the commit in showFragment, so PerformSearchFragment ends up as the only entry
        // and back then finishes.
        this.supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
        // String extras default to empty and booleans to false. The image URL is passed through as
        // possibly null.
        showFragment(
            PerformSearchFragment.newInstance(
                screenTag,
                false,
                intent.getStringExtra("search_term") ?: "",
                intent.getBooleanExtra("from_pdp", false),
                intent.getStringExtra("product_id") ?: "",
                intent.getBooleanExtra("stock_checker", false),
                intent.getStringExtra("product_name") ?: "",
                intent.getBooleanExtra("is_regional", false),
                intent.getStringExtra("productImageUrl"),
            ),
            "PerformSearchFragment",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before applySearchTerm, because that call can reach showFragment, which uses
        // binding.container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        searchPresenter.applySearchTerm(intent.getStringExtra("search_term") ?: "")
        FragmentNavigationHelper.registerBackStackListener(this.supportFragmentManager)
        // When the refresh completes, the view's hideLoading runs, which sets resultOk and reloads
        // the added fragments.
        searchPresenter.refreshConfiguration()
        configFileName = AppInfoUtils.getCountryConfigFileName(this)
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where onCreate got an empty name.
        if (TextUtils.isEmpty(configFileName)) {
            configFileName = AppInfoUtils.getCountryConfigFileName(this)
        }
        val screens = DeepLinkResolver.getInstance().screens
        if (::searchPresenter.isInitialized) {
            // The local configuration is loaded only while DeepLinkResolver has no screens. A
            // successful load fills them, so later resumes skip this.
            if (screens == null || screens.size == 0) {
                searchPresenter.loadConfiguration(configFileName)
            }
        }
    }

    /**
     * This screen provides no offline binding.
     */
    override fun getOfflineBinding(): ViewModelBinding? = null

    /**
     * Shown when the location lookup fails. It shows the location-not-found text in ERROR style
     * for a duration of 4000.
     */
    override fun clearResults() {
        binding.infoMessage.showMessage(
            "",
            InfoMessageContainer.MessageStyle.ERROR,
            "",
            getString(R.string.location_not_found),
            4000,
        )
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(binding.overlay, binding.loader)
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(binding.overlay, binding.loader)
    }

    override fun goBack() {
        // Up navigation and the system back button share one path through the presenter into
        // showLoading.
        searchPresenter.requestFinish()
    }

    override fun onBackPressed() {
        searchPresenter.requestFinish()
    }

    /**
     * Exposes the injected presenter to the base class.
     */
    override val presenter: SearchPresenter
        get() = searchPresenter

    private fun showRecipeList(searchId: String) {
        val fragment: RecipeSearchFragment = RecipeSearchFragment.newInstance(searchId)
        // Tags are used as back stack names as well as fragment tags.
        showFragment(fragment, "search_result_recipe_list")
    }

    private fun showProductList(searchId: String) {
        showFragment(SearchProductListFragment.create(searchId), "search_result_product_list")
    }

}
