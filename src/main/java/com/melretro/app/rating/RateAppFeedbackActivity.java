/*
 * Runs a feedback page in the in-app browser. The first time the page is ready, it moves focus to
 * a text input through JavaScript and opens the keyboard, and the up button closes the screen.
 */
package com.melretro.app.rating;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.utils.KeyboardUtils;

import de.lorbevik.business.android.aldi_de.R;

public class RateAppFeedbackActivity extends InAppBrowserActivity {

    private boolean inputFocused;

    @Override protected int getLayoutResource() {
        return R.layout.feedback_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolsStub();
    }

    private void setupToolsStub() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A resource id of 0 tells the action bar to use the theme's default up indicator.
            actionBar.setHomeAsUpIndicator(0);
        }
    }

    @Override protected void onPageReady() {
        super.onPageReady();
        setTitleFromIntent();
        // The flag is set after the call, so only the first onPageReady runs the focus script.
        inputFocused = true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    // Focuses the first text input of the loaded page once and shows the keyboard
    private void setTitleFromIntent() {
        // The loop counts i down from inputs.length, so it stops at the last input of type text in
        // document order.
        final String jsCode =
                "(function() \n" +
                " {\n" +
                "var inputs = document.getElementsByTagName('input');\n" +
                " var i = inputs.length;\n" +
                "while (i--) {\n" +
                " if (inputs[i].type=='text') {\n" +
                " inputs[i].focus();\n" +
                "  break;\n" +
                " }\n" +
                " }\n" +
                "}\n)()";
        WebView webView = (WebView) findViewById(R.id.webview);
        if (!inputFocused) {
            // evaluateJavascript exists from API 19 on. Older devices run the same script as a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(jsCode, null);
            } else {
                String encodedHtml = "javascript:" + jsCode;
                webView.loadUrl(encodedHtml);
            }
            KeyboardUtils.showKeyboard(this, webView, 0);
        }
    }
}
