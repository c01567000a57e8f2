package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.webkit.WebViewCompat;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;

import de.lorbevik.business.android.aldi_de.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.DefaultStoreSaver;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class BrowserLauncher {

    /**
     * Routes a resolved link to openUrl, where the flag picks an external browser (true) or a
     * Custom Tab (false).
     */
    private static final DefaultStoreSaver linkCallback = (context, url, useExternalBrowser) -> openUrl(context, url, useExternalBrowser);

    /**
     * Shared by all callers and built once. openInCustomTab and setChromePackageIfAvailable change
     * its intent's data and package, and those changes carry over to later launches.
     */
    private static CustomTabsIntent customTabsIntent;

    /**
     * Instantiates the {@link CustomTabsIntent} that determines the appearance and behavior of the Chrome Custom Tabs UI.
     * @param context the context
     */
    public static void initCustomTabs(@NonNull Context context) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, for example
        // a vector drawable. The drawable-based bitmap below is then used as the close icon.
        Bitmap closeIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_custom_tab_close);
        Bitmap backupIcon = ImageUtils.createBitmapFromDrawable(context, R.drawable.ic_custom_tab_close);

        CustomTabColorSchemeParams scheme = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.midBlue))
                .build();

        customTabsIntent = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(scheme)
                .setCloseButtonIcon(closeIconBitmap != null ? closeIconBitmap : backupIcon)
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setUrlBarHidingEnabled(true)
                .setStartAnimations(context, R.anim.slide_up, 0)
                .setExitAnimations(context, 0, R.anim.slide_down)
                .build();
    }

    /**
     * Returns the fragment with its leading "#", for example "#top" for a URL ending in "#top".
     * Returns "" when there is no fragment, the fragment is empty, or the URL cannot be parsed.
     */
    public static String extractFragment(String url) {
        String fragment = "";
        try {
            URI uri = new URI(url);
            String extractedFragment = uri.getFragment();
            fragment = extractedFragment == null || extractedFragment.equals("") ? "" : String.format("%s%s", "#", extractedFragment);
        } catch (URISyntaxException exception) {
            Timber.e(exception);
        }
        return fragment;
    }

    public static ContentValues buildWarrantyContentValues() {
        // Uses local time in the default locale at one-second resolution, so two calls within the
        // same second give the same title.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String title = "Warranty_" + timeStamp;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        return values;
    }

    /**
     * Concatenates URL plus fragment.
     *
     * @param url      the URL to be concatenated
     * @param fragment the fragment which needs to be concatenated
     * @return the concatenated String of both parameters
     */
    public static String concatStrings(String url, String fragment) {
        // String.format writes a null argument as the text "null".
        return String.format("%s%s", url, fragment);
    }

    private static void openUrl(Context context, String url, boolean useExternalBrowser) {
        if (useExternalBrowser) {
            openInExternalBrowser(context, url);
        } else {
            openInCustomTab(context, url);
        }
    }

    /**
     * Returns null whenever the result is not RESULT_OK. On RESULT_OK, a data string from the
     * returned intent wins over imageUri. If neither is present, the result is still null.
     */
    public static Uri[] getChooserResultUris(ActivityResult result, Uri imageUri) {
        final int resultCode = result.getResultCode();
        final Intent data = result.getData();

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getDataString() != null) {
                String dataString = data.getDataString();
                results = new Uri[]{Uri.parse(dataString)};
            } else if (imageUri != null) {
                results = new Uri[]{imageUri};
            }
            return results;
        }
        return null;
    }

    public static Intent createFileChooserIntent(FragmentActivity activity, WebChromeClient.FileChooserParams fileChooserParams, Uri outputUri) {
        // Gallery pick is the main target of the chooser. Camera and generic file intents are
        // added as extra entries.
        Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        List<Intent> cameraIntents = new ArrayList<>();

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = activity.getPackageManager();
        // From API 33 the flags overload is used; older versions take the int flags overload.
        List<ResolveInfo> listCam = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                packageManager.queryIntentActivities(captureIntent, PackageManager.ResolveInfoFlags.of(0)) :
                packageManager.queryIntentActivities(captureIntent, 0);

        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            // Starts from the WebView's own chooser intent, then pins component and package to
            // this camera activity and switches the action to image capture, with outputUri as the
            // place the photo is written to. One entry is added per camera activity found.
            Intent intent = fileChooserParams.createIntent();
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            cameraIntents.add(intent);
        }

        // Allows any content type, so files other than images can be picked too.
        Intent galleryIntent = new Intent();
        galleryIntent.setType("*/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        cameraIntents.add(galleryIntent);

        Intent chooserIntent = Intent.createChooser(imageIntent, "");
        // EXTRA_INITIAL_INTENTS adds the camera and generic file entries next to the gallery
        // targets of the chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        return chooserIntent;
    }


    /**
     * Opens a given URL in an external browser.
     *
     * @param context the context
     * @param url     the URL to be opened
     */
    public static void openInExternalBrowser(@NonNull Context context, @NonNull String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }

        // A URL that is still invalid after prefixing is dropped without any message to the user.
        if (!URLUtil.isValidUrl(url)) {
            return;
        }

        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "There is not a browser to open the link.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens a given URL in a Chrome Custom Tab, falling back to an external browser if no activity can handle it.
     *
     * @param context the context
     * @param url     the URL to be opened
     */
    public static void openInCustomTab(@NonNull Context context, @NonNull String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "https://" + url;
        }

        if (!URLUtil.isValidUrl(url)) {
            return;
        }

        try {
            // Built on first use if initCustomTabs was never called.
            if (customTabsIntent == null) {
                initCustomTabs(context); // lazily initialised on first use
            }
            setChromePackageIfAvailable(context, url);
            // When Chrome was not found among the handlers, the package is still set to Chrome.
            // launchUrl can then throw ActivityNotFoundException, which leads to the external
            // browser below.
            if (customTabsIntent.intent.getPackage() == null) {
                customTabsIntent.intent.setPackage("com.android.chrome");
            }
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // The URL passed on has already been prefixed and validated.
            openInExternalBrowser(context, url);
        }
    }

    /**
     * Opens the given link in an external browser.
     * <p>
     * If `useExternalBrowser` is false, a confirmation dialog is shown first and the unchanged link is opened
     * once the user confirms. Otherwise the Adobe visitor information is appended to the link before it is opened.
     *
     * @param context            The context used to build and show the dialog (e.g., the calling activity or fragment).
     * @param link               The URL to be opened.
     * @param useExternalBrowser If false, a confirmation dialog is shown before opening the link.
     */
    public static void openLinkWithDialog(@NonNull Context context, @NonNull String link, boolean useExternalBrowser) {
        // false: asks for confirmation, then opens the unchanged link externally. true: appends
        // the visitor info, and openUrl then opens the link in the external browser.
        if (!useExternalBrowser) {
            DialogHelper.createWebpageAlertDialog(context, () -> openInBrowserFallback(context, link)).show();
        } else {
            loginWithIdentity(context, linkCallback, link, true);
        }

    }

    /**
     * Opens the provided link in a Chrome Custom Tab.
     *
     * @param context            The context from which the link should be opened.
     * @param link               The URL to be opened.
     * @param useExternalBrowser If true, the Adobe visitor information is appended to the link before it is opened.
     */
    public static void openLink(@NonNull Context context, @NonNull String link, boolean useExternalBrowser) {
        // The flag only decides whether visitor info is appended. When it is, false is passed on,
        // so the link still ends up in a Custom Tab.
        if (!useExternalBrowser) {
            openInCustomTab(context, link);
        } else {
            loginWithIdentity(context, linkCallback, link, false);
        }
    }

    public static void setChromePackageIfAvailable(Context context, String url) {
        // Sets the data on the shared intent so the query below matches handlers for this URL.
        customTabsIntent.intent.setData(Uri.parse(url));
        final PackageManager pm = context.getPackageManager();
        // MATCH_ALL also lists handlers that are not the default. Android 13 and later need the
        // flags overload.
        List<ResolveInfo> resInfos = PermissionUtils.isAndroid13OrLater() ?
                pm.queryIntentActivities(customTabsIntent.intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL))
                : pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_ALL);

        for (ResolveInfo info : resInfos) {
            String chromeStable = "com.android.chrome";
            if (TextUtils.equals(info.activityInfo.packageName, chromeStable)) {
                customTabsIntent.intent.setPackage(chromeStable);
                break;
            }
        }

    }

    private BrowserLauncher() {
        // Constructor is hidden because this class only has static members and will not be instantiated.
    }


    /**
     * <p>Appends the Adobe visitor information to the link and hands the result to the given callback.
     * If that fails, the callback receives the unchanged link.</p>
     *
     * @param context                  the context passed on to the callback.
     * @param link                     the main link, unmodified link.
     * @param useExternalBrowser       a boolean value passed on to the callback.
     * @param thankYouAsyncThankCallBack the callback that receives the resulting link.
     */
    public static void openLinkWithCallback(Context context, @NonNull String link, boolean useExternalBrowser, DefaultStoreSaver thankYouAsyncThankCallBack) {
        loginWithIdentity(context, thankYouAsyncThankCallBack, link, useExternalBrowser);
    }

    private static void loginWithIdentity(Context context, DefaultStoreSaver thankYouAsyncThankCallBack, String link, boolean useExternalBrowser) {
        // On success the callback receives the URL with visitor info appended. On failure it
        // receives the original link. A null callback means nothing is opened.
        Identity.appendVisitorInfoForURL(link, new AdobeCallbackWithError<String>() {
            @Override
            public void call(String s) {

                if (thankYouAsyncThankCallBack != null) {
                    thankYouAsyncThankCallBack.saveDefaultStore(context, s, useExternalBrowser);
                }

            }

            @Override
            public void fail(AdobeError adobeError) {

                if (thankYouAsyncThankCallBack != null) {
                    thankYouAsyncThankCallBack.saveDefaultStore(context, link, useExternalBrowser);
                }
            }
        });
    }

    /**
     * Checks whether the WebView runtime is available.
     * This method checks if a WebView package is currently installed and available on the device.
     *
     * @return {@code true} if the WebView runtime is available, {@code false} otherwise.
     */
    public static boolean isWebViewAvailable(Context context) {
        // False when no WebView package is installed or enabled.
        return WebViewCompat.getCurrentWebViewPackage(context) != null;
    }

    /**
     * Opens the provided link in an external browser.
     *
     * @param context The context used to open the link in the browser.
     * @param link    The URL to be opened in the external browser.
     */
    private static void openInBrowserFallback(Context context, String link) {
        openInExternalBrowser(context, link);
    }
}
