/*
 * Holds one reference, the container view for search suggestions. It is final and non-null and is
 * passed in once through the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionContainerView;

public abstract class SearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final SearchSuggestionContainerView suggestionContainer;

  /**
   * The base binding gets the first three arguments before the container is stored.
   */
  protected SearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchSuggestionContainerView suggestionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionContainer = suggestionContainer;
  }
}
