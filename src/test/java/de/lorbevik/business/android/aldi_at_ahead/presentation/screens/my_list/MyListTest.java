package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.removesheet.RemoveSheetFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;
import de.lorbevik.business.android.aldi_de.R;

import backend.ShopBackend;

import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A guest's shopping list keeps a typed item on the device, a signed-in user's recipe items
 * join their lists at the backend at once, where a tick on the list is kept and emptying the list
 * deletes the lists; the list open at a sign-in shows the user's lists, a signed-in user's typed
 * text joins their free-text list (a text typed offline goes up with the next read, once, and so
 * does a promotion product saved offline) and the list is shared with its products' short links; the add-to-list search suggests the shop's
 * products, a guest's pick there shows on the guest's list back from the search, and a typed text unticked
 * there leaves the user's list; the remove sheet offers "remove selected" only with a selection, cancel
 * keeps the list and "remove all" empties it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MyListTest extends ShopScreenTest {

    private MainActivity main;

    /**
     * Opens the list tab and waits until it shows what it read from the device (a guest's list
     * starts empty), as a user waits: the list the load hands back replaces what was typed before.
     */
    private MyListFragment openList() {
        main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Einkaufsliste");
        MyListFragment list = ShopScreens.waitForScreen(main, MyListFragment.class);
        ShopScreens.waitForText(list.requireView(), main.getString(R.string.mylist_empty_label));
        return list;
    }

    private static void typeItem(MyListFragment list, String text) {
        EditText input = list.requireView().findViewById(R.id.item_edit_text);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's remove icon (its accessibility text is the sheet's title) and returns the sheet. */
    private RemoveSheetFragment openRemoveSheet(MyListFragment list) {
        View icon = withDescription(main.getWindow().getDecorView(), "Artikel entfernen?");
        icon.performClick();
        RemoveSheetFragment[] sheet = new RemoveSheetFragment[1];
        ShopScreens.waitUntil("the remove sheet", () -> {
            sheet[0] = (RemoveSheetFragment) list.getChildFragmentManager().findFragmentByTag("RemoveSheetFragment");
            return sheet[0] != null && sheet[0].getView() != null;
        });
        return sheet[0];
    }

    @Test
    public void typedItemStaysOnTheGuestsList() {
        MyListFragment list = openList();

        typeItem(list, "Milch");

        ShopScreens.waitForText(list.requireView(), "Milch");
        assertEquals("a guest's list stays on the device", 0, TestBackend.state().getAsJsonArray("wishlists").size());
        assertNull("no error note", ShopScreens.findText(list.requireView(), main.getString(R.string.wishlist_snackbar_error)));
    }

    @Test
    public void addToListSearchSuggestsTheShopsProducts() {
        MyListFragment list = openList();

        list.requireView().findViewById(R.id.search_suggestion).performClick();
        SearchSuggestionFragment search = ShopScreens.waitForScreen(main, SearchSuggestionFragment.class);
        EditText input = ShopScreens.find(search.requireView(), EditText.class);
        input.setText("Mineral");

        ShopScreens.waitForRequest("/product/wishlistsuggestions", r -> true);
        ShopScreens.waitForText(search.requireView(), "Mineralwasser still");
    }

    /**
     * For a guest, a product picked in the search joins the guest's list on the device, which
     * shows it back from the search; its tick there is kept on the device and read back.
     */
    @Test
    public void guestsPickInTheSearchShowsOnTheirListBackFromTheSearch() {
        MyListFragment list = openList();
        list.requireView().findViewById(R.id.search_suggestion).performClick();
        SearchSuggestionFragment search = ShopScreens.waitForScreen(main, SearchSuggestionFragment.class);
        ShopScreens.find(search.requireView(), EditText.class).setText("Mineral");

        View row = rowHolding(ShopScreens.waitForText(search.requireView(), "Mineralwasser still"));

        row.findViewById(R.id.free_text_layout).performClick();
        TextView note = row.findViewById(R.id.binding_view_4);
        ShopScreens.waitUntil("the pick's note", () -> note.getText().toString().contains("hinzugefügt"));
        main.onBackPressed();

        ShopScreens.waitForText(ShopScreens.waitForScreen(main, MyListFragment.class).requireView(), "Mineralwasser still");
        assertEquals("a guest's list stays on the device", 0, TestBackend.state().getAsJsonArray("wishlists").size());

        ShopScreens.find(rowOf(list, "Mineralwasser still"), CheckBox.class).performClick();
        main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Einkaufsliste");
        assertTrue("the tick read back from the device", ShopScreens.find(rowOf(ShopScreens.waitForScreen(main, MyListFragment.class), "Mineralwasser still"), CheckBox.class).isChecked());
    }

    @Test
    public void removeSheetCancelKeepsTheListAndRemoveAllEmptiesIt() {
        MyListFragment list = openList();
        typeItem(list, "Milch");
        ShopScreens.waitForText(list.requireView(), "Milch");

        RemoveSheetFragment sheet = openRemoveSheet(list);
        assertTrue("nothing selected: no remove-selected button",
                sheet.requireView().findViewById(R.id.btn_remove_alert_remove_selected).getVisibility() != View.VISIBLE);
        ShopScreens.tapText(sheet.requireView(), "Abbrechen");
        ShopScreens.waitUntil("the sheet closed", () -> !sheet.isAdded());
        ShopScreens.waitForText(list.requireView(), "Milch");

        ShopScreens.tapText(openRemoveSheet(list).requireView(), "Alle entfernen");

        ShopScreens.waitUntil("the empty list", () -> ShopScreens.findText(list.requireView(), "Milch") == null);
        assertNull(ShopScreens.findText(list.requireView(), "Milch"));
    }

    /** The remove sheet that the system brings back with the list (after a turn or a restore) still empties it. */
    @Test
    public void theRemoveSheetBroughtBackWithTheListStillEmptiesIt() {
        MyListFragment list = openList();
        typeItem(list, "Milch");
        ShopScreens.waitForText(list.requireView(), "Milch");
        openRemoveSheet(list);

        // The system keeps the screen's state and brings it back in a new activity.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        Bundle state = new Bundle();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnSaveInstanceState(main, state);
        system.callActivityOnDestroy(main);
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        MyListFragment restored = ShopScreens.waitForScreen(main, MyListFragment.class);
        RemoveSheetFragment[] sheet = new RemoveSheetFragment[1];
        ShopScreens.waitUntil("the remove sheet back", () -> {
            sheet[0] = (RemoveSheetFragment) restored.getChildFragmentManager().findFragmentByTag("RemoveSheetFragment");
            return sheet[0] != null && sheet[0].getView() != null;
        });

        ShopScreens.tapText(sheet[0].requireView(), "Alle entfernen");

        ShopScreens.waitUntil("the empty list", () -> ShopScreens.findText(restored.requireView(), "Milch") == null);
    }

    @Test
    public void removeSelectedRemovesTheTickedOffItems() {
        MyListFragment list = openList();
        typeItem(list, "Milch");
        typeItem(list, "Brot");
        ShopScreens.find(rowOf(list, "Milch"), CheckBox.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShopScreens.tapText(openRemoveSheet(list).requireView(), "Ausgewählte entfernen");

        ShopScreens.waitUntil("the ticked item off the list", () -> ShopScreens.findText(list.requireView(), "Milch") == null);
        ShopScreens.waitForText(list.requireView(), "Brot");
    }

    @Test
    public void signedInUsersRecipeItemsJoinTheirListWhereATickIsKeptAndEmptyingDeletesTheLists() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        View recipe = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        RecipeScreens.waitForTextContaining(recipe, "Bio-Bananen");

        ShopScreens.tapText(recipe, main.getString(R.string.recipedetail_addallitems_button));

        ShopScreens.waitForRequest("/mabe/api/v2/wishlists/addTowishlistMassive", r -> r.get("body").getAsString().contains("Bio-Bananen"));
        JsonObject notes = listOfType("FREETEXT");
        assertTrue(notes.getAsJsonArray("entries").toString().contains("Bio-Bananen"));
        ShopScreens.openTab(main, "Einkaufsliste");
        MyListFragment list = ShopScreens.waitForScreen(main, MyListFragment.class);
        View row = rowHolding(RecipeScreens.waitForTextContaining(list.requireView(), "Bio-Bananen"));
        ShopScreens.find(row, CheckBox.class).performClick();

        ShopScreens.waitUntil("the tick kept at the backend", () -> {
            for (JsonElement entry : listOfType("FREETEXT").getAsJsonArray("entries")) {
                if (entry.getAsJsonObject().get("freeText").getAsString().contains("Bio-Bananen")) {
                    return entry.getAsJsonObject().get("crossedOut").getAsBoolean();
                }
            }
            return false;
        });

        ShopScreens.tapText(openRemoveSheet(list).requireView(), "Alle entfernen");

        ShopScreens.waitForText(list.requireView(), main.getString(R.string.mylist_empty_label));
        assertTrue(listOfType("FREETEXT").getAsJsonArray("entries").isEmpty());
        assertTrue("the emptied list is deleted", !notes.get("id").equals(listOfType("FREETEXT").get("id")));
    }

    /**
     * After a sign-in, the list a guest has open shows the user's list from the backend, and
     * with it the guest's typed item once that is merged into the user's list.
     */
    @Test
    public void aGuestsOpenListShowsTheUsersListOnceTheySignIn() throws Exception {
        addToUsersList("FREETEXT", "freeText", "Vollkornbrot");
        MyListFragment list = openList();
        typeItem(list, "Milch");

        AccountScreens.signIn(main, "anna@example.com", "geheim123");

        ShopScreens.waitForText(list.requireView(), "Vollkornbrot");
        ShopScreens.waitForText(list.requireView(), "Milch");
    }

    /** A guest who signs in on another tab finds the user's list when coming back to the list's tab. */
    @Test
    public void aGuestSigningInOnAnotherTabFindsTheUsersListBackOnTheListsTab() throws Exception {
        addToUsersList("FREETEXT", "freeText", "Vollkornbrot");
        MyListFragment list = openList();
        ShopScreens.openTab(main, "Mehr");
        AccountScreens.signIn(main, "anna@example.com", "geheim123");

        ShopScreens.openTab(main, "Einkaufsliste");

        ShopScreens.waitForText(list.requireView(), "Vollkornbrot");
    }

    /** A typed text is new at the backend: it is added to the user's free-text list, not changed there. */
    @Test
    public void signedInUsersTypedTextJoinsTheirFreeTextList() throws Exception {
        MyListFragment list = openSignedInList(null);

        typeItem(list, "Brot");

        ShopScreens.waitUntil("the text on the user's list", () -> freeTexts().contains("\"Brot\""));
        ShopScreens.waitForText(list.requireView(), "Brot");
    }

    /** For a signed-in user, the typed text ticked in the search joins the list, unticked it is deleted. */
    @Test
    public void signedInUsersTypedTextUntickedInTheSearchLeavesTheirList() throws Exception {
        MyListFragment list = openSignedInList(null);
        list.requireView().findViewById(R.id.search_suggestion).performClick();
        SearchSuggestionFragment search = ShopScreens.waitForScreen(main, SearchSuggestionFragment.class);
        ShopScreens.find(search.requireView(), EditText.class).setText("Brot");
        ShopScreens.waitUntil("the typed text as a row", () -> ShopScreens.findList(search.requireView(), 1) != null
                && ShopScreens.findText(ShopScreens.findList(search.requireView(), 1), "Brot") != null);
        View row = rowHolding(ShopScreens.findText(ShopScreens.findList(search.requireView(), 1), "Brot"));

        row.findViewById(R.id.free_text_layout).performClick();
        ShopScreens.waitUntil("the text on the user's list", () -> freeTexts().contains("\"Brot\""));
        row.findViewById(R.id.free_text_layout).performClick();

        String id = listOfType("FREETEXT").get("id").getAsString();
        ShopScreens.waitForRequest("/wishlists/" + id + "/entries/0", r -> "DELETE".equals(r.get("method").getAsString()));
        ShopScreens.waitUntil("the text off the user's list", () -> !freeTexts().contains("\"Brot\""));
    }

    /**
     * A guest's typed item joins the user's lists once, at the sign-in; with no change made offline,
     * reading the user's list (at the sign-in and again when a link opens the app) merges nothing.
     */
    @Test
    public void aGuestsItemIsMergedOnceAtSignInAndReadingTheListAgainMergesNothing() throws Exception {
        registerAnna();
        MyListFragment list = openList();
        typeItem(list, "Milch");
        ShopScreens.waitForText(list.requireView(), "Milch");

        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        ShopScreens.waitUntil("the guest's item on the user's list", () -> freeTexts().contains("\"Milch\""));
        main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        ShopScreens.openTab(main, "Einkaufsliste");
        ShopScreens.waitForText(ShopScreens.waitForScreen(main, MyListFragment.class).requireView(), "Milch");

        StringBuilder merges = new StringBuilder();
        for (JsonElement request : JsonParser.parseString(ShopBackend.command("requests")).getAsJsonArray()) {
            if ("/mabe/api/v2/wishlists/addTowishlistMassive".equals(request.getAsJsonObject().get("path").getAsString())) {
                merges.append(request.getAsJsonObject().get("body").getAsString()).append('\n');
            }
        }
        assertEquals("one merge, the guest's item", 1, merges.toString().split("\n").length);
        assertTrue(merges.toString(), merges.toString().contains("Milch"));
    }

    /**
     * A text typed while the device is offline waits on the device; back online, the list syncs it up
     * to the user's lists and shows the list again, and the session goes on.
     */
    @Test
    public void anItemTypedOfflineIsSyncedUpOnReconnectWithoutEndingTheSession() throws Exception {
        MyListFragment list = openSignedInList(null);
        reportOnline(list, false);
        typeItem(list, "Brot");
        ShopScreens.waitForText(list.requireView(), "Brot");

        reportOnline(list, true);

        ShopScreens.waitUntil("the sync up", () -> !list.getMyListPresenter().interactor.hasPendingWork());
        StartChain.idle();
        assertTrue(freeTexts().contains("\"Brot\""));
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertFalse("the session goes on", next.getComponent() != null
                    && SessionExpiredActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        ShopScreens.waitForText(list.requireView(), "Brot");
    }

    /**
     * The user's list read online is kept on the device: a product ticked off and a text removed on
     * the list while offline are ticked off and removed at the backend once back online.
     */
    @Test
    public void itemsTickedOffAndRemovedOfflineChangeTheUsersListOnceBackOnline() throws Exception {
        addToUsersList("PRODUCT", "productCode", "6003");
        addToUsersList("FREETEXT", "freeText", "Vollkornbrot");
        MyListFragment list = openSignedInList("LED-Schreibtischleuchte");
        ShopScreens.waitForText(list.requireView(), "Vollkornbrot");
        reportOnline(list, false);

        ShopScreens.find(rowOf(list, "LED-Schreibtischleuchte"), CheckBox.class).performClick();
        swipeAway(rowOf(list, "Vollkornbrot"));
        ShopScreens.waitUntil("the text off the list", () -> ShopScreens.findText(list.requireView(), "Vollkornbrot") == null);
        reportOnline(list, true);

        ShopScreens.waitUntil("the changes at the backend", () -> listOfType("FREETEXT").getAsJsonArray("entries").isEmpty()
                && listOfType("PRODUCT").getAsJsonArray("entries").get(0).getAsJsonObject().get("crossedOut").getAsBoolean());
    }

    /** A product tapped on the list opens its page; the product stays on the user's list. */
    @Test
    public void tappedProductOpensItsPageAndStaysOnTheList() throws Exception {
        addToUsersList("PRODUCT", "productCode", "6003");
        MyListFragment list = openSignedInList("LED-Schreibtischleuchte");

        rowOf(list, "LED-Schreibtischleuchte").performClick();

        ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class);
        waitForReadsAnswered();
        assertEquals(1, listOfType("PRODUCT").getAsJsonArray("entries").size());
    }

    /** The row swiped away to the left, as the list's swipe helper reports it. */
    private static void swipeAway(View row) throws ReflectiveOperationException {
        RecyclerView rows = (RecyclerView) row.getParent();
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i))).onSwiped(rows.getChildViewHolder(row), ItemTouchHelper.LEFT);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View rowOf(MyListFragment list, String text) {
        return rowHolding(ShopScreens.waitForText(list.requireView(), text));
    }

    /** The list row that holds the view. */
    private static View rowHolding(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** What the app's network watch tells the screens: the state they read, then the change of the banner. */
    private static void reportOnline(MyListFragment list, boolean online) throws ReflectiveOperationException {
        Field connected = NetworkStatusMonitor.class.getDeclaredField("connected");
        connected.setAccessible(true);
        ((AtomicBoolean) connected.get(list.getMyListPresenter().interactor.getConnectionChecker())).set(online);
        if (online) {
            list.hideOfflineBanner();
        } else {
            list.showOfflineBanner();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A signed-in user's texts typed offline go up with the next read of the list online, each once:
     * what went up is no longer kept on the device as waiting.
     */
    @Test
    public void textsTypedOfflineGoUpToTheUsersListOnceEach() throws Exception {
        MyListFragment list = openSignedInList(null);
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkStatusMonitor monitor = networkMonitor(connectivity);
        // A screen that shows the network state watches it, so the app learns of a lost network.
        Disposable watching = monitor.observeConnectivity().subscribe();
        try {
            for (String text : new String[]{"Brot", "Butter"}) {
                setNetwork(connectivity, monitor, false);
                typeItem(list, text);
                ShopScreens.waitForText(list.requireView(), text);
                setNetwork(connectivity, monitor, true);

                main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
                ShopScreens.openTab(main, "Einkaufsliste");
                list = ShopScreens.waitForScreen(main, MyListFragment.class);
                ShopScreens.waitUntil("the text on the user's list", () -> freeTexts().contains("\"" + text + "\""));
                ShopScreens.waitForText(list.requireView(), text);
                waitForReadsAnswered();
            }
        } finally {
            watching.dispose();
        }

        assertEquals(freeTexts(), 2, listOfType("FREETEXT").getAsJsonArray("entries").size());
    }

    /** A price-promotion product a signed-in user saves while offline goes up to their list once back online. */
    @Test
    public void productSavedOfflineGoesUpToTheUsersListOnceBackOnline() throws Exception {
        openSignedInList(null);
        main = ShopScreens.startMain(ShopScreens.HOST + "/de/specialbuy/frischekracher.html?catalogCode=preiskick&catalogName=Preiskick");
        View promotion = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class).requireView();
        JsonObject product = JsonParser.parseString(ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> true).get("response").getAsString())
                .getAsJsonObject().getAsJsonArray("subcategories").get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        View row = rowHolding(ShopScreens.waitForText(promotion, product.get("name").getAsString()));
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkStatusMonitor monitor = networkMonitor(connectivity);
        Disposable watching = monitor.observeConnectivity().subscribe();
        try {
            setNetwork(connectivity, monitor, false);
            // The row's heart (its binding's shareIcon slot) saves the product.
            row.findViewById(R.id.binding_view_3).performClick();
            waitForReadsAnswered();
            setNetwork(connectivity, monitor, true);

            main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
            ShopScreens.openTab(main, "Einkaufsliste");
            ShopScreens.waitUntil("the product on the user's list", () -> TestBackend.state().getAsJsonArray("wishlists").toString()
                    .contains("\"" + product.get("code").getAsString() + "\""));
        } finally {
            watching.dispose();
        }
    }

    /** Sharing: the list goes out as text with the short links the backend made for its products. */
    @Test
    public void sharedListCarriesTheShortLinksOfItsProducts() throws Exception {
        addToUsersList("PRODUCT", "productCode", "6003");
        MyListFragment list = openSignedInList("LED-Schreibtischleuchte");

        withDescription(main.getWindow().getDecorView(), main.getString(R.string.accessibility_myshoppinglistshare_button)).performClick();

        ShopScreens.waitForRequest("/short-url-list", r -> r.get("body").getAsString().contains("6003"));
        Intent[] shared = new Intent[1];
        ShopScreens.waitUntil("the share", () -> {
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                shared[0] = Intent.ACTION_SEND.equals(next.getAction()) ? next : shared[0];
            }
            return shared[0] != null;
        });
        String link = null;
        for (Map.Entry<String, JsonElement> url : TestBackend.state().getAsJsonObject("shortUrls").entrySet()) {
            link = "6003".equals(url.getValue().getAsString()) ? "s/" + url.getKey() : link;
        }
        assertTrue(shared[0].getStringExtra(Intent.EXTRA_TEXT), link != null && shared[0].getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    /** Waits until the screens' reads are answered: the backend has had no request for a moment. */
    private static void waitForReadsAnswered() {
        String[] seen = {""};
        int[] quiet = {0};
        ShopScreens.waitUntil("the reads answered", () -> {
            String requests = ShopBackend.command("requests");
            quiet[0] = requests.equals(seen[0]) ? quiet[0] + 1 : 0;
            seen[0] = requests;
            return quiet[0] >= 5;
        });
    }

    /** The app's network callback, which tells it of a lost or regained network. */
    private static NetworkStatusMonitor networkMonitor(ConnectivityManager connectivity) {
        NetworkStatusMonitor monitor = null;
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            monitor = callback instanceof NetworkStatusMonitor ? (NetworkStatusMonitor) callback : monitor;
        }
        return monitor;
    }

    /** The device's network goes or comes back, as the system tells the app's network callback. */
    private static void setNetwork(ConnectivityManager connectivity, NetworkStatusMonitor monitor, boolean up) {
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        if (up) {
            monitor.onAvailable(network);
        } else {
            monitor.onLost(network);
        }
        ShopScreens.waitUntil(up ? "the network" : "no network", () -> monitor.isConnected() == up);
    }

    /** Signs anna in and opens the list tab, which shows the text (null: the empty list) once her lists are read. */
    private MyListFragment openSignedInList(String shown) throws Exception {
        registerAnna();
        main = ShopScreens.startMain();
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        ShopScreens.openTab(main, "Einkaufsliste");
        MyListFragment list = ShopScreens.waitForScreen(main, MyListFragment.class);
        ShopScreens.waitForText(list.requireView(), shown == null ? main.getString(R.string.mylist_empty_label) : shown);
        return list;
    }

    private static void registerAnna() throws Exception {
        if (TestBackend.state().getAsJsonArray("users").isEmpty()) {
            AccountScreens.registerUser("anna@example.com", "geheim123");
        }
    }

    /** The user's list entry, put there at the backend as another device of theirs would (for anna@example.com). */
    private static void addToUsersList(String type, String field, String value) throws Exception {
        registerAnna();
        JsonObject login = new JsonObject();
        login.addProperty("username", "anna@example.com");
        login.addProperty("password", "geheim123");
        String token = post("customer/login", null, login).get("accessToken").getAsString();
        JsonObject list = new JsonObject();
        list.addProperty("type", type);
        JsonObject entry = new JsonObject();
        entry.addProperty(field, value);
        post("wishlists/" + post("wishlists", token, list).get("wishlistId").getAsString(), token, entry);
    }

    private static JsonObject post(String path, String token, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopBackend.environmentPort() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The entries of the user's free-text list at the backend, as JSON text ("" with no such list). */
    private static String freeTexts() {
        for (JsonElement list : TestBackend.state().getAsJsonArray("wishlists")) {
            if ("FREETEXT".equals(list.getAsJsonObject().get("type").getAsString())) {
                return list.getAsJsonObject().getAsJsonArray("entries").toString();
            }
        }
        return "";
    }

    private static JsonObject listOfType(String type) {
        for (JsonElement list : TestBackend.state().getAsJsonArray("wishlists")) {
            if (type.equals(list.getAsJsonObject().get("type").getAsString())) {
                return list.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + type + " list at the backend");
    }

    private static View withDescription(View root, String description) {
        View found = describedAs(root, description);
        if (found == null) {
            throw new AssertionError("Nothing shown is described as \"" + description + "\"");
        }
        return found;
    }

    private static View describedAs(View root, String description) {
        if (root.isShown() && root.getContentDescription() != null
                && description.contentEquals(root.getContentDescription())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = describedAs(((ViewGroup) root).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
