/*
 * Builds and sends Adobe Target requests for content tiles and for the order confirmation page.
 * mapTiles turns tile view models into TileMenuItem objects, each built from an mbox name, the
 * action, its position and default content. loadTiles wraps each item in a TargetRequest, all
 * sharing one set of parameters, with a TargetCallback that delivers the result to the item's
 * action. It returns a placeholder tile at once, so callers get content only through those
 * callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.target.n;
import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetProduct;
import com.adobe.marketing.mobile.target.TargetRequest;
import com.annimon.stream.Stream;
import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.MBoxTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TileRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.MBoxTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TargetHelper {

    private TargetHelper() {
    }

    /**
     * Login state always goes into the parameter map as "user.isLogin". The category ID is added
     * only when it is non-empty, but the product always receives it, as "" when the request has
     * none.
     */
    public static Single<Tile> loadTiles(TileRequest tileRequest, boolean isLogin, n options) {
        List<TileMenuItem> tilesList = tileRequest.getTilesList();
        String CRM_PK = tileRequest.getCrmPK();
        // Built from an empty LandingItemEntity, this placeholder is what the Single emits,
        // whatever Target returns.
        Tile[] tiles = {new MBoxTileModel(new LandingItemEntity())};

        List<TargetRequest> requets = new ArrayList<>();

        TargetParameters.Builder builder = new TargetParameters.Builder();

        Map<String, String> idMap = new HashMap<>();
        idMap.put("user.isLogin", String.valueOf(isLogin));
        String category_id = ValueUtils.firstNonNull(tileRequest.getCategoryId(), "");
        if (!category_id.isEmpty()) {
            idMap.put("user.categoryId", category_id);
        }
        builder.g(idMap);
        if (options != null) {
            builder.f(options);
        }
        builder.h(new TargetProduct(tileRequest.getProductId(), category_id));

        TargetParameters targetParams = builder.build();

        Target.h(CRM_PK);
        Stream.of(tilesList)
                .forEach(tileItem -> addTargetRequest(targetParams, requets, tileItem));
        Target.g(requets, null);

        return Single.just(tiles[0]);
    }

    /**
     * The index passed on is the position in the input list, skipped items included: for [a
     * non-MBox tile, an MBox tile] the only result has position 1.
     */
    public static List<TileMenuItem> mapTiles(List<TileViewModel> items, SearchResultCallback action) {
        List<TileMenuItem> tileRequests = new ArrayList<>();
        Stream.of(items)
                .forEachIndexed((index, t) -> addTileRequest(action, tileRequests, index, t));
        return tileRequests;
    }

    /**
     * The language part is always "DE". With enableApplyToOffer and locale "at" the code is
     * "DE_AT_"; without the flag it is "DE_" and locale is not read.
     */
    public static String buildLocaleCode(boolean enableApplyToOffer, String locale) {
        String locale_language = "de".toUpperCase(Locale.ROOT);
        if (enableApplyToOffer) {
            String locale_country = ValueUtils.firstNonNull(locale.toUpperCase(Locale.ROOT), "");
            return String.format("%s%s%s%s", locale_language, "_", locale_country, "_");
        }
        return String.format("%s%s", locale_language, "_");
    }

    public static void sendRequest(String customerID){
        Target.b(customerID, new TargetParameters.Builder().build());
    }

    /**
     * Each mbox name gets the locale prefix, so "cart" becomes "DE_AT_cart" or "DE_cart". The
     * string handed to the lambda becomes the request name in requestOrderConfirmation.
     */
    public static void loadOrderConfirmation(List<String> items, boolean isLoggedIn, String customerID, boolean enableApplyToOffer, String locale) {
        final String localeCode = buildLocaleCode(enableApplyToOffer, locale);
        List<String> list = new ArrayList<>();
        Stream.of(items)
                .forEach(mbox -> addFormattedKey(list, localeCode, mbox));
        Target.d(request -> requestOrderConfirmation(list, customerID, isLoggedIn, request));
    }
    /**
     * TargetRequest takes the item's title as mbox name and its label as default content, and each
     * request gets its own TargetCallback bound to the item.
     */
    private static void addTargetRequest(TargetParameters targetParams, List<TargetRequest> requets, TileMenuItem tileItem) {
        TargetRequest request = new TargetRequest(tileItem.getTitle(), targetParams, tileItem.getLabel(), new TargetCallback(tileItem));
        requets.add(request);
    }

    private static void addTileRequest(SearchResultCallback action, List<TileMenuItem> tileRequests, int index, TileViewModel t) {
        // Only MBoxTileViewModel items produce a TileMenuItem; other types are skipped.
        if (t instanceof MBoxTileViewModel) {
            MBoxTileViewModel viewModel = (MBoxTileViewModel) t;
            String productListEntityDefaultJson = "defaultContent1";
            // For the "M06-target-mbox" template (matched ignoring case), the default stays
            // "defaultContent1", which TargetCallback treats as no personalised content. Other
            // templates send their landing item as the default content, as JSON.
            if (viewModel.getType() == null || !viewModel.getType().equalsIgnoreCase("M06-target-mbox")) {
                productListEntityDefaultJson = new Gson().toJson(viewModel.getLandingItemEntity());
            }
            if (productListEntityDefaultJson == null) {
                productListEntityDefaultJson = "defaultContent1";
            }
            TileMenuItem item = new TileMenuItem(viewModel.getMboxName(), action, index, productListEntityDefaultJson);
            tileRequests.add(item);
        }
    }

    private static void addFormattedKey(List<String> list, String localeCode, String mbox) {
        list.add(String.format("%s%s", localeCode, mbox));
    }

    /**
     * Sends a single TileMenuItem "orderConfirmPage" with default content "defaultContent1" and no
     * action, so TargetCallback passes nothing on for it.
     */
    private static void requestOrderConfirmation(List<String> list, String customerID, boolean isLoggedIn, String requestName) {
        n options = new n(requestName, 0.0, list);
        TileMenuItem itemMenu = new TileMenuItem("orderConfirmPage", null, 0, "defaultContent1");
        TileRequest tileRequest = new TileRequest(Collections.singletonList(itemMenu), NavigationTab.NONE);
        tileRequest.setCrmPK(customerID);

        loadTiles(tileRequest, isLoggedIn, options);
    }
}
