/*
 * Checks the Preiskick promotion screen in four tests on a tall 411 by 1600 dp screen. Three of
 * them start MainActivity from a specialbuy deep link carrying a catalogCode and wait for
 * PreiskickProductsFragment. The first takes its expected texts from the categories response the
 * backend recorded, not from fixed strings. The third drives the screen into the server error and
 * then retries. The last calls PriceKickMapper directly on hand-written JSON to check which rows
 * it builds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DepositInformationMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PriceKickMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick.PriceKickSubcategories;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Preiskick deep link opens the price-promotion list of its category on the HOME tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PreiskickTest extends ShopScreenTest {

    @Test
    public void preiskickDeepLinkShowsThePromotionList() {
        // The catalogCode value becomes the categoryId the screen sends to the categories API, as
        // the request matched below shows.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST
                + "/de/specialbuy/frischekracher.html?catalogCode=preiskick&catalogName=Preiskick");
        PreiskickProductsFragment preiskick = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class);

        // The recorded exchange holds the response body as a string under response, which is
        // parsed again to read the expected texts.
        JsonObject request = ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "preiskick".equals(query(r, "categoryId")));
        // Each promotion category shows as a header with its sale dates, followed by its products.
        JsonObject week = JsonParser.parseString(request.get("response").getAsString()).getAsJsonObject()
                .getAsJsonArray("subcategories").get(0).getAsJsonObject();
        // The header must read exactly the app's wording around the first subcategory's two
        // formatted dates.
        ShopScreens.waitForText(preiskick.requireView(), "Reduziert vom " + week.get("formattedDateFrom").getAsString()
                + " bis " + week.get("formattedDateTo").getAsString());
        // The first product of that subcategory must be on screen as well.
        ShopScreens.waitForText(preiskick.requireView(),
                week.getAsJsonArray("products").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void promotionRowShowsItsOldAndUnitPriceAndNoDiscontinuedLabel() {
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST
                + "/de/specialbuy/frischekracher.html?catalogCode=preiskick&catalogName=Preiskick");
        View list = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class).requireView();

        // The tomatoes: € 1,99 for 500 g, € 2,29 before.
        ShopScreens.waitForText(list, "1 kg = € 3,98");
        // The unit price follows from 1,99 for 500 g: twice that is 3,98 per kilogram. Here the
        // old price must show too.
        ShopScreens.waitForText(list, "€ 2,29");
        // findText gives null when no view carries the text, so the discontinued label must be
        // absent from the list.
        assertNull(ShopScreens.findText(list, main.getString(R.string.productlist_discontinued_label)));
    }

    @Test
    public void promotionTheServerDoesNotKnowShowsTheErrorAndRetryAsksAgain() {
        // unbekannt is a category the backend does not know, so the categories call fails and the
        // error state shows.
        MainActivity main = ShopScreens.startMain(ShopScreens.HOST
                + "/de/specialbuy/frischekracher.html?catalogCode=unbekannt&catalogName=Preiskick");
        PreiskickProductsFragment preiskick = ShopScreens.waitForScreen(main, PreiskickProductsFragment.class);
        ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "unbekannt".equals(query(r, "categoryId")));
        // The label is the app's own, which the localizable texts from the server may have replaced.
        ShopScreens.waitForText(preiskick.requireView(), preiskick.getString(R.string.servererror_title_label));

        // The backend is reset before the retry tap so that the request awaited next comes from
        // the retry.
        TestBackend.reset();
        ShopScreens.tapText(preiskick.requireView(), preiskick.getString(R.string.servererror_tryagain_button));
        ShopScreens.waitForRequest("/mabe/api/v2/categories", r -> "unbekannt".equals(query(r, "categoryId")));
        // The first answer's error state may still show when the retried request comes; the screen
        // reports each error it shows, so the report tells that the retried answer reached it.
        ShopScreens.waitForRequest("/errormessage", r -> true);
        // Once the error report has been seen, the title shown belongs to the retried answer.
        ShopScreens.waitForText(preiskick.requireView(), preiskick.getString(R.string.servererror_title_label));
    }

    @Test
    public void aPromotionOfTheSecondSubTypeAloneInItsWeekShowsWithItsLabel() {
        PriceKickMapper mapper = new PriceKickMapper(new ProductMapper(new PriceMapper(new DepositInformationMapper()),
                new BadgesDataMapper(), new StockDataMapper()));
        // map reads these mapper fields, so they are set by hand: a header count of -1 and two
        // sub-types, of which only GEMUESE appears in the JSON.
        mapper.headerCellCount = -1;
        mapper.promoSubTypeViewModels = new ArrayList<>(Arrays.asList(new FilterParam("OBST", "Obst"), new FilterParam("GEMUESE", "Gemüse")));

        // A single subcategory whose id carries the GEMUESE code and whose name holds the sale
        // dates, with no products.
        List<ProductDetails> rows = mapper.map(new Gson().fromJson(
                "{\"subcategories\":[{\"id\":\"pk_GEMUESE_kw6_1\",\"name\":\"03.02._08.02.\"}]}", PriceKickSubcategories.class)).getProducts();

        // Row 1 carries the week's name in its manufacturer field. Row 2 carries Gemüse, which the
        // JSON lacks, so that label comes from the matching FilterParam.
        assertEquals("03.02._08.02.", rows.get(1).getManufacturer());
        assertEquals("Gemüse", rows.get(2).getDeliveryText());
    }
}
