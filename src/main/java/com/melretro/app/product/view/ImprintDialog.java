package com.melretro.app.product.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.melretro.app.utils.ActivityHelper;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Shows the imprint note that explains the asterisk of limited products. The callback runs each
 * time the dialog is shown.
 */
public class ImprintDialog {

    public interface OnShownListener {
        void onShown();
    }

    private Activity activity;
    private final OnShownListener listener;
    private AlertDialog dialog;

    public ImprintDialog(Activity activity, OnShownListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        if (ActivityHelper.isClosing(activity) || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.IMPRINT_TITLE)
                .setMessage(R.string.PRODUCTLIST_IMPRINT_TEXT)
                .setPositiveButton(R.string.BUTTON_TITLE_OK, null)
                .create();
        dialog.show();
        if (listener != null) {
            listener.onShown();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Dismisses the dialog and lets go of the activity. */
    public void release() {
        dismiss();
        activity = null;
    }
}
