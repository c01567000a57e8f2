package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E-mail login as the entry screen opens it, and the password reset it leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopScreenTest {

    /**
     * The account every test registers; tests sign in with it or use it for the reset.
     */
    private static final String EMAIL = "anna@example.com";
    private static final String PASSWORD = "geheim123";

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void backend() throws Exception {
        // The reset comes before the registration, so the account created next belongs to this
        // test's fresh backend state.
        TestBackend.start();
        TestBackend.reset();
        AccountScreens.registerUser(EMAIL, PASSWORD);
    }

    /**
     * Fills both fields and taps submit but does not wait; tap only idles the main looper, so
     * callers wait for the request or the result themselves.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(context, false)).setup().get();
        ((EditTextLayout) AccountScreens.bound(login, "firstInputLayout")).setText(email);
        ((EditTextLayout) AccountScreens.bound(login, "secondInputLayout")).setText(password);
        AccountScreens.tap(login, "submitButton");
        return login;
    }

    @Test
    public void theRegisteredPasswordSignsIn() {
        // Spaces around the address are typed in, yet the request must carry the bare address, so
        // the screen trims it before sending.
        LoginActivity login = login(" " + EMAIL + " ", PASSWORD);

        JsonObject request = ShopScreens.waitForRequest("/customer/login", r -> true);
        assertEquals(EMAIL, AccountScreens.body(request).get("username").getAsString());
        ShopScreens.waitUntil("the login to finish", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = login(EMAIL, "falsch");

        ShopScreens.waitForRequest("/customer/login", r -> true);
        View error = AccountScreens.bound(login, "errorView");
        // The request is awaited first, so the error is checked only after the backend has
        // answered.
        ShopScreens.waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        assertNotNull(ShopScreens.findText(error, context.getString(R.string.login_emailpassworderror_label)));
        // The error and the button come after the fields.
        View submit = AccountScreens.bound(login, "submitButton");
        // Tops must strictly increase from the password field to the error and then to the submit
        // button.
        assertTrue(submit.getTop() > error.getTop() && error.getTop() > login.findViewById(R.id.password_edittext).getTop());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anInvalidEmailIsNotSent() {
        LoginActivity login = login("anna.example.com", PASSWORD);

        // The address has no @. After the tap the main looper is idle, and no login request may
        // have been recorded.
        assertNull(TestBackend.lastRequest("/customer/login"));
    }

    @Test
    public void aForgottenPasswordIsReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(context, false)).setup().get();
        AccountScreens.tap(login, "linkView");
        // The reset screen is built from the intent the login screen started, as the app would
        // open it.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                AccountScreens.waitForStart(login, ResetPasswordActivity.class)).setup().get();

        ((EditTextLayout) AccountScreens.bound(reset, "editTextLayout")).setText(EMAIL);
        assertTrue(reset.findViewById(R.id.primary_button).getTop() > reset.findViewById(R.id.edit_text_layout).getTop());
        // The confirm button is found by its label text rather than by a binding name.
        ShopScreens.tapText(reset.getWindow().getDecorView(), reset.getString(R.string.resetpassword_confirm_button));

        JsonObject request = ShopScreens.waitForRequest("/user/forgottenpasswordtokens", r -> true);
        assertEquals(EMAIL, AccountScreens.body(request).get("userId").getAsString());
        ShopScreens.waitForDialogText(reset.getString(R.string.resetpassword_dialogtitle_label));
        // The dialog's button comes after its title and message.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Positions are whole pixels, so top > bottom - 1 lets the button start exactly where the
        // message ends; for example, a message bottom of 120 needs a button top of 120 or more.
        assertTrue(dialog.findViewById(R.id.primary_button).getTop() > dialog.findViewById(R.id.message_text).getBottom() - 1);
    }
}
