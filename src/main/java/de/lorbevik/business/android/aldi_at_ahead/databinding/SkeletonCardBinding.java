package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Loading placeholder card built from shimmer frames and nested shimmer bindings. It declares no
 * bindable variables.
 */
public abstract class SkeletonCardBinding extends ViewDataBinding {


     @NonNull


    public final LinearLayoutCompat container;

     /**
      * firstShimmerScreen and secondShimmerScreen share a type, so the constructor argument order
      * decides which nested layout each name holds.
      */
     @NonNull


    public final ShimmerScreenBinding firstShimmerScreen;

     @NonNull


    public final ShimmerScreenBinding secondShimmerScreen;

     @NonNull


    public final ShimmerFrameLayout shimmerFrame;

     @NonNull


    public final ShimmerLayoutBinding shimmerLayout;

     @NonNull


    public final ShimmerPlaceholderBinding placeholder;

     @NonNull


    public final ConstraintLayout contentLayout;

     @NonNull


    public final CardView card;

     @NonNull


    public final View divider;

     @NonNull


    public final ShimmerFrameLayout bottomShimmer;

    protected SkeletonCardBinding(Object _bindingComponent, View _root, int _localFieldCount

, LinearLayoutCompat container, ShimmerScreenBinding firstShimmerScreen, ShimmerScreenBinding secondShimmerScreen, ShimmerFrameLayout shimmerFrame, ShimmerLayoutBinding shimmerLayout, ShimmerPlaceholderBinding placeholder, ConstraintLayout contentLayout, CardView card, View divider, ShimmerFrameLayout bottomShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstShimmerScreen = firstShimmerScreen;
        this.secondShimmerScreen = secondShimmerScreen;
        this.shimmerFrame = shimmerFrame;
        this.shimmerLayout = shimmerLayout;
        this.placeholder = placeholder;
        this.contentLayout = contentLayout;
        this.card = card;
        this.divider = divider;
        this.bottomShimmer = bottomShimmer;
    }
}
