/*
 * Connects a tracking switch in an activity to the stored tracking setting. attach builds a
 * presenter that binds the switch and injects the setting helper; both must be in place before
 * bindSwitch reads them. The switch starts checked when tracking is off. On each flip, the
 * presenter stores the new setting and notifies the listener. Nothing is returned to the caller.
 */
package com.melretro.app.tracking;

import android.app.Activity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class TrackingTogglePresenter {

    interface TrackingToggleListener {
        void onTrackingEnabled();

        void onTrackingDisabled();
    }

    @Inject

    TrackingHelper settings;

    private final TrackingToggleListener listener;

    @BindView(R.id.switch_tracking)
    SwitchCompat trackingSwitch;

    private TrackingTogglePresenter(Activity activity, TrackingToggleListener trackingToggleListener) {
        listener = trackingToggleListener;
        ButterKnife.bind(this, activity);
        AppInjector.getComponent().inject(this);
        bindSwitch();
    }

    private void bindSwitch() {
        // Checked means tracking is off. setChecked runs before the change listener is set, so
        // restoring the saved state fires no callback.
        trackingSwitch.setChecked(!settings.isTrackingEnabled());
        trackingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setTrackingEnabled(false);
                listener.onTrackingEnabled();
            } else {
                listener.onTrackingDisabled();
                settings.setTrackingEnabled(true);
            }
        });
    }

    public static void attach(Activity activity, TrackingToggleListener trackingToggleListener) {
        new TrackingTogglePresenter(activity, trackingToggleListener);
    }
}
