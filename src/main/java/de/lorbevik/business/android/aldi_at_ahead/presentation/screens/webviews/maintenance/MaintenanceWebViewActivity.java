/*
 * Builds a one-screen activity that loads a URL from an intent extra into a web view below a
 * toolbar with a fixed alert title. createIntent writes the extra and onCreate reads it back under
 * the same key, so both must use EXTRA_URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityWebviewBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Shows the maintenance page whose URL comes from remote config. BaseMvpActivity starts it and
 * closes every other screen, so Back leaves the app.
 */
public class MaintenanceWebViewActivity extends AppCompatActivity {

    /**
     * getStringExtra returns null if the key written by createIntent differs from the one read in
     * onCreate.
     */
    private static final String EXTRA_URL = "extra_url";

    public static Intent createIntent(@NonNull Context context, @NonNull String url) {
        return new Intent(context, MaintenanceWebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    /**
     * Silences lint's warning for the setJavaScriptEnabled(true) call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as content and returns the binding that exposes toolbar and
        // webView.
        ActivityWebviewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.toolbar.setViewModel(ButtonViewModel.createBuilder()
                .setText(getString(R.string.app_maintenance_alert_title_text))
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .build());
        // Links inside the page stay in this view.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Runs on every onCreate, so a recreated activity loads the page again from the start.
        binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
