/*
 * Assigns ShareTermsActivity's seven bound view fields from the inflated layout and sets them to
 * null on unbind. Plain views use findRequiredView, while the TextView and WebView fields use
 * findRequiredViewAsType, which also casts the view to the field's class. Either call throws when
 * an id is missing, and the message names the field.
 */
package com.melretro.app.sharing;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShareTermsActivity_ViewBinding implements Unbinder {
    private ShareTermsActivity target;

    public ShareTermsActivity_ViewBinding(ShareTermsActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredView(source, R.id.D4_share_terms, "field 'content'");
        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.termsAccept = Utils.findRequiredViewAsType(source, R.id.terms_accept, "field 'termsAccept'", TextView.class);
        target.termsDecline = Utils.findRequiredViewAsType(source, R.id.terms_decline, "field 'termsDecline'", TextView.class);
        target.termsInformation = Utils.findRequiredViewAsType(source, R.id.terms_information, "field 'termsInformation'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ShareTermsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.errorView = null;
        target.loadingView = null;
        target.termsAccept = null;
        target.termsDecline = null;
        target.termsInformation = null;
        target.webView = null;
    }
}
