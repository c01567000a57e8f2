/*
 * Runs a recipe list screen as a fragment that is the view for RecipeListPresenter: the presenter
 * drives loading, paging, sorting and filtering and calls back into the view methods here, which
 * update a FavouriteRecipesAdapter, a SortFilterBar and alert banners. onViewsBound sets up the
 * bar and layout manager, reads the list id, title and mbox id arguments and then starts the
 * presenter. The adapter exists only after the presenter calls showRecipeList, so the
 * adapter-based methods depend on that call. Sort and filter choices are made in separate
 * activities whose results come back through two launchers, are passed to the presenter, and reset
 * the list to the top.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.app.Activity;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseRecipeListBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ActionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.adapter.FavouriteRecipesAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses supply setTitle, so each concrete page decides where the title is shown.
 */
public abstract class RecipeListPage extends HiltBindingFragment<BaseRecipeListBinding>
        implements RecipeListView, RecipeListTracker, ActionListener, SelectionListener {

    /**
     * Filled in by RecipeListMembersInjector, which writes this package-visible field directly; it
     * stays null until injection runs.
     */
    @Inject RecipeListPresenter presenter;

    private BaseRecipeListBinding binding;
    /**
     * Created in showRecipeList, and replaced on each further call; methods that touch it before
     * then have no adapter to work on.
     */
    private FavouriteRecipesAdapter adapter;
    private SortFilterBar filterBar;

    /**
     * Set on the first card tap and cleared when the details page opens or this fragment is
     * hidden, so further taps in between are ignored.
     */
    boolean itemClickPending = false;

    /**
     * Registered in a field initializer because AndroidX accepts result registrations only while
     * the fragment is being created, not once it has started.
     */
    ActivityResultLauncher<Intent> sortLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onSortingResult(result));

    ActivityResultLauncher<Intent> filterLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> onFilterResult(result));

    /**
     * Acts only on RESULT_OK with the sorting extra present; a cancelled sort screen leaves the
     * current order untouched.
     */
    private void onSortingResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK
                && data != null
                && data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
            // Android 13 and later use the typed getParcelableExtra overload, and older releases
            // use the untyped one.
            MabeChoice selectedSortingOption =
                    PermissionUtils.isAndroid13OrLater()
                            ? data.getParcelableExtra(
                                    "EXTRA_SELECTED_SORTING_OPTION", MabeChoice.class)
                            : data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION");

            presenter.onMabeChoiceSelected(selectedSortingOption);

            // Scrolls back to the first row so the reordered list is seen from its start; this is
            // skipped if no layout manager is set.
            if (binding.recipeList.getLayoutManager() != null) {
                binding.recipeList.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    /**
     * Mirrors onSortingResult: only RESULT_OK with the filters extra is applied, and the list then
     * jumps to the top.
     */
    private void onFilterResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK
                && data != null
                && data.hasExtra("EXTRA_SELECTED_FILTERS")) {
            ArrayList<Facet> filtered =
                    PermissionUtils.isAndroid13OrLater()
                            ? data.getParcelableArrayListExtra(
                                    "EXTRA_SELECTED_FILTERS", Facet.class)
                            : data.getParcelableArrayListExtra("EXTRA_SELECTED_FILTERS");

            // The third argument is the localized label for the all-ratings filter option.
            presenter.setFacets(
                    filtered, "", requireContext().getResources().getString(R.string.filters_ratingsall_label));

            if (binding.recipeList.getLayoutManager() != null) {
                binding.recipeList.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe_list_page;
    }

    @Override
    protected void setBinding(@NonNull BaseRecipeListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void trackScreen(@NonNull String screenName, boolean isFavourite) {
        RecipeTracker.trackRecipeFavorite(screenName, "RListP", isFavourite, "");
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        getMainBinding().buttonsInclude
                .primaryButton
                .setEnabled(isEnabled);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) showOverlay(); else hideOverlay();
    }

    @Override
    public void showFacets(@NonNull List<FacetItem> items) {
        adapter.setFacets(items);
    }

    @Override
    public void updateListings(@NonNull List<ListingItem> items) {
        adapter.setRecipes(items);
        adapter.notifyItemRangeChanged(0, items.size());
    }

    @Override
    public void clearItems() {
        adapter.clearRecipes();
    }

    /**
     * The filter bar is added and the layout manager set before presenter.initialize, so that
     * callbacks from the presenter find both ready.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        addSortFilterBar();

        binding.recipeList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        String listId = null;
        String title = null;
        String mboxId = null;

        // Missing arguments leave all three values null, and the presenter receives them as null.
        if (getArguments() != null) {
            listId = getArguments().getString("ARGUMENT_LIST_ID");
            title = getArguments().getString("ARGUMENT_CATEGORY_NAME");
            mboxId = getArguments().getString("ARGUMENT_MBOX_ID");
        }

        // A title of only whitespace, such as "  ", becomes the default recipe title, while a null
        // title is passed on as null.
        if (title != null && title.trim().length() == 0) {
            title = getString(R.string.default_recipe_title);
        }

        setStatusBarStyle(R.color.white, true);
        presenter.initialize(listId, title, mboxId);
    }

    /**
     * The bar's sort and filter buttons only notify the presenter, which then calls openSorting or
     * openFilters with the options.
     */
    private void addSortFilterBar() {
        filterBar = new SortFilterBar(getContext());
        filterBar.setLayoutParams(
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT));
        filterBar.setSortFilterListener(
                new SortFilterBar.SortFilterListener() {
                    @Override
                    public void onSortClicked() {
                        presenter.onSortingClicked();
                    }

                    @Override
                    public void onFilterClicked() {
                        presenter.onFilterClicked();
                    }
                });
        filterBar.configure(
                getString(R.string.recipelist_filter_button),
                getString(R.string.recipelist_sort_button),
                true,
                true);
        filterBar.setEnabled(true);

        addToContent(filterBar);
    }

    public abstract void setTitle(@NonNull String title);

    // Made public, as the view contract declares it.
    @Override
    public void setContentVisible(boolean visible) {
        super.setContentVisible(visible);
    }

    /**
     * The adapter update is posted to the list's message queue so it runs after the current
     * frame's work. A true value also posts the loader's removal.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.recipeList.post(() -> updateRefreshState(isRefreshing));

        if (isRefreshing) {
            stopLoading();
        }
    }

    /**
     * The refresh flag drives the adapter's error row: true shows it and false hides it.
     */
    private void updateRefreshState(boolean isRefreshing) {
        adapter.setShowError(isRefreshing);
    }

    /**
     * The status bar is restyled only when this page is the top screen, so a screen stacked above
     * keeps its own style.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (FragmentNavigationHelper.getTopScreen(getParentFragmentManager())
                instanceof RecipeListPage) {
            setStatusBarStyle(R.color.white, true);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFragmentStart() {
        presenter.onStart();
    }

    @Override
    public void onFragmentStop() {
        presenter.onStop();
    }

    @Override
    public void onSessionEnded() {
        presenter.onDestroy();
    }

    /**
     * Both loader toggles are posted to the list so the adapter's loader row changes outside any
     * layout pass in progress.
     */
    @Override
    public void showLoading() {
        binding.recipeList.post(() -> showLoader());
    }

    @Override
    public void stopLoading() {
        binding.recipeList.post(() -> hideLoader());
    }

    private void startRefreshing() {
        setRefreshing(true);
    }

    /**
     * Used as the online branch of onAction: it requests the next page and clears the error row.
     */
    private void onRetryRefresh() {
        presenter.loadMore();
        setRefreshing(false);
    }

    /**
     * A count of 1 picks the singular label, and a count such as 3 picks the plural label with 3
     * filled in. A count of 0 or below clears the header.
     */
    @Override
    public void showItemCount(int count) {
        if (count > 0) {
            adapter.setHeaderText(
                    getResources()
                            .getString(
                                    count == 1
                                            ? R.string.recipelist_itemcount_label
                                            : R.string.recipelist_itemscount_label,
                                    count));
        } else {
            adapter.setHeaderText("");
        }
    }

    /**
     * Only a view holder that is currently laid out can be found; for an off-screen position it is
     * null and no feedback is shown.
     */
    @Override
    public void setItemRetryAction(int position) {
        FavouriteRecipesAdapter.RecipeViewHolder holder =
                (FavouriteRecipesAdapter.RecipeViewHolder)
                        binding.recipeList.findViewHolderForAdapterPosition(position);

        if (holder != null) {
            holder.showAddedFeedback(position, () -> refreshItemAt(position));
        }
    }

    /**
     * The holder is looked up again when the callback runs, because the one found earlier may have
     * been recycled for another row.
     */
    private void refreshItemAt(int position) throws Exception {
        FavouriteRecipesAdapter.RecipeViewHolder holder =
                (FavouriteRecipesAdapter.RecipeViewHolder)
                        binding.recipeList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.hideAddedFeedback();
        }
    }

    /**
     * The slide transition is set right after launch so it applies to the filter activity's entry;
     * it is skipped when the fragment is detached.
     */
    @Override
    public void openFilters(@NonNull List<Facet> facets, @NonNull String screenName) {
        filterLauncher.launch(FilterActivity.createIntent(getContext(), facets, screenName, ""));

        if (getActivity() != null) {
            getActivity()
                    .overridePendingTransition(
                            R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void applyFilters(@NonNull List<Facet> selectedFacets) {
        presenter.setFacets(
                selectedFacets, "", requireContext().getResources().getString(R.string.filters_ratingsall_label));
    }

    @Override
    public void updateFilterCount(int selectedFilterCount) {
        filterBar.setFilterCount(selectedFilterCount);
    }

    /**
     * Positions are adapter positions, so the range must lie within the adapter's current item
     * count.
     */
    @Override
    public void notifyRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    private void hideLoader() {
        adapter.setShowLoader(false);
    }

    private void showLoader() {
        adapter.setShowLoader(true);
    }

    /**
     * Focus is announced to accessibility services 1000 ms later, after the screen has had time to
     * settle.
     */
    @Override
    public void onScreenResumed() {
        binding.getRoot().postDelayed(() -> announceScreen(), 1000);
    }

    private void announceScreen() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        setStatusBarStyle(R.color.white, true);
        itemClickPending = false;
    }

    /**
     * A title that is only whitespace falls back to the default recipe title, just as in
     * onViewsBound.
     */
    public void onTitleChanged(@NonNull String newTitle) {
        setTitle(newTitle.trim().length() == 0 ? requireActivity().getResources().getString(R.string.default_recipe_title) : newTitle);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setStatusBarStyle(R.color.white, true);
    }

    /**
     * Any fling in progress is stopped first, so the list is not still moving when the sort result
     * scrolls it to the top.
     */
    @Override
    public void openSorting(@NonNull List<MabeChoice> sortOptions) {
        binding.recipeList.stopScroll();
        sortLauncher.launch(SortingItemsActivity.createIntent(getContext(), sortOptions));

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    /**
     * The presenter picks one of the two callbacks: either a retry that loads more, or a switch
     * into the refresh state.
     */
    @Override
    public void onAction() {
        presenter.runOrOffline(this::onRetryRefresh, this::startRefreshing);
    }

    @Override
    public void onSelected(int position, String listingId, String defaultImageUrl) {
        presenter.onFacetChanged(position, listingId, defaultImageUrl);
    }

    @Override
    public void onBannerDismissed(@NonNull String bannerId, int index) {}

    @Override
    public void onMessageDismissed(@NonNull String messageId, int index) {}

    /**
     * Clearing the pending flag here lets the next card tap open a details page again.
     */
    @Override
    public void openRecipeDetails(String listingId) {
        itemClickPending = false;
        showNestedFragmentOnce(RecipeDetailsPageFragment.newInstance(listingId), "RecipeDetailsPageFragment");
    }

    /**
     * The page name joins the prefix and the id, so listing id "42" gives "Recipe_Listing_42".
     */
    @Override
    public void trackRecipeClick(@NonNull String listingId, String title, String brand) {
        trackPageWithDetails(
                String.format("%s%s", "Recipe_Listing_", listingId),
                "My_Recipe_List",
                null,
                title,
                brand);
    }

    /**
     * Each call builds a new adapter and attaches it, so rows held by the previous adapter are
     * dropped.
     */
    @Override
    public void showRecipeList(@NonNull List<ListingItem> listingItems) {
        adapter =
                new FavouriteRecipesAdapter(
                        new FavouriteRecipesAdapter.EmptyAdapterListener() {
                            @Override
                            public void onCardClicked(int position) {
                                // Ignore further clicks until the details page has been opened
                                if (!itemClickPending) {
                                    itemClickPending = true;
                                    presenter.onItemClicked(position);
                                }
                            }

                            @Override
                            public void onRemoveClicked(int position) {
                                presenter.onSaveClicked(position);
                            }

                            @Override
                            public void onLastItemShown() {
                                // Reaching the last row triggers the same load-more-or-refresh
                                // choice as onAction.
                                presenter.runOrOffline(this::refreshAfterRetry, this::showRefreshing);
                            }

                            private void refreshAfterRetry() {
                                presenter.loadMore();
                                setRefreshing(false);
                            }

                            private void showRefreshing() {
                                setRefreshing(true);
                            }
                        },
                        RecipeListPage.this,
                        false,
                        true,
                        RecipeListPage.this);

        // The stable-id setting is made before setAdapter, because RecyclerView rejects changes to
        // it once the adapter has observers.
        adapter.setHasStableIds(false);
        binding.recipeList.setAdapter(adapter);
        // With splitting off, touches go to one child at a time, so two cards cannot be tapped at
        // once.
        binding.recipeList.setMotionEventSplittingEnabled(false);
    }

    public void showServerError() {
        applyAlertBannerWithButtons(
                AlertBanner.builder()
                        .setHeaderText(getString(R.string.servererror_title_label))
                        .setFooterText(getString(R.string.servererror_description_label))
                        .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
                        .build());
    }

    @Override
    public void showEmptyState(
            @NonNull String searchLabel, boolean recipesAvailable, int listingItemCount) {
        // A server error is shown whenever recipes are reported available or the item count is 0.
        // Otherwise a no-results banner quotes the search label, so "pasta" appears as
        // "\"pasta\"".
        if (recipesAvailable || listingItemCount == 0) {
            showServerError();
            setTitle("");
        } else {
            applyAlertBanner(
                    AlertBanner.builder()
                            .setIcon(R.drawable.ic_no_results)
                            .setHeaderText(getString(R.string.search_norecipesuggestionstitle_label))
                            .setFooterText(
                                    getString(
                                            R.string.search_norecipesuggestionsdesc_label,
                                            "\"" + searchLabel + "\""))
                            .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                            .build());
        }
    }

    /**
     * After the offline banner is removed, onAction retries loading at once.
     */
    @Override
    public void hideOfflineBanner() {
        super.hideOfflineBanner();
        onAction();
    }

    @Override
    public void hideEmptyState() {
        adapter.refreshRecipes();
    }

    @Override
    public void onSearchCleared(@NonNull String scanResult) {}

    /**
     * A reload is requested only while the fragment is attached to its host; a detached page
     * ignores the call.
     */
    @Override
    public void refreshIfAdded() {
        if (isAdded()) {
            requestReload();
        }
    }
}
