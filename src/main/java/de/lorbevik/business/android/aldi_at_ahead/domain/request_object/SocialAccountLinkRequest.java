/*
 * Gson payload that pairs a social network identity (uid, network name, access token) with an
 * email and password. The values are serialized under the keys socialUid, socialNetwork,
 * socialAccessToken, email and password, and the constructor sets all five.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The {@link SocialAccountLinkRequest} class is request class to Link social.
 */
@SuppressWarnings({"NullableProblems", "SameReturnValue"})
public class SocialAccountLinkRequest {

    // The field name socialUId differs in case from the JSON key socialUid. Gson uses the
    // annotation, so renaming the field leaves the wire format unchanged, while editing the
    // annotation changes it.
    @SerializedName("socialUid")
    @NonNull
    private String socialUId;
    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;
    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;
    @SerializedName("email")
    @NonNull
    private String email;
    @SerializedName("password")
    @NonNull
    private String password;

    public SocialAccountLinkRequest(@NonNull String socialUId, @NonNull String socialNetwork, @NonNull String socialAccessToken,
                                    @NonNull String email, @NonNull String password) {
        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
        this.email = email;
        this.password = password;
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
