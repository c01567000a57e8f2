package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeGreetingsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brochureImage;

  @NonNull
  public final android.widget.ImageView findStoreImage;

  @NonNull
  public final android.widget.TextView greetingsText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup topAccessibleView;

  protected HomeGreetingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView brochureImage,
      android.widget.ImageView findStoreImage,
      android.widget.TextView greetingsText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup topAccessibleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochureImage = brochureImage;
    this.findStoreImage = findStoreImage;
    this.greetingsText = greetingsText;
    this.topAccessibleView = topAccessibleView;
  }
}
