/*
 * Holds a product's default price and a map from region key to price, read from the JSON keys
 * default and regionTitleToPrice, and converts between that map and a flat list.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductPrices {

    @Expose
    @SerializedName("default")
    private ProductPrice defaultPrice;
    @Expose
    @SerializedName("regionTitleToPrice")
    private HashMap<String, ProductPrice> regionIdToPrice = new HashMap<String, ProductPrice>();

    /**
     * Returns a new list with the default price first, tagged "default", then each regional price
     * tagged with its map key, in HashMap order. The tags are written onto the stored ProductPrice
     * objects themselves. defaultPrice must be non-null, since it is tagged before any check.
     */
    public List<ProductPrice> getAllPrices() {
        List<ProductPrice> prices = new ArrayList<ProductPrice>();
        defaultPrice.setRegionIdentifier("default");
        prices.add(0, defaultPrice);
        Iterator<Map.Entry<String, ProductPrice>> priceEntryIterator = regionIdToPrice.entrySet().iterator();
        while (priceEntryIterator.hasNext()) {
            Map.Entry<String, ProductPrice> priceEntry = priceEntryIterator.next();
            priceEntry.getValue().setRegionIdentifier(priceEntry.getKey());
            prices.add(priceEntry.getValue());
        }
        return prices;
    }

    public ProductPrice getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(ProductPrice defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setRegionPrices(List<ProductPrice> regionPrices) {
        // Replaces the whole map with the given list, keyed by each price's region identifier;
        // when two prices share an identifier, the later one wins.
        regionIdToPrice.clear();
        Iterator<ProductPrice> priceIterator = regionPrices.iterator();
        while (priceIterator.hasNext()) {
            ProductPrice productPrice = priceIterator.next();
            regionIdToPrice.put(productPrice.getRegionIdentifier(), productPrice);
        }
    }
}
