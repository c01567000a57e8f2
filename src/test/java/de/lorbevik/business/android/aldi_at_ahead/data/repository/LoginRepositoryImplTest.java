/*
 * Drives LoginRepositoryImpl end to end under Robolectric over the Retrofit client that
 * TestBackend supplies. setUp wires the repository with concrete preferences, mappers and a
 * UserRepositoryImpl that all share one SharedPreferencesStorage, then creates one account so that
 * each test can sign in. The first test checks what a successful sign-in leaves in the stored
 * credentials and the cart, and how a wrong password surfaces. The second checks that a refresh
 * replaces the access token, and that a refused refresh token ends the session and calls the
 * logout listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.AuthPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ValuePairMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.login.LoginSocialDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SessionCleanupManager;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** Sign-in, token refresh and session end through the login repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRepositoryImplTest {

    /**
     * Serves both as the new account's email and as the user id that the stored credentials must
     * carry after sign-in.
     */
    private static final String EMAIL = "erika@example.org";

    private AuthPreferences auth;
    private CartPreferences cart;
    private LoginRepositoryImpl repository;

    @Before
    public void setUp() {
        // TestBackend is reset before anything else here, so the account creation at the end of
        // setUp is the first backend call after the reset.
        TestBackend.reset();
        Retrofit retrofit = TestBackend.retrofit();
        SharedPreferencesStorage storage = new SharedPreferencesStorage(RuntimeEnvironment.getApplication()
                .getSharedPreferences("login-test", Context.MODE_PRIVATE));
        // An identity cipher, so the stored credentials read back as exactly the strings written,
        // including those passed to saveAuthCredentials in the refresh test.
        StringCipher plain = new StringCipher() {
            @Override public String encrypt(String text) { return text; }
            @Override public String decrypt(String text) { return text; }
        };
        // AuthPreferences, CartPreferences and the UserRepositoryImpl below share this one
        // storage, so the tests see every change the login repository makes through them.
        auth = new AuthPreferences(storage, plain);
        cart = new CartPreferences(storage);
        UserRepositoryImpl users = new UserRepositoryImpl(retrofit.create(UserDataSource.class), new UserDataMapper(null),
                new ValuePairMapper(), retrofit.create(UpdateUserNewsletterDataSource.class), plain, storage, auth);
        repository = new LoginRepositoryImpl(auth, retrofit.create(LoginApiService.class), cart, new RefreshManager(),
                new AuthEntityMapper(), new LoginSocialDataMapper(), users);
        // blockingAwait waits until the account exists; if creation fails, its error is thrown
        // here and no test body runs.
        new CreateUserRepositoryImpl(retrofit.create(CreateUserApiService.class))
                .createUser(new CreateUserParameter(EMAIL, "geheim1", "Erika", "", new ArrayList<>(), "de"))
                .blockingAwait();
    }

    @Test
    public void signingInStoresTheSessionAndAWrongPasswordArrivesAsServerError() {
        // Set before sign-in, so the empty string checked afterwards shows that signing in
        // replaced this cart value.
        cart.setValue("guest-cart");
        repository.register(new LoginCredentials(EMAIL, "geheim1", false)).blockingAwait();

        assertTrue(repository.isLoggedIn().blockingGet());
        assertEquals(EMAIL, auth.getAuthCredentials().getUserId());
        assertEquals("", cart.getValue());

        // fail() throws an AssertionError, which the ServerException catch does not take, so a
        // successful sign-in with the wrong password fails the test.
        try {
            repository.register(new LoginCredentials(EMAIL, "falsch", false)).blockingAwait();
            fail("a wrong password signs in");
        } catch (ServerException e) {
            // The HTTP status and the code of the first parsed error entry must both be 401;
            // get(0) throws if the error list is empty.
            assertEquals(401, e.getStatusCode());
            assertEquals(401, e.getErrors().get(0).getCode());
        }
    }

    @Test
    public void refreshKeepsTheUserAndARejectedRefreshTokenEndsTheSession() {
        repository.register(new LoginCredentials(EMAIL, "geheim1", false)).blockingAwait();
        // Kept so the refresh below can be shown to replace the access token while the user id
        // stays the same.
        String firstToken = auth.getAuthCredentials().getAccessToken();

        repository.refreshToken().blockingAwait();
        assertEquals(EMAIL, auth.getAuthCredentials().getUserId());
        assertNotEquals(firstToken, auth.getAuthCredentials().getAccessToken());

        // A one-element array, because the lambda may only capture effectively final locals but
        // must still record that it ran.
        boolean[] loggedOut = {false};
        SessionCleanupManager.getInstance().setLogoutListener(() -> loggedOut[0] = true);
        // Keeps the same user id but swaps in a refresh token that no sign-in returned, so the
        // next refresh is refused.
        auth.saveAuthCredentials(EMAIL, "access", "unknown-refresh-token", "", "", "bearer", false);
        try {
            repository.refreshToken().blockingAwait();
            fail("an unknown refresh token is accepted");
        } catch (ServerException e) {
            assertEquals(400, e.getStatusCode());
        }
        assertFalse(repository.isLoggedIn().blockingGet());
        assertTrue(loggedOut[0]);
        // SessionCleanupManager is a singleton, so the listener is removed to keep it away from
        // later tests; this line is skipped if an assertion above fails.
        SessionCleanupManager.getInstance().setLogoutListener(null);
    }
}
