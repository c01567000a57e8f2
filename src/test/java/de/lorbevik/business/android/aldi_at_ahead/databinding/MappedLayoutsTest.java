/*
 * Checks under Robolectric that every layout resource the generated data-binding mapper recognises
 * inflates into a non-null binding with all its view fields set. It walks the R.layout fields by
 * reflection and keeps only those whose "layout/<name>_0" tag maps back to the same id. Each kept
 * layout is inflated through DataBindingUtil into a throwaway FrameLayout parent, and
 * LayoutBindingTest.unsetViewFields reports any view field left null. Failures are collected
 * instead of thrown, so one run lists every broken layout, and a floor on the mapped count catches
 * a filter that matches almost nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.DataBinderMapperImpl;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Every layout that DataBinderMapperImpl knows by its root tag inflates through DataBindingUtil,
 * the runtime's own path: the mapper gives its binding, and the binding finds all its views,
 * includes and custom views (which inflate their own layouts through the same mapper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappedLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Wraps the application in AppTheme so that layouts referring to theme attributes can
        // resolve them while inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            // Layout ids are public static int fields, so they are read with a null receiver.
            int layout = field.getInt(null);
            // Only layouts whose root tag the mapper resolves to this same id are tested; for
            // example, a layout foo is kept only when getLayoutId("layout/foo_0") equals
            // R.layout.foo.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layout) {
                continue;
            }
            mapped++;
            try {
                // Attaches to a fresh FrameLayout parent so that the root's layout params are
                // applied as in a real screen.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), true);
                if (binding == null) {
                    failures.add(field.getName() + ": no binding");
                    continue;
                }
                for (String missing : LayoutBindingTest.unsetViewFields(binding)) {
                    failures.add(field.getName() + ": " + binding.getClass().getSimpleName() + "." + missing + " is null");
                }
            } catch (Exception | LinkageError e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        // A low count means the tag filter above skipped the layouts, and the empty failure list
        // would then prove nothing.
        assertTrue("the mapper knows " + mapped + " layouts", mapped >= 250);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
