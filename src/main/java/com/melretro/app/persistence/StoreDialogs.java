/*
 * Shows one alert dialog whose positive button opens StorefinderOverviewActivity and whose
 * negative button only closes it.
 */
package com.melretro.app.persistence;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Asks the user on the first visit to find their store, and opens the store finder.
 */
public class StoreDialogs extends DialogFragment {

    static final String TAG = "StoreDialogs";

    public static void show(FragmentManager fragmentManager) {
        // The tag lookup keeps a second call from stacking another copy while one is already
        // added.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            new StoreDialogs().show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built anew whenever the fragment is recreated, so all its text comes from
        // resources and nothing needs saving.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.STORELOCATOR_TITLE)
                .setMessage(R.string.HOME_STORE_DIALOG_MESSAGE)
                .setPositiveButton(R.string.HOME_STORE_DIALOG_OPEN, (dialog, which) ->
                        startActivity(new Intent(getActivity(), StorefinderOverviewActivity.class)))
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, null)
                .create();
    }
}
