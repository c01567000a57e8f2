/*
 * Abstract binding for a review layout, holding eighteen view references and one nested binding
 * for an included stars layout. The views include three link views, text views of two custom "see
 * more" types, a photo grid and a constraint barrier. It also declares four bindable variables: a
 * review view model and title, body and date strings. Concrete subclasses store these through the
 * abstract setters. All view fields are final and assigned once by the protected constructor.
 */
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

public abstract class RatingScreenBinding extends ViewDataBinding {

    /**
     * A custom text view type, not a plain TextView, so its own API is available to callers.
     */
    @NonNull
    public final SeeMoreTextView descriptionText;

    @NonNull
    public final TextView headline;

    @NonNull
    public final LinearLayout helpfulGroup;

    /**
     * A second custom text view type, distinct from the one used for descriptionText.
     */
    @NonNull
    public final SeeMoreRightTextView helpfulText;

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

    /**
     * A custom grid view type, exposed so callers can reach it directly.
     */
    @NonNull
    public final PhotosGridView photosGrid;

    /**
     * A child binding for an included layout, not a view. Its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final RatingStarsBinding headerLayout;

    /**
     * A constraint helper that positions views against the furthest edge of the views it
     * references. It draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AldiLink tertiaryLink;

    @NonNull
    public final TextView reviewSubTitle2;

    @NonNull
    public final TextView reviewSubTitle;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userLikes;

    @Bindable
    protected ReviewViewModel ratingViewModel;

    @Bindable
    protected String ratingTitle;

    @Bindable
    protected String ratingBody;

    @Bindable
    protected String ratingDate;

    /**
     * The views arrive already resolved and cast by the subclass. Each one is stored once, so the
     * fields never change for the lifetime of the binding.
     */
    protected RatingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SeeMoreTextView descriptionText,
                                  TextView headline,
                                  LinearLayout helpfulGroup,
                                  SeeMoreRightTextView helpfulText,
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
                                  TextView reviewSubTitle2,
                                  TextView reviewSubTitle,
                                  TextView reviewText,
                                  TextView timeText,
                                  TextView userLikes) {
        // The parent is initialised before any field is assigned, and _localFieldCount tells it
        // how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.headline = headline;
        this.helpfulGroup = helpfulGroup;
        this.helpfulText = helpfulText;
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
        this.reviewSubTitle2 = reviewSubTitle2;
        this.reviewSubTitle = reviewSubTitle;
        this.reviewText = reviewText;
        this.timeText = timeText;
        this.userLikes = userLikes;
    }

    /**
     * The setters are abstract: which views each value updates is decided by the concrete
     * subclass, and any of the four values may be null.
     */
    public abstract void setRatingTitle(@Nullable String ratingTitle);

    public abstract void setRatingBody(@Nullable String ratingBody);

    public abstract void setRatingViewModel(@Nullable ReviewViewModel ratingViewModel);

    public abstract void setRatingDate(@Nullable String ratingDate);
}
