/*
 * Implements spinner selection callbacks that do nothing beyond the Dynatrace enter and exit hooks
 * wrapped around an empty body in onItemSelected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.adapters;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Dynatrace Instrumentation
        com.dynatrace.android.callback.Callback.onItemSelected_ENTER(view, i);
        // The finally block pairs the exit hook with the enter hook even if the body throws.
        try {
        } finally {
            // Dynatrace Instrumentation
            com.dynatrace.android.callback.Callback.onItemSelected_EXIT();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
