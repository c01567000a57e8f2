/*
 * Stores a ConstraintLayout container and three ShimmerFrameLayout views in public final fields
 * that subclasses fill through the protected constructor, forwarding the other arguments to
 * ViewDataBinding unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Small content tile placeholder: a container with image, title and subtitle shimmers. */
public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ShimmerFrameLayout imageShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  @NonNull
  public final ShimmerFrameLayout subtitleShimmer;

  protected ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentContainer, ShimmerFrameLayout imageShimmer,
      ShimmerFrameLayout titleShimmer, ShimmerFrameLayout subtitleShimmer) {
    // Arguments are positional, so a subclass must pass the image, title and subtitle shimmers in
    // that order; ShimmerTileBinding supplies them from slots 2 to 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.imageShimmer = imageShimmer;
    this.titleShimmer = titleShimmer;
    this.subtitleShimmer = subtitleShimmer;
  }
}
