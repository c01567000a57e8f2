package com.melretro.app.market;

/**
 * Settings of the current market.
 */
public interface MarketConfig {

    /** ISO 4217 code of the market's currency. */
    String getCurrencyCode();
}
