/*
 * Computes and shows the total price of a shopping list and the part still unchecked, formatted in
 * the list's single currency. updatePrices first calls isCurrencyMixed to check whether all items
 * share one non-empty currency, and that call also stores the currency for formatting. When the
 * currencies are mixed, the totals panel is hidden. Otherwise each item's price comes from
 * calculateItemPrice, the sums are accumulated, and updateTotals writes them to the bound text
 * views. The no-argument constructor only injects dependencies, so calculateItemPrice and
 * isCurrencyMixed work without views.
 */
package com.melretro.app.shoppinglist.price;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TotalPriceController {
  @BindView(R.id.group_content)
  ViewGroup groupContent;
  @BindView(R.id.totalPriceContainer)
  ViewGroup totalPriceContainer;
  @BindView(R.id.totalPriceRemaining)
  TextView txtRemainingPrice;
  @BindView(R.id.totalPriceSum)
  TextView txtTotalPrice;
  @Inject
  MarketConfig marketConfig;
  @Inject ProductRepository productRepository;
  @Inject Context context;
  @Inject ScreenMetrics themeConfig;
  /**
   * Sum of every item's price from the last full updatePrices, left untouched when currencies are
   * mixed.
   */
  private double totalSum;
  private double uncheckedSum;
  /**
   * Set by isCurrencyMixed to the shared currency, or left empty when the items are empty or
   * mixed.
   */
  private String currencyCode;

  TotalPriceController() {
    AppInjector.getComponent().inject(this);
  }

  public TotalPriceController(View view) {
    ButterKnife.bind(this, view);
    AppInjector.getComponent().inject(this);
    ViewUtils.applyTheme(context, (View) totalPriceContainer, themeConfig);
  }

  private String getString(int stringRes) {
    // Views stay unbound after the no-argument constructor, so text falls back to empty.
    if (totalPriceContainer == null) {
      return "";
    }
    return totalPriceContainer.getContext().getString(stringRes);
  }

  private String stripMinus(String price) {
    // Removes only a single leading minus, so "-3.50" becomes "3.50".
    return price.replaceFirst("^-", "");
  }

  private String formatPrice(String currencyCode, double amount) {
    if (TextUtils.isEmpty(currencyCode)) {
      // fall back to the market's currency when none is given
      currencyCode = marketConfig.getCurrencyCode();
    }
    return PriceFormatter.format(context, currencyCode, amount);
  }

  private void updateTotals() {
    if (totalSum == 0) {
      txtRemainingPrice.setVisibility(View.GONE);
    } else {
      txtRemainingPrice.setVisibility(View.VISIBLE);
    }
    txtTotalPrice.setText(formatPrice(currencyCode, totalSum));
    txtRemainingPrice.setText(
        String.format(getString(R.string.SHOPPINGLIST_TOTAL_REMAINING), stripMinus(formatPrice(currencyCode, uncheckedSum))));
  }

  /**
   * Free-text items use their own price, while catalogue items use the repository price for the
   * item's currency, or 0 when none is known. A null amount counts as 1, and amount 3 at 1.50
   * gives 4.50.
   */
  double calculateItemPrice(ShoppingListItem item, ProductInfo productInfo) {
    double price;
    if (TextUtils.isEmpty(item.getProductCode())) {
      price = item.getPrice();
    } else {
      ProductPrice productPrice = productRepository.getPrice(item.getCurrency(), productInfo);
      price = productPrice != null
              && productPrice.getPrice() != null?productPrice.getPrice().doubleValue()
          : 0d;
    }
    Integer amount = item.getAmount();
    if (amount == null) {
      amount = 1;
    }
    return amount * price;
  }

  public void updatePrices(List<ShoppingListItem> items, Map<String, ProductInfo> productMap) {
    if (!isCurrencyMixed(items)) {
      totalPriceContainer.setVisibility(View.VISIBLE);
      ViewUtils.applyTheme(context, groupContent, false, themeConfig);
      ViewUtils.applyTheme(context, (View) totalPriceContainer, themeConfig);
    } else {
      totalPriceContainer.setVisibility(View.GONE);
      ViewUtils.applyTheme(context, (View) groupContent, themeConfig);
      ViewUtils.applyTheme(context, totalPriceContainer, false, themeConfig);
      return;
    }

    // For example, items of 2.00 checked and 3.00 unchecked give a total of 5.00 and a remaining
    // 3.00.
    totalSum = 0;
    uncheckedSum = 0;
    for (final ShoppingListItem item : items) {
      final ProductInfo productInfo = TextUtils.isEmpty(item.getProductCode()) ? null
          : productMap.get(item.getProductCode());

      double itemPrice = calculateItemPrice(item, productInfo);
      totalSum = totalSum + itemPrice;
      if (!item.isChecked()) {
        uncheckedSum = uncheckedSum + itemPrice;
      }
    }
    updateTotals();
  }

  boolean isCurrencyMixed(List<ShoppingListItem> items) {
    currencyCode = "";
    if (items.isEmpty()) {
      return false;
    }
    String firstCurrencyCode = items.get(0).getCurrency();
    for (ShoppingListItem item : items) {
      String currencyCode = item.getCurrency();
      // An item without a currency counts as mixed, which also covers a null first currency before
      // equals is reached.
      if (TextUtils.isEmpty(currencyCode)) {
        return true;
      }
      if (!firstCurrencyCode.equals(currencyCode)) {
        //thre are mixed currencys in the items
        return true;
      }
    }
    currencyCode = firstCurrencyCode;
    return false;
  }
}
