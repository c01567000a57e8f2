package de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import io.reactivex.b;
import io.reactivex.t;

import javax.inject.Inject;

public class TooltipDataSourceImpl implements TooltipDataSource {

    @NonNull
    private PreferenceStore preferences;

    @Inject
    public TooltipDataSourceImpl(@NonNull PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public t<Boolean> isTooltipShown(@NonNull String tooltipID) {
        // Each ID is its own preference key. An ID never stored reads as false.
        return t.s(preferences.getBoolean(tooltipID, false));
    }

    @Override
    public b setTooltipShown(@NonNull String tooltipID, boolean isShown) {
        // Nothing is written until the returned value's code runs.
        return b.p(() -> persistTooltipState(tooltipID, isShown));
    }

    private void persistTooltipState(String tooltipID, boolean isShown) throws Exception {
        preferences.putBoolean2(tooltipID, isShown);
    }
}
