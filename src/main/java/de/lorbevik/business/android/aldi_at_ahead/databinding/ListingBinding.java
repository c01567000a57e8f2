/*
 * Abstract base for the recipe card binding. It keeps four final view references and one bindable
 * ListingItem. A subclass implements setViewModel, and getViewModel reads back the protected
 * field.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a recipe card in the details carousel: the save and saved icons, the badge's close icon,
 * the card's info message and the bound recipe.
 */
public abstract class ListingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView leadingIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView trailingIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

  /**
   * The field is protected so the subclass's setViewModel can store the item. It is null until
   * something sets it.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem mViewModel;

  protected ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView leadingIcon,
      androidx.appcompat.widget.AppCompatImageView trailingIcon,
      androidx.appcompat.widget.AppCompatImageView closeIcon,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.closeIcon = closeIcon;
    this.infoMessage = infoMessage;
  }

  /**
   * There is no behaviour here: what storing the item triggers is defined by the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem viewModel);

  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem getViewModel() {
    // Returns the field as it stands, which may be null, and triggers no rebind.
    return mViewModel;
  }
}
