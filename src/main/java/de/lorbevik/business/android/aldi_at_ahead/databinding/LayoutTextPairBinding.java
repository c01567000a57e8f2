/*
 * Abstract binding that exposes a label text view and a constraint layout container, with no
 * bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextPairBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;
    // endregion

    // region constructor
    protected LayoutTextPairBinding(Object bindingComponent, View root, int localFieldCount,
                                    ConstraintLayout container, TextView label) {
        // Both views are stored once in final fields; the root and localFieldCount go to
        // ViewDataBinding, which tracks that many observable local fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
    // endregion
}
