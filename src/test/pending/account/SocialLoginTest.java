package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: a social account without e-mail address completes its sign-in, as the entry screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private static final String EMAIL = "apfel@example.com";

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void backend() {
        TestBackend.start();
        TestBackend.reset();
    }

    private static void step(SocialLoginActivity screen, String text) {
        View root = screen.getWindow().getDecorView();
        ShopScreens.waitUntil("the step's field", () -> ShopScreens.find(root, EditTextLayout.class) != null);
        ShopScreens.find(root, EditTextLayout.class).setText(text);
        AccountScreens.tap(screen, "actionButton");
    }

    @Test
    public void theMissingEmailCompletesTheAccount() {
        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class,
                SocialLoginActivity.newIntent(context, SocialLoginType.APPLE.get(), "apple-token", "apple-uid", "",
                        true, false, false)).setup().get();

        step(screen, EMAIL);
        if (TestBackend.lastRequest("/customer/social-email") == null) {
            step(screen, "ApfelKunde1");
        }

        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/customer/social-email", r -> true));
        assertEquals(EMAIL, body.get("email").getAsString());
        assertEquals("apple-uid", body.get("socialUid").getAsString());
        ShopScreens.waitUntil("the completion to finish", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(EMAIL, shadowOf(screen).getResultIntent().getStringExtra("EMAIL_PREF"));
    }
}
