/*
 * Abstract binding base for a photo preview screen. It holds a zoomable PhotoView image, a loader
 * animation, next and previous text views, a container layout and two plain views. The constructor
 * hands the binding component, root and field count to ViewDataBinding and keeps each view in a
 * public final field. A subclass supplies the views in the order of the parameters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BasePhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView image;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderAnimation;

  @NonNull
  public final android.widget.TextView pdfNextTextview;

  @NonNull
  public final android.widget.TextView pdfPreviousTextview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.view.View shadowSpace;

  @NonNull
  public final android.view.View view;

  /**
   * Parameter order has to match the subclass call. Four of the views share the View or TextView
   * type, so a swap would not fail and would quietly attach the wrong view.
   */
  protected BasePhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.chrisbanes.photoview.PhotoView image,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderAnimation,
      android.widget.TextView pdfNextTextview,
      android.widget.TextView pdfPreviousTextview,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.view.View shadowSpace,
      android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.loaderAnimation = loaderAnimation;
    this.pdfNextTextview = pdfNextTextview;
    this.pdfPreviousTextview = pdfPreviousTextview;
    this.container = container;
    this.shadowSpace = shadowSpace;
    this.view = view;
  }
}
