/*
 * Dialog fragment that tells the user reminders are due. The caller passes a listener through
 * show, and both buttons report back through it. The positive button also asks the listener to
 * open the overview.
 */
package com.melretro.app.reminder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Tells the user that reminders are due and offers the reminder overview.
 */
public class ReminderDialog extends DialogFragment {

    /**
     * Fragment tag under which show adds the dialog.
     */
    static final String TAG = "ReminderDialog";

    public interface ReminderDialogListener {
        void onClose();

        void onShowOverview();
    }

    /**
     * Held only in this instance field, not in the arguments. A fragment recreated from saved
     * state therefore has a null listener, and its buttons just close the dialog.
     */
    private ReminderDialogListener listener;

    public static ReminderDialog getInstance() {
        return new ReminderDialog();
    }

    public void show(FragmentManager fragmentManager, ReminderDialogListener listener) {
        this.listener = listener;
        show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.REMINDER_DIALOG_TITLE)
                .setMessage(R.string.REMINDER_DIALOG_MESSAGE)
                .setPositiveButton(R.string.REMINDER_DIALOG_SHOW_OVERVIEW, (dialog, which) -> {
                    if (listener != null) {
                        // The overview request comes before onClose, so the listener always sees
                        // both calls in that order.
                        listener.onShowOverview();
                        listener.onClose();
                    }
                })
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                })
                .create();
    }
}
