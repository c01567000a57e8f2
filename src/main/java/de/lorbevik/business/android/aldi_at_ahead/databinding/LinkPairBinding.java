/*
 * Abstract binding for a layout with two link views and a hint text view, each held in a final
 * field assigned once by the constructor. It also declares two bindable string labels, which
 * concrete subclasses store through the abstract setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class LinkPairBinding extends ViewDataBinding {

    @NonNull
    public final AldiLink primaryLink;

    @NonNull
    public final AldiLink secondaryLink;

    @NonNull
    public final TextView hintText;

    @Bindable
    protected String firstLabel;

    /**
     * Same rule as firstLabel: a subclass's setSecondLabel stores it, and the value may be null.
     */
    @Bindable
    protected String secondLabel;

    protected LinkPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AldiLink primaryLink,
                              AldiLink secondaryLink,
                              TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLink = primaryLink;
        this.secondaryLink = secondaryLink;
        this.hintText = hintText;
    }

    public abstract void setFirstLabel(@Nullable String firstLabel);

    public abstract void setSecondLabel(@Nullable String secondLabel);
}
