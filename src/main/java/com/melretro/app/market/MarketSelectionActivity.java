/*
 * Shows the markets the user can pick from. An injected presenter loads them and reports back
 * through showMarkets or showErrorState. onCreate builds the adapter before it asks for markets,
 * so the adapter exists before any result arrives. The adapter listens on the event bus only
 * between onStart and onStop. If the adapter reports a changed selection, back and Up navigation
 * restart the home screen with FLAG_ACTIVITY_CLEAR_TOP instead of just finishing.
 */
package com.melretro.app.market;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.home.HomeActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

public class MarketSelectionActivity extends BaseActivity implements MarketSelectionContract.MarketSelectionView {

    @BindView(R.id.loading) View loadingView;
    @BindView(R.id.market_list) RecyclerView marketList;
    @BindView(R.id.root_market_selection) ViewGroup rootView;

    @Inject

    MarketSelectionPresenter presenter;
    @Inject
    StateManager stateManager;

    private MarketSelectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.market_selection_activity;
    }

    @Override
    public String getTrackingName() {
        return getString(R.string.tracking_category_choose_country);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjector.getComponent()
                .inject(this);

        // The presenter is attached before loadMarkets runs at the end of onCreate, so results
        // have a view to go to.
        presenter.attachView(this);

        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because rootView is null until binding. market_list is
        // passed as the content view that error_view stands in for.
        stateManager.setup(new ErrorViewConfig(rootView, R.id.error_view, R.id.market_list));

        // setupMarketList must run before showLoading, because showLoading starts the load whose
        // result calls adapter.setMarkets.
        setupMarketList();
        showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registering puts the adapter on the event bus, so region choices from the dialog reach
        // it only while the activity is started.
        if (adapter != null) {
            adapter.register();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // The check compares against the market id stored when the adapter was created. A changed
        // market relaunches home with any activities above it in the task cleared.
        if (adapter.hasSelectionChanged()) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean handleOptionsItemSelected(MenuItem item) {
        // With no change, the base handling runs as usual. Only an Up press with
        // DISPLAY_HOME_AS_UP set is sent home, and true marks the item as handled.
        if (!adapter.hasSelectionChanged()) {
            return super.handleOptionsItemSelected(item);
        }

        ActionBar actionBar = getSupportActionBar();
        if (item.getItemId() == android.R.id.home && actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            goToHome();
        } else {
            return super.handleOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void showErrorState(ContentLoadError error) {
        loadingView.setVisibility(View.GONE);
        marketList.setVisibility(View.GONE);
        displayError(error);
    }

    @Override
    public void showMarkets(List<Market> markets) {
        loadingView.setVisibility(View.GONE);
        displayMarkets(markets);
    }

    private void displayError(ContentLoadError error) {
        // Markets already on screen stay visible under the error. hasMarkets is passed into the
        // content state, and the list is shown again after showErrorState hid it.
        boolean markets = hasMarkets();
        stateManager.showState(new ContentState(error, false, markets, ContentState.BannerType.CONTENT, null, getTrackingName()));
        if (markets) {
            marketList.setVisibility(View.VISIBLE);
        }
    }

    private void displayMarkets(List<Market> marketList) {
        this.marketList.setVisibility(View.VISIBLE);
        // Clears any error shown by an earlier failed load.
        stateManager.clearState();
        adapter.setMarkets(marketList);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);

        presenter.loadMarkets();
    }

    private void setupMarketList() {
        adapter = new MarketSelectionAdapter(this);
        marketList.setAdapter(adapter);

        marketList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public boolean hasMarkets() {
        // False before setupMarketList runs or while the adapter holds an empty or null list.
        return (adapter != null) && (adapter.getItemCount() != 0);
    }
}
