package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the host's part of starting the app. It starts the backend
 * stand-in and provides the device key store, launches the manifest's launcher activity, lets the
 * chain run to the main screen as a first-time user who continues as guest, prints what the
 * screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** What a phone brings along: the backend the app talks to, the key store it keeps keys in. */
    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void start() throws Exception {
        Activity main = StartChain.runToMain();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : StartChain.visibleTexts(main)) {
            System.out.println("  " + text);
        }
        File png = StartChain.screenshot(main, new File("target/start-screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
