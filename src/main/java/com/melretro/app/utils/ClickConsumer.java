package com.melretro.app.utils;

import android.view.View;

/**
 * Swallows clicks, so views beneath the clicked one are not reached.
 */
public class ClickConsumer implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
