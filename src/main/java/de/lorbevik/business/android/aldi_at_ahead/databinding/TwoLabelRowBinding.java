/*
 * Holds an icon and two text labels, binding the labels to two String variables. The constructor
 * renames primaryLabel to titleText and secondaryLabel to subtitleText.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * An icon with two labels. The strings arrive through setTitle and setSubtitle, which
 * both accept null. The icon has no variable.
 */
public abstract class TwoLabelRowBinding extends ViewDataBinding {


     @NonNull


    public final AppCompatImageView icon;

     @NonNull


    public final TextView titleText;

     @NonNull


    public final TextView subtitleText;

    /**
     * primaryLabel and secondaryLabel are both TextView, so reversing them compiles but swaps
     * title and subtitle.
     */
    protected TwoLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppCompatImageView icon, TextView primaryLabel, TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = primaryLabel;
        this.subtitleText = secondaryLabel;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Backs setTitle and setSubtitle; protected, so subclasses and this package may read them.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
}
