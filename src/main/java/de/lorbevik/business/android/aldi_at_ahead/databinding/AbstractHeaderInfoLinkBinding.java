/*
 * Holds the views of a header with a title, an info text and a link inside a RelativeLayout, as
 * passed in by a subclass. It declares no bindable variable and no abstract setter, so it only
 * gives typed access to these views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderInfoLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView headerInfo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink headerLink;

  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * _root and _localFieldCount go to ViewDataBinding unchanged; each view is stored in the field
   * of the same name.
   */
  protected AbstractHeaderInfoLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView headerInfo,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink headerLink,
      android.widget.TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerInfo = headerInfo;
    this.headerLink = headerLink;
    this.headerTitle = headerTitle;
  }
}
