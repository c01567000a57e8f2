/*
 * Holds a loading skeleton card. It combines plain views with nested ShimmerScreenBinding,
 * ShimmerLayoutBinding and ShimmerPlaceholderBinding objects. The constructor stores ten
 * references after ViewDataBinding takes the root, renaming most arguments on the way. No bindable
 * variables are declared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SkeletonCardBinding extends ViewDataBinding {


     @NonNull


    public final LinearLayoutCompat carouselList;

     /**
      * firstCarouselItem and secondCarouselItem share a type, so the constructor argument order
      * decides which nested layout each name holds.
      */
     @NonNull


    public final ShimmerScreenBinding firstCarouselItem;

     @NonNull


    public final ShimmerScreenBinding secondCarouselItem;

     /**
      * carouselTitle and genericPlaceholder are both ShimmerFrameLayout, taken from the fourth and
      * last arguments.
      */
     @NonNull


    public final ShimmerFrameLayout carouselTitle;

     /**
      * Holds the nested ShimmerLayoutBinding, whose contentContainer, titleShimmer and
      * subtitleShimmer are reached through this field.
      */
     @NonNull


    public final ShimmerLayoutBinding largeContent;

     @NonNull


    public final ShimmerPlaceholderBinding smallContent;

     @NonNull


    public final ConstraintLayout rootContainer;

     @NonNull


    public final CardView card;

     @NonNull


    public final View divider;

     @NonNull


    public final ShimmerFrameLayout genericPlaceholder;

    /**
     * Mapping by position: container becomes carouselList, shimmerFrame becomes carouselTitle,
     * shimmerLayout becomes largeContent, placeholder becomes smallContent, contentLayout becomes
     * rootContainer and bottomShimmer becomes genericPlaceholder.
     */
    protected SkeletonCardBinding(Object _bindingComponent, View _root, int _localFieldCount

, LinearLayoutCompat container, ShimmerScreenBinding firstShimmerScreen, ShimmerScreenBinding secondShimmerScreen, ShimmerFrameLayout shimmerFrame, ShimmerLayoutBinding shimmerLayout, ShimmerPlaceholderBinding placeholder, ConstraintLayout contentLayout, CardView card, View divider, ShimmerFrameLayout bottomShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselList = container;
        this.firstCarouselItem = firstShimmerScreen;
        this.secondCarouselItem = secondShimmerScreen;
        this.carouselTitle = shimmerFrame;
        this.largeContent = shimmerLayout;
        this.smallContent = placeholder;
        this.rootContainer = contentLayout;
        this.card = card;
        this.divider = divider;
        this.genericPlaceholder = bottomShimmer;
    }
}
