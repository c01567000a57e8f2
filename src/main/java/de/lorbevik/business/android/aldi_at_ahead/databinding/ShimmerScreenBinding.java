/*
 * Exposes a placeholder layout made of five ShimmerFrameLayout blocks positioned in a
 * ConstraintLayout against a top Guideline. The class only holds the references; starting or
 * stopping the shimmer effect is left to code that uses these fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * A Guideline takes no space on screen; it only serves as an anchor for the constraints of other
   * views.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  @NonNull
  public final ShimmerFrameLayout shimmerThird;

  @NonNull
  public final ShimmerFrameLayout shimmerFourth;

  @NonNull
  public final ShimmerFrameLayout shimmerFifth;

  /**
   * The five shimmer blocks are passed first to fifth and stored in that order.
   */
  protected ShimmerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, Guideline topGuideline, ShimmerFrameLayout shimmerFirst,
      ShimmerFrameLayout shimmerSecond, ShimmerFrameLayout shimmerThird,
      ShimmerFrameLayout shimmerFourth, ShimmerFrameLayout shimmerFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.topGuideline = topGuideline;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
    this.shimmerFourth = shimmerFourth;
    this.shimmerFifth = shimmerFifth;
  }
}
