/*
 * Robolectric tests that wrap each URI in a VIEW intent, let DeepLinkParser turn it into a
 * DeepLink, and check the resulting path and parameters, sometimes also against DeepLinkRouter's
 * page types and protected-link rule. Every test builds its own parser through the shared parse
 * helper, so no state carries over between tests.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink;
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLinkRouter;
import de.lorbevik.business.android.aldi_at_ahead.deeplinking.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links as MainActivity receives them: the URI is parsed into the screen to open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkParserTest {

    /**
     * Every test URI starts with this host, so the assertions differ only in path, query and
     * fragment; the external-link test expects the host back unchanged in the original URL.
     */
    private static final String HOST = "https://shop.example.test";

    /**
     * A null URI is passed on as null intent data, without calling Uri.parse, so the missing-link
     * case gets an intent that has no data at all.
     */
    private static DeepLinkParser parse(String uri) {
        return new DeepLinkParser(new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri)));
    }

    @Test
    public void productPageOpensTheProductWithItsCode() {
        // The product code is expected to be the number just before ".html" in
        // "p.frische-vollmilch.4711.html", here "4711".
        DeepLink link = parse(HOST + "/de/produkte/milch/p.frische-vollmilch.4711.html").buildDestination();

        assertEquals("product_detail_page", link.getPath());
        assertEquals("4711", link.getParameters().get("product_code"));
        assertEquals(PageType.PDP, DeepLinkRouter.parsePageType(link.getPath()));
        assertFalse(link.isExternal());
    }

    @Test
    public void recipePageOpensTheRecipeWithItsCode() {
        // The recipe path follows the same pattern with an "r." prefix, and "815" is expected
        // under the key "code", not "product_code".
        DeepLink link = parse(HOST + "/de/rezepte/r.apfelkuchen.815.html").buildDestination();

        assertEquals("recipe_detail_page", link.getPath());
        assertEquals("815", link.getParameters().get("code"));
        assertEquals(PageType.RDP, DeepLinkRouter.parsePageType(link.getPath()));
    }

    @Test
    public void fixedWebPathsOpenTheirTabs() {
        assertEquals("my_account", parse(HOST + "/de/mein-profil.html").buildDestination().getPath());
        assertEquals("basket", parse(HOST + "/de/checkout/cart.html").buildDestination().getPath());
        assertEquals("recipe_landing_page", parse(HOST + "/de/rezeptwelt.html").buildDestination().getPath());
        assertEquals("wishlist", parse(HOST + "/de/mein-profil/meine-liste.html").buildDestination().getPath());
        assertEquals("shop_entry_screen", parse(HOST + "/de/onlineshop.html").buildDestination().getPath());
        // The German special-buy pages are promotion lists, the Preiskick path is not known here.
        assertEquals("preiskick", parse(HOST + "/de/specialbuy/markenaktion.html").buildDestination().getPath());
        assertEquals("unknown", parse(HOST + "/de/specialbuy/Preiskick.html").buildDestination().getPath());
        // Account, wish list and my recipes need a signed-in user.
        assertTrue(DeepLinkRouter.isProtectedLink("my_account"));
        assertFalse(DeepLinkRouter.isProtectedLink("basket"));
    }

    @Test
    public void searchAndStoreFinderPathsAreHandedOnAsExternalLinks() {
        // Search paths are not mapped to a screen: the raw path is kept as the destination, and
        // the query value "milch" stays readable as a parameter.
        DeepLink link = parse(HOST + "/de/suchergebnis.html?search=milch").buildDestination();

        assertEquals("/de/suchergebnis.html", link.getPath());
        assertTrue(link.isExternal());
        assertEquals("milch", link.getParameters().get("search"));
    }

    @Test
    public void voucherAnchorWinsOverTheProductPath() {
        // The path has the product pattern with code 99, yet the "#anchorPinForm" fragment must
        // give the voucher screen and drop the product code.
        DeepLink link = parse(HOST + "/de/p.gutschein.99.html#anchorPinForm").buildDestination();

        assertEquals("dropship_voucher", link.getPath());
        assertEquals(null, link.getParameters().get("product_code"));
    }

    @Test
    public void externalLinkKeepsTheWholeUrlAndItsTarget() {
        DeepLinkParser parser = parse(HOST + "/external?link=https://www.example.test/info");

        assertEquals(HOST + "/external?link=https://www.example.test/info", parser.getOriginalUrl());
        assertEquals("https://www.example.test/info", parser.getQueryParams().get("link"));
        // The "/external" path is not a known route, so it gives "unknown", while the home
        // destination is "home" with no parameters.
        assertEquals("unknown", parser.buildDestination().getPath());
        assertEquals("home", parser.getHomeDestination().getPath());
        assertTrue(parser.getHomeDestination().getParameters().isEmpty());
    }

    @Test
    public void campaignParametersAreKeptForTracking() {
        DeepLinkParser parser = parse(HOST + "/de/angebote.html?utm_source=newsletter&utm_campaign=kw12&utm_campaign=kw13");

        DeepLink link = parser.buildDestination();
        // "angebote.html" must map to a path that the router reads as the special-buy page, with
        // the campaign parameters kept alongside.
        assertEquals(PageType.SPECIALBUY, DeepLinkRouter.parsePageType(link.getPath()));
        assertEquals("newsletter", link.getParameters().get("utm_source"));
        // A repeated key keeps its first value.
        assertEquals("kw12", parser.getQueryParams().get("utm_campaign"));
    }

    @Test
    public void unknownOrMissingLinksOpenNothing() {
        assertEquals("unknown", parse(HOST + "/de/gibt-es-nicht.html").buildDestination().getPath());
        // The trailing slash turns a known path into "unknown", so the path must match exactly.
        assertEquals("unknown", parse(HOST + "/de/mein-profil.html/").buildDestination().getPath());
        DeepLinkParser empty = parse(null);
        // With no intent data the original URL is an empty string, not null.
        assertEquals("", empty.getOriginalUrl());
        assertEquals("unknown", empty.buildDestination().getPath());
        assertEquals(PageType.NONE, DeepLinkRouter.parsePageType("unknown"));
    }
}
