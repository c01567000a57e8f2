/*
 * A full-screen picker for the regions of one market; the market id comes from the
 * "extra.marketId" intent extra. The presenter is attached, given the id and asked to load regions
 * before the list is built, because setupRegionList reads presenter.getRegions() once. Tapping a
 * row stores the choice in the presenter and redraws the list. The activate button stays dimmed
 * until a region is selected, and pressing it passes control to presenter.activateRegion; goToHome
 * and closeScreen let the presenter end the screen.
 */
package com.melretro.app.market.region;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.home.HomeActivity;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class RegionPickerActivity extends AppCompatActivity implements RegionPickerContract.RegionPickerView {

    @Inject

    RegionPresenter presenter;
    @Inject
    ScreenMetrics footerHelper;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.btn_activate) View btnActivate;
    @BindView(R.id.footer) View footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.region_picker_activity);
        ButterKnife.bind(this);

        // Injection must come before initPresenter, which uses the injected presenter and
        // footerHelper.
        AppInjector.getComponent().inject(this);

        initPresenter();
        initViews();
    }

    @Override
    public void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @OnClick(R.id.btn_activate)
    public void onActivateClick() {
        if (!presenter.hasSelectedRegion()) {
            // With no region chosen, a toast is shown and activateRegion never runs.
            Toast.makeText(this, R.string.REGION_PICKER_MSG_NO_REGION, Toast.LENGTH_LONG).show();
            return;
        }
        presenter.activateRegion();
    }

    private void setActivateEnabled(boolean enabled) {
        btnActivate.setEnabled(enabled);
        // The disabled state is shown at half opacity.
        btnActivate.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private String getMarketId() {
        // Null when the intent lacks the extra.
        return getIntent().getStringExtra("extra.marketId");
    }

    private void initPresenter() {
        presenter.attachView(this);
        presenter.setMarketId(getMarketId());
        presenter.loadRegions();
    }

    private void setupRegionList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RegionPickerAdapter adapter = new RegionPickerAdapter(this, presenter.getRegions());
        // The listener receives the region index, with the header row already subtracted, not the
        // adapter position.
        adapter.setListener(i -> {
            presenter.selectRegion(i);
            // A full redraw also updates the indicator of the row that was selected before.
            adapter.notifyDataSetChanged();

            setActivateEnabled(presenter.hasSelectedRegion());
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.REGION_PICKER_TITLE);
    }

    private void initViews() {
        setupToolbar();
        setupRegionList();
        // The button's first state reflects any region the presenter already treats as selected
        // after loading.
        setActivateEnabled(presenter.hasSelectedRegion());
        ViewUtils.applyFooterNavigationBarPadding(this, footer, footerHelper);
        ViewUtils.setupNavigationBar(this);
    }
}
