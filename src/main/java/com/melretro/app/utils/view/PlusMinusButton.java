package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import de.lorbevik.business.android.aldi_de.R;

/**
 * A minus and a plus button side by side (ids btn_minus and btn_plus). A click listener set on the
 * group is set on both buttons and tells them apart by id.
 */
public class PlusMinusButton extends LinearLayout {

    public PlusMinusButton(Context context) {
        super(context);
    }

    public PlusMinusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        View minus = findViewById(R.id.btn_minus);
        View plus = findViewById(R.id.btn_plus);
        if (minus != null) {
            minus.setOnClickListener(listener);
        }
        if (plus != null) {
            plus.setOnClickListener(listener);
        }
    }
}
