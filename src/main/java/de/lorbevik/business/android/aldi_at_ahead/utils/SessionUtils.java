package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.webkit.CookieManager;

/**
 * Clears what the web pages of the account and the sign-in providers keep of a session: their
 * cookies.
 */
public class SessionUtils {

    private SessionUtils() {
        // Constructor is hidden because this class only has static members and should not be instantiated.
    }

    /**
     * Drops the session cookies before a provider's sign-in page opens, so it starts a new session.
     */
    public static void prepareForSignIn() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }

    /**
     * Drops every cookie on logout, so the embedded account pages no longer know the user.
     */
    public static void clearSession() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
