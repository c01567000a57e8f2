/*
 * Abstract binding base for a product image viewer. It holds the image, a back button and
 * offlineOnlineBanner, which is a nested ViewModelBinding rather than a view. That gives callers
 * the included layout's own binding and its fields. The constructor stores all three as final
 * fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProductImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineOnlineBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  protected BaseProductImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineOnlineBanner,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.appcompat.widget.AppCompatImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.image = image;
    this.backButton = backButton;
  }
}
