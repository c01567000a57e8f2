/*
 * Holds final references to a search icon and the editable search input of one layout, set once by
 * the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Forwards the first three arguments to ViewDataBinding; the icon must come before the input.
   */
  protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchIcon, AppCompatEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }
}
