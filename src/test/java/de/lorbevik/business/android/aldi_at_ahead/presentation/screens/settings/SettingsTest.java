/*
 * Robolectric tests drive the settings activity through its rows, back navigation, recreation, the
 * store tracking redirect and the marketing switches, checking which fragment is on top and which
 * requests reach the account endpoint. Helpers open the activity, optionally after registering and
 * signing in a user. They find the topmost fragment after draining the main looper, locate a
 * switch through its explanatory text, and leave and reopen the permissions screen. Switch tests
 * wait for a PATCH to "/user" whose first preference carries the expected ID, then reopen the
 * screen to see the stored choice come back. The location test sets the tracker's privacy status
 * to true and restores false in a finally block.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragment;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen, its rows and the store tracking toggle it can open straight away. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ShopScreenTest {

    /**
     * Application context shared by every test for string resources, intents and sign-in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SettingsActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already committed when callers inspect it.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /** The marketing permissions row is shown to a signed-in customer only. */
    private SettingsActivity openSignedIn() throws Exception {
        // Registration comes first because sign-in uses the same credentials, and both happen
        // before the activity is built so the settings find a signed-in account when they lay out
        // their rows.
        AccountScreens.registerUser("anna@example.com", "geheim123");
        AccountScreens.signIn(context, "anna@example.com", "geheim123");
        return open(SettingsActivity.createIntent(context));
    }

    private static Fragment top(SettingsActivity activity) {
        // Draining the main looper applies pending fragment transactions; without it the list
        // could still lack the fragment just requested.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list counts as the top one; an empty list gives null,
        // so instanceof checks fail instead of throwing.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void aSettingsLinkOpensTheSettings() {
        MainActivity main = ShopScreens.startMain("http://127.0.0.1/de/mein-profil/my-settings.html");

        // The main screen asks for the notification permission first; the settings follow.
        ShopScreens.waitUntil("the settings", () -> {
            // Each call pops one started intent, so repeated polling passes over earlier intents
            // until one names SettingsActivity; intents without a component are skipped.
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && SettingsActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        SettingsActivity activity = openSignedIn();
        View root = activity.getWindow().getDecorView();
        // With no redirect extra, setup leaves the main settings on top.
        assertTrue(top(activity) instanceof MainSettingsFragment);

        ShopScreens.tapText(root, context.getString(R.string.permissions_pushtitle_label));
        // The push row leaves the app for the system's notification settings, so the result is
        // read from the shadow's started intents rather than from the fragment manager.
        Intent system = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        // The package extra tells the system which app's notification page to open; it must be
        // this app's own package.
        assertEquals(context.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        ShopScreens.tapText(root, context.getString(R.string.permissions_newslink_label));
        ShopScreens.waitUntil("the marketing permissions", () -> top(activity) instanceof NewsPermissionFragment);
    }

    @Test
    public void backLeavesTheSubScreenFirstThenTheSettings() throws Exception {
        SettingsActivity activity = openSignedIn();
        ShopScreens.tapText(activity.getWindow().getDecorView(), context.getString(R.string.permissions_newslink_label));
        ShopScreens.waitUntil("the marketing permissions", () -> top(activity) instanceof NewsPermissionFragment);

        // The first back pops the marketing permissions and keeps the activity open.
        activity.onBackPressed();
        assertTrue(top(activity) instanceof MainSettingsFragment);
        assertTrue(!activity.isFinishing());

        // With only the main settings left, back finishes the activity instead of leaving an empty
        // screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRestoredSettingsScreenShowsItsScreenOnceAndBackLeavesIt() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(context)).setup();
        // recreate destroys the activity and builds a new one from its saved state, so the
        // fragment manager restores the fragments it held.
        controller.recreate();
        SettingsActivity activity = controller.get();

        assertTrue(top(activity) instanceof MainSettingsFragment);
        // A single back stack entry shows the restored activity did not add a second main settings
        // fragment over the restored one. With two, the next back would only pop the duplicate.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeTrackingRedirectShowsTheLocationToggleFirst() {
        // The extra makes the settings open the store locator toggle directly instead of the main
        // settings.
        Intent intent = SettingsActivity.createIntent(context).putExtra("REDIRECT_TO_STORE_TRACKING", true);
        SettingsActivity activity = open(intent);

        assertTrue(top(activity) instanceof StoreLocatorToggleFragment);
        View label = ShopScreens.waitForText(activity.getWindow().getDecorView(),
                context.getString(R.string.storelocatorpermission_toggle_label));
        // The label stands beside its switch, in the switch's row.
        View toggle = activity.findViewById(R.id.toggle);
        // The label's top and bottom lie within the switch's vertical span, which holds when both
        // sit in one row.
        assertTrue(label.getTop() >= toggle.getTop() && label.getBottom() <= toggle.getBottom());
    }

    @Test
    public void theLocationToggleShowsThePrivacyStatusAndAsksForTheLocation() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        // blockingAwait stores the opted-in status before the activity is built, so the toggle has
        // a stored value to show as on.
        tracker.privacyStatusCompletable(true).blockingAwait();
        try {
            SettingsActivity activity = open(SettingsActivity.createIntent(context).putExtra("REDIRECT_TO_STORE_TRACKING", true));

            SwitchCompat toggle = switchOf(activity, R.string.storelocatorpermission_toggle_label);
            // The checked state can arrive after layout, so the test polls for it.
            ShopScreens.waitUntil("the opted-in toggle on", toggle::isChecked);

            // Switched off and on again, it asks the system for location; a refusal turns it off.
            toggle.performClick();
            // The first click turns the toggle off; the second turns it on again, which is what
            // triggers the location permission request.
            toggle.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
            // The refusal is passed back with the request's own code, as the system would deliver
            // it.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            ShopScreens.waitUntil("the refused toggle off", () -> !toggle.isChecked());
        } finally {
            // In finally, the status returns to false even when an assertion fails, so the opt-in
            // does not carry over into other tests.
            tracker.privacyStatusCompletable(false).blockingAwait();
        }
    }

    /** Opens the marketing permissions from the settings' row. */
    private static void openPermissions(SettingsActivity activity) {
        ShopScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.permissions_newslink_label));
        ShopScreens.waitUntil("the marketing permissions", () -> top(activity) instanceof NewsPermissionFragment);
    }

    /** The switch of the permission that the text explains. */
    private static SwitchCompat switchOf(SettingsActivity activity, int text) {
        View explanation = ShopScreens.waitForText(activity.getWindow().getDecorView(), activity.getString(text));
        // The switch is searched for under the explanation's parent, so this relies on the text
        // and its switch sharing one parent view.
        return ShopScreens.find((View) explanation.getParent(), SwitchCompat.class);
    }

    /** Leaves the marketing permissions and opens them again, as a user checking the choices. */
    private static void reopenPermissions(SettingsActivity activity) {
        // Back pops the marketing permissions and returns to the main settings.
        activity.onBackPressed();
        // The settings take no second tap within a moment of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        openPermissions(activity);
    }

    private static boolean patchesPreference(JsonObject request, String id) {
        // A request matches only when it is a PATCH and the first entry of its body's preferences
        // array has the given preferenceID; later entries are not examined.
        return "PATCH".equals(request.get("method").getAsString()) && id.equals(AccountScreens.body(request)
                .getAsJsonArray("preferences").get(0).getAsJsonObject().get("preferenceID").getAsString());
    }

    @Test
    public void theNewsletterSwitchIsKeptAtTheAccount() throws Exception {
        SettingsActivity activity = openSignedIn();
        openPermissions(activity);
        SwitchCompat newsletter = switchOf(activity, R.string.newsletter_toggle_subtext_firstStep);
        // A freshly registered account starts with the newsletter off.
        assertFalse(newsletter.isChecked());
        // Its row's line stands above the switch, whose text follows it under the switch.
        View explanation = ShopScreens.waitForText(activity.getWindow().getDecorView(), activity.getString(R.string.newsletter_toggle_subtext_firstStep));
        // The divider's bottom at or above the switch's top places the divider line over the
        // switch.
        assertTrue(((View) explanation.getParent()).findViewById(R.id.filter_divider).getBottom() <= newsletter.getTop());
        // The combined consent, which the configuration does not ask for, shows no empty row.
        assertFalse(activity.findViewById(R.id.first_tile).isShown());

        newsletter.performClick();

        JsonObject request = ShopScreens.waitForRequest("/user", r -> patchesPreference(r, "newsletter"));
        // Switching on sends preferenceOptin true for the newsletter.
        assertTrue(AccountScreens.body(request).getAsJsonArray("preferences").get(0).getAsJsonObject().get("preferenceOptin").getAsBoolean());
        // Its own preference alone: direct marketing stays as it is.
        assertEquals(1, AccountScreens.body(request).getAsJsonArray("preferences").size());
        // Reopening rebuilds the screen, so its switch state reflects what the account returns
        // rather than the last click.
        reopenPermissions(activity);
        SwitchCompat again = switchOf(activity, R.string.newsletter_toggle_subtext_firstStep);
        ShopScreens.waitUntil("the newsletter switched on", again::isChecked);
    }

    @Test
    public void directMarketingGoesUpUnderItsCodeWithTheLatestChoiceAlone() throws Exception {
        SettingsActivity activity = openSignedIn();
        openPermissions(activity);
        SwitchCompat directMarketing = switchOf(activity, R.string.directMarketing_toggle_subtext_firstStep);
        directMarketing.performClick();
        // The first click switches direct marketing on and sends its PATCH.
        ShopScreens.waitForRequest("/user", r -> patchesPreference(r, "directmarketing"));
        // The second click waits until this view is gone, which the test takes to mean the first
        // choice has been handled.
        View overlay = ((BaseFragment<?>) top(activity)).getFragmentBaseMainBinding().divider;
        ShopScreens.waitUntil("the choice taken", () -> overlay.getVisibility() == View.GONE);

        directMarketing.performClick();

        // The added preferenceOptin false condition separates the switch-off request from the
        // earlier switch-on one, which matches the same ID.
        JsonObject off = AccountScreens.body(ShopScreens.waitForRequest("/user", r -> patchesPreference(r, "directmarketing")
                && !AccountScreens.body(r).getAsJsonArray("preferences").get(0).getAsJsonObject().get("preferenceOptin").getAsBoolean()));
        assertEquals(1, off.getAsJsonArray("preferences").size());
    }

    @Test
    public void eachMarketingSwitchKeepsItsOwnChoice() throws Exception {
        SettingsActivity activity = openSignedIn();
        openPermissions(activity);
        switchOf(activity, R.string.directMarketing_toggle_subtext_firstStep).performClick();
        // Any PATCH is enough here, since only direct marketing has been touched.
        ShopScreens.waitForRequest("/user", r -> "PATCH".equals(r.get("method").getAsString()));
        reopenPermissions(activity);
        SwitchCompat directMarketing = switchOf(activity, R.string.directMarketing_toggle_subtext_firstStep);
        ShopScreens.waitUntil("direct marketing switched on", directMarketing::isChecked);
        // Turning direct marketing on left the newsletter off.
        assertFalse(switchOf(activity, R.string.newsletter_toggle_subtext_firstStep).isChecked());

        switchOf(activity, R.string.newsletter_toggle_subtext_firstStep).performClick();

        ShopScreens.waitForRequest("/user", r -> patchesPreference(r, "newsletter"));
        reopenPermissions(activity);
        SwitchCompat newsletter = switchOf(activity, R.string.newsletter_toggle_subtext_firstStep);
        ShopScreens.waitUntil("the newsletter switched on", newsletter::isChecked);
        // Changing the newsletter afterwards left direct marketing on: each choice is stored under
        // its own preference.
        assertTrue(switchOf(activity, R.string.directMarketing_toggle_subtext_firstStep).isChecked());
    }

    /** The newsletter's own screen, opened from its row, comes back with its switch when the system recreates the settings (as on a rotation). */
    @Test
    public void theNewsletterScreenKeepsItsSwitchWhenTheSystemRecreatesIt() throws Exception {
        // Sign-in is done inline instead of through openSignedIn because the test needs the
        // controller to recreate the activity later.
        AccountScreens.registerUser("anna@example.com", "geheim123");
        AccountScreens.signIn(context, "anna@example.com", "geheim123");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(context)).setup();
        SettingsActivity activity = controller.get();
        openPermissions(activity);
        switchOf(activity, R.string.newsletter_toggle_subtext_firstStep).performClick();
        ShopScreens.waitForRequest("/user", r -> patchesPreference(r, "newsletter"));
        View overlay = ((BaseFragment<?>) top(activity)).getFragmentBaseMainBinding().divider;
        // The test waits for the overlay to go before tapping, so the tap on the explanation
        // reaches its row.
        ShopScreens.waitUntil("the choice taken", () -> overlay.getVisibility() == View.GONE);
        // Tapping the newsletter's explanation opens the newsletter's own toggle screen.
        ShopScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.newsletter_toggle_subtext_firstStep));
        ShopScreens.waitUntil("the newsletter's screen", () -> top(activity) instanceof NewsletterToggleFragment);

        controller.recreate();

        SettingsActivity again = controller.get();
        assertTrue(top(again) instanceof NewsletterToggleFragment);
        // The restored toggle is checked, matching the newsletter choice switched on before
        // recreation.
        assertTrue(((SwitchCompat) again.findViewById(R.id.toggle)).isChecked());
    }
}
