/*
 * Turns a catalog price into a key-value pair. The key is the price label, and the value is the
 * price, a space and the currency joined by string concatenation, so price 2.5 with currency "EUR"
 * gives "2.5 EUR".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogPrice;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;

import javax.inject.Inject;

public class CatalogPriceMapper extends BaseMapper<CatalogPrice, KeyValue> {

  @Inject
  public CatalogPriceMapper() {
  }

  @NonNull
  @Override
  public KeyValue map(@NonNull CatalogPrice catalogPrice)
  {
    return new KeyValue(catalogPrice.getLabel(), String.valueOf(catalogPrice.getPrice() + " " + catalogPrice.getCurrency()));
  }
}
