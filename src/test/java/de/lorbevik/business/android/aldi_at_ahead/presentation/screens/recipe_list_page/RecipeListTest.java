/*
 * Checks the recipe list screens under Robolectric. Tests reach a list either through the recipes
 * landing page, its "all recipes" tile and a category, or through a recipe search link that opens
 * the search activity. They then check the server request the list made, the rows it shows, and
 * how it reloads after the sort and filter activities return their results through
 * FilterAndSortTest. The offline test reaches into the network monitor by reflection to take the
 * list offline, and records the adapter's change events to check how the offline row joins it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppSettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterAndSortTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;
import de.lorbevik.business.android.aldi_de.R;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A category's recipe list opens a recipe's details; a recipe search lists the recipes found,
 * and one that finds none names the searched text.
 * The list's sort and filter pickers reload it with the choice; offline, its end shows the
 * offline row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RecipeListTest extends ShopScreenTest {

    @Test
    public void aRecipeOfTheCategoryListOpensItsDetails() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        // The landing page's tile leads to the categories; the category's tile then leads to its
        // list.
        ShopScreens.tapText(ShopScreens.waitForScreen(main, RecipesFragment.class).requireView(), "Alle Rezepte");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), "Salate & Vorspeisen");
        RecipeListFragment list = ShopScreens.waitForScreen(main, RecipeListFragment.class);
        // The category's list is loaded from the catalog with this catalog code.
        ShopScreens.waitForRequest("/product/catalog", r -> "rezepte-salat".equals(query(r, "catalogCode")));
        // The count header with the singular form for one recipe.
        ShopScreens.waitForText(list.requireView(), "1 Rezept");

        ShopScreens.tapText(list.requireView(), "Griechischer Salat");

        RecipeDetailsPageFragment details = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class);
        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R9002".equals(query(r, "product_code")));
        ShopScreens.waitForText(details.requireView(), "Griechischer Salat");
    }

    @Test
    public void recipeSearchLinkListsTheRecipesFound() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/search/recipe.html?search=Salat");
        // The link opens the search activity over the main one; the helper picks that started
        // activity.
        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);

        RecipeSearchFragment results = RecipeScreens.waitForFragment(search, RecipeSearchFragment.class);
        // The first recorded search request is taken, whatever its parameters.
        JsonObject request = ShopScreens.waitForRequest("/product/search", r -> true);
        // String.valueOf turns a missing query into "null", which fails the check.
        assertTrue(String.valueOf(query(request, "query")).contains("Salat"));
        ShopScreens.waitForText(results.requireView(), "Griechischer Salat");
        // A recipe the search did not find must not be listed.
        assertNull(ShopScreens.findText(results.requireView(), "Bananenbrot"));
    }

    @Test
    public void recipeSearchThatFindsNothingNamesTheSearchedText() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/search/recipe.html?search=Xylophon");
        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);

        RecipeSearchFragment results = RecipeScreens.waitForFragment(search, RecipeSearchFragment.class);
        // The label is a format string with the searched text filled in.
        ShopScreens.waitForText(results.requireView(), main.getString(R.string.recipelist_norecipesfound_label, "Xylophon"));
    }

    @Test
    public void chosenSortOrderListsTheQuickestRecipeFirst() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        View list = mainCourses(main);
        ShopScreens.tapText(list, main.getString(R.string.recipelist_sort_button));

        // open returns the sorting activity the main screen started; returnResult hands its result
        // back to the main screen.
        SortingItemsActivity sort = (SortingItemsActivity) FilterAndSortTest.open(main, SortingItemsActivity.class);
        ShopScreens.tapText(sort.getWindow().getDecorView(), "Schnellste zuerst");
        FilterAndSortTest.returnResult(main, sort);
        // The choice empties the list at once; the main looper has not run, so no reload reached it yet.
        RecyclerView rows = list.findViewById(R.id.recipe_list);
        assertEquals(0, rows.getAdapter().getItemCount());

        // The reload asks the catalog with the chosen sort key.
        ShopScreens.waitForRequest("/product/catalog", r -> "time-asc".equals(query(r, "sort")));
        // The toast takes 13 minutes, the salmon 35.
        ShopScreens.waitUntil("the quickest first", () -> FilterAndSortTest.row(list, "Käse-Frühstückstoast") >= 0
                && FilterAndSortTest.row(list, "Käse-Frühstückstoast") < FilterAndSortTest.row(list, "Ofenlachs mit Gemüse"));
    }

    @Test
    public void ratingChosenInTheFilterListsOnlyTheRecipesRatedSo() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        View list = mainCourses(main);
        ShopScreens.tapText(list, main.getString(R.string.recipelist_filter_button));

        FilterActivity filter = (FilterActivity) FilterAndSortTest.open(main, FilterActivity.class);
        ShopScreens.tapText(filter.getWindow().getDecorView(), "Bewertung");
        // The rating choice is a sub-screen of the filter, opened from the filter's "Bewertung"
        // entry.
        RatingSubfilterActivity ratings = (RatingSubfilterActivity) FilterAndSortTest.open(filter, RatingSubfilterActivity.class);
        ShopScreens.tapText(ratings.getWindow().getDecorView(), "5 Sterne & mehr");
        ShopScreens.tapText(ratings.getWindow().getDecorView(), main.getString(R.string.filters_apply_button));
        // The rating result must reach the filter before "Fertig" is tapped, so that the filter's
        // result to the main screen already holds the rating.
        FilterAndSortTest.returnResult(filter, ratings);
        ShopScreens.tapText(filter.getWindow().getDecorView(), "Fertig");
        FilterAndSortTest.returnResult(main, filter);

        // The chosen rating shows up in the catalog query as rating:5.
        ShopScreens.waitForRequest("/product/catalog", r -> String.valueOf(query(r, "query")).contains("rating:5"));
        // The lasagne is rated 3.8.
        ShopScreens.waitUntil("the top-rated recipes", () -> ShopScreens.findText(list, "Ofenlachs mit Gemüse") != null
                && ShopScreens.findText(list, "Gemüse-Lasagne") == null);
    }

    /**
     * Offline, a user who scrolls to the last recipe gets the offline row below it; the list is told
     * of it as one row inserted after the recipes.
     */
    @Test
    @Config(qualifiers = "w411dp-h400dp")
    public void offlineAtTheLastRecipeTheOfflineRowJoinsTheList() throws Exception {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte.html");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, RecipesFragment.class).requireView(), "Alle Rezepte");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), "Hauptgerichte");
        RecipeListFragment page = ShopScreens.waitForScreen(main, RecipeListFragment.class);
        View list = page.requireView();
        RecyclerView rows = list.findViewById(R.id.recipe_list);
        // The three main courses below the list's header row; on this short screen the last is below the fold.
        ShopScreens.waitUntil("the main courses", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        int shown = rows.getAdapter().getItemCount();
        List<String> told = new ArrayList<>();
        // The observer is registered before going offline, so it records only the changes that
        // follow.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + " " + itemCount);
            }
        });
        // Sets the monitor's private "connected" flag to false on the connection checker reached
        // through the page's presenter. The app then sees no network without any real network
        // change.
        Field connected = NetworkStatusMonitor.class.getDeclaredField("connected");
        connected.setAccessible(true);
        ((AtomicBoolean) connected.get(((AppSettingsInteractor) page.presenter.interactor).getConnectionChecker())).set(false);

        // Scrolls to the last item, position 3 when four are shown.
        rows.scrollToPosition(shown - 1);

        ShopScreens.waitForText(list, main.getString(R.string.no_internet_label));
        // The offline row adds one item, so four items become five.
        assertEquals(shown + 1, rows.getAdapter().getItemCount());
        // The offline row is reported as one item inserted at the old count, "inserted 4 1" here.
        // All recorded events are the failure message.
        assertTrue(told.toString(), told.contains("inserted " + shown + " 1"));
    }

    /** The recipes tab's "all recipes" tile, then the main courses' list once it shows its recipes. */
    private static View mainCourses(MainActivity main) {
        // Same path as the category test: all recipes, then the main courses.
        ShopScreens.tapText(ShopScreens.waitForScreen(main, RecipesFragment.class).requireView(), "Alle Rezepte");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryFragment.class).requireView(), "Hauptgerichte");
        View list = ShopScreens.waitForScreen(main, RecipeListFragment.class).requireView();
        // Waits for the first recipe so that the list returned already holds its rows.
        ShopScreens.waitForText(list, "Ofenlachs mit Gemüse");
        return list;
    }
}
