// Stand-in for Reword (dev.b3nedikt.reword, not served by Maven Central): the minified Reword.
package dev.b3nedikt.reword;

import android.view.View;

public final class b {
    private b() {
    }

    /** reword. */
    public static void b(View view) {
        Reword.reword(view);
    }
}
