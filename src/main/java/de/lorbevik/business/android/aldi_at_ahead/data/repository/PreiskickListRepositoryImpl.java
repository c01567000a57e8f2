/*
 * Loads a price-kick product list from PreiskickListConfigurationDataSource and maps it to
 * PreiskickProducts with a PriceKickMapper that is shared between calls. Besides the result, the
 * mapper needs two per-call values, a header cell count and the filter list. It reads these from
 * its own fields rather than from method arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PriceKickMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PriceKickRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;

import io.reactivex.Single;

import java.util.ArrayList;

import javax.inject.Inject;

public class PreiskickListRepositoryImpl implements PriceKickRepository {
  @NonNull
  private final PreiskickListConfigurationDataSource preiskickDataSource;
  @NonNull
  private final PriceKickMapper priceKickMapper;

  @Inject
  public PreiskickListRepositoryImpl(
      @NonNull final PreiskickListConfigurationDataSource preiskickDataSource,
      @NonNull final PriceKickMapper priceKickMapper) {
    this.preiskickDataSource = preiskickDataSource;
    this.priceKickMapper = priceKickMapper;
  }

  @NonNull
  @Override
  public Single<PreiskickProducts> getPriceKick(ArrayList<FilterParam> promoSubTypeViewModels,String tags,boolean filterApplied,int cellcount) {
    // Cell count and filter list are set on the mapper together with each mapping, so
    // toPreiskickResult works with the values of its own call.
      // A null tags falls back to the tag "preiskick". Catalog and channel are always
      // "aldiProductCatalog" and "Online".
      if(tags != null) {
          // filterApplied is sent as the int 1 when true and 0 when false. Locking on the mapper
          // stops another emission from overwriting the fields between this emission's assignments
          // and its map call.
          return preiskickDataSource.getPreiskickList("aldiProductCatalog", "Online",tags, filterApplied?1:0).map(result -> {
              synchronized (priceKickMapper) {
                  priceKickMapper.headerCellCount = cellcount;
                  priceKickMapper.promoSubTypeViewModels = promoSubTypeViewModels;
                  return priceKickMapper.map(result);
              }
          });
      }else{
          // Same as the branch above except that the tag is fixed, so both branches must be kept
          // in step when the request or the mapping changes.
          return preiskickDataSource.getPreiskickList("aldiProductCatalog", "Online","preiskick", filterApplied?1:0).map(result -> {
              synchronized (priceKickMapper) {
                  priceKickMapper.headerCellCount = cellcount;
                  priceKickMapper.promoSubTypeViewModels = promoSubTypeViewModels;
                  return priceKickMapper.map(result);
              }
          });
      }
  }

}
