/*
 * Holds the values of a voucher-redemption prompt: a code, a title, a description and a button
 * label, all fixed at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.redeemvoucher;

import androidx.annotation.NonNull;

public class RedeemVoucherInfo {

    @NonNull
    private String code;
    @NonNull
    private String title;
    @NonNull
    private String description;
    @NonNull
    private String buttonLabel;

    public RedeemVoucherInfo(@NonNull String code, @NonNull String title, @NonNull String description, String buttonLabel) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.buttonLabel = buttonLabel;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getDescription() {
        return description;
    }
}
