package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.ShopBackend;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The start chain from the launcher: splash, walkthrough, entry, main screen with its tabs, and
 * the second start of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends ShopScreenTest {

    /** The first five entries of the configuration's navigation list are the bottom tabs. */
    private static final List<String> TABS = Arrays.asList("Start", "Sortiment", "Warenkorb", "Einkaufsliste", "Mehr");

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    /** The consent SDK is one per process: a consent given here is forgotten for the tests after. */
    @After
    public void forgetConsent() {
        ConsentManager.getSdk(RuntimeEnvironment.getApplication()).clearOTSDKData();
    }

    @Test
    public void startReachesTheMainScreenWithTheConfiguredTabs() throws Exception {
        MainActivity main = StartChain.runToMain();

        assertTrue(StartChain.visibleTexts(main).containsAll(TABS));
        assertTrue(shownTab(main).getLandingFragment() instanceof HomeFragment);
        // The tabs' screens end where the bottom bar begins, so none of their lines lies under it.
        assertTrue(((View) main.findViewById(R.id.navigation_bar).getParent()).getHeight()
                <= main.findViewById(R.id.fragment_container).getPaddingBottom());
    }

    @Test
    public void aFirstStartShowsTheWalkthrough() throws Exception {
        WalkthroughActivity walkthrough = StartChain.runUntil(WalkthroughActivity.class);

        assertTrue(StartChain.visibleTexts(walkthrough).contains("Willkommen"));
    }

    @Test
    public void aStartAsksForTheConfigurationOnce() throws Exception {
        StartChain.runToMain();
        for (int i = 0; i < 5; i++) {
            StartChain.idle();
        }

        String requests = ShopBackend.command("requests");
        assertEquals(1, requests.split("\"/mabe/api/v2/navigation-menu\"").length - 1);
    }

    @Test
    public void aTabSwitchShowsThatTabsScreen() throws Exception {
        MainActivity main = StartChain.runToMain();

        StartChain.click(StartChain.findText(main.getWindow().getDecorView(), "Sortiment"));
        StartChain.idle();

        assertTrue(shownTab(main).getLandingFragment() instanceof ShopFragment);
    }

    @Test
    public void aSecondStartAfterSigningInReachesTheMainScreen() throws Exception {
        StartChain.runToMain();
        // The guest accepts the consent banner of the main screen, then signs in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreens.registerUser("start@example.com", "geheim123");
        AccountScreens.signIn(RuntimeEnvironment.getApplication(), "start@example.com", "geheim123");
        // On the next start the language screen comes first; the user keeps the language and saves.
        StartChain.tapWhenShown(LanguageActivity.class, R.id.primary_button);

        MainActivity main = StartChain.runToMain();

        assertTrue(StartChain.visibleTexts(main).containsAll(TABS));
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
