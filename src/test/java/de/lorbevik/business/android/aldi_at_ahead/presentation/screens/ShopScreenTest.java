package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;

/** What every shop screen test needs: the device's key store before the app starts, a fresh backend stand-in. */
public abstract class ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void resetBackend() {
        TestBackend.start();
        TestBackend.reset();
    }
}
