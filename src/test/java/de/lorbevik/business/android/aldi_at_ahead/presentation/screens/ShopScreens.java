package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_de.R;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the shop screens the way a user reaches them: MainActivity started as the splash screen
 * starts it (or with a deep link, as a link from outside does), its tabs, taps on what is shown.
 * Answers come from the backend stand-in on background threads, so every wait runs the main looper.
 */
public final class ShopScreens {

    public static final String HOST = "https://shop.example.test";
    private static final long TIMEOUT_MS = 15_000;

    private ShopScreens() {
    }

    public static MainActivity startMain() {
        return startMain(null);
    }

    /**
     * Runs the start chain from the launcher to MainActivity, or starts MainActivity with a deep
     * link as a link from outside does; waits until its tabs are shown.
     */
    public static MainActivity startMain(String deepLink) {
        TestBackend.start();
        MainActivity activity;
        try {
            activity = deepLink == null ? StartChain.runToMain() : Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))).setup().get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitUntil("the tabs", () -> currentTab(activity) != null);
        return activity;
    }

    /**
     * Forgets what the app holds for the life of its process (the cart that CartManager keeps), as
     * a new process starts without it; the test JVM keeps it from one case to the next.
     */
    public static void forgetProcessState() {
        CartManager.getInstance().reset();
    }

    /** Taps the bottom bar's tab with the given label, as the user switches tabs. */
    public static void openTab(MainActivity activity, String label) {
        StartChain.click(StartChain.findText(activity.findViewById(R.id.navigation_bar), label));
        try {
            StartChain.idle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible tab's container, or null before the tabs are shown. */
    public static LandingFragment currentTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (LandingFragment) fragment;
            }
        }
        return null;
    }

    /** Waits until the visible tab's top screen is of the given type and has its view. */
    public static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            LandingFragment tab = currentTab(activity);
            Fragment top = tab == null ? null : tab.currentTabFragment();
            return type.isInstance(top) && top.getView() != null;
        });
        return type.cast(currentTab(activity).currentTabFragment());
    }

    /** Opens a screen on top of another one in its tab, as the screens' own navigation does. */
    public static void showOnTop(BaseFragment<?> from, Fragment screen, String tag) {
        try {
            Method show = BaseFragment.class.getDeclaredMethod("showFragmentOnce", Fragment.class, String.class, boolean.class);
            show.setAccessible(true);
            show.invoke(from, screen, tag, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a product's details page on top of the visible tab's screen, as a product link does. */
    public static ProductDetailsPageFragment openProduct(MainActivity activity, String code) {
        showOnTop((BaseFragment<?>) currentTab(activity).currentTabFragment(),
                ProductDetailsPageFragment.newInstance(code), "ProductDetailsPageFragment");
        return waitForScreen(activity, ProductDetailsPageFragment.class);
    }

    /**
     * Opens the list of the special buys whose sale began today (the shop tab's second sale date):
     * only products sold online within their sale dates carry the basket button.
     */
    public static CategoryProductListFragment openTodaysSpecialBuys(MainActivity activity) {
        openTab(activity, "Sortiment");
        tapText(waitForScreen(activity, ShopFragment.class).requireView(), "Aktionsartikel");
        tapRow(waitForScreen(activity, CategoryFragment.class).requireView(), 1);
        return waitForScreen(activity, CategoryProductListFragment.class);
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            // Advances the main looper's clock too, so debounces and timers of the screens fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Waits until the latest dialog shows the text, as a popup shows once its answer came. */
    /**
     * A new process has no consent manager yet: the one an earlier case made in this JVM holds that
     * case's consent answers, so a case that asks for consent starts the SDK again, as the
     * application's start does in a new process.
     */
    public static void forgetConsentManager() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager.startSdk(
                org.robolectric.RuntimeEnvironment.getApplication(), io.reactivex.Single.just("de"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Agrees in the consent dialog that shows the text, and in the consent settings it leads to turns
     * on the group and saves the choice.
     */
    public static void agreeToConsentGroup(String dialogText, String agree, String group) {
        waitForDialogText(dialogText);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), agree);
        waitForDialogText(group);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView groups = settings.getListView();
        View row = findText(groups, group);
        groups.performItemClick(row, groups.getPositionForView(row), 0);
        tapText(settings.getWindow().getDecorView(), "Auswahl speichern");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    public static void waitForDialogText(String text) {
        waitUntil("a dialog showing \"" + text + "\"", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    /** Waits for a request to the path that the predicate accepts, and returns it. */
    public static JsonObject waitForRequest(String path, Predicate<JsonObject> accepted) {
        JsonObject[] found = new JsonObject[1];
        waitUntil("a request to " + path, () -> {
            found[0] = TestBackend.lastRequest(path);
            return found[0] != null && accepted.test(found[0]);
        });
        return found[0];
    }

    public static String query(JsonObject request, String key) {
        JsonObject query = request.getAsJsonObject("query");
        return query.has(key) && !query.get(key).isJsonNull() ? query.get(key).getAsString() : null;
    }

    /** Waits until a shown view's text equals the given text, scrolling lists down to find it. */
    public static View waitForText(View root, String text) {
        View[] found = new View[1];
        waitUntil("the text \"" + text + "\"", () -> {
            found[0] = findText(root, text);
            if (found[0] == null) {
                scrollLists(root);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the text as a user would: the nearest clickable view holding it. */
    public static void tapText(View root, String text) {
        View view = waitForText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("Nothing clickable holds \"" + text + "\"");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at the position of the first list under root that has that many rows. */
    public static void tapRow(View root, int position) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("a list with row " + position, () -> {
            list[0] = findList(root, position + 1);
            return list[0] != null && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add button of the basket control in the list row that shows the text. */
    public static void tapAddToBasket(View root, String rowText) {
        View view = waitForText(root, rowText);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        BasketButton button = view == null ? null : find(view, BasketButton.class);
        if (button == null) {
            fail("No basket button in the row of \"" + rowText + "\"");
        }
        button.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the type under root, root included. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static RecyclerView findList(View root, int minimumRows) {
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() >= minimumRows) {
                return list;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i), minimumRows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown()
                && text.contentEquals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scrollLists(View root) {
        if (root instanceof RecyclerView && root.isShown() && root.canScrollVertically(1)) {
            root.scrollBy(0, Math.max(1, root.getHeight() / 2));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollLists(group.getChildAt(i));
            }
        }
    }

    /** How many of the product all carts of the backend stand-in hold. */
    public static int quantityInCarts(String product) {
        int quantity = 0;
        for (JsonElement cart : TestBackend.state().getAsJsonArray("carts")) {
            for (JsonElement entry : cart.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject e = entry.getAsJsonObject();
                if (product.equals(e.get("product").getAsString())) {
                    quantity += e.get("quantity").getAsInt();
                }
            }
        }
        return quantity;
    }
}
