/*
 * Static helpers that answer questions about the installed app and its bundled assets.
 * hasValidSignature hashes the package's signers with SHA-256 through getSignatureHashes and
 * compares the results with two stored Base64 values. getCountryConfigId picks a per-country
 * helper by comparing "de" with CountryCode values, and each helper picks an id by
 * DebugEnvironment's environment label. The two file-name getters list the asset root and return
 * the first name their predicate accepts. No state is kept between calls, so the methods can be
 * called in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugEnvironment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class AppInfoUtils {

    /**
     * Returns true as soon as any hash of the current signers is in the accepted list. A failed
     * lookup inside getSignatureHashes yields an empty list, so errors end in false rather than an
     * exception.
     */
    public static boolean hasValidSignature(Context context) {
        final List<String> currentSignatureHashes = getSignatureHashes(context);
        final List<String> validSignatureHashes = new ArrayList<>();
        // Each accepted value must have the form getSignatureHashes produces: 32 SHA-256 bytes as
        // 44 Base64 characters, with padding and no newline.
        validSignatureHashes.add("qjQA2+A3s+mw0qnxz03j29tAUuKqnjAcD/ZGHW68ETQ=");
        validSignatureHashes.add("tlbfLdk9Ei0rTObdGz/JuBPMufx4eJOBd6BRndaOrZU=");
        for (final String signatureHash : currentSignatureHashes) {
            if (validSignatureHashes.contains(signatureHash)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the CountryCode values in the order AT, DE, CH, HU, IT, SI and takes the first whose
     * get() equals "de". If none matches, the AT helper is used too. The result can be empty,
     * since every helper returns "" for a label it does not list.
     */
    public static String getCountryConfigId() {
        String onetrustAppId = "";

        if ("de".equals(CountryCode.COUNTRY_AT.get())) {
            onetrustAppId = getOneTrustDomainIdAt();
        } else if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            onetrustAppId = getOneTrustDomainIdDe();
        } else if ("de".equals(CountryCode.COUNTRY_CH.get())) {
            onetrustAppId = getOneTrustDomainIdCh();
        } else if ("de".equals(CountryCode.COUNTRY_HU.get())) {
            onetrustAppId = getOneTrustDomainIdHu();
        } else if ("de".equals(CountryCode.COUNTRY_IT.get())) {
            onetrustAppId = getOneTrustDomainIdIt();
        } else if ("de".equals(CountryCode.COUNTRY_SI.get())) {
            onetrustAppId = getOneTrustDomainIdSi();
        } else {
            onetrustAppId = getOneTrustDomainIdAt();
        }

        return onetrustAppId;
    }

    /**
     * Uses the PackageInfoFlags overload when isAndroid13OrLater() is true and the int-flag
     * overload otherwise, both with no extra flags. NameNotFoundException is logged and turned
     * into an empty string.
     */
    public static String getVersionName(Context context) {
        try {
            return (PermissionUtils.isAndroid13OrLater()
                ? context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L))
                : context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0))
                .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Lists only the top level of the assets folder (path ""). The first name accepted by
     * isCountryConfigFileName wins. A null listing, no match or an IOException all give "", which
     * callers must handle.
     */
    public static String getCountryConfigFileName(Context context) {
        String countryConfigFileName = "";
        try {
            String[] fileList = context.getAssets().list("");
            if (fileList != null) {
                countryConfigFileName =
                    Stream.of(fileList)
                        .filter(AppInfoUtils::isCountryConfigFileName)
                        .findFirst()
                        .orElse(countryConfigFileName);
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return countryConfigFileName;
    }

    /**
     * Same lookup as getCountryConfigFileName but with isAdobeConfigFileName, so the result
     * depends on the current environment label.
     */
    public static String getAdobeConfigFileName(Context context) {
        String adobeConfigFileName = "";
        try {
            String[] fileList = context.getAssets().list("");
            if (fileList != null) {
                adobeConfigFileName =
                    Stream.of(fileList)
                        .filter(AppInfoUtils::isAdobeConfigFileName)
                        .findFirst()
                        .orElse(adobeConfigFileName);
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return adobeConfigFileName;
    }

    @SuppressLint("PackageManagerGetSignatures")
    private static List<String> getSignatureHashes(Context context) {
        final List<String> signatureHashes = new ArrayList<>();
        try {
            final PackageInfo packageInfo;
            // The request flag must match how signers are read below. The two
            // GET_SIGNING_CERTIFICATES requests pair with signingInfo, and GET_SIGNATURES pairs
            // with the signatures field.
            if (PermissionUtils.isAndroid13OrLater()) {
                packageInfo =
                    context
                        .getPackageManager()
                        .getPackageInfo(
                            context.getPackageName(),
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES)
                        );
            } else if (PermissionUtils.isAndroidPOrLater()) {
                packageInfo =
                    context
                        .getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo =
                    context
                        .getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
            // One MessageDigest serves every signer. digest() resets it after each call, so each
            // hash covers only that signer's bytes.
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            final Signature[] signatures =
                PermissionUtils.isAndroidPOrLater()
                    ? packageInfo.signingInfo.getApkContentsSigners()
                    : packageInfo.signatures;
            for (final Signature signature : signatures) {
                messageDigest.update(signature.toByteArray());
                signatureHashes.add(
                    Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT).replaceAll("\\n", "")
                );
            }
        } catch (final Exception e) {
            // Any failure, such as a missing algorithm or a null signer array, is only logged at
            // debug level. Hashes added before the failure are still returned.
            Timber.d("Error while checking app signature: " + e.getMessage());
        }
        return signatureHashes;
    }

    /**
     * The label is lowercased before matching, so "Release" selects the release id. "uat" and
     * "uat2" share one id, as do "qa1" and "qa2", and any other label leaves "". The CH, DE, HU,
     * IT and SI helpers follow the same pattern.
     */
    private static String getOneTrustDomainIdAt() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_AT_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_AT_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_AT_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_AT_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static String getOneTrustDomainIdCh() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_CH_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_CH_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_CH_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_CH_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static String getOneTrustDomainIdDe() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_DE_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_DE_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_DE_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_DE_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static String getOneTrustDomainIdHu() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_HU_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_HU_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_HU_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_HU_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static String getOneTrustDomainIdIt() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_IT_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_IT_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_IT_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_IT_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static String getOneTrustDomainIdSi() {
        String oneTrustDomainId = "";
        switch (DebugEnvironment.getEnvironmentLabel().toLowerCase()) {
            case "release":
                oneTrustDomainId = "YOUR_ONETRUST_SI_RELEASE_ID";
                break;
            case "hotfix":
                oneTrustDomainId = "YOUR_ONETRUST_SI_HOTFIX_ID";
                break;
            case "uat":
            case "uat2":
                oneTrustDomainId = "YOUR_ONETRUST_SI_UAT_ID";
                break;
            case "qa1":
            case "qa2":
                oneTrustDomainId = "YOUR_ONETRUST_SI_QA_ID";
                break;
        }
        return oneTrustDomainId;
    }

    private static boolean isCountryConfigFileName(String fileName) {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so the only name
        // accepted is exactly "Config_DE.json".
        return fileName.equals("Config_" + "de".toUpperCase(Locale.ROOT) + ".json");
    }

    private static boolean isAdobeConfigFileName(String fileName) {
        // The label is lowercased with the default locale. For example, a label "UAT" accepts only
        // "ADBMobileConfig_uat.json".
        return fileName.equals(
            "ADBMobileConfig_" + DebugEnvironment.getEnvironmentLabel().toLowerCase() + ".json"
        );
    }
}
