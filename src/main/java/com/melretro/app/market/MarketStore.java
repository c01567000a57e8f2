package com.melretro.app.market;

/**
 * Stores the market the user picked.
 */
public interface MarketStore {

    String getMarketId();

    void setMarketId(String marketId);
}
