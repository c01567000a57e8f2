/*
 * Keeps the title text, price text and divider of a catalog row, together with a bindable
 * CatalogAttribute that callers hand over through setCatalogItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView priceText;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute catalogItem;

  /**
   * titleText and priceText share a type, so if their arguments are swapped the code still
   * compiles and the two texts trade places. divider comes before both.
   */
  protected CatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView titleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.priceText = priceText;
  }

  public abstract void setCatalogItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute catalogItem);
}
