/*
 * Shows a dialog saying the in-app browser can't handle a file upload. Its positive button opens
 * the page's URL in whatever app handles ACTION_VIEW for it.
 */
package com.melretro.app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Tells that the page needs a file upload the in-app browser cannot do, and offers the external
 * browser.
 */
public class ErrorDialogFragment extends DialogFragment {

    public static final String TAG = "ErrorDialogFragment";
    private static final String ARG_URL = "url";

    /**
     * Use this to create the fragment rather than the constructor, because onCreateDialog reads
     * the URL back from the arguments.
     */
    public static ErrorDialogFragment newInstance(String url) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        // The arguments bundle survives when the framework recreates the fragment, for example on
        // rotation, so the URL is still there afterwards.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        final String url = requireArguments().getString(ARG_URL);
        // The cancel button has no listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.BROWSER_FILE_UPLOAD_NOT_SUPPORTED)
                .setPositiveButton(R.string.BROWSER_OPEN_EXTERNAL, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, null)
                .create();
    }
}
