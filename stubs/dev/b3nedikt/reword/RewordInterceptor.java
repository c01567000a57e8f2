// Stand-in for Reword (dev.b3nedikt.reword, not served by Maven Central): the
// RewordInterceptor. For every view that ViewPump inflates it records the string resources of the
// android:text, android:hint and android:contentDescription attributes and sets those texts
// through Restring at once.
package dev.b3nedikt.reword;

import android.util.AttributeSet;
import android.view.View;

import dev.b3nedikt.viewpump.InflateResult;
import dev.b3nedikt.viewpump.Interceptor;

public final class RewordInterceptor implements Interceptor {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The interceptor to install with ViewPump. */
    public static final RewordInterceptor a = new RewordInterceptor();

    private RewordInterceptor() {
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.getView();
        AttributeSet attrs = result.getAttrs();
        if (view != null && attrs != null) {
            int[] ids = {
                    attrs.getAttributeResourceValue(ANDROID, "text", 0),
                    attrs.getAttributeResourceValue(ANDROID, "hint", 0),
                    attrs.getAttributeResourceValue(ANDROID, "contentDescription", 0)};
            if (ids[0] != 0 || ids[1] != 0 || ids[2] != 0) {
                synchronized (Reword.TEXT_IDS) {
                    Reword.TEXT_IDS.put(view, ids);
                }
                Reword.apply(view, ids);
            }
        }
        return result;
    }
}
