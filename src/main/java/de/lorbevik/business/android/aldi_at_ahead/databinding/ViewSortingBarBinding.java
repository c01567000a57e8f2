/*
 * Abstract binding with an icon and a label plus two bindable nullable Boolean flags, isSelected
 * and enabled, whose setters are abstract.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSortingBarBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;
    // endregion

    @Bindable
    protected Boolean isSelected;

    @Bindable
    protected Boolean enabled;

    /**
     * Neither flag is a constructor argument; both stay null until the concrete subclass's setters
     * run.
     */
    protected ViewSortingBarBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Accepts null as well as true and false, since the flag is a boxed Boolean.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSelected(@Nullable Boolean selected);
}
