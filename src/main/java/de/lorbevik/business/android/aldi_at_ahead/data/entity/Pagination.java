/*
 * Describes one page of a paged result, mapped from same-named JSON keys: current page, page size,
 * sort key, page count and result count.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Pagination {

  /**
   * The integer fields are left at 0 when the JSON omits their key.
   */
  @SerializedName("currentPage")
  private int currentPage;

  @SerializedName("pageSize")
  private int pageSize;

  @SerializedName("sort")
  private String sort;

  @SerializedName("totalPages")
  private int totalPages;

  @SerializedName("totalResults")
  private int totalResults;

  public int getCurrentPage() {
    return currentPage;
  }

  public int getPageSize() {
    return pageSize;
  }

  @NonNull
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
