package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entry screen as the splash and an expired session open it. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest extends ShopScreenTest {

    /**
     * Application context, used here only to build intents and read string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void backend() {
        TestBackend.start();
        TestBackend.reset();
        // Robolectric creates no manifest providers; on a device this one initialises the Facebook SDK,
        // whose login manager the entry screen sets up.
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                "de.lorbevik.business.android.aldi_de.FacebookInitProvider");
    }

    /**
     * Only the last flag varies between tests; the other three stay fixed for every test that uses
     * this helper.
     */
    private EntryActivity entry(boolean fromTokenExpired) {
        Intent intent = EntryActivity.createIntent(context, true, false, false, fromTokenExpired);
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }

    @Test
    public void signInAndCreateAccountOpenTheirScreens() {
        EntryActivity entry = entry(false);

        AccountScreens.tap(entry, "aldiLink");
        AccountScreens.waitForStart(entry, LoginActivity.class);
        // waitForStart only peeks, so the login intent is taken off the queue here; left there,
        // the later wait would keep seeing it and never the registration start.
        shadowOf(entry).getNextStartedActivity();

        PrimaryButton create = AccountScreens.bound(entry, "primaryButton");
        // The background is cast to ColorDrawable, so the first child's current background must be
        // a plain color, or the test fails with a ClassCastException.
        assertNotEquals("its label stands out from the button", create.getText().getCurrentTextColor(),
                ((ColorDrawable) create.getChildAt(0).getBackground().getCurrent()).getColor());
        AccountScreens.tap(entry, "primaryButton");
        AccountScreens.waitForStart(entry, RegistrationActivity.class);
    }

    @Test
    public void theFacebookButtonOpensFacebookSignIn() {
        EntryActivity entry = entry(false);
        // the welcome title heads the screen, above the sign-in buttons
        View title = entry.findViewById(R.id.title);
        // The title must have a height and end at or above the Facebook button's top; touching
        // edges still pass.
        assertTrue(title.getHeight() > 0 && title.getBottom() <= ((View) AccountScreens.bound(entry, "facebookButton")).getTop());

        AccountScreens.tap(entry, "facebookButton");

        AccountScreens.waitForStart(entry, FacebookActivity.class);
    }

    @Test
    public void aGuestGoesOnWithoutSignIn() {
        EntryActivity entry = entry(false);

        AccountScreens.tap(entry, "primaryActionButton");

        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        // getBooleanExtra defaults to true here, so the check fails both when the extra is missing
        // and when it reports a sign-in.
        assertFalse(shadowOf(entry).getResultIntent().getBooleanExtra("result_logged_in", true));
    }

    @Test
    public void anUnknownAppleAccountIsAskedForItsEmail() {
        EntryActivity entry = entry(false);

        AccountScreens.tap(entry, "appleButton");

        // Any request to the social-user path counts; its body must name Apple as the network.
        JsonObject request = ShopScreens.waitForRequest("/customer/social-user", r -> true);
        assertEquals(SocialLoginType.APPLE.get(),
                AccountScreens.body(request).get("socialNetwork").getAsString());
        Intent completion = AccountScreens.waitForStart(entry, SocialLoginActivity.class);
        // With false as the default, the completion screen must receive an explicit true for the
        // missing e-mail.
        assertTrue(completion.getBooleanExtra("extra_emailmissing", false));
    }

    @Test
    public void anExpiredSessionSignsInAgain() {
        SessionExpiredActivity expired = Robolectric.buildActivity(SessionExpiredActivity.class).setup().get();

        expired.findViewById(R.id.primary_button).performClick();

        Intent again = AccountScreens.waitForStart(expired, EntryActivity.class);
        assertTrue(again.getBooleanExtra("extra_from_tokenexpired", false));
        // The entry screen is built from the exact intent the expired screen sent, so the
        // session-expired extra reaches it as it does in the app.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, again).setup().get();
        // Waiting for the link first lets the screen finish setting up its views before the helper
        // text is read.
        ShopScreens.waitUntil("the sign-in link", () -> ((View) AccountScreens.bound(entry, "aldiLink")).isShown());
        assertTrue(((View) AccountScreens.bound(entry, "helperText")).isShown());
        assertEquals(context.getString(R.string.welcome_sessionexpired_label),
                ((TextView) AccountScreens.bound(entry, "helperText")).getText().toString());
    }

    @Test
    public void theGuestButtonAndTwitterFollowTheirOptions() {
        // With these two flags the Twitter button must appear and the guest button must stay
        // hidden.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                EntryActivity.createIntentWithOptions(context, false, true)).setup().get();

        ShopScreens.waitUntil("the Twitter button", () -> ((View) AccountScreens.bound(entry, "twitterButton")).isShown());
        assertFalse(((View) AccountScreens.bound(entry, "primaryActionButton")).isShown());
    }
}
