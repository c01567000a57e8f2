/*
 * Turns the data URI of an incoming Intent into a DeepLink for in-app navigation. The constructor
 * first picks a route string from the URI fragment or path and copies the query parameters. It
 * then, unless the fragment asked for the voucher form, looks at the last path segment for product
 * or recipe codes. buildDestination later maps that route string to a tab link, a page name or the
 * raw path, and it does so by exact string match. All parsing happens in the constructor, so
 * buildDestination and the getters only read the state it left behind.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Intent;
import android.net.Uri;

import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class DeepLinkParser {

    /**
     * These must stay final with literal initializers, because that makes them constant variables,
     * and only constant variables can serve as the case labels in applyPathRoute.
     */
    private final String productPathPrefix = "p";
    private final String recipePathPrefix = "r";

    /**
     * This is the route key that buildDestination reads. After the constructor it holds the URI
     * path, "redeem", "homescreen", "pdp" or "rdp", and it is never null, because every assignment
     * after the host one comes from getRoutePath or a literal.
     */
    private String destination;
    private final String originalUrl;
    /**
     * Holds the URI query parameters plus product_code or code added by applyPathRoute. The same
     * map instance goes to every DeepLink from buildDestination and is returned by getQueryParams.
     */
    private HashMap<String, String> queryParams = new HashMap<>();
    /**
     * Set as a side effect of getRoutePath; the constructor reads it after that call to decide
     * whether to skip path-based routing.
     */
    boolean anchorPinFormFound = false;

    public DeepLinkParser(Intent intent) {
        // getRoutePath must run before anything reads anchorPinFormFound, since that call is what
        // sets the flag that gates applyPathRoute below.
        Uri url = intent.getData();
        String routePath = getRoutePath(url);
        destination = url == null ? null : url.getHost();
        originalUrl = url == null ? "" : url.toString();
        // getRoutePath never returns null, so the host assigned just above is always replaced by
        // the route path.
        if (routePath != null) {
            destination = routePath;
        }
        // Query parameters are copied only for URIs that have a host. For a key that appears
        // twice, getQueryParameter returns its first value.
        if (url != null && url.getHost() != null) {
            Set<String> keyValues = url.getQueryParameterNames();
            if (keyValues != null) {
                for (String key : keyValues) {
                    queryParams.put(key, url.getQueryParameter(key));
                }
            }
        }
        String path = url == null ? null : url.getPath();
        // When the fragment ends in anchorPinForm, destination stays "redeem" and the path is
        // ignored.
        if (!anchorPinFormFound) {
            applyPathRoute(path, url);
        }
    }

    /**
     * The fragment is checked before the path, so a link that has both routes to "redeem". With no
     * URI or no path the result is "homescreen"; buildDestination has no case for it, so such a
     * link ends as "unknown".
     */
    private String getRoutePath(Uri url) {
        if (url != null) {
            if (url.getFragment() != null && url.getFragment().endsWith("anchorPinForm")) {
                anchorPinFormFound = true;
                return "redeem";
            }
            if (url.getPath() != null) {
                return url.getPath();
            }
        }
        return "homescreen"; // fallback when the URI gives no other route
    }

    /**
     * Only a last segment with at least three dot-separated parts is routed here. For
     * "/de/p.milk.4061458.html" the parts are [p, milk, 4061458, html], the first part "p" selects
     * the product branch, and the code taken is 4061458. "/de/rezepte.html" gives only two parts
     * and is left unchanged.
     */
    private void applyPathRoute(String path, Uri url) {
        String[] pathSet = splitPath(path);
        if (pathSet != null && pathSet.length > 2) {

            String route = pathSet[0];
            switch (route) {
                // The code is always the second-to-last part, so for a three-part segment such as
                // p.123.html it is 123.
                case productPathPrefix:
                    destination = "pdp";
                    queryParams.put("product_code", pathSet[pathSet.length - 2]);
                    break;
                case recipePathPrefix:
                    destination = "rdp";
                    queryParams.put("code", pathSet[pathSet.length - 2]);
                    break;
                // Any other first part keeps the route path. The anchor case cannot occur here,
                // because applyPathRoute runs only when that fragment was absent.
                default:
                    destination = getRoutePath(url);
                    break;
            }

        }

    }

    /**
     * Always returns "de", so every DeepLink built here carries that value whatever language
     * segment the path has.
     */
    private String getCountryCode() {
        return "de".toLowerCase(Locale.ROOT);
    }

    /**
     * Returns null for a null path or for a path with at most one slash-separated segment.
     * Otherwise it returns the last segment split on literal dots: "/de/p.x.1.html" gives [p, x,
     * 1, html].
     */
    private String[] splitPath(String path) {
        String[] pathSet = null;
        if (path != null) {
            String[] paths = path.split("/");
            if (paths.length > 1) {
                String lastValue = paths[paths.length - 1];
                pathSet = lastValue.split("\\.");
            }
        }
        return pathSet;
    }

    /**
     * Matching is exact and case-sensitive. The final boolean argument is true only for the search
     * and store-finder group. Unmatched values, including "homescreen", fall to "unknown".
     */
    public DeepLink buildDestination() {
        switch (destination) {
            case "/de/suchergebnis.html":
            case "/de/search.html":
            case "/fr/search.html":
            case "/hu/search.html":
            case "/it/search.html":
            case "/sl/iskanje.html":
            case "/de/suchergebnis/rezepte.html":
            case "/de/search/recipe.html":
            case "/fr/search/recipe.html":
            case "/hu/search/recipe.html":
            case "/it/search/recipe.html":
            case "/sl/iskanje/recept.html":
            case "/it/cerca.html":
            case "/it/cerca/recipe.html":
            case "/de/filialen-und-oeffnungszeiten.html":
            case "/sl/trgovine.html":
            case "/de/filialen.html":
            case "/it/trova-il-punto-vendita.html":
            case "/fr/filiales-et-heures-douverture.html":
            case "/hu/store-finder.html":
            case "/it/filiali-e-orari-dapertura.html":
                // This group passes the raw path itself as the link instead of a tab link.
                return new DeepLink(destination, false, queryParams, getCountryCode(),true);
            case "/fr/my-profile.html":
            case "/de/mein-profil.html":
            case "/it/my-profile.html":
            case "/hu/my-profile.html":
            case "/sl/moj-profil.html":
                return new DeepLink(NavigationTab.MYACCOUNT.getLink(), false, queryParams, getCountryCode(),false);
            case "/de/mein-profil/my-settings.html":
            case "/hu/my-profile/my-settings.html":
            case "/fr/my-profile/my-settings.html":
            case "/it/my-profile/my-settings.html":
            case "/sl/moj-profil/moje-nastavitve.html":
            case "/de/mein-profil/meine-einstellungen.html":
                return new DeepLink( NavigationTab.SETTINGSPREFERENCES.getLink() , false, queryParams, getCountryCode(),false);
            case "/de/mein-profil/my-recipe.html":
            case "/fr/mein-profil/my-recipe.html":
            case "/it/my-profile/my-recipe.html":
            case "/hu/my-profile/my-recipe.html":
            case "/it/mein-profil/my-recipe.html":
            case "/sl/moj-profil/moji-recepti.html":
            case "/de/mein-profil/meine-rezepte.html":
                return new DeepLink(NavigationTab.MYRECIPES.getLink(), false, queryParams, getCountryCode(),false);
            case "/sl/shoppingList.html":
            case "/fr/shoppingList.html":
            case "/it/shoppingList.html":
            case "/hu/shoppingList.html":
            case "/de/shoppingList.html":
                return new DeepLink(NavigationTab.SHOPPINGLIST.getLink(), false, queryParams, getCountryCode(),false);
            case "/sl/svet-receptov.html":
            case "/de/rezepte.html":
            case "/de/rezeptwelt.html":
            case "/hu/receptek.html":
            case "/it/ricette.html":
            case "/fr/recettes.html":
                return new DeepLink(NavigationTab.RECIPES.getLink(), false, queryParams, getCountryCode(),false);

            case "/de/angebote.html":
            case "/it/specialbuy.html":
            case "/de/specialbuy.html":
            case "/fr/specialbuy.html":
            case "/sl/specialbuy.html":
            case "/hu/specialbuy.html":
                // Offer pages likewise pass the raw path through.
                return new DeepLink(destination, false, queryParams, getCountryCode(),false);
            case "/de/specialbuy/Preiskick.html":
            case "/fr/specialbuy/Preiskick.html":
            case "/it/specialbuy/Preiskick.html":
            case "/sl/specialbuy/Preiskick.html":
            case "/hu/specialbuy/Preiskick.html":
                // The Preiskick paths and the four /de/specialbuy paths below test the same
                // CountryCode.COUNTRY_DE value with opposite outcomes. When that value equals
                // "de", Preiskick paths give "unknown" and the four pages give "preiskick";
                // otherwise the results are reversed.
                if ("de".equals(CountryCode.COUNTRY_DE.get())) {
                    return new DeepLink("unknown", false, queryParams, getCountryCode(),false);
                } else {
                    return new DeepLink("preiskick", false, queryParams, getCountryCode(),false);
                }
            case "/de/specialbuy/frische-finale.html":
            case "/de/specialbuy/schnittblumendienstag.html":
            case "/de/specialbuy/frischekracher.html":
            case "/de/specialbuy/markenaktion.html":
                if ("de".equals(CountryCode.COUNTRY_DE.get())) {
                    return new DeepLink("preiskick", false, queryParams, getCountryCode(),false);
                } else {
                    return new DeepLink("unknown", false, queryParams, getCountryCode(),false);
                }

            case "/de/mein-profil/my-list.html":
            case "/de/mein-profil/meine-liste.html":
            case "/fr/my-profile/my-list.html":
            case "/hu/my-profile/my-list.html":
            case "/it/my-profile/my-list.html":
            case "/sl/moj-profil/moj-nakupovalni-seznam.html":
                return new DeepLink(NavigationTab.MYWISHLIST.getLink(), false, queryParams, getCountryCode(),false);

            case "/de/onlineshop.html":
            case "/hu/aldi-online.html":
            case "/sl/hofer-dostava.html":
            case "/it/offerte.html":
            case "/de/onlineshop/aldi-liefert.html":
            case "/de/appsortiment.html":
            case "/de/onlineshop/onlineshop-aktionsartikel.html":
            case "/it/onlineshop/aldi-a-domicilio.html":
            case "/hu/aldi-online/aldi-online-kiszallitas.html":
            case "/fr/onlineshop/aldi-a-domicile.html":
                return new DeepLink(NavigationTab.SHOP.getLink(), false, queryParams, getCountryCode(),false);

            // "pdp" and "rdp" are set by applyPathRoute, which has already put product_code or
            // code into queryParams.
            case "pdp":
                return new DeepLink("product_detail_page", false, queryParams, getCountryCode(),false);
            case "rdp":
                return new DeepLink("recipe_detail_page", false, queryParams, getCountryCode(),false);
            case "rlp":
                return new DeepLink("recipe_listing_page", false, queryParams, getCountryCode(),false);
            case "plp":
                return new DeepLink("product_listing_page", false, queryParams, getCountryCode(),false);
            case "/sl/domov.html":
            case "/de/homepage.html":
            case "/hu/homepage.html":
            case "/it/homepage.html":
            case "/de/homepageformobileapp.html":
                return new DeepLink( NavigationTab.HOME.getLink(), false, queryParams, getCountryCode(),false);
            case "/hu/checkout/cart.html":
            case "/it/checkout/cart.html":
            case "/fr/checkout/cart.html":
            case "/de/checkout/cart.html":
            case "/sl/narocilo/kosarica.html":
                return new DeepLink(NavigationTab.BASKET.getLink(), false, queryParams, getCountryCode(),false);
            // "redeem" comes only from the anchorPinForm fragment check in getRoutePath.
            case "redeem":
                return new DeepLink( NavigationTab.DROPSHIPVOUCHER.getLink() , false, queryParams, getCountryCode(),false);
            default:
                return new DeepLink("unknown", false, queryParams, getCountryCode(),false);
        }
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    /**
     * Uses a fresh empty map, so no parsed query parameters are carried into the home link.
     */
    public DeepLink getHomeDestination() {
        return new DeepLink( NavigationTab.HOME.getLink(), false, new HashMap<>(), getCountryCode(),false);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it also reach later
     * buildDestination calls.
     */
    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }
}
