/*
 * Abstract binding for a layout with a title text, a ScrollView, a LinearLayout, a body text and a
 * PrimaryButton, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ScrollableTextBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final PrimaryButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView bodyText;
    // endregion

    // region constructor
    protected ScrollableTextBinding(Object bindingComponent, View root, int localFieldCount,
                                    PrimaryButton button, TextView titleText, ScrollView scrollView,
                                    LinearLayout contentLayout, TextView bodyText) {
        // Views arrive in the order button, title, scroll view, content layout, body; titleText
        // and bodyText share a type, so swapping them compiles but shows text in the wrong place.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
    }
    // endregion

}
