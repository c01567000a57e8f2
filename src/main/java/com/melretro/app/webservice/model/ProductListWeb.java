/*
 * Represents a product list sent by the server: its id, type, url, market, texts, validity start
 * and retrieval time, plus an ordered content list mixing products and separators. getProducts
 * derives the list of products from that mixed content; every other field is stored and returned
 * as received.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductListWeb {

    /**
     * Read from the JSON key content. It starts empty when built through the constructor, and the
     * setter may replace it with null.
     */
    @Expose
    @SerializedName("content")
    private List<ContentWeb> contentWeb = new ArrayList<ContentWeb>();
    @Expose
    private String id;
    @Expose
    private String lastRetrieved;
    @Expose
    private Market market;
    @Expose
    @SerializedName("texts")
    private TextsWeb textsWeb;
    @Expose
    private String type;
    @Expose
    private String url;
    /**
     * validFrom and lastRetrieved stay raw strings; no date parsing happens in this class.
     */
    @Expose
    private String validFrom;

    public List<ContentWeb> getContentWeb() {
        return contentWeb;
    }

    public String getId() {
        return id;
    }

    public String getLastRetrieved() {
        return lastRetrieved;
    }

    public Market getMarket() {
        return market;
    }

    /**
     * Walks the content in order and keeps each non-null product, dropping separators and empty
     * slots; the full content size serves as an upper bound for the capacity. For content [product
     * A, separator, product B] the result is [A, B]. Null content gives null, and empty content
     * gives an empty list.
     */
    public List<ProductWeb> getProducts() {
        if (contentWeb == null) {
            return null;
        }
        List<ProductWeb> products = new ArrayList<ProductWeb>(contentWeb.size());
        Iterator<ContentWeb> contentWebIterator = contentWeb.iterator();
        while (contentWebIterator.hasNext()) {
            ContentWeb contentWeb = contentWebIterator.next();
            if (contentWeb.getProduct() != null) {
                products.add(contentWeb.getProduct());
            }
        }
        return products;
    }

    public TextsWeb getTextsWeb() {
        return textsWeb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setContentWeb(List<ContentWeb> contentWeb) {
        this.contentWeb = contentWeb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastRetrieved(String lastRetrieved) {
        this.lastRetrieved = lastRetrieved;
    }

    public void setMarket(Market foreignMarketWeb) {
        this.market = foreignMarketWeb;
    }

    public void setTextsWeb(TextsWeb texts) {
        this.textsWeb = texts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }
}
