/*
 * Carries a server list of disabled products with its id, retrieval time and url, as plain
 * Gson-mapped fields with getters and setters.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BlacklistContainer {

    /**
     * Filled from the JSON key disabledProducts. It starts as an empty list when built through the
     * constructor, but the setter can replace it with any list or with null.
     */
    @Expose
    @SerializedName("disabledProducts")
    private List<BlackListedProduct> blackListedProducts = new ArrayList<BlackListedProduct>();
    @Expose
    private String id;
    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    @Expose
    private String lastRetrieved;
    @Expose
    private String url;

    public List<BlackListedProduct> getBlackListedProducts() {
        return blackListedProducts;
    }

    public String getId() {
        return id;
    }

    public String getLastRetrieved() {
        return lastRetrieved;
    }

    public String getUrl() {
        return url;
    }

    public void setBlackListedProducts(List<BlackListedProduct> blackListedProducts) {
        this.blackListedProducts = blackListedProducts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRetrieved(String lastRetrieved) {
        this.lastRetrieved = lastRetrieved;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
