/*
 * Gives typed access to a removal sheet's title TextView and its three buttons: one removes the
 * selection, one removes everything and one cancels. A subclass finds the views and passes them to
 * the constructor. The fields are final and there are no bindable variables, so callers set
 * listeners and texts directly on these views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRemoveSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRemoveAlertTitle;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton btnRemoveAlertRemoveSelected;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton btnRemoveAlertRemoveAll;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton btnRemoveAlertCancel;

  protected FragmentRemoveSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRemoveAlertTitle,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton btnRemoveAlertRemoveSelected,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton btnRemoveAlertRemoveAll,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton btnRemoveAlertCancel) {
    // The ViewDataBinding state is built before the four views are stored, and the views stay
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemoveAlertTitle = tvRemoveAlertTitle;
    this.btnRemoveAlertRemoveSelected = btnRemoveAlertRemoveSelected;
    this.btnRemoveAlertRemoveAll = btnRemoveAlertRemoveAll;
    this.btnRemoveAlertCancel = btnRemoveAlertCancel;
  }
}
