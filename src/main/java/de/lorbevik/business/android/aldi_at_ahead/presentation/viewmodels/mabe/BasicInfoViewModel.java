package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.Nullable;

/**
 * Paging state of a product or recipe list as the screens read it: the zero-based current page,
 * the page size, the sort in use and the page and result totals.
 */
public class BasicInfoViewModel {

    private final int currentPage;
    private final int pageSize;
    @Nullable
    private final String sort;
    private final int totalPages;
    private final int totalResults;

    public BasicInfoViewModel(int currentPage, int pageSize, @Nullable String sort, int totalPages, int totalResults) {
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
