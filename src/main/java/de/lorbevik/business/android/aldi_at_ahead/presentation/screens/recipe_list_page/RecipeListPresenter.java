/*
 * Drives a paged recipe listing screen by keeping its filter, sort and item state and pushing
 * results to the view. initialize() stores the list id and store id, requests app config and list
 * settings, and marks the next loadItems() as pending; when the settings arrive, or fail, page 0
 * is loaded. loadPage() joins the active facet keys into one query and asks the interactor for a
 * section; showSection() merges its facets, sort choices and header, then appends items or shows
 * the empty state. Filter, choice and refresh actions clear listingItems and reload page 0, while
 * loadMore() fetches the next page when the header reports more. Saving toggles an item through
 * the interactor and may then request an in-app review.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationEntry;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.MyListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasicInfoViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeSection;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RecipeListPresenter extends BasePresenter<RecipeListView, MyListInteractor> {

    /**
     * Full facet set handed to the filter screen; replaced by section facets only while no facet
     * keys are active.
     */
    private List<Facet> facets = new ArrayList<>();
    /**
     * Facets from the latest section while facet keys are active; emptied when a section arrives
     * with no keys.
     */
    private List<Facet> filteredFacets = new ArrayList<>();
    /**
     * Range facets with names from the last setFacets(); their min, max and default bounds are
     * copied onto matching incoming facets.
     */
    private List<RangeFacet> rangeFacets = new ArrayList<>();
    /**
     * Non-empty query fragments of the selected facets; whether this is empty decides which facet
     * list a new section updates.
     */
    private List<String> facetKeys = new ArrayList<>();
    @Nullable
    private String selectedCode = null;
    /**
     * Items accumulated across pages; page 0 starts with an empty placeholder item, so adapter
     * indexes match this list.
     */
    @NonNull
    private List<ListingItem> listingItems = new ArrayList<>();
    /**
     * Sort choices that got a code from a matching configuration entry; stays null until such a
     * match happens.
     */
    @Nullable
    private List<MabeChoice> mabeChoices = null;
    private String storeId = "";
    /**
     * True while a load started by a choice selection is pending, so that load skips the tracker
     * calls in showSection() and appendItems().
     */
    private boolean mabeSelected = false;
    @Nullable
    private BasicInfoViewModel basicInfo;
    private List<FacetItem> facetItems = new ArrayList<>();
    private List<ConfigurationEntry> configurationEntries;
    private String listId;
    private RateAppEntity rateAppConfig;
    /**
     * Passed with the rate app config and cached list id to the rate app trigger.
     */
    Long updateId;
    Long cachedListId;
    private String facetCode;
    private String facetValue;
    private int filterCount;
    private RecipeListTracker tracker;
    /**
     * When true, trackRecipeClick() gets the store id instead of an empty string.
     */
    private boolean sendStoreId;
    @NonNull
    private final RateAppTrigger rateAppTrigger;
    // Set by initialize() so that the next loadItems() call is skipped once
    private boolean loadPending;

    @Inject
    RecipeListPresenter(@NonNull RecipeListView view, @NonNull MyListInteractor interactor,
                        RecipeListTracker tracker, @NonNull RateAppTrigger rateAppTrigger) {
        super(view, interactor);
        this.tracker = tracker;
        this.rateAppTrigger = rateAppTrigger;
    }

    /**
     * Requests item tiles unless initialize() ran just before; the flag is cleared in both
     * branches, so exactly one call is skipped after each initialize().
     */
    public void loadItems() {
        if (!loadPending) {
            interactor.loadItemTiles(new RecipeListRequest(listingItems,
                    !isEnabled()), this::onItemsLoaded, Timber::d);
        }
        loadPending = false;
    }

    private void onItemsLoaded(List<ListingItem> items) throws Exception {
        listingItems = items;
        withView(RecipeListView::hideEmptyState);
    }

    /**
     * Ignores empty lists and positions past the end; index 0 on a first page is the placeholder
     * item.
     */
    public void onItemClicked(int position) {

        if (listingItems.isEmpty() || position >= listingItems.size()) return;

        final ListingItem item = listingItems.get(position);

        tracker.onBannerDismissed(item.getCode(), position);

        withView(view -> view.openRecipeDetails(item.getCode()));
    }

    /**
     * The copy is cleared at once, so facets ends up as exactly the list FacetUtils.updateFacets
     * returns for this action and code; the view then gets the new list.
     */
    public void onFacetChanged(int position, String action, String code) {
        List<Facet> updatedFacets = new ArrayList<>(facets);
        updatedFacets.clear();
        updatedFacets.addAll(FacetUtils.updateFacets(facets, action, code, facetCode));
        facets = updatedFacets;
        withView(view -> view.applyFilters(facets));
    }

    /**
     * Selected choice name becomes the selectedCode sent with each page request; items are dropped
     * so the new order starts from page 0.
     */
    public void onMabeChoiceSelected(@NonNull MabeChoice choice) {
        selectedCode = choice.getName();
        listingItems.clear();
        withView(RecipeListView::clearItems);
        mabeSelected = true;
        withView(view -> view.showLoadingStateAt(LoadingState.LOADING, false, 0));
        loadPage(0);
    }

    /**
     * With facetKeys empty, loadPage() sends a null query and the next section replaces facets
     * instead of filteredFacets.
     */
    public void resetFilters() {
        if (!facetKeys.isEmpty()) {
            facetKeys.clear();
        }
        if (!rangeFacets.isEmpty()) {
            rangeFacets.clear();
        }
        if (!filteredFacets.isEmpty()) {
            filteredFacets.clear();
        }
        listingItems.clear();
        withView(view -> view.showLoadingState(LoadingState.LOADING));
        loadPage(0);
    }

    /**
     * A null listId throws before any state changes. Config fetch errors are ignored; a settings
     * error still loads page 0 through onLoadError().
     */
    public void initialize(@Nullable String listId, @Nullable String title, String ingredientsToken) {
        if (listId == null) {
            throw new IllegalArgumentException("No list Id provided");
        }
        this.listId = listId;
        storeId = interactor.getStoreId();
        listingItems.clear();
        withView(view -> showLoadingState(title, view));
        interactor.fetchMyListConfig(this::readConfiguration, throwable -> { });
        interactor.loadMyListSettings(this::onConfigLoaded, this::onLoadError);
        // The title defaults to an empty string; store id is sent only if sendStoreId is already
        // true at this point.
        tracker.trackRecipeClick(title == null ? "" : title, sendStoreId ? storeId : "", ingredientsToken);
        loadPending = true;
    }

    /**
     * Shows the loading state, the current (just cleared) item list and an empty state counting
     * active facet keys.
     */
    private void showLoadingState(String title, RecipeListView view) {
        view.showLoadingState(LoadingState.LOADING);
        view.showRecipeList(listingItems);
        view.showEmptyState(title, false, facetKeys.size());
    }

    public void refresh() {
        listingItems.clear();
        withView(view -> view.showLoadingState(LoadingState.LOADING));
        loadPage(0);
    }

    /**
     * A failed settings load still loads page 0, using whatever selectedCode is already set.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        loadPage(0);
    }

    /**
     * Prefers the full facet set and falls back to filteredFacets; nothing opens when both are
     * empty.
     */
    public void onFilterClicked() {
        if (CollectionUtils.isNotEmpty(facets)) {
            withView(view -> view.openFilters(facets, listId));
        } else if (CollectionUtils.isNotEmpty(filteredFacets)) {
            withView(view -> view.openFilters(filteredFacets, listId));
        }
    }

    /**
     * Range facets without names are dropped from rangeFacets, and blank facet queries are dropped
     * from facetKeys. For example, three facets whose queries are "a", "" and "b" give the keys
     * ["a", "b"].
     */
    public void setFacets(@NonNull List<Facet> facets, String facetCode, String facetValue) {
        this.facets = facets;
        this.facetCode = facetCode;
        this.facetValue = facetValue;
        rangeFacets = Stream.of(facets)
                .filter(facet -> facet instanceof RangeFacet)
                .filter(facet -> CollectionUtils.isNotEmpty(facet.getNames()))
                .map(facet -> (RangeFacet) facet)
                .toList();
        facetKeys = Stream.of(facets)
                .map(Facet::buildQuery)
                .filter(TextFormatUtils::isNotEmpty)
                .toList();
        listingItems.clear();
        withView(RecipeListView::hideEmptyState);
        withView(view -> view.showLoadingStateAt(LoadingState.LOADING, false, 0));
        loadPage(0);
    }

    public void onSortingClicked() {
        withViewIf(CollectionUtils.isNotEmpty(mabeChoices), view -> view.openSorting(mabeChoices));
    }

    /**
     * Example: current page 1 of 3 total loads page 2; current page 2 of 3 loads nothing. Nothing
     * loads before the first section sets basicInfo.
     */
    public void loadMore() {
        if (basicInfo != null && basicInfo.getCurrentPage() + 1 < basicInfo.getTotalPages()) {
            withView(RecipeListView::showLoading);
            loadPage(basicInfo.getCurrentPage() + 1);
        }
    }

    /**
     * Passed to showError() when a page load fails; sums the item counts of all facets for the
     * filter badge and resets mabeSelected.
     */
    private void showPage(int page) {
        withView(view -> {
            // Only pages after the first one show the refresh indicator
            if (page != 0 && !isSynced()) {
                view.setRefreshing(true);
            }
            //Updating facetCount
            if (CollectionUtils.isNotEmpty(facets)) {
                int facetCount = Stream.of(facets)
                        .map(Facet::getItemCount)
                        .collect(Collectors.summingInt(count -> count));
                view.updateFilterCount(facetCount);
            }

            // A failed first page hides content and shows the empty loading state.
            if (page == 0) {
                view.setContentVisible(false);
                view.showLoadingState(LoadingState.EMPTY);
            }


            view.showEmptyState(listId, true, filteredFacets.size());
            view.stopLoading();
        });
        mabeSelected = false;
    }

    /**
     * Keys ["a", "b"] become the query "a:b"; no keys give a null query rather than an empty one.
     */
    private void loadPage(int page) {
        final String query = Stream.of(facetKeys).collect(Collectors.joining(":"));
        interactor.loadMabeItems(
                new OnSaleProductsRequest(listId, "", selectedCode, query.isEmpty() ? null : query, page),
                this::showSection, error -> showError(error, () -> showPage(page)));
    }

    /**
     * While facet keys are active, the section's facets go to filteredFacets and the full facet
     * set is left as it was; otherwise they replace facets. Range bounds from rangeFacets are
     * applied first in both branches.
     */
    private void showSection(@NonNull MabeSection section) {
        withView(view -> view.showLoadingStateAt(LoadingState.LOADING, false, 0));
        withView(RecipeListView::stopLoading);
        linkMabeChoices(section.getProducts());
        if (!facetKeys.isEmpty()) {
            final List<Facet> facets = filterRangeFacets(section.getFacets());
            filteredFacets = new ArrayList<>(facets);
        } else {
            if (CollectionUtils.isNotEmpty(filteredFacets)) {
                filteredFacets.clear();
            }
            facets = filterRangeFacets(section.getFacets());
        }
        basicInfo = section.getHeader();

        // Sum of item counts over the filtered facets; 0 when no keys are active, because
        // filteredFacets was just cleared.
        filterCount = Stream.of(filteredFacets)
                .map(Facet::getItemCount)
                .collect(Collectors.summingInt(integer -> integer));

        // No items means an empty result: counts, empty state and title are shown, and the message
        // is reported unless a choice selection caused this load.
        if (CollectionUtils.isNotEmpty(section.getItems())) {
            appendItems(section, section.getMessage());
            refreshFacetView();
        } else {
            final int count = filterCount;
            withView(view -> showSectionCount(section, count, view));
            refreshFacetView();
            withView(view -> {
                view.showEmptyState(section.getMessage(), false, facetKeys.size());
                view.setButtonEnabled(CollectionUtils.isNotEmpty(facets));
                view.showLoadingStateAt(LoadingState.CONTENT, false, facetItems.size());
                view.setTitle(ValueUtils.firstNonNull(section.getMessage(), ""));
            });
            if (!mabeSelected && section.getMessage() != null) {
                tracker.onSearchCleared(section.getMessage());
            }
        }
        // Reset here so later loads report to the tracker again.
        mabeSelected = false;
    }

    private void refreshFacetView() {
        if (!facetKeys.isEmpty()) {
            withView(this::showFacets);
        } else {
            withView(this::clearFacetItems);
        }
    }

    private void showFacets(RecipeListView view) {
        facetItems = collectFacetItems(filteredFacets);
        view.showFacets(facetItems);
    }

    /**
     * Reuses the facetItems list as the target that FacetUtils fills, using the facetCode and
     * facetValue given to setFacets().
     */
    private List<FacetItem> collectFacetItems(@NonNull List<Facet> facets) {
        if (!facetItems.isEmpty()) {
            facetItems.clear();
        }
        return FacetUtils.collectFacetValues(facets, facetItems, facetCode, facetValue);
    }

    private void clearFacetItems(RecipeListView view) {
        if (!facetItems.isEmpty()) facetItems.clear();
    }

    /**
     * mabeChoices is replaced only when both lists are non-empty and at least one configuration
     * key equals a choice name. Choices without a matching key are dropped, and a name matched by
     * two entries yields two copies.
     */
    private void linkMabeChoices(List<MabeChoice> mabeChoices) {
        final List<MabeChoice> linkedMabeChoices;

        if (mabeChoices != null && mabeChoices.size() > 0 && configurationEntries != null && configurationEntries.size() > 0) {
            linkedMabeChoices = new ArrayList<>();

            final List<ConfigurationEntry> matchingEntries = Stream.of(configurationEntries)
                    .filter(entry -> Stream.of(mabeChoices)
                            .anyMatch(choice -> entry.getKey().equals(choice.getName())))
                    .toList();

            if (matchingEntries.size() > 0) {
                Stream.of(matchingEntries).forEach(entry -> Stream.of(mabeChoices)
                        .forEach(choice -> {
                            if (entry.getKey().equals(choice.getName())) {
                                // Mutates the incoming choice, then stores a copy carrying the
                                // configuration value as its code.
                                choice.setCode(entry.getValue());
                                linkedMabeChoices.add(new MabeChoice(choice.getName(), choice.getCode(), choice.isChecked()));
                            }
                        }));
                this.mabeChoices = linkedMabeChoices;
            }
        }
    }

    /**
     * Example: empty list, page 0 with 10 items gives offset 0 and newCount 11 (placeholder
     * included); page 1 with 10 items then gives offset 11 and newCount 10.
     */
    private void appendItems(@NonNull MabeSection section, String message) {
        final List<ListingItem> newItems = new ArrayList<>(section.getItems());

        if (section.getHeader().getCurrentPage() == 0) {
            newItems.add(0, ListingItem.empty());
        }

        if (CollectionUtils.isNotEmpty(filteredFacets)) {
            filterCount = Stream.of(filteredFacets)
                    .map(Facet::getItemCount)
                    .collect(Collectors.summingInt(integer -> integer));
        }

        final int offset = listingItems.size();
        final int newCount = newItems.size();
        listingItems.addAll(newItems);
        withView(view -> showAppendedItems(section, offset, newCount, view));
        withView(view -> showMessage(message, view));
        // Only the first page reports the message with the total result count, and only when no
        // choice selection caused the load.
        if (basicInfo != null && basicInfo.getCurrentPage() == 0 && !mabeSelected && message != null) {
            tracker.onMessageDismissed(message, basicInfo.getTotalResults());
        }
    }

    /**
     * Pushes the whole list, then tells the view which range was appended so only that range
     * changes.
     */
    private void showAppendedItems(@NonNull MabeSection section, int offset, int newCount, RecipeListView view) {
        view.updateListings(listingItems);
        view.setContentVisible(true);
        view.updateFilterCount(filterCount);
        view.showItemCount(section.getHeader().getTotalResults());
        view.notifyRangeChanged(offset, newCount);
        view.showLoadingState(LoadingState.CONTENT);
    }

    private static void showMessage(String message, RecipeListView view) {
        view.setTitle(ValueUtils.firstNonNull(message, ""));
    }

    /**
     * Shows content with the filter count and total results even though the section has no items.
     */
    private void showSectionCount(@NonNull MabeSection section, int filterCount, RecipeListView view) {
        view.setContentVisible(true);
        view.updateFilterCount(filterCount);
        view.showItemCount(section.getHeader().getTotalResults());
    }

    /**
     * Edits matching range facets in place and returns the same list; without stored range facets,
     * the list passes through as it is.
     */
    private List<Facet> filterRangeFacets(@NonNull List<Facet> facets) {
        if (rangeFacets.isEmpty()) {
            return facets;
        }
        Stream.of(facets)
                .filter(facet -> facet instanceof RangeFacet)
                .forEach(this::applyRangeValues);
        return facets;
    }

    /**
     * Takes the first stored range facet whose code equals this facet's code and copies its four
     * bounds, keeping the user's range across reloads.
     */
    private void applyRangeValues(Facet facet) {
        Stream.of(rangeFacets)
                .filter(facetType -> facet.getCode().equals(facetType.getCode()))
                .findFirst()
                .ifPresent(rangeFacet -> {
                    final RangeFacet facetToModify = (RangeFacet) facet;
                    facetToModify.setDefaultMax(rangeFacet.getDefaultMax());
                    facetToModify.setDefaultMin(rangeFacet.getDefaultMin());
                    facetToModify.setMax(rangeFacet.getMax());
                    facetToModify.setMin(rangeFacet.getMin());
                });
    }

    /**
     * Defaults selectedCode to the first configuration key only when no choice has been made yet,
     * then loads page 0.
     */
    private void onConfigLoaded(ConfigurationList config) {
        configurationEntries = config.getItems();
        if (!CollectionUtils.isNullOrEmpty(configurationEntries) && selectedCode == null) {
            selectedCode = configurationEntries.get(0).getKey();
        }

        loadPage(0);
    }

    /**
     * runWhenEnabled comes from the base presenter and decides whether toggleSave runs.
     */
    public void onSaveClicked(int position) {
        runWhenEnabled(() -> toggleSave(position));
    }

    /**
     * position must index listingItems. The requested saved state is the opposite of the current
     * flag; the item's own flag flips only in completeSave().
     */
    private void toggleSave(int position) {
        final ListingItem item = listingItems.get(position);
        withView(BaseView::showOverlay);
        interactor.searchListing(item.getCode(), item.getContentType(), !item.isSaved(), item, () -> completeSave(item, position),
                throwable -> handleError(throwable), this::refreshView);
    }

    private void refreshView() throws Exception {
        withView(RecipeListView::refreshIfAdded);
    }

    /**
     * Flips the flag after success. A newly saved item gets a retry action, a rate app check and
     * its code stored; the tracker gets the new state either way.
     */
    private void completeSave(ListingItem item, int position) throws Exception {
        item.setSaved(!item.isSaved());
        if (item.isSaved()) {
            withView(view -> view.setItemRetryAction(position));
            checkRateApp();
            interactor.saveItemIds(Collections.singletonList(item.getCode()));
        }
        tracker.trackScreen(item.getCode(), item.isSaved());
    }

    /**
     * Only DISPLAY_RATE_APP_DIALOG acts: the view requests a review and the interactor's listing
     * is cleared; any other result does nothing.
     */
    private void checkRateApp() {
        cachedListId = interactor.getListId();
        RateAppTrigger.RateAppResult result = rateAppTrigger.attemptToDisplayRateApp(rateAppConfig, cachedListId, updateId,
                RateAppTrigger.RateFeature.RECIPE_FAV);

        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(RecipeListView::requestInAppReview);
                interactor.clearListing();
                break;
            default:
                break;
        }
    }

    /**
     * Caches rate app inputs used by checkRateApp() and the flag that lets trackRecipeClick()
     * receive the store id.
     */
    private void readConfiguration(AppConfigurationModel appConfigurationModel) {
        rateAppConfig = appConfigurationModel.getRateAppEntity();
        updateId = interactor.getUpdateId();
        cachedListId = interactor.getListId();
        sendStoreId = appConfigurationModel.getMultiLanguageModel().isEnabled();
    }

}
