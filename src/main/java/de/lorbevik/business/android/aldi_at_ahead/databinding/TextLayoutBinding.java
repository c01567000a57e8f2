/*
 * Abstract binding for a constraint layout with a single message text view. It has no bindable
 * variables, only two final view references set once by the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Both views are stored as passed, after the parent is initialised with the observable field
     * count.
     */
    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout rootLayout,
                                TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
}
