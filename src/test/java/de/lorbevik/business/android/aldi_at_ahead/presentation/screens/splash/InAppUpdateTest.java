package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A newer soft-update version from the configuration starts Play's flexible update from
 * the splash; once Play has downloaded it, the snack bar's action has Play install it.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledThroughPlay() throws Exception {
        SplashActivity splash = (SplashActivity) StartChain.launch();
        // The device's Play Store, played by Play Core's own test manager, with a newer version.
        FakeAppUpdateManager play = new FakeAppUpdateManager(splash);
        play.setUpdateAvailable(Integer.MAX_VALUE);
        splash.mUpdateManager = play;
        play.registerListener(splash);

        // What SplashPresenter.checkForUpdate hands the screen for a configured softUpdateAndroid.
        splash.showMessage("999.0", AppUpdateType.FLEXIBLE);
        StartChain.idle();
        assertTrue(play.isConfirmationDialogVisible());

        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        StartChain.idle();
        TextView message = splash.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(splash.getAppName() + " " + splash.getString(R.string.in_app_snack_bar_message), message.getText().toString());
        splash.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void aDeclinedForcedUpdateClosesTheAppWithoutGoingOn() throws Exception {
        SplashActivity splash = (SplashActivity) StartChain.launch();
        // The chain's first screen comes up; what follows a declined update is what counts here.
        ShopScreens.waitUntil("the entry screen", () -> shadowOf(splash).getNextStartedActivity() != null);
        FakeAppUpdateManager play = new FakeAppUpdateManager(splash);
        play.setUpdateAvailable(Integer.MAX_VALUE);
        splash.mUpdateManager = play;

        // What SplashPresenter.checkForUpdate hands the screen for a configured forcedUpdateAndroid.
        splash.showMessage("999.0", AppUpdateType.IMMEDIATE);
        StartChain.idle();
        assertTrue(play.isImmediateFlowVisible());
        play.userRejectsUpdate();
        shadowOf(splash).callOnActivityResult(1237, Activity.RESULT_CANCELED, null);
        StartChain.idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
