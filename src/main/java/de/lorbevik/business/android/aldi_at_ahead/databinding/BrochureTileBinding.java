/*
 * Gives callers typed access to the views of a brochure tile: the brochure image, a map button, a
 * greeting text and an accessibility view group at the top. The constructor hands the binding
 * component, the root and the count of observed fields to the base. It then stores each view once
 * in a final field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrochureTileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brochureImage;

  @NonNull
  public final android.widget.ImageView mapButton;

  @NonNull
  public final android.widget.TextView greetingText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup topAccessibleView;

  protected BrochureTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView brochureImage,
      android.widget.ImageView mapButton,
      android.widget.TextView greetingText,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup topAccessibleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochureImage = brochureImage;
    this.mapButton = mapButton;
    this.greetingText = greetingText;
    this.topAccessibleView = topAccessibleView;
  }
}
