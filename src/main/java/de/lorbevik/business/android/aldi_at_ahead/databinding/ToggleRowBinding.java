/*
 * Wraps an inflated row and the SwitchCompat inside it; instances come only from bind since the
 * constructor is private, and getRoot returns that same root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of view_toggle_row, a switch row of the product details page (notify, special buy and
 * drop-ship toggles).
 */
public final class ToggleRowBinding implements ViewBinding {

    @NonNull
    private final View root;
    @NonNull
    public final SwitchCompat toggleSwitch;

    private ToggleRowBinding(@NonNull View root, @NonNull SwitchCompat toggleSwitch) {
        this.root = root;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View root) {
        // The generic findViewById result is cast to SwitchCompat here, so a view of another type
        // under that id throws ClassCastException.
        return new ToggleRowBinding(root, root.findViewById(R.id.toggle_switch));
    }
}
