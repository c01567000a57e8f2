/*
 * Runs the ratings screen under Robolectric against TestBackend, which records each request so
 * tests can read back its path, query, method, body and status. host starts that backend once for
 * the class. openRatingsOfBananas resets it before every test, opens product 1001, gets past the
 * consent prompt and leaves activity and pageView set. The tests cover the review list and its
 * sort picker, the photo viewer intent, submitting the review form, a refused nickname and the
 * back stack after recreation. openReviewForm must run before sendReview, because it waits until
 * the form's save button exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Reviews of a product from the Bazaarvoice stand-in, its average, their sorting, a review's
 * photos, and writing one.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingsActivityTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        // Done once per class; each test clears the backend's recorded state in its own setup
        // instead.
        DeviceKeyStore.install();
        TestBackend.start();
    }

    private RatingsActivity activity;
    private View pageView;

    /**
     * A guest taps the ratings row of a product's page: without the consent to ratings the page asks
     * for it and leads to the consent settings; agreed, the tap opens the product's ratings.
     */
    @Before
    public void openRatingsOfBananas() throws Exception {
        // Clearing recorded requests makes lastRequest see only this test's traffic. Forgetting
        // the consent manager makes every test start without consent, so the first tap always
        // meets the prompt.
        TestBackend.reset();
        ShopScreens.forgetConsentManager();
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "1001");
        ShopScreens.waitForText(page.requireView(), "Bewertungen");
        pageView = page.requireView();
        // First tap: without consent this shows the consent prompt instead of opening the ratings.
        StartChain.click(pageView.findViewById(R.id.ratings_row));
        ShopScreens.agreeToConsentGroup(main.getString(R.string.reviewpermission_OneTrust_title),
                main.getString(R.string.reviewpermission_OneTrust_button), "Funktional");
        // Second tap, with the Funktional group now agreed, starts RatingsActivity. The intent
        // main started is built into a real activity so it gets the extras the page sent.
        StartChain.click(pageView.findViewById(R.id.ratings_row));
        activity = Robolectric.buildActivity(RatingsActivity.class,
                AccountScreens.waitForStart(main, RatingsActivity.class)).setup().get();
    }

    /**
     * Returns the query object of the latest /bv/reviews request, or null if none has been
     * recorded since reset.
     */
    private JsonObject lastReviewQuery() {
        JsonObject request = TestBackend.lastRequest("/bv/reviews");
        return request == null ? null : request.getAsJsonObject("query");
    }

    @Test
    public void listsTheProductsReviewsNewestFirstAndResortsByHelpfulness() {
        RecyclerView list = activity.findViewById(R.id.review_list);
        ShopScreens.waitUntil("the reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list request names the product and sorts by SubmissionTime, which gives the
        // newest-first order.
        assertEquals("1001", lastReviewQuery().get("productId").getAsString());
        assertEquals("SubmissionTime", lastReviewQuery().get("sort").getAsString());
        // The header shows the product's average rating from its page.
        assertTrue(ShopScreens.findText(activity.getWindow().getDecorView(), "3,5") != null);
        // The page showed the bananas' stars, three and a half of five, and the number of their ratings.
        View rating = pageView.findViewById(R.id.rating_include);
        assertTrue(ShopScreens.findText(rating, "(2)") != null);
        // An average of 3.5 fills stars one to three, half-fills the fourth and leaves the fifth
        // empty; getCreatedFromResId tells which drawable each star was set from.
        assertEquals(R.drawable.ic_star_filled, shadowOf(((ImageView) rating.findViewById(R.id.star3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_half, shadowOf(((ImageView) rating.findViewById(R.id.star4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_empty, shadowOf(((ImageView) rating.findViewById(R.id.star5)).getDrawable()).getCreatedFromResId());

        // Each review names its author and the day it was written.
        ShopScreens.waitUntil("the newest review", () -> list.findViewHolderForAdapterPosition(0) != null);
        // The byline starts with the author and a comma, then the date, so only the prefix is
        // checked.
        String byline = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.binding_view_2)).getText().toString();
        assertTrue(byline, byline.startsWith("Kochfan, "));
        // The header, its sort bar last, stands above the list: the newest review starts under it.
        View sortBar = ShopScreens.findText(activity.getWindow().getDecorView(), activity.getString(R.string.productlist_sort_button));
        int[] barAt = new int[2];
        int[] reviewAt = new int[2];
        sortBar.getLocationInWindow(barAt);
        list.findViewHolderForAdapterPosition(0).itemView.getLocationInWindow(reviewAt);
        // Compares window y positions: the first row's top must be at or below the sort bar's
        // bottom edge, so the header never covers the list.
        assertTrue(reviewAt[1] >= barAt[1] + sortBar.getHeight());

        // The sort bar offers the four orders with the current one checked; the one chosen there
        // orders the reviews anew.
        ShopScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.productlist_sort_button));
        // Robolectric records started activities without launching them, so the sort intent is
        // captured and the picker is built from it by hand.
        Intent sorting = shadowOf(activity).getNextStartedActivity();
        SortingItemsActivity picker = Robolectric.buildActivity(SortingItemsActivity.class, sorting).setup().get();
        RecyclerView options = picker.findViewById(R.id.recycler_view);
        ShopScreens.waitUntil("the orders", () -> options.getAdapter() != null && options.getAdapter().getItemCount() == 4);
        // The first option passed to the picker arrives checked as the current order.
        assertTrue(((MabeChoice) sorting.getParcelableArrayListExtra("EXTRA_SORTING_MODELS").get(0)).isChecked());
        ShopScreens.tapText(options, activity.getString(R.string.review_sortingmosthelpful_label));
        // The picker's result code and intent are handed to the ratings activity by hand, which
        // triggers the reload with the new sort.
        shadowOf(activity).receiveResult(sorting, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // This waits on the request's sort rather than on the list, because the list already held
        // two items before the reload.
        ShopScreens.waitUntil("the new order", () -> "Helpfulness".equals(lastReviewQuery().get("sort").getAsString()));
        ShopScreens.waitUntil("the reviews again", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aReviewsPhotoOpensThePhotoViewerWithThatReviewsPhotosAtTheTappedOne() {
        RecyclerView list = activity.findViewById(R.id.review_list);
        ShopScreens.waitUntil("the reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Anna's review, the older one, has two photos.
        list.scrollToPosition(1);
        RecyclerView[] photos = new RecyclerView[1];
        // The found photo list is kept in a one-element array because the lambda cannot assign a
        // local. The wait also requires the list's second photo to be bound before it is clicked.
        ShopScreens.waitUntil("the review's photos", () -> list.findViewHolderForAdapterPosition(1) != null
                && (photos[0] = ShopScreens.findList(list.findViewHolderForAdapterPosition(1).itemView, 2)) != null
                && photos[0].findViewHolderForAdapterPosition(1) != null);

        // Taps the photo at index 1, so the viewer is expected to open at position 1.
        photos[0].findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewPhotoViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets all of this review's photo addresses, not only the tapped one.
        assertEquals(2, viewer.getStringArrayListExtra("EXTRA_IMAGE_LIST").size());
        assertTrue(viewer.getStringArrayListExtra("EXTRA_IMAGE_LIST").get(1).endsWith("review-1001-1.png"));
        // With -1 as the default, a missing extra fails the check instead of reading as position
        // 0.
        assertEquals(1, viewer.getIntExtra("EXTRA_IMAGE_POSITION", -1));
    }

    @Test
    public void aReviewWithoutStarsAndNameIsNotSentAndAFilledOneIs() {
        openReviewForm();
        // The form reads in its order: the stars and the review come before the e-mail address.
        View review = activity.findViewById(R.id.first_name_layout);
        ShopScreens.waitUntil("the review above the e-mail", () -> review.getTop() > 0
                && review.getTop() < activity.findViewById(R.id.email_layout).getTop());
        // The form's error notes show only once an empty form is sent.
        int[] errorNotes = {R.id.address_text, R.id.phone_text, R.id.hint_text};
        for (int note : errorNotes) {
            assertEquals(View.GONE, activity.findViewById(note).getVisibility());
        }

        ShopScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.writerate_submit_button));
        for (int note : errorNotes) {
            assertEquals(View.VISIBLE, activity.findViewById(note).getVisibility());
        }
        // Nothing may go out for the empty form: the last reviews request, if any, is the earlier
        // list request, never a POST.
        JsonObject before = TestBackend.lastRequest("/bv/reviews");
        assertTrue(before == null || !"POST".equals(before.get("method").getAsString()));

        // Age and gender start unchosen; what is chosen goes out under the codes of its place.
        Spinner age = activity.findViewById(R.id.country_spinner);
        Spinner gender = activity.findViewById(R.id.state_spinner);
        // Both spinners start on the choose placeholder, so they carry no value until a real
        // option is picked.
        assertEquals(activity.getString(R.string.writerate_choose_label), age.getSelectedItem());
        assertEquals(activity.getString(R.string.writerate_choose_label), gender.getSelectedItem());
        // The shown 25–34 goes out as the code 25to34 under Age, while Weiblich goes out unchanged
        // under Geschlecht.
        choose(age, "25–34");
        choose(gender, "Weiblich");
        sendReview("Bananenfan");

        // lastRequest is read twice because it can still be null while the request is pending.
        ShopScreens.waitUntil("the review sent", () -> TestBackend.lastRequest("/bv/reviews") != null
                && "POST".equals(TestBackend.lastRequest("/bv/reviews").get("method").getAsString()));
        String body = TestBackend.lastRequest("/bv/reviews").get("body").getAsString();
        assertTrue(body.contains("Bananenfan"));
        // The tap on star4 in sendReview arrives as rating 4.
        assertTrue(body.contains("\"rating\":4"));
        assertTrue(body, body.contains("\"Age\":\"25to34\"") && body.contains("\"Geschlecht\":\"Weiblich\""));
        ShopScreens.waitForDialogText(activity.getString(R.string.popup_writereviewtext_label));
    }

    @Test
    public void aNicknameAnotherReviewerWritesUnderIsRefusedAtTheNameField() {
        openReviewForm();
        sendReview("Kochfan");

        JsonObject refused = ShopScreens.waitForRequest("/bv/reviews", r -> "POST".equals(r.get("method").getAsString()));
        assertEquals(refused.toString(), 400, refused.get("status").getAsInt());
        ShopScreens.waitForDialogText(activity.getString(R.string.label_genericreview_error));
        // Besides the general error dialog, the nickname field zip_layout shows the
        // invalid-username note, which places the error at the name field.
        ShopScreens.waitForText(activity.findViewById(R.id.zip_layout), activity.getString(R.string.writerate_usernameinvaliderror_label));
    }

    @Test
    public void theRatingsScreenRecreatedByARotationStillClosesWithOneBack() {
        // A second instance is built from the same intent so its controller can drive recreate,
        // which destroys and rebuilds it as a configuration change does.
        ActivityController<RatingsActivity> turned = Robolectric.buildActivity(RatingsActivity.class, activity.getIntent()).setup();
        turned.recreate();
        RatingsActivity recreated = turned.get();
        // Pending fragment transactions run first, so the count reflects what the recreated
        // activity added.
        recreated.getSupportFragmentManager().executePendingTransactions();
        // The recreated activity must hold one back stack entry, not one per creation.
        assertEquals(1, recreated.getSupportFragmentManager().getBackStackEntryCount());

        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }

    /**
     * Selects the first item whose text equals option. Fails the test if none matches, rather than
     * silently leaving the placeholder.
     */
    private static void choose(Spinner spinner, String option) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (option.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Taps the review list's button for a review of the product. */
    private void openReviewForm() {
        ShopScreens.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.ratingreview_product_button));
        ShopScreens.waitUntil("the review form", () -> activity.findViewById(R.id.save_button) != null);
    }

    /** Gives four stars, fills the form with the nickname, accepts the terms and sends it. */
    private void sendReview(String nickname) {
        // star4 gives four stars, zip_layout gets the nickname, and both check boxes are clicked,
        // so the checks the empty submit failed now pass.
        activity.findViewById(R.id.star4).performClick();
        ((EditTextNormalLayout) activity.findViewById(R.id.last_name_layout)).setText("Lecker");
        ((EditTextNormalLayout) activity.findViewById(R.id.first_name_layout)).setText("Schmecken wie vom Baum.");
        ((EditTextNormalLayout) activity.findViewById(R.id.zip_layout)).setText(nickname);
        ((EditTextNormalLayout) activity.findViewById(R.id.email_layout)).setText("fan@example.org");
        activity.findViewById(R.id.terms_check_box).performClick();
        activity.findViewById(R.id.newsletter_check_box).performClick();
        // Save is tapped last, so the request carries every value set above.
        activity.findViewById(R.id.save_button).performClick();
    }
}
