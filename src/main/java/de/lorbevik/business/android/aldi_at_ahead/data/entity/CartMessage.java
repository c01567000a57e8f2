/*
 * Carries a text message and a quantity, read by Gson from the JSON keys "message" and "quantity",
 * and exposes both as read-only values.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CartMessage {

  @SerializedName("message")
  @NonNull
  private String message;
  @SerializedName("quantity")
  private int quantity;

  @NonNull
  public String getMessage() {
    return message;
  }

  public int getQuantity() {
    return quantity;
  }
}
