/*
 * Gson root holding the page_type array; the field initializer gives an empty list when that key
 * is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PageTypesResponse {

    @SerializedName("page_type")
    ArrayList<PageType> pageTypes = new ArrayList<>();

    public ArrayList<PageType> getPageTypes() {
        return pageTypes;
    }
}
