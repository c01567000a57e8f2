/*
 * Declares one paged query that returns PreiskickProducts.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;

public interface PriceKickRepository {
  /**
   * Filters arrive as a list of FilterParam from the presentation layer. The sort is a plain
   * string, onlyOnSale is a flag, and pageIndex picks the page.
   */
  @NonNull
  io.reactivex.Single<PreiskickProducts> getPriceKick(
      final ArrayList<FilterParam> filters,
      final String sort,
      final boolean onlyOnSale,
      final int pageIndex);
}
