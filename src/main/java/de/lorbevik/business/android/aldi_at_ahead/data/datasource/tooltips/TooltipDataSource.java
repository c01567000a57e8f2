package de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips;

import androidx.annotation.NonNull;

import io.reactivex.b;
import io.reactivex.t;

/**
 * Shown state per tooltip, keyed by its ID.
 */
public interface TooltipDataSource {

    t<Boolean> isTooltipShown(@NonNull String tooltipID);

    b setTooltipShown(@NonNull String tooltipID, boolean isShown);
}
