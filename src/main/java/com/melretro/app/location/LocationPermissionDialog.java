/*
 * Shows an alert with a button that opens the app's settings and a cancel button that notifies an
 * optional close listener. show adds the dialog under a fixed tag only when no fragment with that
 * tag is present.
 */
package com.melretro.app.location;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melretro.app.utils.SettingsLauncher;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Explains that the position could not be found and offers the app settings.
 */
public class LocationPermissionDialog extends DialogFragment {

    static final String TAG = "LocationPermissionDialog";

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Held only in this instance, not in the arguments, so a dialog recreated by the framework has
     * none; hence the null check on cancel.
     */
    private OnCloseListener listener;

    public static LocationPermissionDialog getInstance() {
        return new LocationPermissionDialog();
    }

    public void show(FragmentManager fragmentManager, OnCloseListener listener) {
        this.listener = listener;
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.PERMISSION_NO_LOCATION)
                .setPositiveButton(R.string.PERMISSION_SETTINGS, (dialog, which) -> SettingsLauncher.openAppSettings(requireContext()))
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                })
                .create();
    }
}
