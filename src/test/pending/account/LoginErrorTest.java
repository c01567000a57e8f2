package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8's error path (see README.md): a wrong password shows the error and the login stays. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {

    private static final String EMAIL = "anna@example.com";

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    private LoginActivity login(String email, String password) throws Exception {
        TestBackend.start();
        TestBackend.reset();
        AccountScreens.registerUser(EMAIL, "geheim123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(context, false)).setup().get();
        ((EditTextLayout) AccountScreens.bound(login, "firstInputLayout")).setText(email);
        ((EditTextLayout) AccountScreens.bound(login, "secondInputLayout")).setText(password);
        AccountScreens.tap(login, "submitButton");
        return login;
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() throws Exception {
        LoginActivity login = login(EMAIL, "falsch");

        ShopScreens.waitForRequest("/customer/login", r -> true);
        View error = AccountScreens.bound(login, "errorView");
        ShopScreens.waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        assertNotNull(ShopScreens.findText(error, context.getString(R.string.login_emailpassworderror_label)));
        assertFalse(login.isFinishing());
    }

}
