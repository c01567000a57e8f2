/*
 * Observable state for one product row in a basket: identity fields, price and display strings,
 * quantity limits and stock values. Layouts bind to the @Bindable getters, and the setters for
 * total price, stock amount, stock flag and quantity raise change notifications so those bindings
 * refresh. canAddToBasket combines availability, the order threshold, stock and both quantity caps
 * into one flag. Equality and hashing use only the product id, the selected variant and the
 * additional services, so two rows for the same configuration compare equal whatever their
 * quantity or price.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;

import java.util.List;
import java.util.Objects;

/**
 * This class contains a product that is in a basket.
 */
public class ProductInBasketViewModel extends BaseObservable {

  @NonNull private String productId;
  @NonNull private String productName;
  @NonNull private String productImage;
  @NonNull private String formattedPrice;
  @NonNull private String unit;
  @Nullable private String selectedVariant;
  @NonNull private List<MabeItem> additionalServices;
  private double price;
  private boolean unavailable;
  private int orderThreshold;
  private int minOrderQuantity;
  private int maxOrderQuantity;
  private int maxAllowedQuantity;
  private int quantity;
  /**
   * stockedAmount and orderThreshold are not set by the constructor and start at 0, so
   * isThresholdReached is true until one of them is changed.
   */
  private int stockedAmount;
  private String totalPrice;
  private boolean hasStock = true;

  public ProductInBasketViewModel(
      @NonNull String productId,
      @NonNull String productName,
      @NonNull String productImage,
      @Nullable String selectedVariant,
      String totalPrice1,
      @NonNull List<MabeItem> additionalServices,
      int maxOrderQuantity,
      int quantity,
      double price,
      int maxAllowedQuantity,
      boolean unavailable,
      String unit,
      @NonNull String formattedPrice,
      int minOrderQuantity) {

    this.productId = productId;
    this.productName = productName;
    this.productImage = productImage;
    this.selectedVariant = selectedVariant;
    this.totalPrice = totalPrice1;
    this.additionalServices = additionalServices;
    this.maxOrderQuantity = maxOrderQuantity;
    this.quantity = quantity;
    this.price = price;
    this.maxAllowedQuantity = maxAllowedQuantity;
    this.unavailable = unavailable;
    this.unit = unit;
    this.formattedPrice = formattedPrice;
    this.minOrderQuantity = minOrderQuantity;
  }

  @Override
  @NonNull
  public String toString() {
    // Lists only the identity fields, quantity and total price, one per line. Price, unit and the
    // limits are left out.
    return "ProductInBasketViewModel{productName='"
        + productName
        + '\''
        + "\n, productImage='"
        + productImage
        + '\''
        + "\n, selectedVariant='"
        + selectedVariant
        + '\''
        + "\n, selectedAdditionalServices="
        + additionalServices
        + "\n, productAmount="
        + quantity
        + "\n, totalPrice="
        + totalPrice
        + "\n, productId='"
        + productId
        + '\''
        + '}';
  }

  @NonNull
  public String getProductImage() {
    return productImage;
  }

  @NonNull
  public String getProductName() {
    return productName;
  }

  public double getPrice() {
    return price;
  }

  @NonNull
  public String getFormattedPrice() {
    return formattedPrice;
  }

  @Bindable
  public boolean isUnavailable() {
    return unavailable;
  }

  @Bindable
  public int getOrderThreshold() {
    return orderThreshold;
  }

  @Bindable
  public int getStockedAmount() {
    return stockedAmount;
  }

  @Bindable
  public int getMaxAllowedQuantity() {
    return maxAllowedQuantity;
  }

  @Bindable
  public boolean isHasStock() {
    return hasStock;
  }

  @Bindable
  public String getTotalPrice() {
    return totalPrice;
  }

  @Bindable
  public boolean isThresholdReached() {
    // A negative threshold turns the check off. With threshold 5, a stock of 7 gives true, a stock
    // of 4 gives false, and a threshold of -1 always gives false.
    return orderThreshold >= 0 && stockedAmount >= orderThreshold;
  }

  @NonNull
  public String getUnit() {
    return unit;
  }

  public int getMinOrderQuantity() {
    return minOrderQuantity;
  }

  @Bindable
  public boolean canAddToBasket() {
    // All five conditions must hold. For example, with quantity 3, maxOrderQuantity 3 and
    // maxAllowedQuantity 10, the result is false because quantity is not below maxOrderQuantity.
    return !unavailable
        && !isThresholdReached()
        && quantity < maxOrderQuantity
        && hasStock
        && quantity < maxAllowedQuantity;
  }

  @Bindable
  public int getMaxOrderQuantity() {
    return maxOrderQuantity;
  }

  public void setTotalPrice(String totalPrice) {
    this.totalPrice = totalPrice;
    // Notifies observers of this bindable property id so bound total-price views re-read it.
    notifyPropertyChanged(132);
  }

  public void setStockedAmount(int stockedAmount) {
    this.stockedAmount = stockedAmount;
    // Raises two property-change notifications so bindings depending on the stock amount
    // re-evaluate.
    notifyPropertyChanged(19);
    notifyPropertyChanged(133);
  }

  @Bindable
  public int getQuantity() {
    return quantity;
  }

  @NonNull
  public List<MabeItem> getAdditionalServices() {
    return additionalServices;
  }

  @Nullable
  public String getSelectedVariant() {
    return selectedVariant;
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProductInBasketViewModel that = (ProductInBasketViewModel) o;
    // Quantity, price and stock are excluded, so the same product, variant and services at
    // different quantities count as one entry.
    return Objects.equals(productId, that.productId)
        && Objects.equals(selectedVariant, that.selectedVariant)
        && Objects.equals(additionalServices, that.additionalServices);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, keeping equal rows in the same hash bucket.
    return Objects.hash(productId, selectedVariant, additionalServices);
  }

  public void setHasStock(boolean hasStock) {
    this.hasStock = hasStock;
    // Two notifications are raised so bindings on the stock flag and on values derived from it
    // re-read.
    notifyPropertyChanged(53);
    notifyPropertyChanged(19);
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
    // Raises two notifications, the second shared with setStockedAmount and setHasStock.
    notifyPropertyChanged(83);
    notifyPropertyChanged(19);
  }

  public void setOrderThreshold(int orderThreshold) {
    // Read by isThresholdReached and canAddToBasket. No notification is raised here.
    this.orderThreshold = orderThreshold;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setAdditionalServices(@NonNull List<MabeItem> additionalServices) {
    // The services list is part of equals and hashCode, so replacing it changes the hash of an
    // instance that may sit in a hash-based collection.
    this.additionalServices = additionalServices;
  }
}
