package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The start chain from the launcher: splash, walkthrough, entry, main screen with its tabs, and
 * the language choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainMoreTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
        TestBackend.answerConnectivityCheck();
    }

    @Test
    public void aChosenLanguageIsSaved() throws Exception {
        StartChain.runToMain();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        StartChain.idle();

        View english = StartChain.findText(language.getWindow().getDecorView(), "English");
        ((View) english.getParent()).performClick();
        assertNotNull(StartChain.findText(language.getWindow().getDecorView(), "Save"));
        language.findViewById(R.id.primary_button).performClick();
        StartChain.idle();

        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertEquals("en", app.repository.getToken().blockingGet());
    }
}
