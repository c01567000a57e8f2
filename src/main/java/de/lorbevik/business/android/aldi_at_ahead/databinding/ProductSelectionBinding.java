/*
 * Base binding for a selectable product tile that has an image and a check box and is bound to one
 * MabeItem. Subclasses implement setViewModel and push the item into the views, and getViewModel
 * reads back the stored field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  /**
   * Stays null until a subclass stores an item, and getViewModel returns it as it is.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem viewModel;

  protected ProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView productImage,
      androidx.appcompat.widget.AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.checkBox = checkBox;
  }

  /**
   * Subclasses store the item and decide which views it updates. Null is allowed.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem viewModel);

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem getViewModel() {
    return viewModel;
  }
}
