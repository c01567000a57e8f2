/*
 * Binds one title text view to a bindable view model object. The view is fixed when the binding is
 * built, while the view model can be swapped later through its setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;

public abstract class MabeBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This is the only bindable value here. It is null until setMabeViewModel is called.
   */
  @Bindable
  protected SubcategoryViewModel mabeViewModel;

  protected MabeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Null is allowed. Storing the model and refreshing titleText is left to the concrete subclass.
   */
  public abstract void setMabeViewModel(@Nullable SubcategoryViewModel mabeViewModel);
}
