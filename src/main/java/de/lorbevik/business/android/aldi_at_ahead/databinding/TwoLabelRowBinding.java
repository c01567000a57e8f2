package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * An icon with two labels. The strings arrive through setPrimaryText and setSecondaryText, which
 * both accept null. The icon has no variable.
 */
public abstract class TwoLabelRowBinding extends ViewDataBinding {


     @NonNull


    public final AppCompatImageView icon;

     @NonNull


    public final TextView primaryLabel;

     @NonNull


    public final TextView secondaryLabel;

    protected TwoLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppCompatImageView icon, TextView primaryLabel, TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;
}
