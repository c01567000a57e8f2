/*
 * Gson payload for signing in with a social account, carrying the uid, network name and access
 * token under socialUid, socialNetwork and socialAccessToken.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The {@link SocialLoginRequest} class is request class to log in with a social account.
 */
@SuppressWarnings({"NullableProblems", "SameReturnValue"})
public class SocialLoginRequest {

    // These constants are static, so Gson does not serialize them. The constructor does not check
    // socialNetwork against them, so any string is accepted.
    public static final String FACEBOOK = "Facebook";
    public static final String TWITTER = "Twitter";
    @SerializedName("socialUid")
    @NonNull
    private String socialUId;
    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;
    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;

    public SocialLoginRequest(@NonNull String socialUId, @NonNull String socialNetwork, @NonNull String socialAccessToken) {
        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
    }
}
