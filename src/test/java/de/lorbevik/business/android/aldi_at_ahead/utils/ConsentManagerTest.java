package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.UiStateListener;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Consent: the SDK starts from the offline data, and each consent broadcast of a cookie group
 * reaches the screen as the flag the app maps it to (Adobe privacy, reviews, ...).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentManagerTest {

    private static final String PERMISSION = "de.lorbevik.business.android.aldi_at_ahead.PERMISSION";

    /** Records what the consent receivers hand on, as BaseMvpActivity receives it. */
    private static class Flags implements UiStateListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onRetry() { calls.add("retry"); }
        @Override public void onDismissChanged(boolean value) { calls.add("analytics=" + value); }
        @Override public void onCheckedChanged(boolean isChecked) { calls.add("reviews=" + isChecked); }
        @Override public void onCancel() { calls.add("updated"); }
        @Override public void onExpandedChanged(boolean value) { calls.add("adobe=" + value); }
    }

    /** The consent SDK is one per process: a consent given here is forgotten for the tests after. */
    @After
    public void forgetConsent() {
        ConsentManager.getSdk(RuntimeEnvironment.getApplication()).clearOTSDKData();
    }

    /** Starts the SDK from the offline data with the listener, as the screens start it. */
    private static Flags start(Application app) {
        Flags flags = new Flags();
        ConsentManager.getInstance(app).setCallback(flags);
        ConsentManager.startSdk(app, Single.just("de"));
        shadowOf(Looper.getMainLooper()).idle();
        return flags;
    }

    private static void send(Application app, Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()), PERMISSION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentBroadcastsBecomeAnalyticsAndReviewFlags() {
        Application app = RuntimeEnvironment.getApplication();
        Flags flags = start(app);

        assertEquals("[retry]", flags.calls.toString());
        assertTrue(ConsentManager.getSdk(app).shouldShowBanner());

        send(app, new Intent("d1b1aa4e-9803-4b00-9a16-ac080932650e").putExtra("OTT_EVENT_STATUS", 1));
        send(app, new Intent("9fc5ce3c-7da1-4c39-9142-09b215635f1a").putExtra("OTT_EVENT_STATUS", 0));
        // A broadcast without a status counts as no consent.
        send(app, new Intent("d1b1aa4e-9803-4b00-9a16-ac080932650e"));
        send(app, new Intent("OTConsentUpdated"));

        assertEquals("[retry, analytics=true, reviews=false, analytics=false, updated]", flags.calls.toString());
    }

    @Test
    public void aConsentBroadcastBeforeTheFirstScreenIsIgnoredAndLaterOnesReachTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The application starts the SDK before any screen has set itself as the listener.
        ConsentManager.getInstance(app).setCallback(null);
        ConsentManager.startSdk(app, Single.just("de"));
        shadowOf(Looper.getMainLooper()).idle();

        send(app, new Intent("d1b1aa4e-9803-4b00-9a16-ac080932650e").putExtra("OTT_EVENT_STATUS", 1));
        Flags flags = new Flags();
        ConsentManager.getInstance(app).setCallback(flags);
        send(app, new Intent("9fc5ce3c-7da1-4c39-9142-09b215635f1a").putExtra("OTT_EVENT_STATUS", 1));

        assertEquals("[reviews=true]", flags.calls.toString());
    }

    @Test
    public void tickingStatistikInThePreferenceCentreSwitchesAdobeAnalyticsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Flags flags = start(app);

        ConsentManager.getSdk(app).showPreferenceCenterUI(Robolectric.buildActivity(Activity.class).setup().get());
        AlertDialog centre = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(centre).clickOnItem(1);
        assertEquals("Statistik", centre.getListView().getItemAtPosition(1));
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(flags.calls.toString(), flags.calls.contains("adobe=true"));
    }
}
