/*
 * Abstract binding that holds typed, final references to the views of a card layout: the card, two
 * guidelines, title and subtitle text, two constraint layouts and an image. It declares no
 * bindable variables, so its only work is passing the root and local field count up to
 * ViewDataBinding and storing the views it receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final CardView card;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ImageView image;
    // endregion

    protected CardDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                CardView card, Guideline topGuideline, Guideline bottomGuideline,
                                TextView titleText, TextView subtitleText,
                                ConstraintLayout leftLayout, ConstraintLayout rightLayout,
                                ImageView image) {
        // Each view is assigned once and cannot be replaced, so the references stay tied to this
        // root for the binding's whole life.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.image = image;
    }
}
