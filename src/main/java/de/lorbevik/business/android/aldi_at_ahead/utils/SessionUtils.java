package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.webkit.CookieManager;

/**
 * The web session that the app's web views share (checkout, my details, sign-in pages): its cookies,
 * held process-wide by the CookieManager.
 */
public final class SessionUtils {

    private SessionUtils() {
    }

    /**
     * On logout the web pages forget the signed-in user; the removal is written to storage at once.
     */
    public static void clearSession() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }

    /**
     * A new sign-in starts from no earlier web session.
     */
    public static void prepareForSignIn() {
        clearSession();
    }
}
