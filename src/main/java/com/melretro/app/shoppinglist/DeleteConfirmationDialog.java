/*
 * Shows a confirmation with a delete button and a cancel button, and reports the choice to the
 * host activity when that activity implements Listener. If the host activity does not implement
 * Listener, the answer is dropped. Both the cancel button and cancelling the dialog, e.g. by back
 * press, end in Listener.onCancel.
 */
package com.melretro.app.shoppinglist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Asks before the selected shopping list items are deleted. The host activity hears the answer as
 * a Listener.
 */
public class DeleteConfirmationDialog extends DialogFragment {

    public static final String TAG = "DeleteConfirmationDialog";

    public interface Listener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }

    /**
     * Looked up on each call rather than stored, so after the activity is recreated the answer
     * reaches the new one; gives null when there is no activity or it isn't a Listener.
     */
    private Listener listener() {
        return getActivity() instanceof Listener ? (Listener) getActivity() : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.SHOPPINGLIST_DELETE_CONFIRMATION)
                .setPositiveButton(R.string.SHOPPINGLIST_DELETE, (dialog, which) -> {
                    if (listener() != null) {
                        listener().onDialogPositiveClick(this);
                    }
                })
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, (dialog, which) -> {
                    if (listener() != null) {
                        listener().onCancel(this);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener() != null) {
            listener().onCancel(this);
        }
    }
}
