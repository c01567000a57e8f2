/*
 * Checks the recipe details screen end to end under Robolectric. Most tests start the main
 * activity from a recipe web link, wait for the details fragment, and wait for the product request
 * carrying the recipe's code. They then tap through the page and check the views, the intents the
 * activity started, and the requests the test backend recorded. ShopScreens and RecipeScreens do
 * the waiting, tapping and request lookups. The two private helpers at the end serve the tests:
 * nextStarted drains the activity's queue of started intents until one matches, and
 * showsTextContaining searches a view tree for visible text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A recipe link opens the recipe with its ingredients and method steps; "add all" puts the
 * ingredients on the shopping list; the page shows the recipe's times, difficulty and nutrition, its
 * steps under their headlines with its tip, and shares its link and plays its video; an ingredient that is a product opens its product page, and
 * one sold online goes into the basket from its card. A recipe the server does not know shows the
 * error banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RecipeDetailsTest extends ShopScreenTest {

    /**
     * Overrides the class's tall 411x1600dp screen with a phone-sized 360x640dp one. The final
     * check then tests whether the shopping list's count and its entries stay apart on a short
     * window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void recipeLinkShowsIngredientsAndStepsAndAddAllFillsTheShoppingList() {
        // The code after the slug in the link, R9003, is the product code the next waits expect
        // the page to ask the server for.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        // Waiting for the request first means the text waits below read what the server answered,
        // not an earlier state.
        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R9003".equals(query(r, "product_code")));

        // The recipe reads from the top inside the page's scroll view.
        ShopScreens.waitForText(page.findViewById(R.id.layout_scroll), "Bananenbrot");
        // The ingredient row joins amount, unit and name, as the single-ingredient test shows with
        // "3 Stück Bio-Bananen", so only a part of the text is matched.
        RecipeScreens.waitForTextContaining(page, "Bio-Bananen");
        // The kitchen equipment under its header.
        ShopScreens.waitForText(page, main.getString(R.string.recipedetail_kitchenequipment_label));
        ShopScreens.waitForText(page, "Kastenform");
        // "Add all" is tapped while the ingredients are shown, and only then is the method tab
        // opened, whose steps are checked next.
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_addallitems_button));
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_method_label));
        RecipeScreens.waitForTextContaining(page, "Bananen zerdrücken");

        // The tab is picked by its German label, the text the app shows on its navigation bar.
        ShopScreens.openTab(main, "Einkaufsliste");
        View myList = ShopScreens.waitForScreen(main, MyListFragment.class).requireView();
        RecipeScreens.waitForTextContaining(myList, "Bio-Bananen");
        // On a phone's screen the filled list starts under its count instead of running over it.
        View count = ShopScreens.waitForText(myList, "4 Artikel");
        // getLocationInWindow fills {x, y}, so index 1 is each view's top edge in window pixels.
        int[] countAt = new int[2];
        int[] listAt = new int[2];
        count.getLocationInWindow(countAt);
        ShopScreens.findList(myList, 4).getLocationInWindow(listAt);
        // The list must start at or below the count's bottom edge. For example, with the count at
        // y=200 and 40 high, the list's top must be at least 240.
        assertTrue(listAt[1] >= countAt[1] + count.getHeight());
    }

    @Test
    public void unknownRecipeShowsTheServerError() {
        // R0000 is the code the server is asked for here, and the page is expected to answer with
        // the server error's title.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.gibt-es-nicht.R0000.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();

        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R0000".equals(query(r, "product_code")));
        ShopScreens.waitForText(page, main.getString(R.string.servererror_title_label));
    }

    @Test
    public void oneIngredientsAddIconPutsOnlyThatIngredientOnTheShoppingList() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        // The search is limited to the ingredients list so that the text found is that list's row
        // and not the same words elsewhere on the page.
        View list = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView().findViewById(R.id.ingredients_list);
        // The row shows the amount, its unit once, and the ingredient.
        View row = ShopScreens.waitForText(list, "3 Stück Bio-Bananen");
        // The row's parent holds the row's add icon, found as the first ImageView below it. Idling
        // the main looper then runs the work the click posted before the tab changes.
        ShopScreens.find((View) row.getParent(), ImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShopScreens.openTab(main, "Einkaufsliste");
        View myList = ShopScreens.waitForScreen(main, MyListFragment.class).requireView();
        RecipeScreens.waitForTextContaining(myList, "3 Stück Bio-Bananen");
        // Mehl is another ingredient of the same recipe. showsTextContaining counts only shown
        // TextViews, so it must not appear on the list at all.
        assertFalse(showsTextContaining(myList, "Mehl"));
    }

    /** A recipe saved and then unsaved no longer reads "remove from favourites" on its bookmark button. */
    @Test
    public void unsavingTheRecipeDropsTheRemoveDescriptionOfTheBookmarkButton() throws Exception {
        // The helper returns the details page of a recipe already saved by a signed-in user.
        View page = RecipeScreens.saveRecipeAsSignedInUser();
        // Tapping the button while it reads its "on" label unsaves the recipe.
        ShopScreens.tapText(page, page.getContext().getString(R.string.recipedetail_bookmark_button_on));

        View bookmark = ShopScreens.waitForText(page, page.getContext().getString(R.string.recipedetail_bookmark_button_off));
        // String.valueOf turns a null content description into "null", so a button with no
        // description at all also passes.
        assertFalse(page.getContext().getString(R.string.accessibility_removefavorites_label).equals(String.valueOf(bookmark.getContentDescription())));
    }

    @Test
    public void recipeShowsItsTimesDifficultyAndNutritionAndNoWineSectionWithoutAWine() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();

        // The recipe's time as the page formats it for this recipe.
        ShopScreens.waitForText(page, "75 Minuten");
        ShopScreens.waitForText(page, main.getString(R.string.recipe_difficultyeasy_label));
        // showsTextContaining skips hidden views, so a wine section that is laid out but hidden
        // also passes.
        assertFalse(showsTextContaining(page, main.getString(R.string.recipedetail_recommendedwine_label)));
        ShopScreens.tapText(page, main.getString(R.string.nutrition_tab_label));
        View energy = ShopScreens.waitForText(page, "Energie");
        // The energy value sits in the price_text view of the same row as the "Energie" label, so
        // the row is reached through the label's parent.
        assertEquals("240.0 kcal", ((TextView) ((ViewGroup) energy.getParent()).findViewById(R.id.price_text)).getText().toString());
    }

    @Test
    public void methodTabShowsEachStepUnderItsHeadlineAndTheRecipesTip() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_method_label));

        ShopScreens.waitForText(page, "Schritt 1");
        // The tip label is a format string; the expected text is the recipe's tip filled into it.
        ShopScreens.waitForText(page, main.getString(R.string.recipedetail_methodtip_label, "Je reifer die Bananen, desto süßer das Brot."));
    }

    @Test
    public void shareOffersTheRecipesLink() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.waitForText(page, "Bananenbrot");

        // The share icon of the recipe's toolbar.
        ArrayList<View> icons = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches on content descriptions instead of shown
        // text. get(0) takes the first match and throws if none was found.
        page.findViewsWithText(icons, main.getString(R.string.accessibility_recipeshare_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        // The click's posted work must run before the chooser intent shows up among the started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing goes through a chooser; the intent wrapped in its EXTRA_INTENT carries the text
        // that is shared.
        Intent chooser = nextStarted(main, intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Pulls the shortUrl field out of the recorded response body. The leading .* is greedy and
        // the group stops at the next quote, so {"a":1,"shortUrl":"x"} gives x. A body without
        // shortUrl is returned unchanged and the assert fails.
        String link = ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R9003".equals(query(r, "product_code")))
                .get("response").getAsString().replaceAll(".*\"shortUrl\":\"([^\"]*)\".*", "$1");
        // The shared text is the filled sharing label followed by one newline.
        assertEquals(main.getString(R.string.sharing_recipe_label, "Bananenbrot", link) + "\n", text);
    }

    @Test
    public void ingredientProductOpensItsProductPage() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();

        // The card of the butter among the recipe's ingredient products.
        ShopScreens.tapText(page.findViewById(R.id.products_in_recipe_carousel), "Süßrahmbutter");

        // The tap leaves the recipe for the product's own page.
        View product = ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class).requireView();
        // 2004 is the product code the butter's page must ask the server for.
        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "2004".equals(query(r, "product_code")));
        ShopScreens.waitForText(product, "Süßrahmbutter");
    }

    @Test
    public void ingredientProductsBasketButtonPutsItIntoTheCart() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();

        // The butter is sold online; its card among the recipe's ingredient products carries the basket button.
        ShopScreens.tapAddToBasket(page.findViewById(R.id.products_in_recipe_carousel), "Süßrahmbutter");

        // The cart quantity is checked directly, and must reach exactly one.
        ShopScreens.waitUntil("the butter in the cart", () -> ShopScreens.quantityInCarts("2004") == 1);
        // The navigation bar's cart badge then shows the same count.
        ShopScreens.waitForText(main.findViewById(R.id.navigation_bar), "1");
        ShopScreens.openTab(main, "Warenkorb");
        ShopScreens.waitForText(ShopScreens.waitForScreen(main, BasketFragment.class).requireView(), "Süßrahmbutter");
    }

    @Test
    public void videoButtonPlaysTheRecipesVideo() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.bananenbrot.R9003.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        // The button plays what the recipe the server answered names.
        ShopScreens.waitForRequest("/mabe/api/v2/product", r -> "R9003".equals(query(r, "product_code")));
        ShopScreens.waitForText(page, "Bananenbrot");
        ShopScreens.tapText(page, main.getString(R.string.recipedetail_video_button));

        // Matched by the started component's class name, because the activity's queue also holds
        // intents started before this one.
        Intent video = nextStarted(main, intent -> intent.getComponent() != null
                && ProductVideoActivity.class.getName().equals(intent.getComponent().getClassName()));
        // The expected URL is the configured base URL followed by files/R9003.mp4.
        assertEquals(AppBuildConfig.getInstance().getBaseUrl() + "files/R9003.mp4", video.getStringExtra("EXTRA_PRODUCT_VIDEO_URL"));
    }

    @Test
    public void theRecipesRatingOpensItsReviewsOnceAgreedToAndAReviewWrittenThereGoesOutForTheRecipePage()
            throws ReflectiveOperationException {
        // Forgets the consent manager so that the rating tap first meets the consent prompt
        // instead of a stored choice.
        ShopScreens.forgetConsentManager();
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST + "/de/rezepte/r.gemuese-lasagne.R9001.html");
        View page = ShopScreens.waitForScreen(main, RecipeDetailsPageFragment.class).requireView();
        ShopScreens.waitForText(page, "Gemüse-Lasagne");
        // The recipe's rating shows, as the configuration turns recipe ratings on.
        View rating = page.findViewById(R.id.included_21);
        ShopScreens.waitUntil("the recipe's rating", rating::isShown);

        // Without the consent to ratings the tap asks for it and leads to the consent settings.
        StartChain.click(rating);
        ShopScreens.agreeToConsentGroup(main.getString(R.string.reviewpermission_OneTrust_title),
                main.getString(R.string.reviewpermission_OneTrust_button), "Funktional");
        // With the consent given, the same tap now opens the reviews.
        StartChain.click(rating);

        // A one-element array lets the lambda below store the intent, because captured locals must
        // be effectively final.
        Intent[] opened = new Intent[1];
        // Each poll drains the queue of started intents. Intents that do not match are dropped,
        // and the matching one stays stored once found.
        ShopScreens.waitUntil("the recipe's reviews", () -> (opened[0] = nextStarted(main, intent -> intent.getComponent() != null
                && RatingsActivity.class.getName().equals(intent.getComponent().getClassName()))) != null);
        // Robolectric only records the started intent, so the reviews activity is built and set up
        // from it here.
        RatingsActivity reviews = Robolectric.buildActivity(RatingsActivity.class, opened[0]).setup().get();
        RecyclerView list = reviews.findViewById(R.id.review_list);
        // The recipe's four reviews, counted on the list's adapter.
        ShopScreens.waitUntil("the recipe's four reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The reviews were asked for under the recipe's code, R9001.
        assertEquals("R9001", query(TestBackend.lastRequest("/bv/reviews"), "productId"));

        // The header's action opens the form to write a review; its save button appears once the
        // form is shown.
        reviews.findViewById(R.id.header_action).performClick();
        ShopScreens.waitUntil("the review form", () -> reviews.findViewById(R.id.save_button) != null);
        // Gives five stars, fills the four text fields, ticks both boxes and saves.
        reviews.findViewById(R.id.star5).performClick();
        ((EditTextNormalLayout) reviews.findViewById(R.id.last_name_layout)).setText("Lecker");
        ((EditTextNormalLayout) reviews.findViewById(R.id.first_name_layout)).setText("Wie bei Oma.");
        ((EditTextNormalLayout) reviews.findViewById(R.id.zip_layout)).setText("Lasagnefan");
        ((EditTextNormalLayout) reviews.findViewById(R.id.email_layout)).setText("lasagne@example.org");
        reviews.findViewById(R.id.terms_check_box).performClick();
        reviews.findViewById(R.id.newsletter_check_box).performClick();
        reviews.findViewById(R.id.save_button).performClick();

        // Among the recorded review requests the POST is taken, and its body string is parsed as
        // JSON.
        JsonObject sent = JsonParser.parseString(ShopScreens.waitForRequest("/bv/reviews",
                r -> "POST".equals(r.get("method").getAsString())).get("body").getAsString()).getAsJsonObject();
        assertEquals("R9001", sent.get("productId").getAsString());
        // The callback URL points at the recipe's web page: the webview base URL plus
        // de/r.R9001.html.
        assertEquals(AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/r.R9001.html",
                sent.get("hostedAuthenticationCallbackUrl").getAsString());
        // The dialog after sending confirms the written review.
        ShopScreens.waitForDialogText(main.getString(R.string.popup_writereviewtext_label));
    }

    /** The first activity the screen started that is the wanted one, past the permission request the main screen made when it started. */
    private static Intent nextStarted(MainActivity main, Predicate<Intent> wanted) {
        // getNextStartedActivity removes the intent it returns from the queue, so every skipped
        // intent is gone; an empty queue gives null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && !wanted.test(intent)) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Walks the tree depth-first and returns at the first match. isShown holds only if the view
     * and all its ancestors are visible and attached.
     */
    private static boolean showsTextContaining(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (showsTextContaining(((ViewGroup) root).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }
}
