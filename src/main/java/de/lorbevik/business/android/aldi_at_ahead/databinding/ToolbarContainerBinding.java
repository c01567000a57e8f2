/*
 * Holds the views of a screen with a toolbar, a search bar provided by a nested binding, a frame
 * container and a root layout. Every reference is final and non-null and is passed in once through
 * the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * This is a nested binding for an included search bar layout, not a view. Its views and
   * variables are reached through it.
   */
  @NonNull
  public final ViewModelBinding searchBar;

  @NonNull
  public final AldiToolbar toolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The four components are stored by position after the base binding is set up.
   */
  protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ViewModelBinding searchBar, AldiToolbar toolbar,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }
}
