/*
 * Holds a user's session values: user id, access and refresh tokens with their type, a login
 * token, a handshake value and a social-user flag. It is filled either from JSON or by the
 * constructor, and it exposes getters only.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.auth;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

  @SerializedName("userId")
  @NonNull
  private String userId;

  @SerializedName("accessToken")
  @NonNull
  private String accessToken;

  @SerializedName("tokenType")
  @NonNull
  private String tokenType;

  @SerializedName("refreshToken")
  @NonNull
  private String refreshToken;

  @SerializedName("mobileHandshake")
  @NonNull
  private String mobileHandshake;

  /**
   * Has no SerializedName, so Gson matches it to the JSON key "socialUser" and leaves it false
   * when that key is absent.
   */
  private boolean socialUser;

  @SerializedName("loginToken")
  @NonNull
  private String loginToken;

  /**
   * Argument order differs from field order: the fifth argument is the login token and the sixth
   * is the mobile handshake. Swapping them at a call site still compiles.
   */
  public AuthToken(@NonNull String userId, @NonNull String accessToken, @NonNull String tokenType,
                   @NonNull String refreshToken, @NonNull String loginToken, @NonNull String mobileHandshake,
                   boolean socialUser) {
    this.userId = userId;
    this.accessToken = accessToken;
    this.tokenType = tokenType;
    this.refreshToken = refreshToken;
    this.mobileHandshake = mobileHandshake;
    this.socialUser = socialUser;
    this.loginToken = loginToken;
  }

  @NonNull
  public String getAccessToken() {
    return accessToken;
  }

  @NonNull
  public String getLoginToken() {
    return loginToken;
  }

  @NonNull
  public String getMobileHandshake() {
    return mobileHandshake;
  }

  @NonNull
  public String getRefreshToken() {
    return refreshToken;
  }

  @NonNull
  public String getTokenType() {
    return tokenType;
  }

  @NonNull
  public String getUserId() {
    return userId;
  }

  public boolean isSocialUser() {
    return socialUser;
  }
}
