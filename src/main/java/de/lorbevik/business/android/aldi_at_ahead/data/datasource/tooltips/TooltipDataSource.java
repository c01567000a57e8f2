/*
 * Declares reactive read and write of a per-id flag that records whether a tooltip has been shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TooltipDataSource {

    Single<Boolean> isTooltipShown(@NonNull String tooltipID);

    Completable setTooltipShown(@NonNull String tooltipID, boolean isShown);
}
