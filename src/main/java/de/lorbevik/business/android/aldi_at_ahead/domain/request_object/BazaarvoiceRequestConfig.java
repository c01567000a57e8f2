/*
 * Holds the keys, version strings, application id and auth token used to configure Bazaarvoice SDK
 * calls. The class itself has no setters: the constructor sets each value once, and getters read
 * them back.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.UserAuthenticationStringResponse;

/**
 * Holds the values needed to configure Bazaarvoice requests.
 */
public class BazaarvoiceRequestConfig {

    /**
     * The six fields without an access modifier are package-visible, so other classes in this
     * package can read or overwrite them directly and bypass the getters.
     */
    @NonNull
    String sdkVersion;
    @NonNull
    String appVersion;
    @NonNull
    String passKey;
    @NonNull
    String buildNo;
    @NonNull
    String apiVersion;
    @NonNull
    String applicationId;
    @NonNull
    private String bvAuthToken;
    @NonNull
    private String bvAuthuserAuthenticationStringResponseToken;
    @NonNull
    private ConversationsSubmissionCallback<UserAuthenticationStringResponse>
            reviewSubmissionResponseConversationsSubmissionCallback;


    /**
     * The parameter order (bvAuthToken, apiVersion, passKey, appVersion, buildNo, sdkVersion,
     * applicationId) differs from the field order. All seven are Strings, so swapped arguments
     * still compile; check call sites by position when editing.
     */
    public BazaarvoiceRequestConfig(@NonNull String bvAuthToken,
                                    @NonNull String apiVersion,
                                    @NonNull String passKey,
                                    @NonNull String appVersion,
                                    @NonNull String buildNo,
                                    @NonNull String sdkVersion, @NonNull String applicationId) {
        this.bvAuthToken = bvAuthToken;
        this.apiVersion = apiVersion;
        this.passKey = passKey;
        this.buildNo = buildNo;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.applicationId = applicationId;
    }

    @NonNull
    public String getApiVersion() {
        return apiVersion;
    }

    @NonNull
    public String getAppVersion() {
        return appVersion;
    }

    @NonNull
    public String getApplicationId() {
        return applicationId;
    }

    @NonNull
    public String getBvAuthToken() {
        return bvAuthToken;
    }

    @NonNull
    public String getBuildNo() {
        return buildNo;
    }

    @NonNull
    public String getPassKey() {
        return passKey;
    }

    @NonNull
    public String getSdkVersion() {
        return sdkVersion;
    }
}
