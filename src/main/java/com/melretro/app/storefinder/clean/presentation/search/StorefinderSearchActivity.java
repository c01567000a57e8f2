/*
 * Shows store-search results for a term passed in the launching Intent under "key.search.term".
 * The presenter drives it through SearchContract.View, which shows loading, a district list or a
 * result list in one RecyclerView, a no-results message or an error. Tapping a district refines
 * the search, and tapping a result searches near its position; once stores are found, the activity
 * finishes with RESULT_OK. The presenter is attached in onCreate and onResume and detached in
 * onPause.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;
import com.melretro.app.storefinder.clean.presentation.search.district.DistrictSearchContract;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;
import com.melretro.app.storefinder.clean.presentation.search.result.ResultAdapter;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;
import com.melretro.app.utils.ClickConsumer;
import com.melretro.app.utils.view.ViewFactory;
import com.google.android.gms.maps.model.LatLng;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

public class StorefinderSearchActivity extends BaseActivity implements SearchContract.View {

  @BindView(R.id.list_search) RecyclerView listSearch;
  @BindView(R.id.loading) View loadingSpinner;
  @BindView(R.id.search_root) ViewGroup searchRoot;
  @Inject StateManager stateController;
  @Inject StorefinderSearchPresenter presenter;
  @Inject ViewFactory viewFactory;

  private String searchTerm;
  private ResultAdapter resultAdapter;
  private DistrictSearchContract districtAdapter;
  private View noResultsView;

  @Override
  protected int getLayoutId() {
    return R.layout.storefinder_search_activity;
  }

  @Override
  public void showError(final ContentLoadError error) {
    loadingSpinner.setVisibility(View.GONE);
    // Computed before the error state is shown, so the list stays visible next to the error when
    // it already has items; the retry action reruns the same term.
    boolean hasResults = hasResults();
    ContentState state =
        new ContentState(error, true, hasResults, ContentState.BannerType.CONTENT, v -> runSearch(),
            getTrackingCategory());
    stateController.show(state);
    if (hasResults) {
      listSearch.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onStoresFound(List<Store> storeImpls) {
    finishWithResult();
  }

  @Override
  public void showDistricts(List<SearchItem> items, String districtSectionId, String districtSectionTitle) {
    districtAdapter = new DistrictSearchContract(items);
    // The section id and title are stored in the listener so a tapped district carries them to the
    // presenter.
    districtAdapter.setListener(new StorefinderSearchActivity.DistrictItemClickListener(districtSectionId, districtSectionTitle));
    listSearch.setAdapter(districtAdapter);
    listSearch.setVisibility(View.VISIBLE);
  }

  @Override
  public void showResults(List<SearchItem> items) {
    resultAdapter = new ResultAdapter(items);
    resultAdapter.setListener(new ResultItemClickListener());
    listSearch.setAdapter(resultAdapter);
    listSearch.setVisibility(View.VISIBLE);
  }

  @Override
  public String getTrackingCategory() {
    return getString(R.string.tracking_category_storelocator_search);
  }

  public boolean hasResults() {
    // True when either adapter holds at least one item.
    return (districtAdapter != null && districtAdapter.getItemCount() != 0) || (resultAdapter != null
        && resultAdapter.getItemCount() != 0);
  }

  @Override
  public void hideErrors() {
    if (noResultsView != null) {
      noResultsView.setVisibility(View.GONE);
    }
    stateController.hide();
  }

  @Override
  public void hideList() {
    listSearch.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views must be bound before stateController.init, which uses searchRoot, and injection must
    // happen before stateController is used.
    ButterKnife.bind(this);
    AppInjector.getComponent().inject(this);
    stateController.init(new ErrorViewConfig(searchRoot, R.id.error_view, R.id.list_search));

    presenter.attachView(this);

    loadingSpinner.setOnClickListener(new ClickConsumer());
    setupList();
    setupTitle();
    // No search starts here; onResume runs next and starts it, because nothing is shown yet.
    readSearchTerm();
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.detachView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.attachView(this);
    // Searches on the first resume, when no adapter, state or message exists, and again when the
    // spinner was still visible at onPause, so an interrupted search is started again.
    if (!hasSearchContent() || loadingSpinner.getVisibility() == View.VISIBLE) {
      runSearch();
    }
  }

  @Override
  public void hideLoading() {
    loadingSpinner.setVisibility(View.GONE);
  }

  @Override
  public void showNoResults() {
    ViewFactory.Params params =
        new ViewFactory.Params(R.string.STORELOCATOR_SEARCH_NO_RESULTS);
    // Passes the previous view so the factory can reuse it; the returned view is kept for
    // hideErrors and isErrorVisible.
    noResultsView = viewFactory.showMessageView(params, noResultsView, searchRoot);
  }

  @Override
  public void showLoading() {
    loadingSpinner.setVisibility(View.VISIBLE);
  }

  @Override
  public void trackSearch() {
    trackEvent(getString(R.string.tracking_action_start_search), searchTerm);
  }

  private void searchNearLocation(final LatLng location) {
    presenter.searchByLocation(location);
  }

  private void searchByDistrict(String district, String districtSectionId, String districtSectionTitle) {
    presenter.searchDistrict(district, districtSectionId, districtSectionTitle);
  }

  private boolean hasSearchContent() {
    // An adapter counts as content even when it is empty.
    return resultAdapter != null || districtAdapter != null || stateController.isShowing() || isErrorVisible();
  }

  private void setupList() {
    listSearch.setLayoutManager(new LinearLayoutManager(this));
    listSearch.setHasFixedSize(true);
  }

  private void setupTitle() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.STORES_PROPOSAL_TITLE));
    }
  }

  private void readSearchTerm() {
    final Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      // searchTerm stays null without extras, which makes runSearch and the error retry do
      // nothing.
      searchTerm = intent.getExtras().getString("key.search.term");
    }
  }

  private boolean isErrorVisible() {
    return noResultsView != null && noResultsView.getVisibility() == View.VISIBLE;
  }

  private void finishWithResult() {
    Intent intent = new Intent();
    // Inside a parent activity, the result goes to the parent without an intent; otherwise this
    // activity returns an empty intent.
    if (getParent() == null) {
      setResult(RESULT_OK, intent);
    } else {
      getParent().setResult(RESULT_OK);
    }
    finish();
  }

  private void runSearch() {
    if (searchTerm == null) {
      return;
    }
    presenter.search(searchTerm);
  }

  private class DistrictItemClickListener implements DistrictSearchContract.DistrictListener {
    private final String districtSectionId;
    private final String districtSectionTitle;

    private DistrictItemClickListener(String districtSectionId, String districtSectionTitle) {
      this.districtSectionId = districtSectionId;
      this.districtSectionTitle = districtSectionTitle;
    }

    @Override
    public void onDistrictClicked(final DistrictItem item) {
      searchByDistrict(item.getDistrict(), districtSectionId, districtSectionTitle);
    }
  }

  private class ResultItemClickListener implements ResultAdapter.Listener {

    @Override
    public void onResultClicked(final ResultItem item) {
      searchNearLocation(item.getLatLng());
    }
  }
}
