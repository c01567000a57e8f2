/*
 * Renders a product description as HTML in a web view and reports back through Callbacks: once
 * when the page finishes, and again each time the view's height changes. Link taps are tracked and
 * handed to the system instead of navigating inside the view. release stops loading and swaps in a
 * plain client, so the earlier client's page events no longer run.
 */
package com.melretro.app.productdetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.view.ProductDescriptionWebView;

/**
 * Shows a product's description (HTML) in its web view. Links in it open in the browser.
 */
class ProductDescriptionLoader {

    /** Told when the description has loaded and whenever its height changes. */
    abstract static class Callbacks {
        /**
         * No-op defaults let a subclass override only the event it needs.
         */
        public void onPageLoaded() {
        }

        public void onContentChanged() {
        }
    }

    private final Tracker tracker;
    private final Callbacks callbacks;

    ProductDescriptionLoader(Tracker tracker, Callbacks callbacks) {
        this.tracker = tracker;
        this.callbacks = callbacks;
    }

    void load(final Activity activity, ProductDescriptionWebView webView, String description, final String productName) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                callbacks.onPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The event is tracked before the browser is launched, with the product name as
                // its label.
                tracker.trackEvent("product details", "description link", productName);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Returning true tells the web view the URL was handled, so it does not load the
                // link itself.
                return true;
            }
        });
        webView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only height counts: a layout that goes from 0–400 to 0–650 tall notifies, while a
            // width-only change does not.
            if (bottom - top != oldBottom - oldTop) {
                callbacks.onContentChanged();
            }
        });
        // Loads with a null base URL and null history; a null or empty description loads an empty
        // page.
        webView.loadDataWithBaseURL(null, TextUtils.isEmpty(description) ? "" : description, "text/html", "utf-8", null);
    }

    void release(ProductDescriptionWebView webView) {
        webView.stopLoading();
        // A fresh default client replaces the one that captured the activity and callbacks, so
        // late page events no longer reach them.
        webView.setWebViewClient(new WebViewClient());
    }
}
