/*
 * Holds the three views of a debug screen as public final fields set once through the constructor:
 * an environment spinner, a toggle button and a list. No variables are declared here.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DebugInformationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner environmentSpinner;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton toggleButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infoList;

  /**
   * Subclasses must pass the views in this order: spinner, toggle button, then list.
   */
  protected DebugInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatSpinner environmentSpinner,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton toggleButton,
      androidx.recyclerview.widget.RecyclerView infoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentSpinner = environmentSpinner;
    this.toggleButton = toggleButton;
    this.infoList = infoList;
  }
}
