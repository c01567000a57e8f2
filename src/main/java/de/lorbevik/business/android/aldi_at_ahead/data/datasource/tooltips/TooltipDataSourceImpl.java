/*
 * Keeps tooltip-shown flags in the injected PreferenceStore, using the tooltip id directly as the
 * preference key.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class TooltipDataSourceImpl implements TooltipDataSource {

    @NonNull
    private PreferenceStore preferences;

    @Inject
    public TooltipDataSourceImpl(@NonNull PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public Single<Boolean> isTooltipShown(@NonNull String tooltipID) {
        // The preference is read at call time, not on subscription. An id that was never written
        // yields false.
        return Single.just(preferences.getBoolean(tooltipID, false));
    }

    @Override
    public Completable setTooltipShown(@NonNull String tooltipID, boolean isShown) {
        // fromAction defers the write until subscription, so the flag is stored only if a caller
        // subscribes. An exception from putBoolean reaches the subscriber as an error.
        return Completable.fromAction(() -> persistTooltipState(tooltipID, isShown));
    }

    private void persistTooltipState(String tooltipID, boolean isShown) throws Exception {
        preferences.putBoolean(tooltipID, isShown);
    }
}
