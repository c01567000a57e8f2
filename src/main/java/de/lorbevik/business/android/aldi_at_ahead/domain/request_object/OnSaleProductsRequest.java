/*
 * Holds the catalog code, on-sale date, sort criteria, filters and page number of an on-sale
 * product query, plus a guest flag kept apart from the annotated keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class OnSaleProductsRequest {
    @SerializedName("catalogCode")
    private final String catalogCode;
    @SerializedName("onSaleDate")
    private final String onSaleDate;
    @SerializedName("sortCriteria")
    private String sortCriteria;
    @SerializedName("filters")
    private String filters;
    /**
     * An Integer rather than an int, so currentPage can be null; Gson leaves null fields out of
     * its output unless serializeNulls is enabled.
     */
    @SerializedName("currentPage")
    private final Integer currentPage;
    /**
     * The constructor does not set this flag, so it stays false until setGuestUser is called;
     * callers must set it after construction when the user is a guest.
     */
    private boolean isGuestUser;

    public OnSaleProductsRequest(final String catalogCode, final String onSaleDate, final String sortCriteria, final String filters, final Integer currentPage) {
        this.catalogCode = catalogCode;
        this.onSaleDate = onSaleDate;
        this.sortCriteria = sortCriteria;
        this.filters = filters;
        this.currentPage = currentPage;
    }

    public final boolean isGuestUser() {
        return isGuestUser;
    }

    public final void setGuestUser(boolean guestUser) {
        isGuestUser = guestUser;
    }

    public final String getCatalogCode() {
        return catalogCode;
    }

    public final String getOnSaleDate() {
        return onSaleDate;
    }

    /**
     * @return the sortCriteria
     */
    public String getSortCriteria() {
        return sortCriteria;
    }

    /**
     * @return the filters
     */
    public String getFilters() {
        return filters;
    }
    public Integer getCurrentPage() {
        return currentPage;
    }
}
