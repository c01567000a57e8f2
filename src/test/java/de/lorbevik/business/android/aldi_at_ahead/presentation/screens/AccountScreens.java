package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.Robolectric;

/**
 * Drives the account screens as their callers start them and as a user taps and types in them. Views
 * are reached through each screen's binding, under the names the screen's own code uses.
 */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** The view the screen's binding holds under that name. */
    public static <T> T bound(Activity screen, String name) {
        return boundIn(screen, "binding", name);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void tap(Activity screen, String name) {
        ((View) bound(screen, name)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen starts an activity of the type, and returns its intent. */
    public static Intent waitForStart(Activity screen, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        ShopScreens.waitUntil(type.getSimpleName(), () -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The JSON body a recorded request carried. */
    public static JsonObject body(JsonObject request) {
        return JsonParser.parseString(request.get("body").getAsString()).getAsJsonObject();
    }

    /** Types into the field the fragment's binding holds under that name. */
    public static void type(Fragment screen, String field, String text) {
        ((EditTextLayout) boundIn(screen, "binding", field)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Fragment screen, String name) {
        tap(screen, "binding", name);
    }

    /** Taps the view that the screen's binding field holds under that name (or that view's root). */
    public static void tap(Fragment screen, String bindingField, String name) {
        Object view = boundIn(screen, bindingField, name);
        if (view instanceof androidx.databinding.ViewDataBinding) {
            view = ((androidx.databinding.ViewDataBinding) view).getRoot();
        }
        ((View) view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T boundIn(Object screen, String bindingField, String name) {
        try {
            Object binding = field(screen.getClass(), bindingField).get(screen);
            return (T) field(binding.getClass(), name).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the e-mail login screen, as the entry screen opens it, and waits until it closes. */
    public static void signIn(Context context, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(context, false)).setup().get();
        ((EditTextLayout) bound(login, "firstInputLayout")).setText(email);
        ((EditTextLayout) bound(login, "secondInputLayout")).setText(password);
        tap(login, "submitButton");
        ShopScreens.waitUntil("the sign-in", login::isFinishing);
    }

    /** Registers an account at the backend stand-in, as the registration screens do (POST user). */
    public static void registerUser(String email, String password) throws Exception {
        TestBackend.start();
        String environment = new String(Files.readAllBytes(Paths.get("src", "main", "assets", "environment_config.json")),
                StandardCharsets.UTF_8);
        String base = JsonParser.parseString(environment).getAsJsonObject().get("BASE_URL").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("uid", email);
        body.addProperty("password", password);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "user").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 201) {
            throw new AssertionError("registration answered " + connection.getResponseCode());
        }
    }

    /** Ticks every shown box under the view that is not ticked yet, as a user accepting all of them. */
    public static void checkShownBoxes(View view) {
        if (view instanceof CheckBox && view.isShown() && !((CheckBox) view).isChecked()) {
            view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkShownBoxes(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Types into the field of the step that is shown and taps the screen's button to go on. */
    public static void typeStep(Activity screen, String button, String text) {
        View root = screen.getWindow().getDecorView();
        ShopScreens.waitUntil("the step's field", () -> ShopScreens.find(root, EditTextLayout.class) != null);
        ShopScreens.find(root, EditTextLayout.class).setText(text);
        tap(screen, button);
    }

    /** Runs the start chain to the entry screen, taps the button there and starts the screen it opens. */
    public static <A extends Activity> A openFromEntry(String button, Class<A> type) throws Exception {
        EntryActivity entry = StartChain.runUntil(EntryActivity.class);
        tap(entry, button);
        return Robolectric.buildActivity(type, waitForStart(entry, type)).setup().get();
    }
}
