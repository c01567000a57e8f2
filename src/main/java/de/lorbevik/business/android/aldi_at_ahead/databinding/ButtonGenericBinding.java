/*
 * Holds references to a button layout's root ConstraintLayout, icon, spacer and label, so
 * subclasses and callers can reach them without lookups.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGenericBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView label;

    /**
     * root2 is the layout stored in the root field, separate from the View root handed to the
     * superclass.
     */
    protected ButtonGenericBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2, ImageView icon, Space spacer, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.icon = icon;
        this.spacer = spacer;
        this.label = label;
    }
}
