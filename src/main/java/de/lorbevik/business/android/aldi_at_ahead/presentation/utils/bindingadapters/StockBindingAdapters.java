/*
 * Maps a StockStatus to a stock label and text colour on a TextView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Contains all the binding adapters regarding Stock
 */
public class StockBindingAdapters {

    @BindingAdapter("stockText")
    public static void bindStockText(@NonNull TextView textView, @Nullable StockStatus status) {
        // A null status returns without touching the text or colour.
        if (status == null) {
            return;
        }
        final Context context = textView.getContext();
        final @StringRes int stockTextRes;
        final @ColorRes int stockTextColorRes;
        // Each status picks a string and a colour resource together: AVAILABLE is green, SOLD_OUT
        // red and LOW_STOCK orange, while INVALID_STOCK and EMPTY share one grey label.
        switch (status) {
            case AVAILABLE:
                stockTextRes = R.string.productdetail_instock_label;
                stockTextColorRes = R.color.forest_green;
                break;
            case SOLD_OUT:
                stockTextRes = R.string.soldout_label;
                stockTextColorRes = R.color.red;
                break;
            case LOW_STOCK:
                stockTextRes = R.string.productdetail_lowinstock_label;
                stockTextColorRes = R.color.orange;
                break;
            case INVALID_STOCK:
            case EMPTY:
                stockTextRes = R.string.store_invalidstock_label;
                stockTextColorRes = R.color.aldi_midlight_grey;
                break;
            default:
                // Other values set both ids to 0, so the final locals are assigned on every path.
                stockTextRes = 0;
                stockTextColorRes = 0;
                break;
        }

        // The colour is applied as a ColorStateList, so a selector resource would give
        // state-dependent colours.
        textView.setTextColor(ContextCompat.getColorStateList(context, stockTextColorRes));
        textView.setText(textView.getContext().getString(stockTextRes));
    }

    private StockBindingAdapters() {
    }
}
