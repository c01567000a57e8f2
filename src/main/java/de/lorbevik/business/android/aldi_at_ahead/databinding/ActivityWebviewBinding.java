/*
 * Keeps a toolbar, a WebView, and a loader with its overlay as final references, assigned once
 * when a subclass constructs the binding. There are no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.view.View loaderOverlay;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderView;

  /**
   * Arguments must come as toolbar, webView, loaderOverlay, loaderView. Only loaderOverlay is a
   * plain View, so it is the one argument the compiler cannot tell apart from any other view.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar,
      android.webkit.WebView webView,
      android.view.View loaderOverlay,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
    this.loaderOverlay = loaderOverlay;
    this.loaderView = loaderView;
  }
}
