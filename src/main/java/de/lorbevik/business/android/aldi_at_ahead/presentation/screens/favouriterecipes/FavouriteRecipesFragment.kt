/*
 * Shows the user's saved recipes as a swipe-to-remove list, with a count header, an empty-state
 * banner, a server-error banner and a one-off tooltip. The injected presenter drives the screen:
 * it calls the view methods here to fill, append to or trim the adapter, update the count, show
 * banners and navigate. User actions go the other way: card taps, left swipes and retries are
 * forwarded to the presenter by list position. The list must be bound through setBinding and set
 * up in onViewsBound before the presenter pushes any data, because binding and listHeaderDecorator
 * are lateinit.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ListScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PageCountHeaderDecoration
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SwipeCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.swipe.SwipeRemoveView
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tooltip.ToolTip
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.adapter.FavouriteRecipesAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class FavouriteRecipesFragment : FavouriteRecipesBaseFragment<ListScreenBinding>(),
        FavouriteRecipesView, FavouriteRecipesNavigation, SelectionListener {

    /**
     * The getter gets its own JVM name so that the property does not clash with the getPresenter()
     * override further down.
     */
    @Inject
    @get:JvmName("favouriteRecipesPresenter")
    lateinit var presenter: FavouriteRecipesPresenter

    private lateinit var binding: ListScreenBinding
    private lateinit var listHeaderDecorator: PageCountHeaderDecoration

    /**
     * Set to true on every screen resume and to false whenever the tooltip is dismissed, so a
     * tooltip built while the screen is hidden is never shown.
     */
    private var tooltipAllowed = true
    private var toolTip: ToolTip? = null

    /**
     * Set by setLoading4 and used once by loadPendingArguments to defer loadData until the caller
     * asks for it.
     */
    private var needsArgs = false

    /**
     * Built on first use and kept for the fragment's lifetime; it is only attached to the
     * RecyclerView in showRecipes.
     */
    private val adapter by lazy {
        FavouriteRecipesAdapter(PositionCallback(this), this, true, false, {})
    }

    /**
     * Forwards card taps to the presenter by adapter position; all other adapter callbacks keep
     * the empty defaults of the base listener.
     */
    class PositionCallback(private val fragment: FavouriteRecipesFragment) : FavouriteRecipesAdapter.EmptyAdapterListener() {
        override fun onCardClicked(position: Int) {
            fragment.presenter.onRecipeItemClick(position)
        }
    }

    override fun onSelected(position: Int, value: String, label: String) {
        //nothing
    }

    /**
     * Picks the singular label only for exactly one recipe; 0 or 5 recipes use the plural label,
     * with the count formatted into either string.
     */
    override fun removeRecipe(recipeCount: Int) {
        listHeaderDecorator.setPageCountText(
            resources.getString(
                if (recipeCount == 1) {
                    R.string.myrecipes_listitem_label
                } else {
                    R.string.myrecipes_listitems_label
                },
                recipeCount
            )
        )
    }

    override fun setLoading4(isLoading: Boolean) {
        needsArgs = isLoading
    }

    /**
     * Runs loadData at most once per request: after it runs, the flag is cleared until
     * setLoading4(true) sets it again.
     */
    fun loadPendingArguments() {
        if (needsArgs) {
            loadData()
            needsArgs = false
        }
    }

    /**
     * Asks the presenter about the tooltip only when the list already has items, because the
     * tooltip needs a visible row to anchor on.
     */
    private fun trackFavouritesView() {
        if (adapter.itemCount > 0)
        presenter.checkTooltipForType("FAVOURITES_RECIPES")
    }

    private fun dismissTooltip() {
        toolTip?.dismiss(false)
        tooltipAllowed = false
    }

    companion object {

        /**
         * The title is stored under the same key that loadData reads back.
         */
        fun newInstance(arg: String): FavouriteRecipesFragment {
            val fragment: FavouriteRecipesFragment = FavouriteRecipesFragment()
            val bundle: Bundle = Bundle()
            bundle.putString("arg_screen_title", arg)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun loadData() {
        // A missing argument falls back to an empty title, which showMessage later replaces with
        // the default screen title.
        val title: String = ValueUtils.getBundleValueOrDefault(arguments, "arg_screen_title", "")
        presenter.init(title)
    }


    override fun onViewsBound() {
        super.onViewsBound()

        setStatusBarStyle(R.color.white,true)
        // Must be created here before the presenter calls removeRecipe, which writes the count
        // text into this decoration.
        listHeaderDecorator = PageCountHeaderDecoration(context, binding.recyclerView)
        binding.recyclerView.addItemDecoration(listHeaderDecorator)

        val alertViewModel = AlertBanner.builder()
                                .setIcon(R.drawable.ic_saved_recipes)
                                .setHeaderText(getString(R.string.myrecipes_norecipetitle_label))
                                .setFooterText(getString(R.string.myrecipes_norecipedescription_label))
                                .setPrimaryButtonText(getString(R.string.myrecipes_norecipe_button))
                                .build()
        // The empty-recipes banner is applied up front, so the screen already has its empty-state
        // content before any data arrives.
        applyAlertBannerWithButtons(alertViewModel)

        val swipeRemoveView= SwipeRemoveView(requireContext())
        swipeRemoveView.setOrientation(LinearLayout.VERTICAL)
        // A left swipe removes the favourite at the swiped adapter position through the presenter,
        // which then updates the list and count.
        val swipeCallback = SwipeCallback({ _, _, position ->
            presenter.removeFavouriteAt(position)
        }, ItemTouchHelper.LEFT ,swipeRemoveView)

        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.setTitle(getString(R.string.myrecipes_title_label))
    }

    override fun setBinding(binding: ListScreenBinding) {
        this.binding = binding
    }

    override fun appendRecipes(recipesCount: Int, lastPageIndex: Int, items: List<ListingItem>) {
        adapter.setRecipes(items)
        // Inserts only the new tail: with recipesCount 10 and lastPageIndex 20, items 10 to 19 are
        // reported as inserted.
        adapter.notifyItemRangeInserted(recipesCount, lastPageIndex - recipesCount)
    }

    override fun updateRecipes(recipesCount: Int, lastPageIndex: Int, items: List<ListingItem>) {
        adapter.setRecipes(items)
        // Reports a removal that starts at recipesCount and covers lastPageIndex items, after the
        // adapter has been given the new list.
        adapter.notifyItemRangeRemoved(recipesCount, lastPageIndex)
    }

    override fun showRecipes(items: List<ListingItem>) {
        // The adapter is attached only here, so the list stays empty until the presenter first
        // shows recipes.
        binding.recyclerView.adapter = adapter
        adapter.setRecipes(items)
        adapter.notifyItemRangeChanged(0, items.size)
    }

    override fun showNoRecipes() {
        val alertViewModel = AlertBanner.builder()
            .setIcon(R.drawable.ic_saved_recipes)
            .setHeaderText(getString(R.string.myrecipes_norecipetitle_label))
            .setFooterText(getString(R.string.myrecipes_norecipedescription_label))
            .setPrimaryButtonText(getString(R.string.myrecipes_norecipe_button))
            .build()
        applyAlertBannerWithButtons(alertViewModel)

        // The banner must be applied before the empty state is shown so that the state displays
        // the no-recipes content.
        showLoadingState(BasePresenter.LoadingState.EMPTY)
    }

    override fun showNetworkError() {
        // The tooltip is anchored to the first fully visible row; if there is no linear layout
        // manager or no holder for that row, nothing is shown.
        if (adapter.itemCount > 0) {
            val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager?)
                    ?: return
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val firstView: RecyclerView.ViewHolder? = binding.recyclerView.findViewHolderForAdapterPosition(firstPosition)
                    ?: return

            toolTip = ToolTip.createFromResource(requireContext(), 9, this , R.string.myrecipes_tooltip_label)
                    .setListener(object : ToolTip.ToolTipListener {
                        override fun onShown() {
                            // The presenter records the tooltip as shown only when it actually
                            // appears, not when it is built.
                            presenter.markTooltipShown("FAVOURITES_RECIPES")
                        }

                        override fun onDismissed(byUser: Boolean) {
                        }
                    })
            // The tooltip is still built when tooltips are blocked, but it is only shown while
            // tooltipAllowed is true.
            if (tooltipAllowed) {
                toolTip?.show(firstView?.itemView)
            }
        }
    }

    override fun hideLoading() {
        // Replaces the empty-state banner with a server-error banner that has a retry button.
        val alertViewModel = AlertBanner.builder()
            .setIcon(R.drawable.ic_purple_alert)
            .setHeaderText(getString(R.string.servererror_title_label))
            .setFooterText(getString(R.string.servererror_description_label))
            .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        applyAlertBannerWithButtons(alertViewModel)

        showLoadingState(BasePresenter.LoadingState.EMPTY)
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // Re-allows the tooltip on each resume before checking whether it should appear.
        tooltipAllowed = true
        trackFavouritesView()
    }

    override fun showMessage(title: String) {
        // An empty title from the arguments falls back to the default favourites title, and the
        // toolbar gets a back-arrow icon.
        val updatedTitle = if (TextFormatUtils.isNotEmpty(title)) title else getString(R.string.myrecipes_title_label)
        val builder = ButtonViewModel.createBuilder()

        val toolbarModel = builder.setText(updatedTitle)
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        showToolbar(toolbarModel)
    }

    override fun onRetryClicked() {
        presenter.onRefresh()
    }

    override fun onFragmentHidden() {
        dismissTooltip()
    }


    /**
     * Opens the recipe details page for the given code as a nested fragment, after clearing any
     * tooltip that would cover it.
     */
    override fun showErrorMessage(recipeCode: String) {
        dismissTooltip()
        showNestedFragmentOnce(RecipeDetailsPageFragment.newInstance(recipeCode), "RecipeDetailsPageFragment")
    }

    override fun close() {
        trackPage("My_Recipe_List", "", null)
    }

    override fun navigateTo(recipeCode: String) {
        RecipeTracker.trackRecipeFavorite(recipeCode, "My Recipe", false, "")
    }

    override fun showEmptyState() {
        dismissTooltip()
        // Switches to the recipes tab by deep link, reloads that tab if it is the current one, and
        // pops the tab container back to its root.
        handleDeepLink(NavigationTab.RECIPES.getLink(), null)
        val tabContainerFragment = parentFragment as? TabContainerFragment
        if (tabContainerFragment?.currentTabFragment() is RecipesFragment) {
            (tabContainerFragment.currentTabFragment() as RecipesFragment).requestReload()
        }

        tabContainerFragment?.popToRoot()
    }

    override fun getPresenter() = presenter

    override fun getLayoutId() = R.layout.fragment_favourite_recipes

    /**
     * The white status bar style is reapplied on resume and on visibility, as well as in
     * onViewsBound, so that returning to this screen restores it.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.white, true)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setStatusBarStyle(R.color.white, true)
    }
}
