/*
 * Shows a dialog-sized window with a fixed title string and one button, and finishes itself when
 * the button is pressed. It keeps no state and sets no result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;
import de.lorbevik.business.android.aldi_de.R;

public class TamperDetectionActivity extends HiltTamperDetectionActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TamperDetectionActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_tamper_detection);

        // Portrait is forced only below Android O; on O and later the orientation is left as it
        // is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width, with the height wrapping the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Touching outside the window does not finish the activity.
        setFinishOnTouchOutside(false);

        TextView title = findViewById(androidx.media.R.id.title);
        title.setText(getString(R.string.tamperdetection_label_title));

        PrimaryButtonSmall primaryButtonSmall = findViewById(R.id.button);
        // finish() sits in try/finally so the exit hook runs even if finish() throws.
        primaryButtonSmall.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                finish();
            } finally {
                Callback.onClick_EXIT();
            }
        });
    }
}
