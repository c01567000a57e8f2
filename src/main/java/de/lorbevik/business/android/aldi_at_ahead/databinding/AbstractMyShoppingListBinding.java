/*
 * Holds typed references to the views of the shopping-list screen and one bindable search string,
 * all supplied by a subclass through the constructor. Several parts of the screen come from
 * included layouts and are held as nested bindings, so their views are reached through those
 * bindings rather than as fields here. The search text reaches the layout only through the
 * abstract setSearchText, which that subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMyShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view3;

  /**
   * This and the other fields typed as a Binding class are nested bindings of included layouts,
   * each giving access to its own views.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TextImageTextBinding emptyStateBinding;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText itemEditText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding recyclerViewBinding;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewMyListRecyclerviewBinding offlineBarBinding;

  @NonNull
  public final android.widget.ImageView searchMagIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchSuggestion;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TwoTextBinding textLimitBinding;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.MyListItemBinding freeTextBinding;

  /**
   * This type is written without a package because it resolves to the same databinding package as
   * this class.
   */
  @NonNull
  public final ViewMyListProductItemBinding productItemBinding;

  /**
   * A ViewFlipper shows one of its children at a time, switched by index through
   * setDisplayedChild, so only one of the views it holds is visible at once.
   */
  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view1;

  @Bindable
  protected java.lang.String searchText;

  /**
   * The views are assigned by position, so a subclass must pass them in exactly this order;
   * swapping two parameters of the same type, such as the two ConstraintLayouts, would compile but
   * bind the wrong views.
   */
  protected AbstractMyShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout view3,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TextImageTextBinding emptyStateBinding,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText itemEditText,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding recyclerViewBinding,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewMyListRecyclerviewBinding offlineBarBinding,
      android.widget.ImageView searchMagIcon,
      androidx.constraintlayout.widget.ConstraintLayout searchSuggestion,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TwoTextBinding textLimitBinding,
      android.widget.TextView errorText,
      de.lorbevik.business.android.aldi_at_ahead.databinding.MyListItemBinding freeTextBinding,
      ViewMyListProductItemBinding productItemBinding,
      android.widget.ViewFlipper viewFlipper,
      androidx.appcompat.widget.AppCompatTextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view3 = view3;
    this.emptyStateBinding = emptyStateBinding;
    this.itemEditText = itemEditText;
    this.recyclerViewBinding = recyclerViewBinding;
    this.loader = loader;
    this.offlineBarBinding = offlineBarBinding;
    this.searchMagIcon = searchMagIcon;
    this.searchSuggestion = searchSuggestion;
    this.textLimitBinding = textLimitBinding;
    this.errorText = errorText;
    this.freeTextBinding = freeTextBinding;
    this.productItemBinding = productItemBinding;
    this.viewFlipper = viewFlipper;
    this.view1 = view1;
  }

  public abstract void setSearchText(@Nullable java.lang.String searchText);
}
