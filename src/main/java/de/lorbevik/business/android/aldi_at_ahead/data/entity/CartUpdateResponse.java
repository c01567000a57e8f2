/*
 * Holds the outcome of a cart change, read from JSON: the resulting entry, the quantity, and how
 * much was added. It also provides one shared constant that marks a deletion.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartEntry;

public class CartUpdateResponse {

  /**
   * Negative sentinel stored in quantityAdded by DELETED_RESPONSE, so a deletion can be told apart
   * from a normal update.
   */
  private static final int WAS_DELETED = -1;

  public static final CartUpdateResponse DELETED_RESPONSE = new CartUpdateResponse(0, WAS_DELETED, null);

  @SerializedName("entry")
  @Nullable
  private CartEntry entry;
  @SerializedName("quantity")
  private int quantity;
  @SerializedName("quantityAdded")
  private int quantityAdded;

  private CartUpdateResponse(int quantity, int quantityAdded, @Nullable CartEntry entry) {
    this.quantity = quantity;
    this.quantityAdded = quantityAdded;
    this.entry = entry;
  }


  @Nullable
  public CartEntry getEntry() {
    return entry;
  }

  public int getQuantity() {
    return quantity;
  }

  public int getQuantityAdded() {
    return quantityAdded;
  }

}
