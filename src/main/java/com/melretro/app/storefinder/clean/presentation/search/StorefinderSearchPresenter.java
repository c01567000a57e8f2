/*
 * Every search runs through run(), which puts the view into a loading state, cancels the previous
 * search and delivers results on the main thread only while a view is attached. Term and district
 * searches fetch all stores within the market radius of the market center and filter them in
 * memory, while a location search fetches only within the small result radius. attachView must
 * precede any search, and detachView cancels the pending one.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.market.MarketManager;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.storefinder.StoreRepository;
import com.melretro.app.storefinder.clean.presentation.map.MapDataProvider;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the stores of the market by a term (town, zip code, street or name). Matches in several
 * towns are offered as districts first; a picked district or store leads to the stores around it,
 * which the store finder shows next.
 */
public class StorefinderSearchPresenter {

    /**
     * Radius in km for term and district searches, taken around the market center.
     */
    static final int MARKET_RADIUS_KM = 1000;
    /**
     * Radius in km around a picked position.
     */
    static final int RESULT_RADIUS_KM = 10;

    private final Context context;
    private final StoreRepository repository;
    private final MapDataProvider mapDataProvider;
    private final MarketManager marketManager;
    private SearchContract.View view;
    /**
     * The running search; each run replaces it, and detachView cancels it.
     */
    private Subscription subscription;

    @Inject
    public StorefinderSearchPresenter(Context context, StoreRepository repository, MapDataProvider mapDataProvider,
                                      MarketManager marketManager) {
        this.context = context;
        this.repository = repository;
        this.mapDataProvider = mapDataProvider;
        this.marketManager = marketManager;
    }

    public void attachView(SearchContract.View view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private LatLng marketCenter() {
        MapDataProvider.Location location = mapDataProvider.getLocation(marketManager.getMarketId());
        // Without a configured market location the search centers on latitude 0 and longitude 0.
        return location == null ? new LatLng(0, 0) : location.getCenter();
    }

    static boolean matches(Store store, String term) {
        // Case-insensitive substring match on name, street, zip or city after trimming the term;
        // Locale.ROOT avoids locale-specific case rules, so the term " ber " matches a city
        // containing "Ber".
        String needle = term.trim().toLowerCase(Locale.ROOT);
        for (String field : new String[]{store.getName(), store.getStreet(), store.getZip(), store.getCity()}) {
            // Null fields are skipped instead of failing.
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private void run(Observable<List<Store>> stores, rx.functions.Action1<List<Store>> onResult) {
        // Without a view there is nowhere to show results, so the search is not started.
        if (view == null) {
            return;
        }
        view.hideErrors();
        view.hideList();
        view.showLoading();
        // Cancelling the previous subscription stops a slow older search from overwriting newer
        // results.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The repository call runs on the io scheduler; results and errors arrive on the main
        // thread.
        subscription = stores.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        view.hideLoading();
                        onResult.call(result);
                    }
                }, error -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showError(ContentLoadError.NETWORK);
                    }
                });
    }

    public void search(final String term) {
        // term must not be null; a term that is blank after trimming is ignored without tracking.
        if (view == null || TextUtils.isEmpty(term.trim())) {
            return;
        }
        view.trackSearch();
        // The center is read on the calling thread, before the background work starts.
        final LatLng center = marketCenter();
        run(Observable.fromCallable(() -> {
            List<Store> found = new ArrayList<>();
            for (Store store : repository.findStores(center.latitude, center.longitude, MARKET_RADIUS_KM)) {
                if (matches(store, term)) {
                    found.add(store);
                }
            }
            return found;
        }), this::showMatches);
    }

    private void showMatches(List<Store> found) {
        if (found.isEmpty()) {
            view.showNoResults();
            return;
        }
        Map<String, LatLng> districts = new LinkedHashMap<>();
        for (Store store : found) {
            // The first store found in each city supplies its position, and LinkedHashMap keeps
            // cities in the order found; stores with a null city form one group.
            if (!districts.containsKey(store.getCity())) {
                districts.put(store.getCity(), store.getLatLng());
            }
        }
        // Two or more towns lead to a district list, while a single town lists its stores
        // directly.
        if (districts.size() > 1) {
            List<SearchItem> items = new ArrayList<>();
            for (Map.Entry<String, LatLng> district : districts.entrySet()) {
                items.add(new DistrictItem(district.getKey(), district.getValue()));
            }
            view.showDistricts(items, "district", context.getString(R.string.STORELOCATOR_SEARCH_DISTRICTS));
            return;
        }
        List<SearchItem> items = new ArrayList<>();
        for (Store store : found) {
            // Each result carries the store name, its city as district, and its position.
            items.add(new ResultItem(store.getName(), store.getCity(), store.getLatLng()));
        }
        view.showResults(items);
    }

    /** The stores of the picked town. */
    public void searchDistrict(final String district, String districtSectionId, String districtSectionTitle) {
        // Because every match shares the picked city, showMatches sees one town and lists its
        // stores, or shows no results when none match.
        final LatLng center = marketCenter();
        run(Observable.fromCallable(() -> {
            List<Store> found = new ArrayList<>();
            for (Store store : repository.findStores(center.latitude, center.longitude, MARKET_RADIUS_KM)) {
                if (district.equals(store.getCity())) {
                    found.add(store);
                }
            }
            return found;
        }), this::showMatches);
    }

    /** The stores around the picked position, handed to the store finder. */
    public void searchByLocation(final LatLng location) {
        // Uses the small result radius around the picked point.
        run(Observable.fromCallable(() -> repository.findStores(location.latitude, location.longitude, RESULT_RADIUS_KM)),
                stores -> {
                    // The view is non-null here because run calls back only while a view is
                    // attached.
                    if (stores.isEmpty()) {
                        view.showNoResults();
                    } else {
                        // The stores are kept in the repository before the view is told about
                        // them.
                        repository.setPendingSearchResult(stores);
                        view.onStoresFound(stores);
                    }
                });
    }
}
