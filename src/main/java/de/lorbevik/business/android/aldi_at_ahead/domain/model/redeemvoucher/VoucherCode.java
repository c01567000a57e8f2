/*
 * Wraps one voucher code string, which is set in the constructor and read back through its getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher;

import androidx.annotation.NonNull;

public class VoucherCode {

  private String code;

  public VoucherCode(String code) {
    this.code = code;
  }

  @NonNull
  public String getCode() {
    return code;
  }
}
