/*
 * Declares the view the market picker presenter drives: a market list or an error state.
 */
package com.melretro.app.market;

import com.melretro.app.state.ContentLoadError;

import java.util.List;

public interface MarketSelectionContract {

    interface MarketSelectionView {
        void showMarkets(List<Market> markets);

        void showErrorState(ContentLoadError error);
    }
}
