package de.lorbevik.business.android.aldi_at_ahead;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The start chain from the launcher: splash, walkthrough, entry, main screen with its tabs, and
 * the language choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** The first five entries of the configuration's navigation list are the bottom tabs. */
    private static final List<String> TABS = Arrays.asList("Start", "Sortiment", "Warenkorb", "Einkaufsliste", "Mehr");

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void startReachesTheMainScreenWithTheConfiguredTabs() throws Exception {
        MainActivity main = StartChain.runToMain();

        assertTrue(StartChain.visibleTexts(main).containsAll(TABS));
        assertTrue(shownTab(main).getLandingFragment() instanceof HomeFragment);
    }

    @Test
    public void aFirstStartShowsTheWalkthrough() throws Exception {
        WalkthroughActivity walkthrough = StartChain.runUntil(WalkthroughActivity.class);

        assertTrue(StartChain.visibleTexts(walkthrough).contains("Willkommen"));
    }

    @Test
    public void aTabSwitchShowsThatTabsScreen() throws Exception {
        MainActivity main = StartChain.runToMain();

        StartChain.click(StartChain.findText(main.getWindow().getDecorView(), "Sortiment"));
        StartChain.idle();

        assertTrue(shownTab(main).getLandingFragment() instanceof ShopFragment);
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
