/*
 * Maps deep-link page-type strings to PageType values. It also checks whether a path is one of the
 * navigation-tab links held in protectedPaths, and whether a page-type string is in a fixed
 * accepted set. All methods are static, and the only state is the array built once when the class
 * loads. parsePageType and isKnownPage are separate switches, so a string added to one is not
 * added to the other.
 */
package de.lorbevik.business.android.aldi_at_ahead.deeplinking;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;

/**
 * Deeplink router.
 */

public class DeepLinkRouter {

    /**
     * Filled from NavigationTab when the class initialises: the wish list, account and recipes
     * links.
     */
    private static final String[] protectedPaths = {NavigationTab.MYWISHLIST.getLink(),
            NavigationTab.MYACCOUNT.getLink(), NavigationTab.MYRECIPES.getLink()};

    /**
     * Matching is exact and case-sensitive. For example, "/de/angebote.html" and
     * "/de/specialbuy.html" both give SPECIALBUY, while "Preiskick" falls through to NONE. A null
     * type throws NullPointerException from the string switch.
     */
    public static PageType parsePageType(String type) {
        switch (type) {
            case "product_detail_page":
                return PageType.PDP;
            case "recipe_detail_page":
                return PageType.RDP;
            case "product_listing_page":
                return PageType.PLP;
            case "recipe_listing_page":
                return PageType.RLP;
            case "/de/specialbuy.html":
            case "/de/angebote.html":
                return PageType.SPECIALBUY;
            case "preiskick":
                return PageType.PREISKICK;
            default:
                return PageType.NONE;
        }
    }

    public static boolean isProtectedLink(String path) {
        // True as soon as one protected link matches; findFirst stops at the first hit.
        return Stream.of(protectedPaths).filter(protectedPath -> DeepLinkRouter.matchesLink(path, protectedPath)).findFirst().isPresent();
    }

    private static boolean matchesLink(String path, String protectedPath) {
        // Case-insensitive equality is called on the protected link, so a null path yields false
        // instead of throwing.
        return protectedPath.equalsIgnoreCase(path);
    }

    public static boolean isKnownPage(String pageType) {
        // A null pageType throws NullPointerException, as in parsePageType.
        switch (pageType) {
            case "product_detail_page":
            case "recipe_detail_page":
            case "product_listing_page":
            case "recipe_listing_page":
            case "/de/specialbuy.html":
            case "/de/angebote.html":
            case "unknown":
                return true;
            default:
                return false;
        }
    }

}
