/*
 * Builds intents for the app's screens and for outside handlers. Most methods return the intent
 * for the caller to start. navigateHome and openLink start it themselves, and openLink goes
 * through startIntent, so a missing handler shows a toast instead of throwing. Several intents add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a Context that is not an
 * activity. Extras use string keys that the target screens must read under the same names.
 */
package com.melretro.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.home.HomeActivity;
import com.melretro.app.home.neareststore.clean.presentation.model.NearestStore;
import com.melretro.app.product.model.Product;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.productdetails.ProductDetailsSwipeActivity;
import com.melretro.app.productlist.ProductListActivity;
import com.melretro.app.reminder.ReminderActivity;
import com.melretro.app.reminder.overview.ReminderOverviewActivity;
import com.melretro.app.shoppinglist.ShoppingListActivity;
import com.melretro.app.shoppinglist.custom.ShoppingListAddCustomItemActivity;
import com.melretro.app.shoppinglist.edit.EditAndDetailsProductActivity;
import com.melretro.app.shoppinglist.edit.ShoppingListEditActivity;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;

/**
 * The intents between the screens of this package, and to other apps.
 */
public final class IntentFactory {

    /**
     * Prefix only; the rest of the link is the product list extra, so "productlist:Offers" passes
     * "Offers".
     */
    static final String LINK_PRODUCT_LIST = "productlist:";
    /**
     * These three are compared with equals, so they must be the whole link; "storefinder/x" falls
     * through to the URL checks.
     */
    static final String LINK_STORE_FINDER = "storefinder";
    static final String LINK_SHOPPING_LIST = "shoppinglist";
    static final String LINK_REMINDERS = "reminders";

    private IntentFactory() {
    }

    /**
     * ACTION_VIEW lets the system choose an app for the URI.
     */
    public static Intent createViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Without a Context this opens an outside app, not the in-app browser.
     */
    public static Intent createBrowserIntent(String url) {
        return createViewIntent(url);
    }

    /** The in-app browser with navigation buttons, titled as given. */
    public static Intent createBrowserIntent(Context context, String url, CharSequence title) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra("extra.browser.url", url);
        // The extra is stored as a String; a null title stays null.
        intent.putExtra("extra.browser.title", title == null ? null : title.toString());
        intent.putExtra("extra.browser.navigation", true);
        return intent;
    }

    public static Intent createVideoIntent(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call because setData clears the type and setType clears the
        // data.
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        return intent;
    }

    /** Picks any file, for uploads from a web page. */
    public static Intent createContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    public static void startIntent(Activity activity, Intent intent) {
        // Only ActivityNotFoundException is caught; any other failure propagates to the caller.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast shows the intent's data; an intent without data shows the text null.
            Toast.makeText(activity, activity.getString(R.string.BROWSER_OPEN_EXTERNAL_FAILED, String.valueOf(intent.getData())),
                    Toast.LENGTH_LONG).show();
        }
    }

    /** The home screen brought to the top. */
    public static void navigateHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP closes the activities above an existing home screen, so home comes back to the
        // top instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a teaser link: "productlist:&lt;title&gt;", "storefinder", "shoppinglist", "reminders" open
     * their screens, web links the in-app browser, anything else another app.
     */
    public static void openLink(Activity activity, String link) {
        Intent intent;
        // link must not be null. The prefix check runs first, and the exact names are tried before
        // the URL checks.
        if (link.startsWith(LINK_PRODUCT_LIST)) {
            intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("product_list", link.substring(LINK_PRODUCT_LIST.length()));
        } else if (link.equals(LINK_STORE_FINDER)) {
            intent = new Intent(activity, StorefinderOverviewActivity.class);
        } else if (link.equals(LINK_SHOPPING_LIST)) {
            intent = new Intent(activity, ShoppingListActivity.class);
        } else if (link.equals(LINK_REMINDERS)) {
            intent = new Intent(activity, ReminderOverviewActivity.class);
        } else if (URLUtil.isNetworkUrl(link)) {
            intent = createBrowserIntent(activity, link, null);
        } else {
            intent = createViewIntent(link);
        }
        // Every branch goes through startIntent, so a link no app can handle only shows a toast.
        startIntent(activity, intent);
    }

    /** The swipeable details of the product list handed over in ProductDetailsArguments. */
    public static Intent productDetailsIntent(Context context) {
        return new Intent(context, ProductDetailsSwipeActivity.class);
    }

    /** The details of one product, loaded by its id. */
    public static Intent createProductDetailsIntent(Context context, String productId, int dataType) {
        Intent intent = new Intent(context, ProductDetailsNotificationActivity.class);
        // The target screen loads the product by this id and data type instead of receiving the
        // product itself.
        intent.putExtra("product_id", productId);
        intent.putExtra("data_type", dataType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Alias of createProductDetailsIntent.
     */
    public static Intent createProductIntent(Context context, String productId, int dataType) {
        return createProductDetailsIntent(context, productId, dataType);
    }

    public static Intent createReminderIntent(Context context, Product product, boolean fromShoppingList) {
        Intent intent = new Intent(context, ReminderActivity.class);
        // The whole product travels as an extra, so it has to fit one of Intent's putExtra
        // overloads.
        intent.putExtra("product_details", product);
        intent.putExtra("is_from_shopping_list", fromShoppingList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The reminder screen for a stored reminder. */
    public static Intent createReminderIntent(Context context, Product product, long reminderId) {
        // Reuses the first overload with fromShoppingList false, then adds the id of the stored
        // reminder.
        Intent intent = createReminderIntent(context, product, false);
        intent.putExtra("reminder_id", reminderId);
        return intent;
    }

    /** The store finder, showing the given store first. */
    public static Intent createStoreDetailsIntent(Context context, Store store) {
        Intent intent = new Intent(context, StorefinderOverviewActivity.class);
        // Only the store id is passed, wrapped in a NearestStore, under the same key the
        // nearest-store path uses.
        intent.putExtra("extra.from.nearest.store", new NearestStore(store.getStoreId()));
        return intent;
    }

    /** The store finder limited to the given stores (those offering a regional product). */
    public static Intent createStoreLocatorIntent(Context context, ArrayList<String> storeIds) {
        Intent intent = new Intent(context, StorefinderOverviewActivity.class);
        // The store ids are passed under "region_codes"; the store finder must read that key.
        intent.putStringArrayListExtra("region_codes", storeIds);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createEditShoppingListIntent(Context context) {
        Intent intent = new Intent(context, ShoppingListEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The add screen; with an item id it edits that typed-in item. */
    public static Intent createAddProductIntent(Context context, Long itemId) {
        Intent intent = new Intent(context, ShoppingListAddCustomItemActivity.class);
        if (itemId != null) {
            // Unboxed to a long, so the receiver reads it as a long extra; with a null id no extra
            // is set and the add screen creates a new item.
            intent.putExtra("itemid", itemId.longValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Typed-in items open the add screen, products their edit and details screen. */
    public static Intent createEditIntent(Context context, ShoppingListItem item) {
        // Typed-in items are edited on the add screen by their id, and all other items go to the
        // product edit and details screen.
        if (item.isCustom()) {
            return createAddProductIntent(context, item.getItemId());
        }
        Intent intent = new Intent(context, EditAndDetailsProductActivity.class);
        intent.putExtra("itemid", item.getItemId());
        return intent;
    }
}
