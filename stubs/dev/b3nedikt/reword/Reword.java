// Stand-in for Reword (dev.b3nedikt.reword, not served by Maven Central): sets the texts of a view
// tree again from the string resources its views were inflated with (recorded by
// RewordInterceptor), so that texts loaded into Restring after inflation show.
package dev.b3nedikt.reword;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dev.b3nedikt.restring.Restring;

import java.util.Map;
import java.util.WeakHashMap;

public final class Reword {
    /** Per inflated view: the string resource ids of its text, hint and content description. */
    static final Map<View, int[]> TEXT_IDS = new WeakHashMap<>();

    private Reword() {
    }

    public static void reword(View view) {
        int[] ids;
        synchronized (TEXT_IDS) {
            ids = TEXT_IDS.get(view);
        }
        if (ids != null) {
            apply(view, ids);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                reword(group.getChildAt(i));
            }
        }
    }

    static void apply(View view, int[] ids) {
        Resources resources = view.getResources();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (ids[0] != 0) {
                textView.setText(Restring.getText(resources, ids[0]));
            }
            if (ids[1] != 0) {
                textView.setHint(Restring.getText(resources, ids[1]));
            }
        }
        if (ids[2] != 0) {
            view.setContentDescription(Restring.getText(resources, ids[2]));
        }
    }
}
