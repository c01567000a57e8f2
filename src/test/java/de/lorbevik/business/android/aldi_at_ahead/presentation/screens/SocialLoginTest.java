package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A social account without e-mail address completes its sign-in, as the entry screen opens it;
 * a Google account whose e-mail address is registered already is joined to it with its password. Rule:
 * a wrong password keeps the step open with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends ShopScreenTest {

    private static final String EMAIL = "apfel@example.com";

    @Test
    public void theMissingEmailCompletesTheAccount() throws Exception {
        SocialLoginActivity screen = AccountScreens.openFromEntry("appleButton", SocialLoginActivity.class);
        String uid = AccountScreens.body(TestBackend.lastRequest("/customer/social-user")).get("socialUid").getAsString();

        AccountScreens.typeStep(screen, "actionButton", EMAIL);
        View root = screen.getWindow().getDecorView();
        ShopScreens.waitUntil("the username step", () -> ShopScreens.find(root, CheckBox.class) != null);
        AccountScreens.checkShownBoxes(root);
        AccountScreens.typeStep(screen, "actionButton", "ApfelKunde1");

        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/customer/social-email", r -> true));
        assertEquals(EMAIL, body.get("email").getAsString());
        assertEquals(uid, body.get("socialUid").getAsString());
        ShopScreens.waitUntil("the completion to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(EMAIL, shadowOf(screen).getResultIntent().getStringExtra("EMAIL_PREF"));
    }

    /** Signs in with a Google account of a registered address at the entry screen; answers the password step it opens. */
    private static Intent googlePasswordStep(EntryActivity entry) throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        AccountScreens.tap(entry, "googleSignInButton");
        // Google's sign-in hub is a Play services app that the host lacks: it hands back the account picked there.
        Intent hub = shadowOf(entry).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "anna@example.com",
                null, null, null, null, System.currentTimeMillis() / 1000 + 3600, "g-1", new HashSet<>());
        shadowOf(entry).receiveResult(hub, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return AccountScreens.waitForStart(entry, SocialLoginActivity.class);
    }

    @Test
    public void aRegisteredGoogleAddressIsJoinedWithItsPassword() throws Exception {
        EntryActivity entry = StartChain.runUntil(EntryActivity.class);
        Intent passwordStep = googlePasswordStep(entry);
        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class, passwordStep).setup().get();

        AccountScreens.typeStep(screen, "actionButton", "geheim123");

        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/customer/social-password", r -> true));
        assertEquals("geheim123", body.get("password").getAsString());
        assertEquals("google-id-token", body.get("socialAccessToken").getAsString());
        ShopScreens.waitUntil("the password step to finish", screen::isFinishing);
        // The entry screen signs in with what the step hands back, and opens the customer's cart.
        shadowOf(entry).receiveResult(passwordStep, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShopScreens.waitUntil("the sign-in to finish", entry::isFinishing);
        assertTrue(shadowOf(entry).getResultIntent().getBooleanExtra("result_logged_in", false));
        JsonArray carts = TestBackend.state().getAsJsonArray("carts");
        assertEquals(1, carts.size());
        assertEquals("anna@example.com", carts.get(0).getAsJsonObject().get("owner").getAsString());
    }

    @Test
    public void aWrongPasswordAtTheGoogleStepShowsTheErrorAndStays() throws Exception {
        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class,
                googlePasswordStep(StartChain.runUntil(EntryActivity.class))).setup().get();

        View root = screen.getWindow().getDecorView();
        ShopScreens.waitUntil("the password field", () -> ShopScreens.find(root, EditTextLayout.class) != null);
        ShopScreens.find(root, EditTextLayout.class).setText("falsch");
        // The step's button carries its word.
        ShopScreens.tapText(root, "Weiter");

        ShopScreens.waitForRequest("/customer/social-password", r -> r.get("status").getAsInt() == 401);
        // As the e-mail login, the step says that the password is wrong (not that it breaks the password rules).
        ShopScreens.waitForText(screen.getWindow().getDecorView(), "Das Passwort ist falsch.");
        assertFalse(screen.isFinishing());
    }
}
