/*
 * Describes one page of a sorted list for a product: the product id, a ReviewSortOrder, the page
 * number and the page size, which Gson writes under the annotated keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder;

public class PagedSortRequest {

    @SerializedName("id")
    private @NonNull
    String id;

    @SerializedName("sorting")
    private @NonNull
    ReviewSortOrder sorting;

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("pageSize")
    private int pageSize;

    /**
     * The productId argument is stored in the id field, so it is sent under the key id;
     * currentPage and pageSize are stored without range checks.
     */
    public PagedSortRequest(@NonNull String productId, @NonNull ReviewSortOrder sorting, int currentPage, int pageSize) {
        this.id = productId;
        this.sorting = sorting;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getPageSize() {
        return pageSize;
    }

    @NonNull
    public ReviewSortOrder getSorting() {
        return sorting;
    }
}
