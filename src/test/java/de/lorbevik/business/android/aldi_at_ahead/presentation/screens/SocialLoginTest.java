package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a social account without e-mail address completes its sign-in, as the entry screen opens it. */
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
}
