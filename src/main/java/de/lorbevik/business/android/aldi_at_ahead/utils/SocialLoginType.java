package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * This class contains all the Social Login Types.
 */
public enum SocialLoginType {

    /**
     * This variable stores the Facebook Login Type used by the user.
     */
    FACEBOOK("Facebook"),
    /**
     * This variable stores the Twitter Login Type used by the user.
     */
    TWITTER("Twitter"),
    /**
     * This variable stores the Gmail Login Type used by the user.
     */
    GMAIL("Gmail"),
    /**
     * This variable stores the Apple Login Type used by the user.
     */
    APPLE("AndroidApple"),
    /**
     * This variable stores the Email Login Type used by the user.
     */
    EMAIL("Email"),
    /**
     * This variable stores the Google Signin Type used by the user.
     */
    GOOGLE_SIGN_IN("MobileGoogle");

    /**
     * These strings are separate from the enum labels; APPLE returns "AndroidApple" and
     * GOOGLE_SIGN_IN returns "MobileGoogle".
     */
    public static final String SOCIAL_TYPE_APPLE = "Apple";
    public static final String SOCIAL_TYPE_GOOGLE = "Google";

    private String loginType;

    SocialLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * It returns the social login type of the the current user.
     *
     * @return Social Login Type.
     */
    public String get() {
        // Returns the label, which differs from name() for every value.
        return loginType;
    }
}
