/*
 * Creates CartEntryListDataMapper instances: get() takes a CartEntryDataMapper from the stored
 * provider and hands it to create, which casts its Object argument and builds a new mapper, so a
 * wrong type fails with ClassCastException.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartEntryListDataMapperFactory implements Provider {
  private Provider<CartEntryDataMapper> cartEntryDataMapperProvider;

  public CartEntryListDataMapperFactory(Provider<CartEntryDataMapper> cartEntryDataMapperProvider) {
    this.cartEntryDataMapperProvider = cartEntryDataMapperProvider;
  }

  public static CartEntryListDataMapper create(Object cartEntryDataMapper) {
    return new CartEntryListDataMapper((CartEntryDataMapper) cartEntryDataMapper);
  }

  @Override
  public CartEntryListDataMapper get() {
    return create(cartEntryDataMapperProvider.get());
  }
}
