/*
 * Holds the views of a loading placeholder layout: a LinearLayout container and six
 * ShimmerFrameLayout views from the Shimmer library, each in a public final field. Subclasses pass
 * the views through the protected constructor in the order first to sixth. The binding component,
 * root and local field count go to ViewDataBinding, and no binding logic is added.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerLayoutPlpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout shimmerContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSecond;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerThird;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFourth;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFifth;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSixth;

  protected ShimmerLayoutPlpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout shimmerContainer,
      com.facebook.shimmer.ShimmerFrameLayout shimmerFirst,
      com.facebook.shimmer.ShimmerFrameLayout shimmerSecond,
      com.facebook.shimmer.ShimmerFrameLayout shimmerThird,
      com.facebook.shimmer.ShimmerFrameLayout shimmerFourth,
      com.facebook.shimmer.ShimmerFrameLayout shimmerFifth,
      com.facebook.shimmer.ShimmerFrameLayout shimmerSixth) {
    // The parent constructor runs first, then the seven views are stored; as final fields they
    // cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainer = shimmerContainer;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
    this.shimmerFourth = shimmerFourth;
    this.shimmerFifth = shimmerFifth;
    this.shimmerSixth = shimmerSixth;
  }
}
