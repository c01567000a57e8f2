/*
 * Abstract binding for a small form layout: an AppCompat edit text input, an icon, a
 * PrimaryButtonSmall submit button, a ConstraintLayout and three guidelines. It declares no
 * bindable variables and only stores the views it is given.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public abstract class SmallButtonFormBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final PrimaryButtonSmall submitButton;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * The only editable view here; its text is not mirrored into any bindable field of this class.
     */
    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final AppCompatImageView icon;
    // endregion

    // region constructor
    protected SmallButtonFormBinding(Object bindingComponent, View root, int localFieldCount,
                                     PrimaryButtonSmall submitButton, Guideline topGuideline,
                                     ConstraintLayout formLayout, AppCompatEditText input,
                                     Guideline leftGuideline, Guideline rightGuideline, AppCompatImageView icon) {
        // The three Guideline arguments share one type and sit at positions two, six and seven, so
        // passing them in another order compiles but stores the wrong guideline in each field.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.topGuideline = topGuideline;
        this.formLayout = formLayout;
        this.input = input;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.icon = icon;
    }
    // endregion

}
