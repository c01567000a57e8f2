// Stand-in for the consent SDK (com.lansano.otpublishers.headless.Public, no artifact). Plain and
// offline: its data is the offline data set before start (otData, with the domain data in
// culture.DomainData or DomainData: "Groups" with OptanonGroupId, GroupName, Status and
// FirstPartyCookies[].SdkId, and the banner texts BannerTitle, AlertNoticeText,
// AlertAllowCookiesText, BannerRejectAllButtonText, AlertMoreInfoText, MainText, ConfirmText). The
// banner and the preference centre are simple dialogs; the consent given there is kept per group
// and answered back, and each change is broadcast per SDK id (extra OTT_EVENT_STATUS 1 or 0),
// followed by "OTConsentUpdated", carrying the permission the app declares (its receivers accept
// only senders holding it). The banner is due until consent has been saved.
package com.lansano.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "ot_headless_sdk";
    private static final String KEY_SAVED = "consent_saved";
    private static final String KEY_BANNER_ANSWERED = "banner_answered";
    private static final String KEY_DATE = "consent_date";
    private static final String KEY_GROUP = "group_";

    private final Context context;
    private final SharedPreferences prefs;
    private JSONObject offlineData = new JSONObject();
    private JSONObject domainData;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setOTOfflineData(JSONObject data) {
        offlineData = data;
    }

    /** Starts from the offline data; the callback is told on the main thread. */
    public void startSDK(String domain, String appId, String language, Object params, OTCallback callback) {
        JSONObject otData = offlineData.optJSONObject("otData");
        JSONObject culture = otData != null ? otData.optJSONObject("culture") : null;
        JSONObject data = culture != null && culture.has("DomainData") ? culture.optJSONObject("DomainData")
                : otData != null && otData.has("DomainData") ? otData.optJSONObject("DomainData") : otData;
        domainData = data != null && data.has("Groups") ? data : null;
        OTResponse response = domainData != null
                ? new OTResponse("OT_SUCCESS", 200, "Started from offline data for " + appId, domainData.toString())
                : new OTResponse("OT_ERROR", 404, "No offline data for " + appId, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (domainData != null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(response);
            }
        });
    }

    public JSONObject getDomainGroupData() {
        return domainData != null ? domainData : new JSONObject();
    }

    public boolean shouldShowBanner() {
        return !prefs.getBoolean(KEY_SAVED, false);
    }

    /** 1 once the banner has been answered, 0 before, -1 while the SDK has no data. */
    public int isBannerShown(Context context) {
        if (domainData == null) {
            return -1;
        }
        return prefs.getBoolean(KEY_BANNER_ANSWERED, false) ? 1 : 0;
    }

    /** Shows the banner while it is due. */
    public void setupUI(Activity activity, int uiType) {
        if (domainData == null || !shouldShowBanner()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(domainData.optString("BannerTitle", null))
                .setMessage(domainData.optString("AlertNoticeText", null))
                .setCancelable(false)
                .setPositiveButton(text("AlertAllowCookiesText", activity, android.R.string.ok),
                        (dialog, which) -> saveAll(true))
                .setNegativeButton(text("BannerRejectAllButtonText", activity, android.R.string.cancel),
                        (dialog, which) -> saveAll(false));
        if (domainData.has("AlertMoreInfoText")) {
            builder.setNeutralButton(domainData.optString("AlertMoreInfoText"),
                    (dialog, which) -> showPreferenceCenter(activity, true));
        }
        builder.show();
    }

    public void showPreferenceCenterUI(Activity activity) {
        showPreferenceCenter(activity, false);
    }

    /** The script that hands the saved consent to a web page. */
    public String getOTConsentJSForWebView() {
        StringBuilder groups = new StringBuilder();
        JSONArray array = groups();
        for (int i = 0; i < array.length(); i++) {
            JSONObject group = array.optJSONObject(i);
            if (groups.length() > 0) {
                groups.append(',');
            }
            groups.append(group.optString("OptanonGroupId")).append(':').append(consent(group));
        }
        JSONObject consent = new JSONObject();
        try {
            consent.put("consentedDate", prefs.getString(KEY_DATE, ""));
            consent.put("groups", groups.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return "window.OTExternalConsent = " + consent + ";";
    }

    public void clearOTSDKData() {
        prefs.edit().clear().apply();
        domainData = null;
    }

    private void showPreferenceCenter(Activity activity, boolean fromBanner) {
        if (domainData == null) {
            return;
        }
        JSONArray array = groups();
        String[] names = new String[array.length()];
        boolean[] checked = new boolean[array.length()];
        for (int i = 0; i < array.length(); i++) {
            names[i] = array.optJSONObject(i).optString("GroupName");
            checked[i] = consent(array.optJSONObject(i)) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle(domainData.optString("MainText", null))
                .setCancelable(!fromBanner)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    // Groups that are always active cannot be switched off.
                    checked[which] = isChecked || alwaysActive(array.optJSONObject(which));
                    ((AlertDialog) dialog).getListView().setItemChecked(which, checked[which]);
                })
                .setPositiveButton(text("ConfirmText", activity, android.R.string.ok),
                        (dialog, which) -> save(checked, fromBanner))
                .show();
    }

    private void saveAll(boolean consent) {
        JSONArray array = groups();
        boolean[] values = new boolean[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = consent || alwaysActive(array.optJSONObject(i));
        }
        save(values, true);
    }

    /** Keeps the consent per group and broadcasts it per SDK id, then that consent was updated. */
    private void save(boolean[] values, boolean fromBanner) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SharedPreferences.Editor editor = prefs.edit()
                .putBoolean(KEY_SAVED, true)
                .putString(KEY_DATE, format.format(new Date()));
        if (fromBanner) {
            editor.putBoolean(KEY_BANNER_ANSWERED, true);
        }
        JSONArray array = groups();
        for (int i = 0; i < array.length(); i++) {
            editor.putInt(KEY_GROUP + array.optJSONObject(i).optString("OptanonGroupId"), values[i] ? 1 : 0);
        }
        editor.apply();
        for (int i = 0; i < array.length(); i++) {
            JSONArray cookies = array.optJSONObject(i).optJSONArray("FirstPartyCookies");
            for (int j = 0; cookies != null && j < cookies.length(); j++) {
                broadcast(new Intent(cookies.optJSONObject(j).optString("SdkId"))
                        .putExtra("OTT_EVENT_STATUS", values[i] ? 1 : 0));
            }
        }
        broadcast(new Intent("OTConsentUpdated"));
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()), appPermission());
    }

    /** The first permission the app declares, or null. */
    private String appPermission() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.permissions != null && info.permissions.length > 0 ? info.permissions[0].name : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private JSONArray groups() {
        JSONArray groups = domainData != null ? domainData.optJSONArray("Groups") : null;
        return groups != null ? groups : new JSONArray();
    }

    /** The saved consent of the group, else its default: on for active groups. */
    private int consent(JSONObject group) {
        String status = group.optString("Status");
        int fallback = alwaysActive(group) || "active".equalsIgnoreCase(status) ? 1 : 0;
        return prefs.getInt(KEY_GROUP + group.optString("OptanonGroupId"), fallback);
    }

    private static boolean alwaysActive(JSONObject group) {
        return "always active".equalsIgnoreCase(group.optString("Status"));
    }

    private CharSequence text(String key, Activity activity, int fallback) {
        String text = domainData.optString(key, null);
        return text != null ? text : activity.getText(fallback);
    }
}
