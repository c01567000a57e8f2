package de.lorbevik.business.android.aldi_at_ahead.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_de.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Plays the host for the start chain under Robolectric: launches the manifest's launcher activity,
 * starts every activity the screens start, hands results back, allows the permissions they ask
 * for, destroys the activities that finish, and taps what a first-time user
 * who continues as guest taps (the walkthrough's start button, the entry's guest link).
 */
public final class StartChain {

    private static final long TIMEOUT_MS = 60_000;
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private StartChain() {
    }

    /**
     * The launcher activity of the manifest, started like the launcher starts it, after the
     * manifest's content providers are created as the system creates them when the process starts
     * (Robolectric leaves that to the test).
     */
    public static Activity launch() throws Exception {
        return launchController().get();
    }

    private static ActivityController<? extends Activity> launchController() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return startController(launch);
    }

    /**
     * Runs the chain from the launcher until an activity of the given class is on top and every
     * screen is idle; returns it.
     */
    public static <A extends Activity> A runUntil(Class<A> target) throws Exception {
        Deque<Started> stack = new ArrayDeque<>();
        stack.push(new Started(launchController(), -1));
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            destroyFinishedBelowTop(stack);
            Started top = stack.peek();
            ShadowActivity shadow = shadowOf(top.activity);
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent next = forResult != null ? forResult.intent : shadow.getNextStartedActivity();
            if (forResult != null) {
                shadow.getNextStartedActivity();
            }
            if (next != null && PERMISSION_REQUEST.equals(next.getAction())) {
                // The system's permission dialog: the user allows what the screen asks for.
                String[] names = next.getStringArrayExtra(PERMISSION_NAMES);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                top.activity.onRequestPermissionsResult(forResult.requestCode, names, new int[names.length]);
            } else if (next != null) {
                stack.push(new Started(startController(next), forResult != null ? forResult.requestCode : -1));
            } else if (top.activity.isFinishing()) {
                stack.pop();
                top.controller.pause().stop().destroy();
                if (top.requestCode >= 0 && !stack.isEmpty()) {
                    shadowOf(stack.peek().activity).callOnActivityResult(top.requestCode,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
            } else if (target.isInstance(top.activity)) {
                return target.cast(top.activity);
            } else if (top.activity instanceof WalkthroughActivity) {
                click(top.activity.findViewById(R.id.start_button));
            } else if (top.activity instanceof EntryActivity) {
                click(findText(top.activity.getWindow().getDecorView(),
                        top.activity.getString(R.string.welcome_continueguest_link)));
            }
        }
        throw new AssertionError("The start chain did not reach " + target.getSimpleName());
    }

    public static MainActivity runToMain() throws Exception {
        return runUntil(MainActivity.class);
    }

    /** Runs the main looper and lets the background work of the screens finish. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Measures, lays out and draws the window into a PNG of a phone screen's size. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        layOut(root);
        // The cells this layout bound get their data bindings on the next frame, as on a device;
        // that frame is run here, before the picture is drawn.
        executePendingBindings(root);
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void executePendingBindings(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.executePendingBindings();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                executePendingBindings(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view around it, as a finger does. */
    public static void click(View view) {
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view != null) {
            view.performClick();
        }
    }

    /**
     * Each time a screen of the given class is resumed, the view with the given id is tapped once
     * the screen is idle, as a user does who only confirms what the screen shows.
     */
    public static void tapWhenShown(Class<? extends Activity> screen, int viewId) {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (screen.isInstance(activity)) {
                    new Handler(Looper.getMainLooper()).post(() -> click(findShown(activity.getWindow().getDecorView(), viewId)));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The shown view with the given id (a layout may hold hidden views with the same id). */
    public static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finished activity under the top one is destroyed, as the system destroys it. */
    private static void destroyFinishedBelowTop(Deque<Started> stack) {
        Iterator<Started> below = stack.iterator();
        below.next();
        while (below.hasNext()) {
            Started started = below.next();
            if (started.activity.isFinishing()) {
                below.remove();
                started.controller.pause().stop().destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> startController(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (type.getSimpleName().equals("SplashActivity")) {
            // The splash window stays undrawn while its keep-on-screen condition holds; not made visible.
            return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final int requestCode;

        Started(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.requestCode = requestCode;
        }
    }
}
