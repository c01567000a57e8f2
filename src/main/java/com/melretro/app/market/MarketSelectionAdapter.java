/*
 * Lists markets in a RecyclerView and turns a tap on a row into an external link, a region dialog
 * or a stored market selection. Market ids are string resources, read through getMarketName and
 * compared as strings with the id held in MarketStore. The id stored when the adapter is built is
 * kept as defaultMarketId, so the activity can tell whether the user changed market. Region
 * choices come back later as a RegionChosenEvent on the event bus, so they are received only
 * between register and unregister.
 */
package com.melretro.app.market;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.melretro.app.AppInjector;
import com.melretro.app.market.region.Region;
import com.melretro.app.market.region.RegionChecker;
import com.melretro.app.market.region.RegionDialogLauncher;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MarketSelectionAdapter extends RecyclerView.Adapter {

    @Inject

    Tracker tracker;

    @Inject

    MarketStore selectedMarketStore;
    @Inject
    EventBus eventBus;
    @Inject
    RegionChecker regionSelector;
    @Inject
    ScreenMetrics utilsHelper;

    private List<Market> markets;

    private AppCompatActivity activity;

    private final Context context;

    private String selectedMarketId = "";

    private String defaultMarketId;

    MarketSelectionAdapter(AppCompatActivity activity) {
        // String lookups use the application context. The activity is kept for starting intents,
        // showing the region dialog and padding rows.
        this(activity.getApplicationContext());
        this.activity = activity;
    }

    MarketSelectionAdapter(Context context) {
        AppInjector.getComponent()
                .inject(this);
        this.context = context;
        this.markets = Collections.emptyList();

        // Both ids start equal, so hasSelectionChanged stays false until selectMarket stores a
        // different id.
        defaultMarketId = selectedMarketStore.getMarketId();
        selectedMarketId = defaultMarketId;
    }

    private String getMarketName(int resId) {
        // Returns an empty string when there is no context, instead of throwing.
        if (context == null) {
            return "";
        }

        return context.getString(resId);
    }

    private void bindCountryViewHolder(CountryViewHolder countryViewHolder, final Market market) {
        final String marketName = getMarketName(market.getNameRes());
        final String id = getMarketName(market.getIdRes());
        final int marketIcon = market.getIconRes();

        countryViewHolder.marketName.setText(marketName);
        countryViewHolder.marketIcon.setImageResource(marketIcon);
        // Both branches are needed because holders are recycled and may still show another row's
        // selected state.
        if (id.equals(selectedMarketId)) {
            countryViewHolder.marketRadio.setSelected(true);
        } else {
            countryViewHolder.marketRadio.setSelected(false);
        }

        // The row and its indicator share one listener, so tapping either does the same thing.
        View.OnClickListener onClickListener = v -> onMarketClicked(market);
        countryViewHolder.itemView.setOnClickListener(onClickListener);
        countryViewHolder.marketRadio.setOnClickListener(onClickListener);

        countryViewHolder.marketRadio.setVisibility(View.VISIBLE);
    }

    private void onMarketClicked(Market market) {
        String marketId = getMarketName(market.getIdRes());

        // The United Kingdom and Ireland ids open a link from a string resource and store nothing.
        // The selection and hasSelectionChanged stay as they were.
        if (marketId.equals(getMarketName(R.string.marketid_united_kingdom))) {
            trackCountrySelection(marketId);

            Intent intent = IntentFactory.createViewIntent(getMarketName(R.string.COUNTRY_SELECTION_UK_LINK));
            IntentFactory.startIntent(activity, intent);
        } else if (marketId.equals(getMarketName(R.string.marketid_ireland))) {
            trackCountrySelection(marketId);

            Intent intent = IntentFactory.createViewIntent(getMarketName(R.string.COUNTRY_SELECTION_IE_LINK));
            IntentFactory.startIntent(activity, intent);
        } else if (market.hasRegions()) {
            // The region dialog reports its choice through onEvent
            RegionDialogLauncher
                    .newInstance(marketId)
                    .showIn(activity);

        } else {
            // Tracking happens before storing. Passing a null region makes selectMarket clear any
            // saved region.
            trackCountrySelection(marketId);
            selectMarket(market, null);
        }
    }

    private void trackCountrySelection(String marketId) {
        tracker.trackEvent(getMarketName(R.string.tracking_category_choose_country),
                getMarketName(R.string.tracking_action_select_country),
                marketId);
    }

    int indexOfMarket(String id) {
        // Linear scan that resolves each market's id resource and compares it as a string. Returns
        // -1 when no market matches.
        for (int i = 0; i < markets.size(); i++) {
            if (TextUtils.equals(id, getMarketName(markets.get(i).getIdRes()))) {
                return i;
            }
        }
        return -1;
    }

    public MarketSelectionAdapter.CountryViewHolder createCountryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_selection_country_item, parent, false);
        return new MarketSelectionAdapter.CountryViewHolder(view);
    }

    public void register() {
        this.eventBus.register(this);
    }

    public void bindCountryItem(MarketSelectionAdapter.CountryViewHolder holder, int position) {
        Market market = this.markets.get(position);
        bindCountryViewHolder(holder, market);
        // Only the last row gets navigation bar padding: with 5 markets, that is position 4.
        ViewUtils.applyNavigationBarPadding(this.activity, holder.itemView, position == getItemCount() - 1, utilsHelper);
    }

    protected void selectMarket(Market market, Region region) {
        if (market == null) {
            return;
        }

        String marketId = getMarketName(market.getIdRes());
        // The new id is saved first. A region is kept only when the market has regions and one was
        // given; otherwise any stored region is cleared.
        selectedMarketStore.setMarketId(marketId);
        if (market.hasRegions() && region != null) {
            regionSelector.saveRegion(marketId, region);
        } else {
            regionSelector.clearRegion();
        }

        // The old row must be refreshed before selectedMarketId is overwritten, because its index
        // is looked up from that field.
        notifyItemChanged(indexOfMarket(selectedMarketId));
        notifyItemChanged(indexOfMarket(marketId));

        selectedMarketId = marketId;
    }

    void setMarkets(List<Market> inMarkets) {
        // The caller's list is kept by reference and the whole list is redrawn.
        markets = inMarkets;
        notifyDataSetChanged();
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    boolean hasSelectionChanged() {
        // Returns false again if the user goes back to the market that was stored at construction.
        return !defaultMarketId.equals(selectedMarketId);
    }

    @Override
    public int getItemCount() {
        // The null check is needed because setMarkets stores whatever list it is given, including
        // null.
        return markets == null ? 0 : markets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder returns only CountryViewHolder and there is a single view type, so
        // this cast holds.
        bindCountryItem((CountryViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createCountryViewHolder(parent, viewType);
    }

    /**
     * A null region is ignored and the selection is left unchanged. Otherwise the market is
     * rebuilt from the region's market id; if Market.fromMarketId returns null, selectMarket
     * returns without doing anything.
     */
    public void onEvent(RegionDialogLauncher.RegionChosenEvent event) {
        Region region = event.getRegion();
        if (region != null) {
            trackCountrySelection(region.getMarketId());
            regionSelector.handleRegionChosen();
            selectMarket(Market.fromMarketId(context, region.getMarketId()), region);
        }
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_market_icon) ImageView marketIcon;
        @BindView(R.id.txt_market_name) TextView marketName;
        @BindView(R.id.btn_market_selected) ImageView marketRadio;

        CountryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
