/*
 * Loads the shop landing tiles from PageServiceDataSource and maps them to ShopTiles with
 * ShopDataMapper. Which request is made depends on the value of CountryCode.COUNTRY_AT at call
 * time.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShopRepository;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import io.reactivex.Single;

import javax.inject.Inject;

public class ShopLandingPageRepositoryImpl implements ShopRepository {
  @NonNull
  private final PageServiceDataSource pageServiceDataSource;
  @NonNull
  private final ShopDataMapper shopLandingMapper;

  @Inject
  ShopLandingPageRepositoryImpl(@NonNull final PageServiceDataSource pageServiceDataSource,
      @NonNull final ShopDataMapper shopLandingMapper) {
    this.pageServiceDataSource = pageServiceDataSource;
    this.shopLandingMapper = shopLandingMapper;

  }

  @NonNull
  @Override
  public Single<ShopTiles> getShops() {
    // When that value equals de, the AT request is used with the new-version page name. Any other
    // value, including null, takes the DE request with the other page name.
    if ("de".equals(CountryCode.COUNTRY_AT.get())){
      return pageServiceDataSource.retrieveShopLandingPageConfigurationForAT("shop-landing-screen-new-version.infinity").map(shopLandingMapper::map);
    }else {
      return pageServiceDataSource.retrieveShopLandingPageConfigurationForDE("shop-landing-screen.infinity").map(shopLandingMapper::map);
    }
  }
}
