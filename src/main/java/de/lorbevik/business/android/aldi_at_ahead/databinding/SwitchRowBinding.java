/*
 * Holds a filter row with a label, a subtitle, a SwitchCompat, two constraint layouts and three
 * divider views. It binds one filter text string. The constructor renames several arguments into
 * fields after ViewDataBinding takes the root. The text arrives through the abstract
 * setFilterText.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {


     /**
      * topDivider, bottomDivider and footerDivider are all plain View, filled from the first,
      * fifth and last arguments.
      */
     @NonNull


    public final View topDivider;

     @NonNull


    public final TextView switchLabel;

     @NonNull


    public final ConstraintLayout switchContainer;

     @NonNull


    public final ConstraintLayout filterContainer;

     @NonNull


    public final View bottomDivider;

     @NonNull


    public final TextView subtitleText;

     @NonNull


    public final SwitchCompat filterSwitch;

     @NonNull


    public final View footerDivider;

    /**
     * titleText becomes switchLabel, rootLayout becomes filterContainer and switchCompat becomes
     * filterSwitch. switchContainer and rootLayout share a type, so their order decides which
     * container is which.
     */
    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount

, View topDivider, TextView titleText, ConstraintLayout switchContainer, ConstraintLayout rootLayout, View bottomDivider, TextView subtitleText, SwitchCompat switchCompat, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.switchLabel = titleText;
        this.switchContainer = switchContainer;
        this.filterContainer = rootLayout;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.filterSwitch = switchCompat;
        this.footerDivider = footerDivider;
    }
    public abstract void setFilterText(@Nullable String filterText);

    @Bindable
    protected String mFilterText;
}
