package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.provider.FirebaseInitProvider;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import backend.ShopBackend;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * What every shop screen test needs: the device's key store and network before the app starts, a
 * fresh backend stand-in, and the case's activities ended when it is over.
 */
public abstract class ShopScreenTest {

    private static final Stage[] LIVE = {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED,
            Stage.STOPPED, Stage.CREATED};

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        // The connectivity check reaches the stand-in as a device's network reaches its server,
        // whichever test ran first in this JVM.
        TestBackend.answerConnectivityCheck();
    }

    /**
     * Android creates the manifest's Firebase provider when the process starts; Robolectric leaves
     * that to the host. Without it the case would lean on an earlier test's Firebase (sign-in
     * subscribes to its topics), which a test that ends its Firebase process state takes away.
     */
    @Before
    public void processStart() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "de.lorbevik.business.android.aldi_de.firebaseinitprovider");
    }

    @Before
    public void resetBackend() {
        TestBackend.start();
        TestBackend.reset();
    }

    /**
     * Ends the activities the case left running, as the system does when the process ends: their
     * screens stop the work still running and their windows go. The main looper and its frames
     * outlive a case under Robolectric, so an answer that came late would otherwise lay out this
     * case's views while the next case is being set up.
     */
    @After
    public void endActivities() throws ReflectiveOperationException {
        // Answers still on their way reach the screens that asked for them before those end (an
        // error answered to a screen already gone would reach RxJava's global handler).
        String seen = null;
        long quiet = 0;
        long end = System.currentTimeMillis() + 2_000;
        while (quiet < 300 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String requests = ShopBackend.command("requests");
            quiet = requests.equals(seen) ? quiet + 50 : 0;
            seen = requests;
        }
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : LIVE) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) {
                    host.callActivityOnPause(activity);
                }
                if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                    Method stop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
                    stop.setAccessible(true);
                    stop.invoke(activity, true, "test ended");
                }
                host.callActivityOnDestroy(activity);
                View decor = activity.getWindow().peekDecorView();
                if (decor != null && decor.getParent() != null) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
