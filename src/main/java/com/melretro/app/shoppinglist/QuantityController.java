/*
 * Holds the quantity limits and a click listener that steps a number shown in a TextView, which is
 * read and written with the given NumberFormat.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_de.R;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Changes a quantity shown in a text view with a minus and a plus button.
 */
public final class QuantityController {

    /**
     * The listener keeps the quantity in this range, 1 to 999 inclusive.
     */
    static final int MIN_QUANTITY = 1;
    static final int MAX_QUANTITY = 999;

    private QuantityController() {
    }

    /** Counts the quantity down (btn_minus, not below 1) or up (btn_plus) and reports the change. */
    public static class QuantityChangeListener implements View.OnClickListener {

        private final TextView quantityView;
        private final NumberFormat format;
        private final Runnable onChanged;

        public QuantityChangeListener(TextView quantityView, NumberFormat format, Runnable onChanged) {
            this.quantityView = quantityView;
            this.format = format;
            this.onChanged = onChanged;
        }

        @Override
        public void onClick(View view) {
            int quantity;
            try {
                quantity = format.parse(quantityView.getText().toString()).intValue();
            } catch (ParseException e) {
                // Unreadable text counts as the minimum, so plus then shows 2, while minus gives
                // 0, which is clamped back to 1 and so changes nothing.
                quantity = MIN_QUANTITY;
            }
            // Any view other than btn_minus counts as the plus button.
            int changed = view.getId() == R.id.btn_minus ? quantity - 1 : quantity + 1;
            changed = Math.max(MIN_QUANTITY, Math.min(MAX_QUANTITY, changed));
            // At a limit the clamp restores the old value, e.g. 999 plus gives 1000, clamped to
            // 999, so neither the text nor onChanged is touched.
            if (changed != quantity) {
                quantityView.setText(format.format(changed));
                onChanged.run();
            }
        }
    }
}
