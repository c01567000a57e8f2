/*
 * Holds direct references to the seven views of one product row: two guidelines, the image, and
 * four text views for title, price, selected variants and selected additional services. It
 * declares no bindable variable, so any data shown in these views is set through the public fields
 * by the code that uses the binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productPrice;

  @NonNull
  public final android.widget.TextView productSelectedAdditionalServices;

  @NonNull
  public final android.widget.TextView productSelectedVariants;

  @NonNull
  public final android.widget.TextView productTitle;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  /**
   * Subclasses pass in the views they found in the inflated layout. Each view is stored once in a
   * final field, and the component, root and local field count go unchanged to ViewDataBinding.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline endGuideline,
      android.widget.ImageView productImage,
      android.widget.TextView productPrice,
      android.widget.TextView productSelectedAdditionalServices,
      android.widget.TextView productSelectedVariants,
      android.widget.TextView productTitle,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productSelectedAdditionalServices = productSelectedAdditionalServices;
    this.productSelectedVariants = productSelectedVariants;
    this.productTitle = productTitle;
    this.startGuideline = startGuideline;
  }
}
