/*
 * Identifies a market by its id string, as sent inside a product list.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class Market {

    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
