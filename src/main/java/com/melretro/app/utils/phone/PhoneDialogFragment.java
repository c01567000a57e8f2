/*
 * Confirmation dialog for calling a number. newInstance stores the number in the fragment
 * arguments, and onCreateDialog reads it back and shows it as the message. OK hands the number to
 * the host activity if that activity implements PhoneDialogListener; Cancel only closes the
 * dialog.
 */
package com.melretro.app.utils.phone;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Asks whether to call the given number. The host activity receives the choice as a
 * PhoneDialogListener.
 */
public class PhoneDialogFragment extends DialogFragment {

    public static final String TAG = "PhoneDialogFragment";
    private static final String ARG_PHONE = "phone";

    public interface PhoneDialogListener {
        void onPhoneNumberSelected(String phoneNumber);
    }

    /**
     * The number travels in the arguments rather than a field because arguments are restored when
     * the fragment is recreated, e.g. after rotation.
     */
    public static PhoneDialogFragment newInstance(String phoneNumber) {
        PhoneDialogFragment fragment = new PhoneDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String phone = requireArguments().getString(ARG_PHONE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.STORELOCATOR_CALL_STORE)
                .setMessage(phone)
                .setPositiveButton(R.string.BUTTON_TITLE_OK, (dialog, which) -> {
                    // The host is checked at click time, so a host that does not implement the
                    // listener gets no callback and nothing fails.
                    if (getActivity() instanceof PhoneDialogListener) {
                        ((PhoneDialogListener) getActivity()).onPhoneNumberSelected(phone);
                    }
                })
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, null)
                .create();
    }
}
