/*
 * Builds the tamper detection screen under Robolectric from its own intent and waits until its
 * title text is shown. It then taps the dismiss button's text and checks that the activity is
 * finishing. The in-memory key store is registered once per class, before any activity is built.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_de.R;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tamper screen, as the splash screen starts it, shows its title and closes only by its button. */
@RunWith(RobolectricTestRunner.class)
public class TamperDetectionTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        // Puts the in-memory AndroidKeyStore provider in place before the first test's screen
        // starts, so code that keeps keys there can run on the JVM.
        DeviceKeyStore.install();
    }

    @Test
    public void theButtonClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        TamperDetectionActivity activity = Robolectric
                .buildActivity(TamperDetectionActivity.class, TamperDetectionActivity.createIntent(context)).setup().get();
        // Waiting for the title means the screen's layout is up before anything is tapped.
        ShopScreens.waitForText(activity.getWindow().getDecorView(), context.getString(R.string.tamperdetection_label_title));
        // Checking that the screen is not yet finishing makes the later assertTrue prove that the
        // button closed it, not the start-up.
        assertFalse(activity.isFinishing());

        ShopScreens.tapText(activity.getWindow().getDecorView(), context.getString(R.string.alert_dismiss_button));
        assertTrue(activity.isFinishing());
    }
}
