/*
 * Declares a warranty screen's binding with six views as final fields. It also holds two bindable
 * values for the layout, a CatalogBanner and a button label. The setters are abstract and left to
 * a subclass. The getters return the protected fields as they stand, which are null until
 * something assigns them.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView durationLabel;

  @NonNull
  public final android.widget.TextView manufacturerLabel;

  @NonNull
  public final android.widget.TextView manufacturerText;

  @NonNull
  public final android.widget.TextView onSaleLabel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton warrantyPortalButton;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner warranty;

  @Bindable
  protected java.lang.String buttonText;

  protected FragmentWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText,
      android.widget.TextView durationLabel,
      android.widget.TextView manufacturerLabel,
      android.widget.TextView manufacturerText,
      android.widget.TextView onSaleLabel,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton warrantyPortalButton) {
    // The base state is set up before the six views are stored, and none of the views can be
    // reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.durationLabel = durationLabel;
    this.manufacturerLabel = manufacturerLabel;
    this.manufacturerText = manufacturerText;
    this.onSaleLabel = onSaleLabel;
    this.warrantyPortalButton = warrantyPortalButton;
  }

  public abstract void setWarranty(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner warranty);

  /**
   * Returns the field directly, with no default substituted for null.
   */
  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner getWarranty() {
    return warranty;
  }

  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  @Nullable
  public java.lang.String getButtonText() {
    return buttonText;
  }
}
