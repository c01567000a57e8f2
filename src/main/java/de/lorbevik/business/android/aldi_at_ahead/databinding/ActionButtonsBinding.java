/*
 * Holds direct, non-null references to the views of an action-buttons layout: two dividers, an
 * image, a primary and a secondary button, and a title and a message text. A concrete subclass
 * finds the views and passes them to the protected constructor, which stores each one once.
 * Callers then read the public final fields instead of looking views up by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider
            , View bottomDivider
            , ImageView imageView
            , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
            , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton
            , TextView titleText
            , TextView messageText
    ) {
        // The base constructor must run first. It keeps the binding component, the root view and
        // the count of observed local fields that change tracking relies on.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
