/*
 * Holds a product's description texts, all as Gson-mapped strings: a default text from the JSON
 * key default, an HTML version, a version with embedded assets and a note.
 * getDescriptionWithAssets is package-private, so only classes in this package can read that text.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDescription {

    /**
     * Renamed because default is a reserved word in Java.
     */
    @Expose
    @SerializedName("default")
    private String descriptionDefault;
    @Expose
    private String descriptionHtml;
    @Expose
    private String descriptionWithAssets;
    @Expose
    private String note;

    public ProductDescription() {
    }

    public String getDefault() {
        return descriptionDefault;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    String getDescriptionWithAssets() {
        return descriptionWithAssets;
    }

    public String getNote() {
        return note;
    }

    public void setDescriptionDefault(String descriptionDefault) {
        this.descriptionDefault = descriptionDefault;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDescriptionWithAssets(String descriptionWithAssets) {
        this.descriptionWithAssets = descriptionWithAssets;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
