/*
 * Gives a list row's binding typed access to its carousel view. The constructor hands the
 * component, the root and the observed-field count to the base, and keeps the carousel as it was
 * passed.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a list row that holds one details carousel.
 */
public abstract class CarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel;

  protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }
}
