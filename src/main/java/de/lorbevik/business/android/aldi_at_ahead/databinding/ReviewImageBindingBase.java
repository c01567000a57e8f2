/*
 * Stores a single PhotoView from the PhotoView library as a public final field, set by the
 * protected constructor, and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewImageBindingBase extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView reviewImageViewer;

  protected ReviewImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.chrisbanes.photoview.PhotoView reviewImageViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewImageViewer = reviewImageViewer;
  }
}
