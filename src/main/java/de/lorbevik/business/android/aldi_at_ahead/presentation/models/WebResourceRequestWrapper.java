/*
 * Wraps an existing WebView request so it can be passed on with a different URL. getUrl returns
 * the Uri given to the constructor, and every other method forwards to the wrapped request.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.models;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import java.util.Map;

/**
 * A WebResourceRequest that delegates to another request but reports its own URL.
 */
public class WebResourceRequestWrapper implements WebResourceRequest {
    /**
     * Every forwarding method dereferences this field, so it must be non-null.
     */
    private WebResourceRequest request;
    private Uri url;

    public WebResourceRequestWrapper(Uri url, WebResourceRequest webresourceRequest) {
        this.url = url;
        request = webresourceRequest;
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean isRedirect() {
        // Forwards a method that WebResourceRequest gained in API 24 (N); the annotation limits
        // calls to that level.
        return request.isRedirect();
    }
}
