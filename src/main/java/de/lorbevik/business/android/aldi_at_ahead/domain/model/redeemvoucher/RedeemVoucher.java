/*
 * Holds the result of a voucher redemption, which RedeemVoucherRepository hands back once per
 * redeem call. All twelve values are passed to the constructor together, and no method changes
 * them after that. Callers can read the code, image url, expiry date and barcode through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher;

import androidx.annotation.NonNull;

public class RedeemVoucher {
  private int voucherId;
  private int points;
  private int price;
  @NonNull private String title;
  @NonNull private String description;
  @NonNull private String terms;
  private int daysValid;
  private int usageLimit;
  @NonNull private String imageUrl;
  @NonNull private String code;
  @NonNull private String expiryDate;
  private String barcode;

  /**
   * Takes the values in the order the fields are declared. The annotated strings are expected to
   * be non-null, but the constructor stores each argument as given and does not check it.
   */
  public RedeemVoucher(
      int voucherId,
      int points,
      int price,
      @NonNull String title,
      @NonNull String description,
      @NonNull String terms,
      int daysValid,
      int usageLimit,
      @NonNull String imageUrl,
      @NonNull String code,
      @NonNull String expiryDate,
      String barcode) {
    this.voucherId = voucherId;
    this.points = points;
    this.price = price;
    this.title = title;
    this.description = description;
    this.terms = terms;
    this.daysValid = daysValid;
    this.usageLimit = usageLimit;
    this.imageUrl = imageUrl;
    this.code = code;
    this.expiryDate = expiryDate;
    this.barcode = barcode;
  }

  @NonNull
  public String getCode() {
    return code;
  }

  @NonNull
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public String getExpiryDate() {
    return expiryDate;
  }

  @NonNull
  public String getBarcode() {
    return barcode;
  }
}
