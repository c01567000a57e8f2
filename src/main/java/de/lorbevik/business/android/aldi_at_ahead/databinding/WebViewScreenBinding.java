/*
 * Holds references to a web page screen's background view, loader, toolbar and WebView, assigning
 * them from the subclass constructor without binding any variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public abstract class WebViewScreenBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final AldiToolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * Each view is stored as passed in; the first three arguments go unchanged to ViewDataBinding.
     */
    protected WebViewScreenBinding(Object bindingComponent, View root, int localFieldCount, View background, AldiLoader loader, AldiToolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.loader = loader;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
