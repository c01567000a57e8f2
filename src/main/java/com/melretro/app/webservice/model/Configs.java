/*
 * Top-level settings payload pairing the general config, read from the JSON key general, with a
 * list of per-market configs; either stays null when absent.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configs {

    @Expose
    @SerializedName("general")
    private Config generalConfig;

    @Expose
    private List<MarketConfig> markets;

    public Config getGeneralConfig() {
        return generalConfig;
    }

    public List<MarketConfig> getMarketConfigs() {
        return markets;
    }
}
