/*
 * Holds direct references to an image view, a divider view and a recycler view from one layout. It
 * declares no bindable variable, so their content is set through these public fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageviewSuggestionsList;

  @NonNull
  public final android.view.View myListDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchSuggestionsList;

  /**
   * The arguments after the first three are stored as given in the final fields.
   */
  protected RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageviewSuggestionsList,
      android.view.View myListDivider,
      androidx.recyclerview.widget.RecyclerView searchSuggestionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewSuggestionsList = imageviewSuggestionsList;
    this.myListDivider = myListDivider;
    this.searchSuggestionsList = searchSuggestionsList;
  }
}
