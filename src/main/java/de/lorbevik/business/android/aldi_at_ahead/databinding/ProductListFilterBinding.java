/*
 * Abstract binding base exposing four views as public final fields assigned once: a constraint
 * Barrier, a ProductListFilterCustomView, the ConstraintLayout container and a resultCount
 * TextView.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView;

public abstract class ProductListFilterBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProductListFilterCustomView filterView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView resultCount;

  /**
   * Each argument is stored in the field of the same name, in the order barrier, filterView,
   * container, resultCount.
   */
  protected ProductListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ProductListFilterCustomView filterView, ConstraintLayout container,
      TextView resultCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.filterView = filterView;
    this.container = container;
    this.resultCount = resultCount;
  }
}
