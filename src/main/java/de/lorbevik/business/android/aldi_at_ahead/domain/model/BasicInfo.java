package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.Nullable;

/**
 * Paging state of a catalogue or recipe result: the current page, the page size, the sort in use
 * and the page and result totals, as the service reports them.
 */
public class BasicInfo {

    private final int currentPage;
    private final int pageSize;
    @Nullable
    private final String sort;
    private final int totalPages;
    private final int totalResults;

    public BasicInfo(int currentPage, int pageSize, @Nullable String sort, int totalPages, int totalResults) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.sort = sort;
        this.totalPages = totalPages;
        this.totalResults = totalResults;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Nullable
    public String getSort() {
        return sort;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalResults() {
        return totalResults;
    }
}
