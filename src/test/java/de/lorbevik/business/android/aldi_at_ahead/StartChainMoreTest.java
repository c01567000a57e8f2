/*
 * Runs the app from its start chain and from incoming links, checking the language choice and two
 * link cases that end on the main screen. host installs the device key store and starts
 * TestBackend once per class. It also makes the backend answer the connectivity check before any
 * test runs.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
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
        // The chain runs to the main screen first; the language screen is then opened directly and
        // idled so its entries are shown.
        StartChain.runToMain();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        StartChain.idle();

        View english = StartChain.findText(language.getWindow().getDecorView(), "English");
        ((View) english.getParent()).performClick();
        assertNotNull(StartChain.findText(language.getWindow().getDecorView(), "Save"));
        language.findViewById(R.id.primary_button).performClick();
        StartChain.idle();

        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The saved language is read back from the application's repository with blockingGet and
        // must be "en".
        assertEquals("en", app.repository.getToken().blockingGet());
    }

    @Test
    public void aGuestsRecipeWorldLinkOpensTheRecipesWithoutTheSignIn() {
        // A link to the recipe page starts MainActivity, and the test waits until RecipesFragment
        // is shown.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezeptwelt.html");
        ShopScreens.waitForScreen(main, RecipesFragment.class);

        StringBuilder started = new StringBuilder();
        // Drains every activity the main screen started; none may be EntryActivity, so a guest is
        // not sent to sign in first. The joined names serve as the failure message.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            started.append(next.getComponent()).append(' ');
        }
        assertFalse(started.toString(), started.toString().contains(EntryActivity.class.getName()));
    }

    @Test
    public void anExternalLinkWithAnEmptyAddressStillOpensTheMainScreen() {
        // A campaign link to an outside page whose link parameter came out empty.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/external?link=");

        // An empty link parameter must not make the main screen finish.
        assertFalse(main.isFinishing());
    }
}
