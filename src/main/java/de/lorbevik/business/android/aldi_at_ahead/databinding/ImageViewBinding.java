/*
 * Exposes the single AppCompatImageView of view_image, and offers a static inflate method that
 * creates the binding through DataBindingUtil.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of view_image, a single image (the product image pager's page).
 */
public abstract class ImageViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once, so the image view is fixed for the binding's lifetime.
    this.image = image;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself. If it is true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.view_image, root, attachToRoot);
  }
}
