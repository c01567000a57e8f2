/*
 * Feeds the view the list of markets while a view is attached; calls made after detachView do
 * nothing.
 */
package com.melretro.app.market;

import com.melretro.app.state.ContentLoadError;

import java.util.List;

import javax.inject.Inject;

/**
 * Hands the markets to the country picker.
 */
public class MarketSelectionPresenter {

    private MarketSelectionContract.MarketSelectionView view;

    @Inject
    public MarketSelectionPresenter() {
    }

    public void attachView(MarketSelectionContract.MarketSelectionView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadMarkets() {
        if (view == null) {
            return;
        }
        List<Market> markets = Market.all();
        // An empty list shows the general error state instead of an empty picker.
        if (markets.isEmpty()) {
            view.showErrorState(ContentLoadError.GENERAL);
        } else {
            view.showMarkets(markets);
        }
    }
}
