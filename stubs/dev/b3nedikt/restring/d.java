// Stand-in for Restring (dev.b3nedikt.restring, not served by Maven Central): the minified
// Restring facade, forwarding to Restring.
package dev.b3nedikt.restring;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;
import java.util.Map;

public final class d {
    private d() {
    }

    /** init. */
    public static void e(Application application) {
        Restring.init(application);
    }

    /** wrapContext. */
    public static Context i(Context context) {
        return Restring.wrapContext(context);
    }

    /** The given resources, answering from the loaded texts first. */
    public static Resources j(Context context, Resources resources) {
        return Restring.wrapResources(resources);
    }

    /** Sets the locale. */
    public static void g(Locale locale) {
        Restring.setLocale(locale);
    }

    /** putStrings. */
    public static void f(Locale locale, Map<String, ? extends CharSequence> strings) {
        Restring.putStrings(locale, strings);
    }
}
