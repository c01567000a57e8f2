package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 18: a newer soft-update version from the configuration starts Play's flexible update from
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
}
