/*
 * Holds a default source and a map from region key to source, read from the JSON keys default and
 * regionTitleToSrc, and expands them into ProductSrc pairs.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductSrcs {

    @Expose
    @SerializedName("default")
    private String defaultSrc;

    @Expose
    @SerializedName("regionTitleToSrc")
    private HashMap<String, String> regionIdToSrc = new HashMap<String, String>();

    /**
     * Builds new ProductSrc objects on each call. The default entry comes first, tagged "default"
     * and added even when defaultSrc is null, followed by one entry per map entry in HashMap
     * order.
     */
    public List<ProductSrc> getAllSrcs() {
        List<ProductSrc> srcs = new ArrayList<ProductSrc>();
        srcs.add(0, getDefaultSrc());
        Iterator<Map.Entry<String, String>> priceEntryIterator = regionIdToSrc.entrySet().iterator();
        while (priceEntryIterator.hasNext()) {
            Map.Entry<String, String> priceEntry = priceEntryIterator.next();
            srcs.add(new ProductSrc(priceEntry.getKey(), priceEntry.getValue()));
        }
        return srcs;
    }

    ProductSrc getDefaultSrc() {
        // Wraps the raw default string under the region identifier "default", the same tag
        // ProductPrices uses for its default price.
        return new ProductSrc("default", defaultSrc);
    }

    public boolean isEmpty() {
        return getAllSrcs().isEmpty();
    }
}
