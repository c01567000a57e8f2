/*
 * Holds the views of a promotion card: an image, a CardView, a title, a description, a content
 * layout and a primary and a secondary button. The constructor stores seven references in argument
 * order. No bindable variables are declared, so content is set on the views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class PromoCardBinding extends ViewDataBinding {


     @NonNull


    public final AppCompatImageView image;

     @NonNull


    public final SecondaryButton secondaryButton;

     @NonNull


    public final CardView card;

     /**
      * titleText and descriptionText are plain TextView, both of one type, so their constructor
      * order matters.
      */
     @NonNull


    public final TextView titleText;

     @NonNull


    public final TextView descriptionText;

     @NonNull


    public final ConstraintLayout contentLayout;

     @NonNull


    public final PrimaryButton primaryButton;

    /**
     * The secondary button comes before the primary button in the argument list, and primaryButton
     * is last.
     */
    protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppCompatImageView image, SecondaryButton secondaryButton, CardView card, TextView titleText, TextView descriptionText, ConstraintLayout contentLayout, PrimaryButton primaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
    }
}
