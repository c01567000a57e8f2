package com.melretro.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.melretro.app.persistence.DaoSession;
import com.melretro.app.persistence.ImageUrl;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.persistence.Product;
import com.melretro.app.persistence.RegionalAvailability;

import java.util.Date;

/**
 * Offers in the device database and a picked market, as the old screens find them after a sync.
 */
public final class MelretroFixtures {

    public static final long DAY = 24L * 60 * 60 * 1000;

    private MelretroFixtures() {
    }

    /**
     * Clicks the view and runs the main looper: ButterKnife's debounced clicks are enabled again by a
     * message there, which a test ending before it runs would leave unsent for the next test.
     */
    public static void click(android.view.View view) {
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The German market with region north, so the home screen does not ask for a region. */
    public static void pickMarket(Context context) {
        context.getSharedPreferences("melretro", Context.MODE_PRIVATE).edit()
                .putString("market_id", "DE").putString("region_id", "N")
                .putBoolean("home.store_dialog_shown", true).commit();
    }

    /** Location granted, and the device's last known position in Essen. */
    public static void locateInEssen(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.4365);
        here.setLongitude(7.0042);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Runs the block on the device database, closed afterwards. */
    public static <T> T withSession(Context context, java.util.function.Function<DaoSession, T> block) {
        MelretroDatabase database = new MelretroDatabase(context);
        try {
            return block.apply(database.getDaoSession());
        } finally {
            database.close();
        }
    }

    /** A product of the list "Wochenangebote", section "Frische", offered from the given day. */
    public static Product product(Context context, String productId, String title, double price, Date offerDate) {
        Product product = new Product(null, productId, "cms-" + productId, "500 g", "1 kg = 3,98 €", null,
                String.format(java.util.Locale.GERMANY, "%.2f €", price), price, "<p>" + title + "</p>", title,
                "https://example.org/p/" + productId, "Frische", "Wochenangebote", false, false, false, null,
                offerDate, offerDate);
        return withSession(context, session -> {
            session.getProductDBDao().insert(product);
            session.getImageUrlDBDao().insert(new ImageUrl(null, product.getId(), "https://example.org/i/" + productId + ".png"));
            return product;
        });
    }

    /** The product as the screens hand it on (model with its section), read from the device database. */
    public static com.melretro.app.product.model.Product modelProduct(Context context, String productId) {
        return new com.melretro.app.product.ProductRepository(new MelretroDatabase(context),
                new com.melretro.app.market.MarketManager(context,
                        context.getSharedPreferences("melretro", Context.MODE_PRIVATE))).findById(productId);
    }

    public static void regional(Context context, Product product, String storeId) {
        product.setRegionalAvailable(true);
        withSession(context, session -> {
            session.getProductDBDao().update(product);
            return session.getRegionalAvailabilityDBDao().insert(new RegionalAvailability(null, product.getId(), storeId));
        });
    }

    /** The titles of the shopping list items in the device database. */
    public static java.util.List<String> shoppingListTitles(Context context) {
        MelretroDatabase database = new MelretroDatabase(context);
        try {
            java.util.List<String> titles = new java.util.ArrayList<>();
            for (com.melretro.app.persistence.v9.ShoppingListItem item
                    : database.getShoppingListSession().getShoppingListItemDao().loadAll()) {
                titles.add(item.getTitle());
            }
            return titles;
        } finally {
            database.close();
        }
    }
}
