/*
 * Converts a page of Preiskick products into a ListingItemsContainer. map first rewrites the
 * manufacturer of each sponsored product in place, using StringUtils.formatIfDifferent with the
 * public prefix and suffix fields and the product's country and language codes. It then hands the
 * whole list to ProductViewModelMapper.mapList.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StringUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ListingItemsContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListingMapper extends BaseMapper<PreiskickProducts, ListingItemsContainer> {

  @NonNull
  private ProductViewModelMapper productViewModelMapper;

  /**
   * The constructor does not set prefix or suffix, and map reads both on every call, so a caller
   * sets them before mapping sponsored products.
   */
  public String prefix;
  public String suffix;

  @Inject
  public ListingMapper(@NonNull ProductViewModelMapper productViewModelMapper) {
    this.productViewModelMapper = productViewModelMapper;
  }

  /**
   * @param preiskickProducts the value to map.
   * @return The mapped value.
   */
  @NonNull
  @Override
  public ListingItemsContainer map(@NonNull PreiskickProducts preiskickProducts) {
    List<ProductDetails> products = preiskickProducts.getProducts();

    // A missing product list is treated as empty, so the loop and mapList run on no products.
    if (products == null) {
      products = new ArrayList<>();
    }

    for (int i = 0; i < products.size(); i++) {
      if (products.get(i).isSponsored()) {
        // This changes the domain objects themselves before mapping, so the new manufacturer
        // reaches the view models and also stays on the source products; null codes go through
        // firstNonNull with "".
        products.get(i).setManufacturer(StringUtils.formatIfDifferent(prefix, suffix,
            ValueUtils.firstNonNull(products.get(i).getCountryCode(), ""),
            ValueUtils.firstNonNull(products.get(i).getLanguageCode(), "")));
      }
    }

    return new ListingItemsContainer(
        productViewModelMapper.mapList(products));
  }
}
