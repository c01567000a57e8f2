/*
 * Loads the special-buys configuration and maps it to SpecialBuysConfigurationModel with
 * SpecialBuysMapper. The catalog, channel and tag sent to the data source are fixed, so the cache
 * flag is the only input the caller controls.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SpecialBuysConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.specialbuys.SpecialBuysMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SpecialBuysRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class SpecialBuysRepositoryImpl implements SpecialBuysRepository {

  @NonNull
  private final SpecialBuysConfigurationDataSource specialBuysDataSource;
  @NonNull
  private final SpecialBuysMapper specialBuysMapper;

  @Inject
  public SpecialBuysRepositoryImpl(@NonNull final SpecialBuysConfigurationDataSource specialBuysDataSource,
      @NonNull final SpecialBuysMapper specialBuysMapper) {
    this.specialBuysDataSource = specialBuysDataSource;
    this.specialBuysMapper = specialBuysMapper;
  }

  @NonNull
  @Override
  public Single<SpecialBuysConfigurationModel> getSpecialBuys(boolean isClearCacheEnabled) {
    // isClearCacheEnabled is forwarded unchanged, and the data source decides what it does with
    // cached data. A mapper exception ends the Single with an error.
    return specialBuysDataSource.getSpecialBuys("aldiProductCatalog", "Online", "specialbuy",isClearCacheEnabled)
        .map(specialBuysMapper::map);

  }

}
