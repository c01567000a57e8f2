package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.AccountScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.ShadowPushToken;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * A product opened from its category list shows price, deposit and stock and goes into the
 * cart, and its last unit taken out with the minus button leaves the basket; rules of the page: a
 * product sold in the stores only is labelled so and, without a deposit, shows no deposit line nor the
 * labels of other states or of media it lacks, a product not yet on sale shows when it comes, the
 * reminder note and no basket button, one whose sale has ended is no longer available, one already in
 * the cart is labelled in the basket, an age-restricted product shows the age note, a recommended
 * product goes into the cart from its carousel, a sold-out
 * product cannot be added, a typed quantity beyond the order limit is
 * refused with the stock warning, and a chosen sub-variant's code wins over its variant's; a product
 * with sizes takes a size first, shows its price and puts that size into the cart, also for a typed
 * quantity, which its basket line then counts; the heart of a
 * signed-in user's page puts the product on the wish list, and its reminder switch registers a reminder
 * and, switched off, removes it;
 * sharing from the page or its toolbar sends the product's short address, a guest's page keeps the
 * guest's cart, and the store stock label lists the stores that have it;
 * the warranty tile opens the product's warranty and that its portal;
 * an energy label opens its picture and its data sheet link the sheet, an additional service shows
 * and tells what it is and, ticked, goes with the product into the basket, a dropship product's
 * note opens its info page and its page the voucher's redemption, and a special buy's availability
 * note opens its info page; with the server's delivery service down, the delivery row still shows
 * the delivery text kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ProductDetailsPageTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Before
    public void resetBackend() {
        TestBackend.reset();
    }

    /** Opens the product from its category's list with a row tap, as a user does. */
    private static ProductDetailsPageFragment open(String category, String product, String code) {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.openTab(main, "Sortiment");
        ShopScreens.tapText(ShopScreens.waitForScreen(main, ShopFragment.class).requireView(), category);
        ShopScreens.tapText(ShopScreens.waitForScreen(main, CategoryProductListFragment.class).requireView(), product);
        ProductDetailsPageFragment page = ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class);
        assertEquals(code, query(ShopScreens.waitForRequest("/mabe/api/v2/product", r -> true), "product_code"));
        return page;
    }

    @Test
    public void productFromItsListShowsPriceAndStockAndTheAddButtonPutsItIntoTheCart() {
        ProductDetailsPageFragment page = open("Getränke", "Mineralwasser still", "4001");
        ShopScreens.waitUntil("the price", () -> textContaining(page.requireView(), "0,19"));
        ShopScreens.waitUntil("the deposit line", () -> textContaining(page.requireView(), "€ 0,25 Pfand"));
        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        assertTrue("in stock: the basket button takes the product", basket.findViewById(R.id.add_button).isEnabled());
        assertTrue("the add bar shows its word", textContaining(basket.findViewById(R.id.add_button), page.getString(R.string.productdetail_addbasket_button)));
        // A row's divider is a line, not a grey sheet over the page.
        View divider = ShopScreens.find(page.requireView(), DetailsButton.class).findViewById(R.id.divider);
        assertTrue(divider.isShown() && divider.getHeight() <= Math.ceil(divider.getResources().getDisplayMetrics().density));
        // The page reads from the top in its scroll view: the name above the basket button.
        View name = ShopScreens.waitForText(page.requireView().findViewById(R.id.scroll_container), "Mineralwasser still");
        assertTrue(name.getTop() < basket.getTop());

        basket.findViewById(R.id.add_button).performClick();

        ShopScreens.waitUntil("the water in the cart", () -> ShopScreens.quantityInCarts("4001") == 1);
        ShopScreens.waitForText(page.requireActivity().findViewById(R.id.navigation_bar), "1");
    }

    @Test
    public void lastUnitTakenOutWithTheMinusButtonLeavesTheBasketAndCollapsesTheButton() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "4001");
        ShopScreens.waitUntil("the price", () -> textContaining(page.requireView(), "0,19"));
        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        basket.findViewById(R.id.add_button).performClick();
        ShopScreens.waitForText(page.requireView(), page.getString(R.string.productdetail_iteminbasket_label));
        // Minus, quantity and plus stand in one row.
        assertEquals(basket.findViewById(R.id.remove_button).getTop(), basket.findViewById(R.id.add_button).getTop());

        basket.findViewById(R.id.remove_button).performClick();

        ShopScreens.waitUntil("the water out of the cart", () -> ShopScreens.quantityInCarts("4001") == 0);
        TextView counter = basket.findViewById(R.id.label);
        ShopScreens.waitUntil("no counter and no 'in the basket'", () -> counter.getText().length() == 0
                && !page.requireView().findViewById(R.id.item_in_basket_label).isShown());
    }

    @Test
    public void typedQuantityBeyondTheOrderLimitShowsTheStockWarningAndStaysWithinIt() {
        ProductDetailsPageFragment page = open("Obst & Gemüse", "Bio-Bananen", "1001");
        ShopScreens.waitUntil("the product shown", () -> textContaining(page.requireView(), "1,79"));
        EditText counter = ShopScreens.find(page.requireView(), BigBasketButton.class).findViewById(R.id.label);

        counter.requestFocus();
        counter.setText("50");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The warning's text is the app's (the backend stand-in's localizables may word it).
        String warning = page.getString(R.string.label_maxstockerror_label);
        ShopScreens.waitUntil("the stock warning", () -> textContaining(page.requireView(), warning));
        assertTrue(ShopScreens.quantityInCarts("1001") <= 10);
    }

    @Test
    public void storeOnlyProductWithoutDepositIsLabelledForTheStoresAndShowsNoDepositLine() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "1003");

        // The tomatoes are sold in the stores only, not online, and carry no deposit.
        ShopScreens.waitForText(page.requireView(), page.getString(R.string.productdetail_instore_label));
        ShopScreens.waitUntil("no deposit line", () -> !textContaining(page.requireView(), "Pfand"));
        // Nor does the plain product show the labels of other states or of media it lacks: no online
        // stock, age note, "no longer available", "in the basket", additional services, reminder note,
        // video, 360° view or from-price.
        for (int label : new int[] {R.string.productdetail_instock_label, R.string.productdetail_alcoholadvertisement_label,
                R.string.productdetail_discontinued_label, R.string.productdetail_iteminbasket_label,
                R.string.productdetail_productadditionalservices_label, R.string.productdetail_remindercomment_label,
                R.string.productdetail_video_button, R.string.productdetail_360_button}) {
            ShopScreens.waitUntil(page.getString(label), () -> !textContaining(page.requireView(), page.getString(label)));
        }
        assertFalse(page.requireView().findViewById(R.id.notify_title).isShown());
    }

    @Test
    public void productNotYetOnSaleShowsWhenItComesAndNoBasketButton() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6005");

        // The pot set goes on sale in five days.
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("EE, dd.MM.", Locale.GERMAN));
        ShopScreens.waitForText(page.requireView(), page.getString(R.string.productdetail_comingsoon_label, date));
        ShopScreens.waitForText(page.requireView(), page.getString(R.string.productdetail_remindercomment_label));
        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        assertTrue("no basket button before the sale", basket == null || !basket.isShown());
    }

    @Test
    public void productWhoseSaleHasEndedIsNoLongerAvailable() {
        // The speaker's special-buy days began four days ago and ended yesterday.
        assertPageShows("6007", R.string.productdetail_discontinued_label);
    }

    @Test
    public void productPutIntoTheCartFromItsListIsInTheBasketOnItsPage() {
        MainActivity main = ShopScreens.startMain();
        View list = ShopScreens.openTodaysSpecialBuys(main).requireView();
        ShopScreens.tapAddToBasket(list, "Akku-Bohrschrauber 18 V");
        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);

        ShopScreens.tapText(list, "Akku-Bohrschrauber 18 V");

        ProductDetailsPageFragment page = ShopScreens.waitForScreen(main, ProductDetailsPageFragment.class);
        ShopScreens.waitForText(page.requireView(), page.getString(R.string.productdetail_iteminbasket_label));
    }

    @Test
    public void ageRestrictedProductShowsTheAgeNote() {
        // The red wine is sold from 18 only.
        assertPageShows("4006", R.string.productdetail_alcoholadvertisement_label);
    }

    @Test
    public void recommendedProductGoesIntoTheCartFromItsCarousel() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6001");

        ShopScreens.tapAddToBasket(page.requireView().findViewById(R.id.related_carousel), "Gartenschlauch 20 m");

        ShopScreens.waitUntil("the hose in the cart", () -> ShopScreens.quantityInCarts("6002") == 1);
        ShopScreens.waitForText(page.requireActivity().findViewById(R.id.navigation_bar), "1");
    }

    @Test
    public void soldOutProductCannotBeAdded() {
        ProductDetailsPageFragment page = open("Obst & Gemüse", "Bio-Karotten", "1005");
        ShopScreens.waitUntil("the product shown", () -> textContaining(page.requireView(), "1,29"));

        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        assertTrue("no basket button for a sold-out product", basket == null || !basket.findViewById(R.id.add_button).isEnabled());
    }

    @Test
    public void chosenSubVariantCodeWinsOverItsVariantAndTheVariantOverTheProduct() {
        ProductDetailsPageFragment page = open("Getränke", "Mineralwasser still", "4001");
        MabeDetail size = detail("4001-M");
        MabeDetail colour = detail("4001-M-blau");

        assertEquals("4001-M-blau", page.presenter.buildSelectedCode(size, colour, null));
        assertEquals("4001-M", page.presenter.buildSelectedCode(size, null, null));
        assertEquals("", page.presenter.buildSelectedCode(null, null, null));
    }

    @Test
    public void chosenSizeShowsItsPriceAndGoesIntoTheCartAsThatSize() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6004");
        ShopScreens.waitUntil("the sizes", () -> ((Spinner) page.requireView().findViewById(R.id.spinner)).getAdapter() != null);
        BigBasketButton basket = ShopScreens.find(page.requireView(), BigBasketButton.class);
        assertFalse("no size chosen yet: nothing to add", basket.findViewById(R.id.add_button).isEnabled());

        chooseSize(page, 3);

        ShopScreens.waitUntil("the size's price", () -> textContaining(page.requireView(), "26,99"));
        ShopScreens.tapText(page.requireView().findViewById(R.id.separator_three), page.getString(R.string.productdetail_addbasket_button));

        ShopScreens.waitUntil("the size in the cart", () -> ShopScreens.quantityInCarts("6004-XL") == 1);
        assertEquals(0, ShopScreens.quantityInCarts("6004"));
        ShopScreens.waitForText(page.requireActivity().findViewById(R.id.navigation_bar), "1");
    }

    @Test
    public void quantityTypedForAChosenSizeGoesIntoTheCartAsThatSize() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6004");
        chooseSize(page, 3);
        ShopScreens.waitUntil("the size's price", () -> textContaining(page.requireView(), "26,99"));
        EditText counter = ShopScreens.find(page.requireView(), BigBasketButton.class).findViewById(R.id.label);

        counter.requestFocus();
        counter.setText("3");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);

        ShopScreens.waitUntil("three of the size in the cart", () -> ShopScreens.quantityInCarts("6004-XL") == 3);
        assertEquals(0, ShopScreens.quantityInCarts("6004"));
        // The line counts the jacket's sizes in the basket against its limit of 3.
        String line = page.getString(R.string.productdetail_basketquantity_label, "3", "3");
        ShopScreens.waitUntil("the line counts the size", () -> textContaining(page.requireView(), line));
    }

    @Test
    public void heartOfASignedInUsersPageSavesTheProductOnTheWishList() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain();
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6003");
        ShopScreens.waitUntil("the product shown", () -> textContaining(page.requireView(), "19,99")
                && page.requireView().findViewById(R.id.save_button).isShown());

        page.requireView().findViewById(R.id.save_button).performClick();

        ShopScreens.waitUntil("the lamp on the PRODUCT wish list", () -> {
            for (JsonElement list : TestBackend.state().getAsJsonArray("wishlists")) {
                if (!"PRODUCT".equals(list.getAsJsonObject().get("type").getAsString())) {
                    continue;
                }
                for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
                    if (entry.getAsJsonObject().has("product") && "6003".equals(entry.getAsJsonObject().get("product").getAsString())) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    @Config(shadows = ShadowPushToken.class, instrumentedPackages = "com.google.firebase.messaging")
    public void reminderSwitchOfASignedInUsersPageRegistersTheReminderAndSwitchedOffRemovesIt() throws Exception {
        AccountScreens.registerUser("anna@example.com", "geheim123");
        MainActivity main = ShopScreens.startMain();
        AccountScreens.signIn(main, "anna@example.com", "geheim123");
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6003");
        View reminder = page.requireView().findViewById(R.id.notify_toggle_include).findViewById(R.id.toggle_switch);
        ShopScreens.waitUntil("the reminder switch", () -> textContaining(page.requireView(), "19,99") && reminder.isShown());

        reminder.performClick();

        ShopScreens.waitUntil("the lamp's reminder", () -> TestBackend.state().getAsJsonObject("reminders").has("anna@example.com")
                && TestBackend.state().getAsJsonObject("reminders").getAsJsonObject("anna@example.com").has("6003"));

        // The switch takes one toggle a second, so the user switches it off a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reminder.performClick();

        ShopScreens.waitForRequest("/productreminder/product/6003", r -> "DELETE".equals(r.get("method").getAsString()));
        ShopScreens.waitUntil("the reminder gone", () -> !TestBackend.state().getAsJsonObject("reminders")
                .getAsJsonObject("anna@example.com").has("6003"));
    }

    @Test
    public void shareButtonAndToolbarIconSendTheProductsShortAddress() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6003");
        ShopScreens.waitUntil("the product shown", () -> textContaining(page.requireView(), "19,99"));

        page.requireView().findViewById(R.id.share_button).performClick();

        Intent shared = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        String code = TestBackend.state().getAsJsonObject("shortUrls").keySet().iterator().next();
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("/s/" + code));

        page.requireView().findViewById(R.id.right_icon).performClick();

        Intent fromToolbar = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT), fromToolbar.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A guest's product page asks for the reminders and leaves the guest's session and cart alone. */
    @Test
    public void guestsProductPageKeepsTheGuestsCart() {
        MainActivity main = ShopScreens.startMain();
        ShopScreens.tapAddToBasket(ShopScreens.openTodaysSpecialBuys(main).requireView(), "Akku-Bohrschrauber 18 V");
        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6001");

        assertEquals(200, ShopScreens.waitForRequest("/productreminder", r -> true).get("status").getAsInt());
        ShopScreens.tapAddToBasket(page.requireView().findViewById(R.id.related_carousel), "Gartenschlauch 20 m");

        ShopScreens.waitUntil("the hose in the cart", () -> ShopScreens.quantityInCarts("6002") == 1);
        assertEquals("drill and hose in one cart", 1, TestBackend.state().getAsJsonArray("carts").size());
        ShopScreens.waitForText(page.requireActivity().findViewById(R.id.navigation_bar), "2");
    }

    @Test
    public void storeStockLabelListsTheStoresAroundAPlaceThatHaveTheProduct() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6003");
        TextView label = page.requireView().findViewById(R.id.end_label);
        ShopScreens.waitUntil("the store stock label", () -> label.isShown()
                && page.getString(R.string.productdetail_checkstoreavailability_button).contentEquals(label.getText()));

        label.performClick();

        SearchActivity search = RecipeScreens.started(main, SearchActivity.class);
        assertEquals("6003", search.getIntent().getStringExtra("product_id"));
        // The place the user picks in the search, as the place lookup hands it to the search screen.
        RecipeScreens.waitForFragment(search, PerformSearchFragment.class).onModelSelected(new LocationViewModel(7.0116, 51.4556, "Essen"));
        StoreLocatorFragment stores = RecipeScreens.waitForFragment(search, StoreLocatorFragment.class);
        JsonObject request = ShopScreens.waitForRequest("/product/6003", r -> "51.4556".equals(query(r, "latitude")));
        // The stand-in's stock of the lamp per store: the nearest store that has it is listed.
        for (JsonElement store : JsonParser.parseString(request.get("response").getAsString()).getAsJsonObject().getAsJsonArray("stores")) {
            if (store.getAsJsonObject().getAsJsonObject("stockInfo").get("stockLevel").getAsInt() > 0) {
                ShopScreens.waitForText(stores.requireView(), page.getString(R.string.storelocator_address_format,
                        page.getString(R.string.store_display_name_DE), store.getAsJsonObject().getAsJsonObject("address").get("line1").getAsString()));
                return;
            }
        }
        throw new AssertionError("no store around Essen has the lamp");
    }

    @Test
    public void warrantyTileOpensTheProductsWarrantyAndItsButtonThePortal() {
        // The device's WebView provider, which the warranty page checks before it opens the portal.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6001");
        View tile = page.requireView().findViewById(R.id.tile_include);
        ShopScreens.waitUntil("the warranty tile", tile::isShown);
        assertTrue(textContaining(tile, page.getString(R.string.productdetail_productwarrantytitle_label)));
        // The tile is a row under its title, without a rating's stars; the ratings and share rows carry their names.
        assertFalse(tile.findViewById(R.id.included_2).isShown());
        ShopScreens.waitUntil("the ratings row", () -> textContaining(page.requireView().findViewById(R.id.ratings_row), page.getString(R.string.productdetail_ratingsreviews_label)));
        assertTrue(textContaining(page.requireView().findViewById(R.id.share_button), page.getString(R.string.productdetail_accessibilityproductshare_label)));

        tile.performClick();

        WarrantyFragment warranty = ShopScreens.waitForScreen(main, WarrantyFragment.class);
        // The drill's warranty is its maker's, titled and lasting as the stand-in gives a special buy's.
        ShopScreens.waitForText(warranty.requireView(), "Werkzeugmeister");
        ShopScreens.waitForText(warranty.requireView(), "Herstellergarantie");
        ShopScreens.waitForText(warranty.requireView(), "3 Jahre");
        ShopScreens.tapText(warranty.requireView(), page.getString(R.string.productdetail_productwarranty_button));

        Intent portal = nextStarted(main);
        assertEquals(SSOWebViewActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals(AppBuildConfig.getInstance().getWebviewBaseUrl() + "de/warranty", portal.getStringExtra("extra_url"));
    }

    @Test
    public void energyLabelOpensItsPictureAndTheDataSheetLinkItsSheet() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6003");
        View label = page.requireView().findViewById(R.id.energy_label_image);
        ShopScreens.waitUntil("the energy label", label::isShown);

        label.performClick();

        Intent picture = nextStarted(main);
        assertEquals(ImageViewerActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("EXTRA_IMAGE_URL").endsWith("/img/6003-energy.png"));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, picture).setup().get();
        ImageView shown = viewer.findViewById(R.id.image);
        ShopScreens.waitUntil("the label's picture", () -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals("the picture fills the screen's width", viewer.getWindow().getDecorView().getWidth(), shown.getWidth());
        assertEquals(200, TestBackend.lastRequest("/img/6003-energy.png").get("status").getAsInt());

        ShopScreens.tapText(page.requireView(), "Produktdatenblatt");

        Intent sheet = nextStarted(main);
        assertEquals(PdfViewerActivity.class.getName(), sheet.getComponent().getClassName());
        assertTrue(sheet.getStringExtra("extra_pdf_url").endsWith("/files/6003-energy.pdf"));
    }

    @Test
    public void additionalServiceShowsOnThePageAndItsPictureTellsWhatItIs() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6001");
        View service = ShopScreens.waitForText(page.requireView(), "Garantieverlängerung um 2 Jahre");
        assertTrue(textContaining(page.requireView(), "Zusatzleistungen"));

        ((View) service.getParent()).findViewById(R.id.product_image).performClick();

        ShopScreens.waitForDialogText("Verlängert die Garantie des Geräts auf 5 Jahre.");
    }

    @Test
    public void tickedServiceGoesWithTheProductIntoTheCartAndTheBasketShowsIt() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6001");
        // The page offers the service ticked (MabeItem starts selected); the user leaves it so.
        View service = ShopScreens.waitForText(page.requireView(), "Garantieverlängerung um 2 Jahre");
        assertTrue("the service shows ticked", ((CompoundButton) service).isChecked());

        page.requireView().findViewById(R.id.separator_three).performClick();

        ShopScreens.waitUntil("the drill in the cart", () -> ShopScreens.quantityInCarts("6001") == 1);
        JsonObject entry = TestBackend.state().getAsJsonArray("carts").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("6001-GV", entry.getAsJsonArray("services").get(0).getAsString());
        ShopScreens.waitForText(page.requireActivity().findViewById(R.id.navigation_bar), "1");
        ShopScreens.openTab(main, "Warenkorb");
        BasketFragment basket = ShopScreens.waitForScreen(main, BasketFragment.class);
        ShopScreens.waitForText(basket.requireView(), "Garantieverlängerung um 2 Jahre");
    }

    @Test
    public void dropshipProductsNoteOpensItsInfoPageAndItsPageTheVouchersRedemption() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6002");
        ShopScreens.waitForText(page.requireView(), "1 Nur online erhältlich");

        ShopScreens.tapText(page.requireView(), "Gutschein einlösen");

        Intent voucher = nextStarted(main);
        assertEquals(RedeemVoucherActivity.class.getName(), voucher.getComponent().getClassName());
        assertTrue(voucher.getBooleanExtra("from_pdp_screen", false));
        RedeemVoucherActivity redeem = Robolectric.buildActivity(RedeemVoucherActivity.class, voucher).setup().get();
        ShopScreens.waitForText(redeem.getWindow().getDecorView(), "Gib die PIN von deinem Gutschein ein.");

        page.requireView().findViewById(R.id.card_include).findViewById(R.id.link).performClick();

        GenericInfoFragment info = ShopScreens.waitForScreen(main, GenericInfoFragment.class);
        ShopScreens.waitForText(info.requireView(), "Dieser Artikel wird direkt vom Hersteller zu dir nach Hause geliefert.");
    }

    @Test
    public void specialBuysAvailabilityNoteOpensItsInfoPage() {
        MainActivity main = ShopScreens.startMain();
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6005");
        View link = page.requireView().findViewById(R.id.link_include).findViewById(R.id.special_buy_link);
        ShopScreens.waitUntil("the availability note", link::isShown);
        assertTrue(textContaining(page.requireView(), "Verfügbarkeit kann je Filiale abweichen."));

        link.performClick();

        GenericInfoFragment info = ShopScreens.waitForScreen(main, GenericInfoFragment.class);
        ShopScreens.waitForText(info.requireView(), "Die Aktionsartikel sind in begrenzter Menge vorrätig und können schon am Vormittag ausverkauft sein.");
    }

    @Test
    public void deliveryRowShowsTheKeptDeliveryTextWhileTheServersDeliveryServiceIsDown() {
        TestBackend.makeUnavailable("/deliveryandreturns");
        MainActivity main = ShopScreens.startMain();
        assertEquals(503, ShopScreens.waitForRequest("/deliveryandreturns", r -> true).get("status").getAsInt());
        ProductDetailsPageFragment page = ShopScreens.openProduct(main, "6001");
        View row = page.requireView().findViewById(R.id.separator_four);
        ShopScreens.waitUntil("the delivery row", row::isShown);

        row.performClick();

        TextView text = ShopScreens.waitForScreen(main, DeliveryReturnsFragment.class).requireView().findViewById(R.id.description_text);
        ShopScreens.waitUntil("the delivery text", () -> text.getText().toString().contains("Lieferung in 3 - 5 Werktagen"));
    }

    /** Opens the product's page as a product link does and waits for the label. */
    private static void assertPageShows(String code, int label) {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), code);
        ShopScreens.waitForText(page.requireView(), page.getString(label));
    }

    private static Intent nextStarted(MainActivity main) {
        Intent[] started = new Intent[1];
        ShopScreens.waitUntil("a screen started", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Picks a size in the page's picker once the picker shows the sizes. */
    static void chooseSize(ProductDetailsPageFragment page, int position) {
        Spinner sizes = page.requireView().findViewById(R.id.spinner);
        ShopScreens.waitUntil("the sizes", () -> sizes.isShown() && sizes.getHeight() > 0
                && sizes.getAdapter() != null && sizes.getAdapter().getCount() > position);
        sizes.setSelection(position);
    }

    private static MabeDetail detail(String code) {
        MabeProduct price = new MabeProduct("", true, "", "", "", "", false, 0, DepositInformationModel.EMPTY, null, "");
        return new MabeDetail(code, code, code, "", StockStatus.AVAILABLE, StockInfo.EMPTY, price, "",
                Collections.emptyList(), "", 1, 10, 1, Collections.emptyList(), Collections.emptyList());
    }

    static boolean textContaining(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (textContaining(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
