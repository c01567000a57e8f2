package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registration in its three steps as the entry screen opens it, and the confirmation after it. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ShopScreenTest {

    private static final String EMAIL = "neu@example.com";

    /**
     * The application context is enough to build the confirmation intent; both confirmation cases
     * use it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theThreeStepsCreateTheAccount() throws Exception {
        RegistrationActivity registration = AccountScreens.openFromEntry("primaryButton", RegistrationActivity.class);

        AccountScreens.typeStep(registration, "primaryButton", EMAIL);
        // The password field only exists once the e-mail step has moved on, so looking it up
        // earlier would give null.
        ShopScreens.waitUntil("the password step", () -> registration.findViewById(R.id.password_field) != null);
        ((EditTextLayout) registration.findViewById(R.id.password_field)).setText("Geheim123!");
        // The password rule names the special character and reads on its background.
        TextView rule = registration.findViewById(R.id.requirement_text);
        // The rule text changes after typing and on a looper pass, so it is awaited rather than
        // read at once.
        ShopScreens.waitUntil("the password rule", () -> rule.getText().toString().contains("Sonderzeichen"));
        // The background's luminance must exceed the text's by more than 0.4: white behind black
        // gives 1.0 - 0.0 = 1.0 and passes, while light text on a dark background gives a negative
        // difference and fails.
        assertTrue(Color.luminance(((GradientDrawable) rule.getBackground()).getColor().getDefaultColor())
                - Color.luminance(rule.getCurrentTextColor()) > 0.4);
        AccountScreens.tap(registration, "primaryButton");
        View root = registration.getWindow().getDecorView();
        // ShopScreens.find only returns shown views, so a shown checkbox marks that the username
        // step is on screen.
        ShopScreens.waitUntil("the username step", () -> ShopScreens.find(root, CheckBox.class) != null);
        AccountScreens.checkShownBoxes(root);
        AccountScreens.typeStep(registration, "primaryButton", "NeuKunde1");

        // Only the latest request to /user is checked, and the predicate lets just a POST end the
        // wait.
        JsonObject request = ShopScreens.waitForRequest("/user", r -> "POST".equals(r.get("method").getAsString()));
        assertEquals(EMAIL, AccountScreens.body(request).get("uid").getAsString());
        // Finishing is awaited first, so the result code and intent are read after the activity
        // has set them.
        ShopScreens.waitUntil("the registration to finish", registration::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        assertEquals(EMAIL, shadowOf(registration).getResultIntent()
                .getStringExtra("extra_registration_confirmation_email_tag"));
    }

    @Test
    public void theConfirmationNamesTheAddressAndLeadsToLogin() {
        ConfirmationEmailActivity confirmation = Robolectric.buildActivity(ConfirmationEmailActivity.class,
                ConfirmationEmailActivity.createIntent(context, EMAIL)).setup().get();

        TextView text = AccountScreens.bound(confirmation, "confirmationText");
        assertTrue(text.getText().toString().contains(EMAIL));
        AccountScreens.tap(confirmation, "loginButton");
        AccountScreens.waitForStart(confirmation, LoginActivity.class);
    }

    /** Going on as a guest opens the main screen in a fresh task, so the screens before it are left behind. */
    @Test
    public void continuingAsGuestOpensTheMainScreenInAFreshTask() {
        ConfirmationEmailActivity confirmation = Robolectric.buildActivity(ConfirmationEmailActivity.class,
                ConfirmationEmailActivity.createIntent(context, EMAIL)).setup().get();

        AccountScreens.tap(confirmation, "continueAsGuestButton");

        int freshTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags ignores any other flags; if only NEW_TASK were set, the AND
        // gives NEW_TASK alone, which differs from freshTask and fails.
        assertEquals(freshTask, AccountScreens.waitForStart(confirmation, MainActivity.class).getFlags() & freshTask);
    }
}
