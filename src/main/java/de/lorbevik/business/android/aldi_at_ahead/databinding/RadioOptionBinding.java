/*
 * Abstract binding for a radio option row with a label and a radio button, whose bindable option
 * view model is set through the abstract setOption.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel;

public abstract class RadioOptionBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final TextView label;

    @NonNull
    public final RadioButton radio;
    // endregion

    // region main components
    @Bindable
    protected MultiLanguageListViewModel option;
    // endregion

    // region constructor
    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView label, RadioButton radio) {
        // option is not passed in; it stays null until setOption runs, and how the label and radio
        // reflect it is up to the concrete subclass.
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.radio = radio;
    }
    // endregion

    public abstract void setOption(@Nullable MultiLanguageListViewModel option);
}
