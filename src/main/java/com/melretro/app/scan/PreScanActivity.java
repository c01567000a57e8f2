/*
 * Lets the user scan a QR code with the camera and opens the decoded text as a web address.
 * Tapping the scan button asks for the camera permission; when it is granted the zxing scanner
 * starts, and its result comes back through onActivityResult into handleScanResult, which cleans,
 * checks and resolves the text before launching a browser intent. An invalid code shows an inline
 * error whose string id is kept in currentError, saved in onSaveInstanceState and shown again by
 * restoreState after recreation.
 */
package com.melretro.app.scan;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.BaseActivity;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.SettingsLauncher;

import de.lorbevik.business.android.aldi_de.R;

public class PreScanActivity extends BaseActivity {

    /**
     * Bundle key under which currentError survives recreation.
     */
    private static final String CURRENT_ERROR = "PreScanActivity.currentError";

    /**
     * String resource id of the error on screen, or -1 when there is none; onSaveInstanceState and
     * restoreState both treat any negative value as no error.
     */
    private int currentError;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.root)
    View root;

    private void showErrorMessage(int errorStringId) {
        // errorView is null only before ButterKnife.bind runs, so calls made that early do
        // nothing.
        if (errorView == null) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        ((TextView) errorView.findViewById(R.id.txt_error)).setText(errorStringId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pre_scan_activity;
    }

    @Override
    protected int getMenuId() {
        return -1;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_ftrace);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Reset first so that a fresh start with a null bundle has no error recorded.
        currentError = -1;
        if (savedInstanceState == null) {
            return;
        }

        // A bundle saved with no error lacks this key, so the -1 default hides the view.
        currentError = savedInstanceState.getInt(CURRENT_ERROR, -1);
        if (currentError < 0) {
            hideError();
        } else {
            showErrorMessage(currentError);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, so those
        // results go to super.
        com.google.zxing.integration.android.IntentResult scanResult = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String cameraReadStringValue = scanResult.getContents();
            // Null contents mean no code was read, for example after a cancelled scan, and nothing
            // is shown.
            if (cameraReadStringValue != null) {
                handleScanResult(cameraReadStringValue);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String resolveUrl(String url) {
        String targetUrl;
        // Text that already has a scheme is used as it is; otherwise ScanUrlHelper adds one before
        // the browser intent is built.
        if (ScanUrlHelper.hasScheme(url)) {
            targetUrl = url;
        } else {
            targetUrl = ScanUrlHelper.addScheme(url);
        }
        return targetUrl;
    }

    private void handleScanResult(String cameraResult) {
        String trimmedScanResult = cleanScanText(cameraResult);
        // The check runs on the cleaned text, before any scheme is added.
        if (!ScanUrlHelper.isValidUrl(trimmedScanResult)) {
            showInvalidCodeError();
            return;
        }
        final String targetUrl = resolveUrl(trimmedScanResult);
        trackAction(getString(R.string.tracking_action_result), targetUrl);
        // If no activity can handle the intent, a long toast naming the URL is shown instead of
        // letting the exception escape.
        try {
            startActivity(IntentFactory.createBrowserIntent(this, targetUrl, getTitle()));
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(this, getString(R.string.BROWSER_OPEN_EXTERNAL_FAILED, targetUrl), Toast.LENGTH_LONG).show();
        }
    }

    private String cleanScanText(String text) {
        // Removes every line feed, including ones in the middle, and then trims the outer
        // whitespace: ab, a line feed, cd and a trailing space become abcd.
        return text.replaceAll("\n", "").trim();
    }

    private void showInvalidCodeError() {
        currentError = R.string.MORE_QR_CODE_READER_INVALID;
        showErrorMessage(currentError);
    }

    private void startCameraScan() {

        // The callback gets whether the camera permission was granted. The scanner starts only on
        // grant, after any earlier invalid-code error has been cleared.
        new com.e.a.b_2(this).b(new String[]{Manifest.permission.CAMERA}).subscribe(granted -> {
            if (granted) {
                trackAction(getString(R.string.tracking_action_start_scan));
                resetError();
                com.google.zxing.integration.android.IntentIntegrator scanIntegrator = new com.google.zxing.integration.android.IntentIntegrator(this);
                scanIntegrator.setPrompt(getString(R.string.MORE_QR_CODE_CAPTURE_DESC));
                scanIntegrator.initiateScan();
            } else {
                showCameraPermissionDenied();
            }
        });
    }

    private void hideError() {
        if (errorView == null) {
            return;
        }
        errorView.setVisibility(View.GONE);
    }

    private void setupScanButton() {
        findViewById(R.id.D7_scanCode_button).setOnClickListener(view -> {
            startCameraScan();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // syncing views with activity content
        ButterKnife.bind(this);
        setupScanButton();
        // Runs after binding so that restoreState can show or hide the bound error view.
        restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentError < 0) {
            return;
        }
        outState.putInt(CURRENT_ERROR, currentError);
    }

    /**
     * Clears both the stored id and the view, so a later save does not bring back an old error.
     */
    private void resetError() {
        currentError = -1;
        hideError();
    }

    private void showCameraPermissionDenied() {
        // The snackbar is anchored to the root view. Its action opens the app's system settings,
        // where the camera permission can be granted.
        Snackbar bar = Snackbar.make(root, getString(R.string.PERMISSION_NO_CAMERA), Snackbar.LENGTH_LONG);
        bar.setAction(getString(R.string.PERMISSION_SETTINGS), view -> SettingsLauncher.openAppSettings(this));
        bar.setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_orange));
        bar.show();
    }
}
