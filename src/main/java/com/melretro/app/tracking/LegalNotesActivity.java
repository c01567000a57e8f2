/*
 * Shows the legal notes screen in the in-app browser with its own layout, and reports to tracking
 * under the category from the tracking_category_more string. After the base onCreate has run, it
 * attaches a tracking switch, and each flip of that switch is recorded as a tracking action.
 */
package com.melretro.app.tracking;

import android.os.Bundle;

import com.melretro.app.browser.InAppBrowserActivity;

import de.lorbevik.business.android.aldi_de.R;

public class LegalNotesActivity extends InAppBrowserActivity {

    /**
     * Attaches the tracking toggle switch and tracks its changes.
     */
    private void setupToolsStub() {
        // The presenter is not kept here; the switch's change listener holds the only reference to
        // it.
        TrackingTogglePresenter.attach(this, new TrackingTogglePresenter.TrackingToggleListener() {
            @Override
            public void onTrackingDisabled() {
                trackAction(getString(R.string.tracking_action_analytics_toggle_off));
            }

            @Override
            public void onTrackingEnabled() {
                trackAction(getString(R.string.tracking_action_analytics_toggle_on));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.legal_notes_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolsStub();
    }
}
