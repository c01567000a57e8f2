/*
 * Handles reminder intents one at a time on the IntentService worker thread. A show action
 * resolves the reminder from the extras, loads its products, keeps only the synced ones and posts
 * one notification per product, plus a summary on Android N and above. A click action opens
 * product details over a parent back stack, tracks the tap and marks the reminder as presented in
 * the background. Dependencies are injected in onCreate, before onHandleIntent runs.
 */
package com.melretro.app.notification;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import android.text.TextUtils;

import com.melretro.app.AppInjector;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.IntentFactory;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

public class NotificationService extends IntentService {

  /**
   * Static counter raised before each product notification, so the first id is 4 and ids keep
   * rising while the process lives; two products get ids 4 and 5 and do not replace each other,
   * while the summary always uses 0.
   */
  private static int notificationId = 3;

  @Inject

  Tracker tracker;
  @Inject
  ReminderManager reminderManager;
  @Inject
  ProductRepository productRepository;

  public NotificationService() {
    super(NotificationService.class.getName());
  }

  private Notification buildNotification(Product product, int id) {
    // Android N and above gets NotificationBuilder.build, earlier versions buildCompat.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return NotificationBuilder.build(this, id, product);
    }
    return NotificationBuilder.buildCompat(this, id, product);
  }

  @Deprecated private Reminder getSerializedReminder(Bundle bundle) {
    try {
      // A RuntimeException, such as the cast failing on a value of another type, yields null so
      // resolveReminder tries the next lookup.
      return (Reminder) bundle.getSerializable("instance of a product");
    } catch (RuntimeException e) {
      com.c.a.a.a_2.a(this, e.getMessage(), e);
    }
    return null;
  }

  private List<Product> filterSynced(List<Product> products) {
    // Keeps the input order and only the products whose id the repository reports as synced.
    List<Product> productsSynced = new ArrayList<>();
    for (Product product : products) {
      if (productRepository.isSynced(product.getId())) {
        productsSynced.add(product);
      }
    }
    return productsSynced;
  }

  private void showNotification(Notification notification, int id) {
    if (notification == null) {
      com.c.a.a.a_2.d(this, "Could not show notification, was null");
      return;
    }
    NotificationManagerCompat
        .from(getBaseContext())
        .notify(id, notification);
  }

  @Deprecated private Reminder getReminderFromProductId(Bundle bundle) {
    String productId = null;
    try {
      // Defaults to an empty string, and the empty check also covers null, so a missing id ends
      // this lookup.
      productId = bundle.getString("product_id", "");
    } catch (RuntimeException e) {
      com.c.a.a.a_2.a(this, e.getMessage(), e);
    }

    if (TextUtils.isEmpty(productId)) {
      return null;
    }
    Product product = productRepository.findById(productId);
    if (product == null) {
      return null;
    }
    return reminderManager.findReminderForProduct(product.getId());
  }

  private Reminder getReminderFromId(Bundle bundle) {
    // -1 marks a missing key.
    long id = bundle.getLong("reminder id", -1L);
    if (id == -1L) {
      return null;
    }
    return reminderManager.getReminder(id);
  }

  private void showReminderNotifications(Bundle bundle) {
    Reminder reminder = resolveReminder(bundle);
    if (reminder == null) {
      com.c.a.a.a_2.b(this, "Could not retrieve reminder");
      return;
    }
    List<Product> products = reminderManager.getProductsForReminder(reminder);
    if (products == null || products.isEmpty()) {
      com.c.a.a.a_2.b(this, "No products from database found");
      return;
    }
    products = filterSynced(products);
    if (products.isEmpty()) {
      com.c.a.a.a_2.b(this, "Products in database were not synched and could not be displayed");
      return;
    }

    for (Product product : products) {
      ++notificationId;
      showNotification(buildNotification(product, notificationId), notificationId);
    }

    // summary notification only on N and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      showNotification(NotificationBuilder.buildSummary(getApplicationContext()), 0);
    }
  }

  private Reminder resolveReminder(Bundle bundle) {
    // Tries the serialized reminder, then the product id, then the reminder id, stopping at the
    // first non-null result; a null bundle gives null.
    if (bundle == null) {
      return null;
    }
    Reminder reminder = getSerializedReminder(bundle);
    if (reminder == null) {
      reminder = getReminderFromProductId(bundle);
    }
    if (reminder == null) {
      reminder = getReminderFromId(bundle);
    }
    return reminder;
  }

  private void handleReminderClick(Bundle bundle) {
    String productId = bundle.getString("product_id");
    // getInt returns 0 when the key is absent.
    int dataType = bundle.getInt("data_type");
    String productTitle = bundle.getString("product_title");
    Intent intent = IntentFactory.createProductIntent(getBaseContext(), productId, dataType);
    // The click action is set before the intent goes into the task stack.
    intent.setAction("action.reminder.click");
    tracker.track(
        getString(R.string.tracking_category_reminder_notification),
        getString(R.string.tracking_action_show_product_details),
        productTitle);

    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getBaseContext());
    // The parent stack of the product details notification activity goes below the product intent,
    // so going back from the product leads to its parents.
    taskStackBuilder.addParentStack(ProductDetailsNotificationActivity.class);
    taskStackBuilder.addNextIntent(intent);

    Reminder reminder = resolveReminder(bundle);
    if (reminder != null) {
      // Marking runs on the io scheduler and is not awaited: the activities start straight away,
      // and the outcome only reaches the result or error callback.
      Observable.just(reminder)
                .flatMap(r -> reminderManager.markPresented(r))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> com.c.a.a.a_2.a(this.getClass().getSimpleName(),
                                                     "reminder marked as presented"),
                           error -> com.c.a.a.a_2.a(this.getClass().getSimpleName(),
                                                    error.getMessage(),
                                                    error));
    }
    taskStackBuilder.startActivities();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Dependencies are injected here so they exist before onHandleIntent runs. An alarm may start
    // the service before any screen has set up the injector.
    AppInjector.init(this);
    AppInjector.getComponent().inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent == null) {
      return;
    }

    com.c.a.a.a_2.a(this, "Received intent");

    String action = intent.getAction();
    Bundle bundle = intent.getExtras();

    // TextUtils.equals accepts a null action; any action other than these two is ignored.
    if (TextUtils.equals(action, "action.reminder.show")) {
      com.c.a.a.a_2.a(this, "Received intent with action to show reminder");
      showReminderNotifications(bundle);
      return;
    }
    if (TextUtils.equals(action, "action.reminder.click")) {
      handleReminderClick(bundle);
    }
  }
}
