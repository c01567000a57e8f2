/*
 * Loads the page types of the German configuration asset into the shared DeepLinkResolver before
 * each test. The tests then ask the resolver for a screen's action and check which ScreenKey it
 * picks for a product item with or without an external link. One test also reads a registration
 * field straight from the loaded configuration.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.ScreenKey;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig;
import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.FileConfigSource;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The page types of Config_DE.json, loaded as the splash screen loads them, decide whether a
 * product with an external shop link opens a leave-the-app dialog, the link, or the product page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkResolverTest {

    private final DeepLinkResolver resolver = DeepLinkResolver.getInstance();

    @Before
    public void loadPageTypes() {
        Application app = RuntimeEnvironment.getApplication();
        // blockingGet waits until the asset has been read and parsed, so the screens are set
        // before any test method runs.
        PageTypesResponse response = new FileConfigSource(app.getAssets())
                .retrieveAppConfigurationModel("Config_DE.json").blockingGet();
        resolver.setScreens(response.getPageTypes());
    }

    /**
     * Only the external link varies between the tests; code "4711" and the other fixed arguments
     * stay the same for every item.
     */
    private static ProductListItem product(String externalLink) {
        return new ProductListItem(true, "4711", "PRODUCT", "Vollmilch", "", null, 0, false, externalLink,
                "", "", false, "", "", false, false, false, "");
    }

    @Test
    public void externalProductFromTheHomeCarouselAsksBeforeLeavingTheApp() {
        ActionConfig action = resolver.findHomeCarouselAction();

        // Both the home carousel action and the search action must ask before leaving the app for
        // the same external product.
        assertEquals(ScreenKey.SHOW_CONFIRMATION_DIALOG,
                resolver.resolveActionForItem(action, product("https://partner.example.test/p/4711")));
        assertEquals(ScreenKey.SHOW_CONFIRMATION_DIALOG,
                resolver.resolveActionForItem(resolver.findSearchAction(), product("https://partner.example.test/p/4711")));
    }

    @Test
    public void wishlistOpensExternalProductsWithoutDialog() {
        // The same external link under the wishlist action gives the no-dialog key, so the choice
        // depends on the action and not only on the item.
        assertEquals(ScreenKey.NO_SHOW_CONFIRMATION_DIALOG,
                resolver.resolveActionForItem(resolver.findWishlistAction(), product("https://partner.example.test/p/4711")));
    }

    @Test
    public void productsWithoutExternalLinkOpenTheProductPage() {
        ActionConfig action = resolver.findHomeCarouselAction();

        // An empty external link counts as no link, which leads to the product page even under the
        // carousel action that would otherwise show the dialog.
        assertEquals(ScreenKey.OPEN_PDP_PAGE, resolver.resolveActionForItem(action, product("")));
        // Walks the configuration as screen "REGISTRATION", then its group "subscription", then
        // its action "USERNAME"; the asserts need that action to exist and to be marked for
        // display.
        ActionConfig username = resolver.findActionInGroup(
                resolver.findGroupInScreen(resolver.findScreenByKey("REGISTRATION"), "subscription"), "USERNAME");
        assertNotNull(username);
        assertTrue(username.isDisplay());
    }
}
