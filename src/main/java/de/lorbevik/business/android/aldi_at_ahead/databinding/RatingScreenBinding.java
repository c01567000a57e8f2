package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreRightTextView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SeeMoreTextView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.PhotosGridView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel;

/**
 * Abstract holder for the rating layout's views and its four bindable inputs; a subclass supplies
 * the setters and all binding logic.
 */
public abstract class RatingScreenBinding extends ViewDataBinding {

    @NonNull
    public final SeeMoreTextView descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SeeMoreRightTextView moreText;

    @NonNull
    public final View divider;

    @NonNull
    public final AldiLink primaryLink;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final AldiLink secondaryLink;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final PhotosGridView photosGrid;

    /**
     * headerLayout is typed RatingStarsBinding, not a View, so its views are reached through that
     * object.
     */
    @NonNull
    public final RatingStarsBinding headerLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AldiLink tertiaryLink;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countLabel;

    @Bindable
    protected ReviewViewModel ratingViewModel;

    @Bindable
    protected String ratingTitle;

    @Bindable
    protected String ratingBody;

    @Bindable
    protected String ratingDate;

    /**
     * Each argument is stored unchanged in its final field and _localFieldCount goes straight to
     * ViewDataBinding. The nine TextView arguments share one type, so swapping two of them still
     * compiles but wires the wrong view.
     */
    protected RatingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SeeMoreTextView descriptionText,
                                  TextView titleText,
                                  LinearLayout container,
                                  SeeMoreRightTextView moreText,
                                  View divider,
                                  AldiLink primaryLink,
                                  TextView countText,
                                  TextView dateText,
                                  AldiLink secondaryLink,
                                  TextView authorText,
                                  PhotosGridView photosGrid,
                                  RatingStarsBinding headerLayout,
                                  Barrier barrier,
                                  AldiLink tertiaryLink,
                                  TextView statusText,
                                  TextView ratingText,
                                  TextView replyText,
                                  TextView timeText,
                                  TextView countLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.container = container;
        this.moreText = moreText;
        this.divider = divider;
        this.primaryLink = primaryLink;
        this.countText = countText;
        this.dateText = dateText;
        this.secondaryLink = secondaryLink;
        this.authorText = authorText;
        this.photosGrid = photosGrid;
        this.headerLayout = headerLayout;
        this.barrier = barrier;
        this.tertiaryLink = tertiaryLink;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.replyText = replyText;
        this.timeText = timeText;
        this.countLabel = countLabel;
    }

    public abstract void setRatingTitle(@Nullable String ratingTitle);

    public abstract void setRatingBody(@Nullable String ratingBody);

    public abstract void setRatingViewModel(@Nullable ReviewViewModel ratingViewModel);

    public abstract void setRatingDate(@Nullable String ratingDate);
}
