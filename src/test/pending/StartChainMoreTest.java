package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The start chain from the launcher: splash, walkthrough, entry, main screen with its tabs, and
 * the language choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainMoreTest {

    /** The first five entries of the configuration's navigation list are the bottom tabs. */
    private static final List<String> TABS = Arrays.asList("Start", "Sortiment", "Warenkorb", "Einkaufsliste", "Mehr");

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void aChosenLanguageIsSaved() throws Exception {
        StartChain.runToMain();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        StartChain.idle();

        View english = StartChain.findText(language.getWindow().getDecorView(), "English");
        ((View) english.getParent()).performClick();
        StartChain.findText(language.getWindow().getDecorView(), "Save").performClick();
        StartChain.idle();

        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertEquals("en", app.repository.getToken().blockingGet());
    }

    private static LandingFragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment && fragment.isVisible()) {
                return (LandingFragment) fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
