/*
 * Checks the global search activity under Robolectric. openSearch taps the main screen's search
 * button and returns the SearchActivity it started. Each test then works in that activity's search
 * fragment: it types or submits text in its SearchView, switches tabs by label, and checks the
 * recorded backend requests and the fragments that follow. Stored recent searches carry over
 * between activities. Tests that expect no request call TestBackend.reset first, so that
 * lastRequest sees only what came after. The store tests set the device geocoder's answers through
 * its Robolectric shadow, and start with the consent banner accepted.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.google.android.libraries.places.api.Places;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.SearchProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search button opens the search; typed text brings suggestions, a chosen one the
 * products found. Rules: fewer than three letters ask for nothing; a searched term is offered among
 * the recent searches the next time; the open search field hints at what the chosen tab searches, and
 * cancel closes the search; while the app holds the backend unhealthy, the search asks for its
 * health and keeps a healthy answer. The recipes tab searches the recipes and keeps its own recent
 * searches, a chosen one runs again; the stores tab offers the search near the device's location, a
 * typed place is suggested by the device's geocoder, and the chosen one shows the stores near it; a
 * place the geocoder does not know says that no stores were found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class GlobalSearchTest extends ShopScreenTest {

    @Test
    public void typedTextSuggestsAndTheChosenSuggestionShowsTheProductsFound() {
        // Starts the main activity without a link, on its default screen.
        MainActivity main = ShopScreens.startMain();
        SearchActivity search = openSearch(main);
        PerformSearchFragment searching = RecipeScreens.waitForFragment(search, PerformSearchFragment.class);
        View screen = searching.requireView();

        // false types the text without submitting it, so only suggestions are asked for.
        ShopScreens.find(screen, SearchView.class).setQuery("Mineral", false);
        ShopScreens.waitForRequest("/product/suggestions", r -> "Mineral".equals(query(r, "term")));
        ShopScreens.waitForText(screen, "Mineralwasser still");
        // Google's attribution belongs to the places of the stores tab, not to product suggestions.
        assertFalse(searching.getChildFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.powered_google).isShown());
        ShopScreens.tapText(screen, "Mineralwasser still");

        SearchProductListFragment results = RecipeScreens.waitForFragment(search, SearchProductListFragment.class);
        ShopScreens.waitForRequest("/product/search", r -> String.valueOf(query(r, "query")).contains("Mineralwasser"));
        ShopScreens.waitForText(results.requireView(), "Mineralwasser still");
    }

    @Test
    public void shortTextAsksForNothingAndASearchedTermIsOfferedAgain() {
        MainActivity main = ShopScreens.startMain();
        SearchActivity search = openSearch(main);
        SearchView field = ShopScreens.find(
                RecipeScreens.waitForFragment(search, PerformSearchFragment.class).requireView(), SearchView.class);

        field.setQuery("Ap", false);
        // Advances the main looper's clock two seconds, so any delayed request for the two-letter
        // text would have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No suggestion request was recorded.
        assertNull(TestBackend.lastRequest("/product/suggestions"));

        // true submits the text, which opens the product results and stores the term as a recent
        // search.
        field.setQuery("Apfelschorle", true);
        RecipeScreens.waitForFragment(search, SearchProductListFragment.class);
        // Finishing makes openSearch start a new search activity, which must read the stored term
        // back.
        search.finish();

        SearchActivity again = openSearch(main);
        View products = RecipeScreens.waitForFragment(again, PerformSearchFragment.class).requireView();
        ShopScreens.waitForText(products, "Apfelschorle");
        // The favourite store heads the stores tab's recent searches only.
        assertNull(ShopScreens.findText(products, main.getString(R.string.search_favoritestore_label)));
    }

    @Test
    public void theSearchFieldIsOpenWithTheHintOfTheChosenTab() {
        MainActivity main = ShopScreens.startMain();
        View screen = RecipeScreens.waitForFragment(openSearch(main), PerformSearchFragment.class).requireView();
        // The text field inside the SearchView, looked up by the library's own id.
        EditText field = screen.findViewById(com.google.android.material.R.id.search_src_text);

        assertTrue(field.isShown());
        // The products tab is chosen on opening, so its hint shows first; choosing the stores tab
        // swaps the hint.
        assertEquals(main.getString(R.string.search_product_placeholder), field.getHint().toString());
        ShopScreens.tapText(screen, main.getString(R.string.search_store_label));
        assertEquals(main.getString(R.string.search_store_placeholder), field.getHint().toString());
    }

    @Test
    public void cancelClosesTheSearch() {
        MainActivity main = ShopScreens.startMain();
        SearchActivity search = openSearch(main);

        ShopScreens.tapText(RecipeScreens.waitForFragment(search, PerformSearchFragment.class).requireView(),
                main.getString(R.string.search_cancel_button));
        // The cancel tap finishes the search activity.
        assertTrue(search.isFinishing());
    }

    @Test
    public void anUnhealthyBackendIsAskedForItsHealthOnce() {
        MainActivity main = ShopScreens.startMain();
        // Opens the debug screen on top of the current tab from its "debug" link.
        ShopScreens.showOnTop((BaseFragment<?>) ShopScreens.currentTab(main).currentTabFragment(),
                ScreenFragmentBuilder.fromLink("debug").buildFragment2(), "debug");
        // The debug screen's toggle is what makes the app hold the backend unhealthy here.
        ShopScreens.waitForScreen(main, DebugInformationFragment.class).requireView().findViewById(R.id.toggle_button).performClick();

        SearchActivity search = openSearch(main);
        PerformSearchFragment searching = RecipeScreens.waitForFragment(search, PerformSearchFragment.class);

        // The health request that the open search sends, answered with status 200.
        ShopScreens.waitForRequest("/mabe/api/v2/health", r -> r.get("status").getAsInt() == 200);
        // The app keeps the answer on the network's thread, right after it came.
        ShopScreens.waitUntil("the healthy answer kept", () -> searching.performSearchPresenter().interactor.isLocalHybrisHealthy());
        search.finish();
        // Clears the recorded requests, so that the null check below sees only what the second
        // search sent.
        TestBackend.reset();
        RecipeScreens.waitForFragment(openSearch(main), PerformSearchFragment.class);
        // Gives the reopened search a second of main-looper time, so a health request it would
        // send has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(TestBackend.lastRequest("/mabe/api/v2/health"));
    }

    @Test
    public void recipesTabListsTheRecipesFound() {
        MainActivity main = ShopScreens.startMain();
        SearchActivity search = openSearch(main);
        View screen = RecipeScreens.waitForFragment(search, PerformSearchFragment.class).requireView();

        // Switches to the recipes tab before submitting, so the search runs as a recipe search.
        ShopScreens.tapText(screen, main.getString(R.string.search_recipe_label));
        ShopScreens.find(screen, SearchView.class).setQuery("Salat", true);

        RecipeSearchFragment results = RecipeScreens.waitForFragment(search, RecipeSearchFragment.class);
        // The recipes tab adds the recipe content type to the query.
        ShopScreens.waitForRequest("/product/search", r -> "Salat::contentType:RECIPE".equals(query(r, "query")));
        ShopScreens.waitForText(results.requireView(), "Griechischer Salat");
        search.finish();
        // Clears the first run's requests, so the request awaited below can only come from the
        // recent search chosen there.
        TestBackend.reset();

        // The recipes tab keeps its own recent searches; the one chosen there runs again.
        SearchActivity again = openSearch(main);
        View next = RecipeScreens.waitForFragment(again, PerformSearchFragment.class).requireView();
        ShopScreens.tapText(next, main.getString(R.string.search_recipe_label));
        // The term from the first run, now offered among the recipes tab's recent searches.
        ShopScreens.tapText(next, "Salat");
        RecipeSearchFragment found = RecipeScreens.waitForFragment(again, RecipeSearchFragment.class);
        ShopScreens.waitForRequest("/product/search", r -> "Salat::contentType:RECIPE".equals(query(r, "query")));
        ShopScreens.waitForText(found.requireView(), "Griechischer Salat");
    }

    @Test
    public void aTypedPlaceIsSuggestedAndTheChosenOneShowsTheStoresNearIt() throws ReflectiveOperationException {
        MainActivity main = startMainWithConsent();
        // The one address the geocoder answers with, at Essen's coordinates.
        Address essen = new Address(Locale.GERMANY);
        essen.setAddressLine(0, "Essen, Deutschland");
        essen.setFeatureName("Essen");
        essen.setCountryCode("DE");
        essen.setLatitude(51.4556);
        essen.setLongitude(7.0116);
        // Sets the addresses that the device geocoder reached through Places returns.
        shadowOf(deviceGeocoder()).setFromLocation(Collections.singletonList(essen));
        SearchActivity search = openSearch(main);
        PerformSearchFragment searching = RecipeScreens.waitForFragment(search, PerformSearchFragment.class);
        View screen = searching.requireView();

        ShopScreens.tapText(screen, main.getString(R.string.search_store_label));
        // The stores tab (the pager's page "f2") offers the search near the device's location.
        ShopScreens.waitForText(searching.getChildFragmentManager().findFragmentByTag("f2").requireView(),
                main.getString(R.string.search_nearcurrentlocation_label));
        // false only types the place, which asks for suggestions without submitting.
        ShopScreens.find(screen, SearchView.class).setQuery("Essen", false);
        ShopScreens.tapText(screen, "Essen, Deutschland");

        StoreLocatorFragment stores = RecipeScreens.waitForFragment(search, StoreLocatorFragment.class);
        // The store request carries the chosen address's latitude as text.
        assertEquals("51.4556", query(ShopScreens.waitForRequest("/store", r -> true), "latitude"));
        // A store row is formatted from the store's display name and its street.
        ShopScreens.waitForText(stores.requireView(), main.getString(R.string.storelocator_address_format,
                main.getString(R.string.store_display_name_DE), "Rüttenscheider Str. 120"));
    }

    @Test
    public void aPlaceNobodyKnowsShowsThatNoStoresWereFound() throws ReflectiveOperationException {
        MainActivity main = startMainWithConsent();
        // The geocoder answers with no addresses, so no place can be suggested.
        shadowOf(deviceGeocoder()).setFromLocation(Collections.emptyList());
        View screen = RecipeScreens.waitForFragment(openSearch(main), PerformSearchFragment.class).requireView();

        ShopScreens.tapText(screen, main.getString(R.string.search_store_label));
        ShopScreens.find(screen, SearchView.class).setQuery("Atlantis", false);
        ShopScreens.waitForText(screen, main.getString(R.string.search_nostoresuggestionstitle_label));
        // The message names the typed place.
        ShopScreens.waitForText(screen, "Keine Filialen zu \"Atlantis\" gefunden.");
    }

    /** The guest accepts the consent banner of the main screen, which the store search needs. */
    private static MainActivity startMainWithConsent() throws ReflectiveOperationException {
        // Forgets the stored consent so the main screen shows its banner again.
        ShopScreens.forgetConsentManager();
        MainActivity main = ShopScreens.startMain();
        ShopScreens.waitForDialogText("Alle akzeptieren");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return main;
    }

    /** The device's geocoder, which the Places stand-in asks; its answers are the device's data. */
    private static Geocoder deviceGeocoder() throws ReflectiveOperationException {
        // The field is static, so get(null) reads it without an instance.
        Field geocoder = Places.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        return (Geocoder) geocoder.get(null);
    }

    public static SearchActivity openSearch(MainActivity main) {
        // The button's click is run at once; idling the main looper then runs the work it posted
        // before the started SearchActivity is picked.
        main.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return RecipeScreens.started(main, SearchActivity.class);
    }
}
