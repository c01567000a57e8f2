package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account of a signed-in user, and changing its e-mail, its password or deactivating it. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest extends ShopScreenTest {

    private static final String EMAIL = "konto@example.com";
    private static final String PASSWORD = "geheim123";

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void signedIn() throws Exception {
        // The order matters: reset, register, reach the main screen, and only then sign in, since
        // signIn needs the account to exist at the backend.
        TestBackend.start();
        TestBackend.reset();
        AccountScreens.registerUser(EMAIL, PASSWORD);
        // A guest who has reached the main screen signs in through the e-mail login.
        main = ShopScreens.startMain();
        AccountScreens.signIn(context, EMAIL, PASSWORD);
    }

    /**
     * Pushes the account screen over whatever fragment the current tab shows and waits until main
     * displays it.
     */
    private MyAccountFragment myAccount() {
        ShopScreens.showOnTop((BaseFragment<?>) ShopScreens.currentTab(main).currentTabFragment(),
                new MyAccountFragment(), "MyAccountFragment");
        return ShopScreens.waitForScreen(main, MyAccountFragment.class);
    }

    @Test
    public void theAccountLoadsTheSignedInProfile() {
        MyAccountFragment account = myAccount();

        JsonObject request = ShopScreens.waitForRequest("/mabe/api/v2/user/detail", r -> true);
        assertEquals(EMAIL, AccountScreens.body(request).get("user").getAsString());
        // Relies on the flipper's children being in the same order as LoadingState, so the CONTENT
        // ordinal is the index of the profile view.
        ShopScreens.waitUntil("the profile", () -> account.getMainBinding().viewFlipper.getDisplayedChild()
                == BasePresenter.LoadingState.CONTENT.ordinal());
    }

    @Test
    public void aNewPasswordIsSentWithTheCurrentOne() {
        // The binding field named emptyState is the entry that opens the password change.
        AccountScreens.tap(myAccount(), "myAccountBinding", "emptyState");
        ChangePasswordFragment change = ShopScreens.waitForScreen(main, ChangePasswordFragment.class);
        // The form stands in its scroll view, the button under the new password.
        View form = change.requireView().findViewById(R.id.layout_scroll);
        // binding_view_2 must sit lower in the scroll view than the new password field.
        assertTrue(form.findViewById(R.id.binding_view_2).getTop() > form.findViewById(R.id.new_password).getTop());

        // The field named emailField takes the current password and passwordField takes the new
        // one, as the request body checked below shows.
        AccountScreens.type(change, "emailField", PASSWORD);
        AccountScreens.type(change, "passwordField", "Neu12345!");
        AccountScreens.tap(change, "submitButton");

        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/mabe/api/v2/user/password", r -> true));
        assertEquals(PASSWORD, body.get("old").getAsString());
        assertEquals("Neu12345!", body.get("new").getAsString());
        ShopScreens.waitForDialogText(main.getString(R.string.popup_changepasswordtitle_label));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndThePasswordChangeSentAgain() {
        // The tokens are read from the sign-in made in @Before, before they are expired, so they
        // can be compared with what the retried request sends.
        JsonObject login = JsonParser.parseString(TestBackend.lastRequest("/customer/login").get("response").getAsString())
                .getAsJsonObject();
        TestBackend.expireTokens();
        AccountScreens.tap(myAccount(), "myAccountBinding", "emptyState");
        ChangePasswordFragment change = ShopScreens.waitForScreen(main, ChangePasswordFragment.class);
        AccountScreens.type(change, "emailField", PASSWORD);
        AccountScreens.type(change, "passwordField", "Neu12345!");
        AccountScreens.tap(change, "submitButton");

        // The expired token gets a 401; the app's authenticator refreshes the session and sends the change again.
        JsonObject request = ShopScreens.waitForRequest("/mabe/api/v2/user/password", r -> r.get("status").getAsInt() == 200);
        // The successful request must not end with the old access token, so it carried a refreshed
        // one.
        assertFalse(request.get("authorization").getAsString().endsWith(login.get("accessToken").getAsString()));
        // The refresh call is looked up by the old refresh token in its path and must have
        // answered 200.
        assertEquals(200, TestBackend.lastRequest("/refresh-token/" + login.get("refreshToken").getAsString()).get("status").getAsInt());
    }

    @Test
    public void aNewEmailIsSentWithThePassword() {
        AccountScreens.tap(myAccount(), "myAccountBinding", "avatar");
        ChangeEmailFragment change = ShopScreens.waitForScreen(main, ChangeEmailFragment.class);

        // The field named passwordLayout takes the new address and confirmLayout takes the
        // password.
        AccountScreens.type(change, "passwordLayout", "neu.konto@example.com");
        AccountScreens.type(change, "confirmLayout", PASSWORD);
        AccountScreens.tap(change, "submitButton");

        JsonObject body = AccountScreens.body(ShopScreens.waitForRequest("/mabe/api/v2/user/login", r -> true));
        assertEquals("neu.konto@example.com", body.get("newLogin").getAsString());
        ShopScreens.waitForDialogText(main.getString(R.string.popup_changeemailtitle_label));
    }

    @Test
    public void theAccountsOwnEmailShowsAsInUseAndNoChangeIsSent() {
        AccountScreens.tap(myAccount(), "myAccountBinding", "avatar");
        ChangeEmailFragment change = ShopScreens.waitForScreen(main, ChangeEmailFragment.class);

        AccountScreens.type(change, "passwordLayout", EMAIL);
        AccountScreens.type(change, "confirmLayout", PASSWORD);
        AccountScreens.tap(change, "submitButton");

        // waitForText returns once the in-use error shows, and by then no e-mail change may have
        // been recorded.
        ShopScreens.waitForText(change.requireView(), main.getString(R.string.changeemail_emailusederror_label));
        assertNull(TestBackend.lastRequest("/mabe/api/v2/user/login"));
    }

    @Test
    public void deactivationWithThePasswordRemovesTheAccount() {
        // Deactivation takes two screens: the header opens the deactivation screen, whose button
        // opens the password confirmation.
        AccountScreens.tap(myAccount(), "myAccountBinding", "header");
        DeactivateAccountFragment deactivate = ShopScreens.waitForScreen(main, DeactivateAccountFragment.class);
        AccountScreens.tap(deactivate, "deactivateButton");
        PasswordConfirmationFragment confirm = ShopScreens.waitForScreen(main, PasswordConfirmationFragment.class);

        AccountScreens.type(confirm, "passwordEdittext", PASSWORD);
        AccountScreens.tap(confirm, "primaryButton");

        ShopScreens.waitForRequest("/mabe/api/v2/user/deactivation", r -> true);
        // The backend's state is polled as text until the address no longer appears, which shows
        // the account was removed at the backend and not only on the device.
        ShopScreens.waitUntil("the account to go", () -> !TestBackend.state().toString().contains(EMAIL));
        assertFalse(TestBackend.state().toString().contains(EMAIL));
        ShopScreens.waitForDialogText(main.getString(R.string.popup_deactivateaccounttitle_label));
    }
}
