/*
 * Binds errorView, loadingView and webView from the source view by their ids, failing when a
 * required view is missing or the web view has the wrong type. unbind nulls the fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.melretro.app.browser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.txt_error, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InAppBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a second call fail the check
    // above.
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.webView = null;
  }
}
