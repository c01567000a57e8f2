/*
 * Builds the home screen content and decides what to show on the first resume. The screen attaches
 * a view, and optionally an activity, and destroy drops both. Methods that talk to the view return
 * early while it is null. loadContent reads every product list title from the repository and turns
 * each into a slide. It adds the store teasers after the slider and hands the list to the view.
 * onFirstResume reads and writes a flag in the injected preferences and checks the reminders to
 * choose between the store dialog, the reminder dialog and rating.
 */
package com.melretro.app.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.melretro.app.market.MarketManager;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.state.ContentLoadError;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the home screen from the offers on the device: a slider with one slide per product list,
 * the store finder entry and the nearest store. On the first visit it asks for a favourite store,
 * later it points to reminders that are due.
 */
public class HomePresenter {

    /**
     * Kept in the module's shared preferences file, so the store dialog appears once until the
     * app's data is cleared.
     */
    static final String KEY_STORE_DIALOG_SHOWN = "home.store_dialog_shown";
    /**
     * Every slide image is given this size, which is a 2:1 width-to-height ratio.
     */
    static final int SLIDE_WIDTH = 1200;
    static final int SLIDE_HEIGHT = 600;

    private final Context context;
    private final ProductRepository productRepository;
    private final ReminderManager reminderManager;
    private final MarketManager marketManager;
    private final RatingManager ratingManager;
    private final SharedPreferences preferences;
    /**
     * Both stay null until they are attached and become null again in destroy. A call that arrives
     * after destroy does nothing.
     */
    private HomeContract.HomeContractView view;
    private Activity activity;

    @Inject
    public HomePresenter(Context context, ProductRepository productRepository, ReminderManager reminderManager,
                         MarketManager marketManager, RatingManager ratingManager, SharedPreferences preferences) {
        this.context = context;
        this.productRepository = productRepository;
        this.reminderManager = reminderManager;
        this.marketManager = marketManager;
        this.ratingManager = ratingManager;
        this.preferences = preferences;
    }

    public void attachView(HomeContract.HomeContractView view) {
        this.view = view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void attachCompatActivity(AppCompatActivity activity) {
        attachActivity(activity);
    }

    public void destroy() {
        view = null;
        activity = null;
    }

    /** Tracks the screen each time it is shown. */
    public void refresh() {
        if (view != null) {
            view.trackScreenView();
        }
    }

    public String getMarketId() {
        return marketManager.getMarketId();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so null against a null current id gives false,
     * while "a" against "b" gives true.
     */
    public boolean hasMarketChanged(String marketId) {
        return !TextUtils.equals(marketId, getMarketId());
    }

    /** First visit: the store dialog; later: the reminder dialog when reminders are due; then rating. */
    public void onFirstResume() {
        if (view == null) {
            return;
        }
        // The flag is written before the dialog is shown. If the screen closes before the dialog
        // appears, it is still not offered again.
        if (!preferences.getBoolean(KEY_STORE_DIALOG_SHOWN, false)) {
            preferences.edit().putBoolean(KEY_STORE_DIALOG_SHOWN, true).apply();
            view.showStoreDialog();
        } else if (hasDueReminders()) {
            view.showReminderDialog();
        } else {
            view.handleRating(ratingManager.isNotYetRated(), ratingManager.isDue());
        }
    }

    private boolean hasDueReminders() {
        long now = System.currentTimeMillis();
        for (Reminder reminder : reminderManager.getReminders()) {
            // A reminder is due when it has a date at or before now and getPresented is not TRUE.
            // Null counts as not yet presented.
            if (reminder.getDate() != null && reminder.getDate().getTime() <= now && !Boolean.TRUE.equals(reminder.getPresented())) {
                return true;
            }
        }
        return false;
    }

    public void onReminderDialogClosed() {
        // Marks every reminder whose date has passed, including ones already presented. Each
        // markPresented result is subscribed to without handlers, and nothing here reads its
        // outcome.
        for (Reminder reminder : reminderManager.getReminders()) {
            if (reminder.getDate() != null && reminder.getDate().getTime() <= System.currentTimeMillis()) {
                reminderManager.markPresented(reminder).subscribe();
            }
        }
    }

    public void loadContent() {
        if (view == null) {
            return;
        }
        // The order in this list is the order of the rows on screen: the slider if there is one,
        // then the nearest store, then the store finder.
        List<HomeTeaser> teasers = new ArrayList<>();
        try {
            List<HomeTeaser> slides = new ArrayList<>();
            for (String title : productRepository.getProductListTitles()) {
                List<Product> products = productRepository.findByList(title);
                // The slide uses the first product's image. A list with no products gives a null
                // image.
                String image = products.isEmpty() ? null : products.get(0).getImageUrl();
                // A title "X" becomes a slide that targets "productlist:X" and is tracked with "X"
                // as its label.
                slides.add(new HomeTeaser(HomeTeaser.TYPE_SLIDE, title, "productlist:" + title)
                        .setImage(image, SLIDE_WIDTH, SLIDE_HEIGHT)
                        .setTracking(context.getString(R.string.tracking_category_home),
                                context.getString(R.string.tracking_action_show_product_list), title));
            }
            // With no product lists, the slider row is left out entirely instead of being shown
            // empty.
            if (!slides.isEmpty()) {
                teasers.add(new HomeTeaser(HomeTeaser.TYPE_SLIDER, null, null).setSlides(slides));
            }
        } catch (RuntimeException e) {
            view.showError(ContentLoadError.GENERAL);
            return;
        }
        // Both store teasers target "storefinder"; only their type and title differ.
        teasers.add(new HomeTeaser(HomeTeaser.TYPE_NEAREST_STORE, context.getString(R.string.STORELOCATOR_NEAREST_STORE), "storefinder"));
        teasers.add(new HomeTeaser(HomeTeaser.TYPE_STORE_FINDER, context.getString(R.string.STORELOCATOR_TITLE), "storefinder"));
        view.showContent(new HomeResponse(teasers));
    }
}
