/*
 * Holds a placeholder layout of one ConstraintLayout and two ShimmerFrameLayout views. The
 * constructor maps its differently named arguments onto the fields after ViewDataBinding takes the
 * root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {


     @NonNull


    public final ConstraintLayout contentContainer;

     @NonNull


    public final ShimmerFrameLayout titleShimmer;

     @NonNull


    public final ShimmerFrameLayout subtitleShimmer;

    /**
     * Argument names differ from fields: rootLayout becomes contentContainer, firstShimmer becomes
     * titleShimmer and secondShimmer becomes subtitleShimmer. Swapping the two shimmers still
     * compiles.
     */
    protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount

, ConstraintLayout rootLayout, ShimmerFrameLayout firstShimmer, ShimmerFrameLayout secondShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = rootLayout;
        this.titleShimmer = firstShimmer;
        this.subtitleShimmer = secondShimmer;
    }
}
