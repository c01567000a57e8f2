/*
 * Pairs a region identifier with a source string; the region is fixed at construction, while the
 * source can be changed.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class ProductSrc {

    @Expose
    private String regionIdentifier;

    @Expose
    private String src;

    public ProductSrc(String regionIdentifier, String src) {
        this.regionIdentifier = regionIdentifier;
        this.src = src;
    }

    public String getRegionIdentifier() {
        return regionIdentifier;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
