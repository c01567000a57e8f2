/*
 * Abstract base for the binding of a rating filter row. It holds the row's title text, icon,
 * included RatingStarsBinding and root layout, all assigned once by the constructor. It also holds
 * a bindable RatedFacetItem view model that subclasses store through setViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;

public abstract class ViewSubfilterRatingItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RatingStarsBinding offlineBar;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected RatedFacetItem viewModel;
    protected ViewSubfilterRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatImageView icon, RatingStarsBinding offlineBar,
            ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.offlineBar = offlineBar;
        this.root = root;
    }
    public abstract void setViewModel(@Nullable RatedFacetItem viewModel);
}
