/*
 * Holds the main screen's views: an outer ConstraintLayout, a FrameLayout content area, a footer
 * ConstraintLayout, a NavigationBar and a FloatingActionButton. It has no bindable variables, so
 * the views are updated by code that holds this binding. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each of the five views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, FrameLayout contentFrame,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar,
      com.google.android.material.floatingactionbutton.FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentFrame = contentFrame;
    this.footer = footer;
    this.navigationBar = navigationBar;
    this.fab = fab;
  }
}
