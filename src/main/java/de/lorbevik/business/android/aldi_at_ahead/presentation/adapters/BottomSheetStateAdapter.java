package de.lorbevik.business.android.aldi_at_ahead.presentation.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A BottomSheetCallback whose callbacks do nothing, so a caller overrides only the one it needs.
 */
public abstract class BottomSheetStateAdapter extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
