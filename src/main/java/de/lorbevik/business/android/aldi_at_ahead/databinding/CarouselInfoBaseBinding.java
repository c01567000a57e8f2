/*
 * Abstract binding base for a header text view above a recycler view, with one bindable header
 * string. Subclasses implement setHeaderText to store the string and schedule a rebind;
 * getHeaderText only reads the stored field back.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected so the subclass setter can assign it; it stays null until setHeaderText runs.
   */
  @Bindable
  protected java.lang.String mHeaderText;

  protected CarouselInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerText,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
  }

  public abstract void setHeaderText(@Nullable java.lang.String headerText);

  @Nullable
  public java.lang.String getHeaderText() {
    return mHeaderText;
  }
}
