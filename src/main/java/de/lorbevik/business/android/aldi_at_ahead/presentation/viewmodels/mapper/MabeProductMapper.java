/*
 * Converts mabe product details into a MabeProduct view model. map chooses a was-price text and
 * its WasPriceType from the first non-empty of four lists and builds a price-per-unit string from
 * two fields. It copies the remaining fields, putting "" in place of a null notes value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import android.content.Context;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Locale;

import javax.inject.Inject;

public class MabeProductMapper extends BaseMapper<ProductDetails, MabeProduct> {

    @NonNull
    Context context;

    @Inject
    public MabeProductMapper(@NonNull Context context) {
        this.context = context;
    }

  /**
   * Mapping a ProductDetails object to MabeProduct.
   *
   * @param productDetails is the source of the mapping
   * @return the mapped MabeProduct.
   */
  @NonNull
  @Override
  public MabeProduct map(@NonNull ProductDetails productDetails) {
    String wasPrice = null;
    WasPriceType wasPriceType = WasPriceType.UNKNOWN;

    // The lists are tried in a fixed order: allergens, nutrition, ingredients, tags. Only the
    // first element of the first non-empty list is used, so empty allergens and nutrition ["1.99",
    // "2.49"] give "1.99" with WAS_PRICE_CAMPAIGN. When all four are empty, wasPrice stays null
    // and the type stays UNKNOWN.
    if (CollectionUtils.isNotEmpty(productDetails.allergens())) {
      wasPrice = productDetails.allergens().get(0);
      if (wasPrice.isEmpty()) {
        wasPrice = "";
      }
      wasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS;
    } else if (CollectionUtils.isNotEmpty(productDetails.nutrition())) {
      wasPrice = productDetails.nutrition().get(0);
      if (wasPrice.isEmpty()) {
        wasPrice = "";
      }
      wasPriceType = WasPriceType.WAS_PRICE_CAMPAIGN;
    } else if (CollectionUtils.isNotEmpty(productDetails.ingredients())) {
      wasPrice = productDetails.ingredients().get(0);
      if (wasPrice.isEmpty()) {
        wasPrice = "";
      }
      wasPriceType = WasPriceType.UVP_WAS_PRICE;
    } else if (CollectionUtils.isNotEmpty(productDetails.tags())) {
      wasPrice = productDetails.tags().get(0);
      if (wasPrice.isEmpty()) {
        wasPrice = "";
      }
      wasPriceType = WasPriceType.OLD_WAS_PRICE;
    }

    String unit = ValueUtils.firstNonNull(productDetails.unit(), "");
    String nutrition = ValueUtils.firstNonNull(productDetails.imageUrl(), "");
    // The string is built only when both unit and imageUrl are non-empty, with imageUrl first:
    // imageUrl "x" and unit "u" give "x = u", and if either is empty the result is "". Formatting
    // uses the device default locale.
    String pricePerUnit = !unit.isEmpty() && !nutrition.isEmpty() ?
        String.format(Locale.getDefault(), "%s = %s",
            ValueUtils.firstNonNull(productDetails.imageUrl(), ""),
            ValueUtils.firstNonNull(productDetails.unit(), "")) : "";

    // The second argument is true when the title equals FROM in any case, for example "From".
    return new MabeProduct(
        wasPrice,
        "FROM".equalsIgnoreCase(productDetails.title()),
        productDetails.sku(),
        productDetails.brand(),
        productDetails.packaging(),
        pricePerUnit,
        productDetails.available(),
        productDetails.price(),
        productDetails.priceType(),
        wasPriceType,
        ValueUtils.firstNonNull(productDetails.notes(), ""));
  }
}
