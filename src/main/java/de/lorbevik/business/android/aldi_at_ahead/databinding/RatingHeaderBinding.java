/*
 * Holds a ratings screen: an app bar, a collapsing toolbar, a RecyclerView and two nested binding
 * objects. It also binds a header string and a RatingSummaryViewModel. The constructor stores five
 * references after ViewDataBinding takes the root. The abstract setTitle and setSummary,
 * implemented by a subclass, take the values.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel;

public abstract class RatingHeaderBinding extends ViewDataBinding {


     @NonNull


    public final AppBarLayout appBar;

     /**
      * Holds an IncludedHeroBinding object rather than a view.
      */
     @NonNull


    public final IncludedHeroBinding heroLayout;

     @NonNull


    public final CollapsingToolbarLayout collapsingToolbar;

     @NonNull


    public final RecyclerView recyclerView;

     /**
      * Named ratingSummary but typed ViewSortingBarBinding; it is distinct from the summary view
      * model variable.
      */
     @NonNull


    public final ViewSortingBarBinding ratingSummary;

    protected RatingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppBarLayout appBar, IncludedHeroBinding heroLayout, CollapsingToolbarLayout collapsingToolbar, RecyclerView recyclerView, ViewSortingBarBinding ratingSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.heroLayout = heroLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.ratingSummary = ratingSummary;
    }
     /**
      * The variable is named headerTitle, yet its setter is setTitle, so callers look for
      * setTitle.
      */
     @Bindable

     protected String headerTitle;
     @Bindable

     protected RatingSummaryViewModel summary;
    public abstract void setTitle(@Nullable String headerTitle);

    public abstract void setSummary(@Nullable RatingSummaryViewModel summary);
}
