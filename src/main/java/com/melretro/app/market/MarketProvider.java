package com.melretro.app.market;

/**
 * The market (country) the user shops in.
 */
public interface MarketProvider {

    String getMarketId();

    /** The id of the current market; the same as getMarketId. */
    String getCurrentMarket();
}
