/*
 * Maps a status string to a product state, with UNKNOWN for anything not recognised.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

public enum ProductStatus  {

    DISCONTINUED("discontinued"),
    UNKNOWN("unknown");

    private String status;

    ProductStatus(final String status) {
        this.status = status;
    }

    /**
     * Matches case-insensitively, so "Discontinued" gives DISCONTINUED; null or unmatched text
     * gives UNKNOWN.
     */
    public static ProductStatus fromStatus(final String value) {
        for (ProductStatus status : ProductStatus.values()) {
            if (status.status.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the lowercase string, such as "discontinued", not the constant name.
     */
    @Override
    public String toString() {
        return status;
    }
}
