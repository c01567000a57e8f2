/*
 * Describes the stock state of a product: a quantity, an optional label and message, and a
 * StockStatus. The nested StockStatus enum maps one-letter codes to statuses through fromCode(),
 * and status() turns a stored null into UNKNOWN.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.Nullable;

public class StockInfo {

    /**
     * Shared placeholder with quantity 0, a null label and status, and an empty message. status()
     * on it returns UNKNOWN.
     */
    public static final StockInfo EMPTY = new StockInfo(0,null , "", null);

    private int quantity;
    @Nullable
    private String label;
    @Nullable
    private String message;
    @Nullable
    private StockStatus status;
    public StockInfo(int quantity,@Nullable String label, @Nullable String message, @Nullable StockStatus status) {
        this.label = label;
        this.quantity = quantity;
        this.message = message;
        this.status = status;
    }

    public int quantity() {
        return quantity;
    }

    @Nullable
    public String message() {
        return message;
    }

    @Nullable
    public StockStatus status() {
        // Despite the @Nullable annotation, this never returns null: a stored null becomes
        // StockStatus.UNKNOWN.
        return status == null ? StockStatus.UNKNOWN : status;
    }

    public enum StockStatus {
        ON_SALE("A"),
        OUT_OF_STOCK("H"),
        LOW_IN_STOCK("B"),
        UNKNOWN("X");

        private String code;

        StockStatus(String code) {
            this.code = code;
        }
        /**
         * Linear scan over values(), comparing each constant's code with the argument. For
         * example, fromCode("B") returns LOW_IN_STOCK. A null or unmatched code returns UNKNOWN,
         * because equals(null) is false.
         */
        public static StockStatus fromCode(String code) {
            for (StockStatus status : StockStatus.values()) {
                if (status.code.equals(code)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }
}
