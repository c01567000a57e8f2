// Stand-in for Restring (dev.b3nedikt.restring, not served by Maven Central): the minified
// Restring facade's two calls whose real names are not known, forwarding to Restring.
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public final class d {
    private d() {
    }

    /** The given resources, answering from the loaded texts first. */
    public static Resources j(Context context, Resources resources) {
        return Restring.wrapResources(resources);
    }

    /** Sets the locale. */
    public static void g(Locale locale) {
        Restring.setLocale(locale);
    }
}
