/*
 * Exposes the views of a store layout as public final fields: guidelines, dividers, content and
 * status containers, name, address and distance texts, an opening-times item container and the
 * enclosing scroll view. A subclass resolves the views and passes them to the protected
 * constructor, which stores each one once after the base ViewDataBinding setup. Callers then read
 * the fields rather than searching the hierarchy by id.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StoreOpeningTimesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final android.view.View dividerBottom;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusLayout;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer openingTimes;

    @NonNull
    public final android.widget.TextView distanceText;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    /**
     * Arguments bind by position. Three share the Guideline type, two the ConstraintLayout type
     * and three the TextView type, so a reordering would still compile but would put views in the
     * wrong fields.
     */
    protected StoreOpeningTimesBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline startGuideline
        , android.view.View divider
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View dividerBottom
        , android.widget.TextView nameText
        , android.widget.TextView addressText
        , androidx.constraintlayout.widget.ConstraintLayout statusLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer openingTimes
        , android.widget.TextView distanceText
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.constraintlayout.widget.Guideline bottomGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.addressText = addressText;
        this.statusLayout = statusLayout;
        this.openingTimes = openingTimes;
        this.distanceText = distanceText;
        this.scrollView = scrollView;
        this.bottomGuideline = bottomGuideline;
    }

}
