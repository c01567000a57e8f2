/*
 * Builds and drives the navigation drawer menu for one activity and keeps the checked entry in
 * step with the screen being shown. Construction binds the drawer views, marks the drawer as
 * learned on first use and registers a drawer listener. init then prepares the header image and
 * builds the menu in two steps. Main teasers are added at once, and a More submenu shows a loading
 * row until the repository's extra teasers arrive; only then is the entry matching the activity's
 * intent checked. Item ids come from a running counter in the same order as the teasers list, so a
 * teaser's list index is also its item id, and the selected id is static, so it carries over
 * between controllers of different activities.
 */
package com.melretro.app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.j.s;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ResultHandler;
import com.melretro.app.market.MarketManager;
import com.melretro.app.tracking.TeaserTracker;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.SubscriptionUtils;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NavigationDrawerController {

  private final BaseActivity activity;
  /**
   * Static, so the value is shared by every controller instance and survives moving from one
   * activity to another; it holds a menu item id, which equals that teaser's index in teasers.
   */
  private static int selectedItemId;
  /**
   * True only after restoreState found a saved position; it stops the drawer listener from marking
   * the drawer learned when the activity is being recreated.
   */
  private boolean hasSavedState = false;
  /**
   * Snapshot of selectedItemId taken in init before this screen changes it; it is saved and
   * restored with the state and reapplied when the shopping list request returns.
   */
  private int previousSelectedPosition;
  /**
   * Next menu item id and order value; initMenu resets it to 0 and it advances once per teaser
   * added, so ids match positions in teasers.
   */
  private int menuIndex = 0;
  /**
   * Main teasers followed by the extra teasers in load order; null until initMenu runs, which
   * updateSelection checks for.
   */
  private List<HomeTeaser> teasers;
  private boolean navigationDrawerLearned;
  /**
   * Kept so releaseSubscriptions can stop delivery of the extra teasers once the screen is gone.
   */
  private Subscription moreItemsSubscription;
  private Intent activityIntent;

  ScreenMetrics screenMetrics;
  Tracker tracker;
  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.navigation_view) NavigationView navigationView;
  MarketManager marketManager;
  HomeTeaserRepository homeTeaserRepository;

  public NavigationDrawerController(BaseActivity activity) {
    AppInjector.getComponent().inject(this);
    ButterKnife.bind(this, activity);
    this.activity = activity;
    // The stored flag must be read before setupDrawerListener, which checks it at once.
    loadLearnedFlag();
    setupDrawerListener();
  }

  /**
   * @return an nav drawer image depending on the selected country
   */
  private int getNavDrawerIcon(String marketId) {
    //@formatter:off
    if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_germany))) {
      // Market ids are compared without case against the resource strings, except Italy, which
      // uses exact equals; the three Swiss ids share one drawable, and an unknown id falls through
      // to 0, which setupHeader treats as no header image.
      return R.drawable.navdrawer_de;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_australia))) {
      return R.drawable.navdrawer_aus;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_austria))) {
      return R.drawable.navdrawer_at;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_hungary))) {
      return R.drawable.navdrawer_hu;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_switzerland_german))) {
      return R.drawable.navdrawer_ch;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_switzerland_french))) {
      return R.drawable.navdrawer_ch;
    } else if (marketId.equalsIgnoreCase(activity.getResources().getString(R.string.marketid_switzerland_italian))) {
      return R.drawable.navdrawer_ch;
    } else if (marketId.equals(activity.getResources().getString(R.string.marketid_italy))) {
      return R.drawable.navdrawer_it;
    }
    //@formatter:on
    return 0;
  }

  /**
   * Records the id and checks the matching item straight away; used to put back the selection held
   * before another screen was opened.
   */
  private void setSelected(int id) {
    selectedItemId = id;
    updateCheckedItem();
  }

  /**
   * The first two int arguments go to Menu.add as group id and item id, so parentId is the group,
   * groupId becomes the item id and index sets the order.
   */
  private void addMenuItem(final int parentId, final int groupId, int index, final Menu menu,
                           final HomeTeaser teaser) {
    MenuItem menuItem = menu.add(parentId, groupId, index, teaser.getTitle());
    menuItem.setIcon(teaser.getIconRes());
    // Returns false when the item is already selected, so only the drawer closes; otherwise the
    // click is consumed, the item is checked and tracked, and 200 ms later the drawer closes and
    // the teaser's intent is started, skipped if the teaser has none.
    menuItem.setOnMenuItemClickListener(item -> {
      if (selectedItemId == item.getItemId()) {
        closeDrawer();
        return false;
      } else {
        selectedItemId = item.getItemId();
        item.setChecked(true);
        tracker.track(TrackingEventBuilder.build(teaser));
        // delay action a bit in order to make it not look so harsh
        Handler handler = new Handler();
        handler.postDelayed(() -> {
          closeDrawer();
          Intent intent = teaser.getIntent();
          if (intent != null) {
            IntentFactory.startIntent(activity, intent);
          }
        }, 200);
      }
      return true;
    });
  }

  /**
   * Exclusive checkable group: checking one item in the group unchecks the others in that group.
   */
  private void setGroupCheckable(Menu menu, int group) {
    menu.setGroupCheckable(group, true, true);
  }

  private void addPlaceholderItem(SubMenu subMenu) {
    // The placeholder is an empty HomeTeaser added after the last extra item; it reuses the
    // current menuIndex as its id without advancing it and is not added to teasers.
    if (ViewUtils.shouldShowMoreMenu(activity, screenMetrics)) {
      addMenuItem(200, menuIndex, menuIndex, subMenu, new HomeTeaser());
    }
  }

  private void addItems(List<HomeTeaser> additionalTeasers, Menu menu) {
    // A null list returns before clearing, so the loading row stays in place.
    if (additionalTeasers == null) {
      return;
    }
    // Removes what the passed menu held, here the loading row of the More submenu, before the
    // teasers are appended.
    menu.clear();
    for (HomeTeaser teaser : additionalTeasers) {
      addMenuItem(200, menuIndex, menuIndex, menu, teaser);
      ++menuIndex;
    }
    setGroupCheckable(menu, 200);
  }

  /**
   * Track given teaser.
   * If the teaser parameter is null, nothing is tracked.
   *
   * @param teaser the teaser to track.
   */
  private void trackAndOpen(HomeTeaser teaser) {
    // Only tracking happens here; no intent is started.
    if (teaser == null) {
      return;
    }

    new TeaserTracker(activity, teaser).track();
  }

  private void onMoreItemsLoaded(List<HomeTeaser> moreTeasers) {
    // Appended before the menu items are created, so the new teasers keep list indexes equal to
    // the ids menuIndex hands out.
    teasers.addAll(moreTeasers);
    // Id 150 is the More submenu created in addMoreSubmenu.
    MenuItem moreItem = navigationView
        .getMenu()
        .findItem(150);
    SubMenu subMenu = moreItem.getSubMenu();
    addItems(moreTeasers, subMenu);
    addPlaceholderItem(subMenu);
    // Selection is applied only now, once every teaser that could match the activity's intent is
    // known.
    updateSelection();
    trackAndOpen(findAnalyticsTeaser());
  }

  private boolean isShareTeaser(HomeTeaser teaser) {
    String trackingAction = teaser.getTrackingAction();
    if (trackingAction == null) {
      return false;
    }
    // Compared without case against the share action string; a teaser with no action is never a
    // share teaser.
    return trackingAction.equalsIgnoreCase(activity.getString(R.string.tracking_action_share));
  }

  private void loadMainItems() {
    final Menu menu = navigationView.getMenu();
    // Clearing first keeps a repeated init from adding the main entries twice.
    menu.clear();
    teasers.addAll(MainMenuTeasers.load(activity));
    for (HomeTeaser teaser : teasers) {
      addMenuItem(100, menuIndex, menuIndex, menu, teaser);
      ++menuIndex;
    }
    setGroupCheckable(menu, 100);
  }

  private void addMoreSubmenu() {
    // The submenu goes into group 200 with item id 150 and order 150; its loading row is replaced
    // when the extra teasers arrive.
    SubMenu subMenu = navigationView
        .getMenu()
        .addSubMenu(200, 150, 150,
                    activity.getString(R.string.HOME_NAV_MORE));
    subMenu
        .getItem()
        .setActionView(R.layout.navigation_spinner_item);
    subMenu.add(activity.getString(R.string.HOME_NAV_LOADING_MENU))
           .setActionView(R.layout.navigation_spinner_item);
  }

  private void fetchMoreItems() {
    // Results are observed on the main thread because onMoreItemsLoaded changes menu views; an
    // error goes to the second handler and leaves the loading row in place.
    moreItemsSubscription = homeTeaserRepository
        .loadMoreTeasers()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onMoreItemsLoaded,
                   error -> {
                     com.c.a.a.a_2.a(NavigationDrawerController.this,
                                     error.getMessage(),
                                     error);
                   });
  }

  private HomeTeaser findAnalyticsTeaser() {
    for (HomeTeaser teaser : teasers) {
      // Equals is called on the resource string, so teasers with a null tracking action are
      // skipped; the first match wins and null is returned if none match.
      String tracking_action_analytics = activity.getString(R.string.tracking_action_analytics);
      if (tracking_action_analytics.equals(teaser.getTrackingAction())) {
        return teaser;
      }
    }
    return null;
  }

  private void loadLearnedFlag() {
    SharedPreferences sp = PreferenceManager
        .getDefaultSharedPreferences(activity);
    // Defaults to false when the key was never written, so a fresh install counts as not learned.
    navigationDrawerLearned = sp.getBoolean("navigation_drawer_learned",
                                            false);
  }

  private void setupDrawerListener() {

    // hasSavedState is still false here because restoreState cannot have run yet, so only the
    // stored flag decides; the flag is written before the drawer layout is called.
    if (!navigationDrawerLearned && !hasSavedState) {
      markLearned();
      // if the user has never opened the drawer before, open it
      drawerLayout.h(navigationView);
    }
    drawerLayout
        .a(new DrawerLayout.c_2() {
          @Override
          public void a(View drawerView,
                               float slideOffset) {

          }

          @Override
          public void a(View drawerView) {
            // Only the navigation view counts; the open event is tracked every time, while the
            // learned flag is written at most once because markLearned sets it.
            if (drawerView.getId() == R.id.navigation_view) {
              tracker.track(activity.getString(R.string.tracking_category_menu),
                            activity.getString(R.string.tracking_action_open));
              // Here hasSavedState can be true, so a drawer shown after recreation does not mark
              // the drawer learned.
              if (!navigationDrawerLearned && !hasSavedState) {
                markLearned();
              }
            }
          }

          @Override
          public void b(View drawerView) {
          }

          @Override
          public void a(int newState) {
          }
        });
  }

  private void setupHeader() {
    final String marketId = marketManager.getMarketId();
    final ImageView imageView = (ImageView) navigationView
        .c(0)
        .findViewById(R.id.navigation_drawer_header_image);
    final int iconRes = getNavDrawerIcon(marketId);
    // 0 means getNavDrawerIcon matched no market.
    if (iconRes != 0) {

      //@formatter:off
      imageView.setMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen.teaser_img_height));
      // Scaling waits for a pre-draw pass because the image width is 0 until layout; returning
      // true lets every frame draw, and the listener removes itself once a bitmap is set.
      imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          // only execute if the width is different from 0 (view not created yet)

          if (imageView.getWidth() == 0) {
            return true;
          }

          if (activity == null) {
            return true;
          }

          Bitmap decoded = BitmapFactory.decodeResource(activity.getResources(), iconRes);

          if (decoded == null) {
            return true;
          }

          Bitmap tmpBitmap;
          {
            // Height follows the bitmap's aspect ratio at the view's width: an 800 by 400 bitmap
            // has ratio 2.0, so a 1080-pixel-wide view gets a 1080 by 540 bitmap.
            float ratioBitmap = (float) decoded.getWidth() / (float) decoded.getHeight();
            int finalWidth = imageView.getWidth();
            int finalHeight = (int) ((float) finalWidth / ratioBitmap);
            tmpBitmap = Bitmap.createScaledBitmap(decoded, finalWidth, finalHeight, true);
          }

          // createScaledBitmap can return the source bitmap when the size already matches, so the
          // decoded one is recycled only when a new bitmap was made.
          if (tmpBitmap != decoded) {
            if (!decoded.isRecycled()) {
              decoded.recycle();
            }
          }
          Bitmap result = tmpBitmap;
          if (result != null) {
            imageView.setImageBitmap(result);
            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
          }
          return true;
        }
      });
      //@formatter:on
    } else {
      // reset height in case there is no drawable
      imageView.setImageDrawable(null);
      imageView.setMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen.status_background_height));
    }

  }

  private void initMenu() {
    // Ids restart at 0 to line up with the new teasers list; addMoreSubmenu must run before
    // fetchMoreItems because onMoreItemsLoaded looks the submenu up by id 150.
    menuIndex = 0;
    teasers = new ArrayList<>();
    loadMainItems();
    addMoreSubmenu();
    fetchMoreItems();
  }

  private void updateCheckedItem() {
    // Nothing changes when the id matches no item, as before the extra teasers have been added.
    final MenuItem item = navigationView.getMenu().findItem(selectedItemId);
    if (item != null) {
      item.setChecked(true);
    }
  }

  private void markLearned() {
    navigationDrawerLearned = true;
    // The in-memory flag changes at once, while apply writes the preference in the background.
    PreferenceManager.getDefaultSharedPreferences(activity)
                     .edit()
                     .putBoolean("navigation_drawer_learned",
                                 true)
                     .apply();
  }

  /**
   * Updates the menu selection, so that the menu entry matching the activity's intent is highlighted.
   */
  private void updateSelection() {
    if (activityIntent == null) {
      return;
    }
    if (teasers == null) {
      return;
    }
    // Home and deep-link intents both select id 0, or 1 when NavigationState reports home as
    // visible.
    if (IntentFactory.isHomeIntent(activityIntent)) {
      selectedItemId = 0;
      if (NavigationState.isHomeVisible()) {
        selectedItemId = 1;
      }
    } else if (IntentFactory.isDeepLinkIntent(activityIntent)) {
      selectedItemId = 0;
      if (NavigationState.isHomeVisible()) {
        selectedItemId = 1;
      }
    } else {

      // Intent.filterEquals compares action, data, type, class, package and categories but not
      // extras; the first matching teaser decides, so a match at index 3 selects item id 3, while
      // a matching share teaser ends the search without changing the selection.
      for (int i = 0; i < teasers.size(); i++) {
        HomeTeaser teaser = teasers.get(i);
        if ((teaser.getIntent() != null) && activityIntent.filterEquals(teaser.getIntent())) {
          // ignore "share" teaser and don't change state, since share has no state in the menu
          if (isShareTeaser(teaser)) {
            break;
          } else {
            selectedItemId = i;
            break;
          }
        }
      }
    }
    updateCheckedItem();
  }

  /**
   * call close drawer
   */
  public void closeDrawer() {
    // navigationView is null once the binding's unbind has run.
    if (navigationView == null) {
      return;
    }
    drawerLayout.i(navigationView);
  }

  /**
   * act on onActivityResult
   * @param requestCode e.g. {@code activity::onActivityResult}
   * @param resultCode {@code activity::onActivityResult}
   * @param data {@code activity::onActivityResult}
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other request codes leave the selection as it is; for the shopping list the selection from
    // before init is put back.
    if (requestCode == ResultHandler.REQUEST_SHOPPING_LIST) {
      setSelected(previousSelectedPosition);
    }
  }

  public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // hasSavedState is set only when the position key is present; the previous position defaults
      // to 0.
      if (savedInstanceState.containsKey("selected_navigation_drawer_position")) {
        selectedItemId = savedInstanceState.getInt("selected_navigation_drawer_position",
                                                   0);
        hasSavedState = true;
      }
      previousSelectedPosition = savedInstanceState.getInt("state.previous.selected.position",
                                                           0);
    }
    s.a(drawerLayout,
                                        (android.support.v4.j.p) null);
  }

  public void saveState(Bundle outState) {
    // Writes the same keys restoreState reads.
    outState.putInt("selected_navigation_drawer_position",
                    selectedItemId);
    outState.putInt("state.previous.selected.position",
                    previousSelectedPosition);
  }

  public boolean isDrawerOpen() {
    // False whenever either bound view is null.
    return drawerLayout != null && navigationView != null && drawerLayout.j(navigationView);
  }

  public void releaseSubscriptions() {
    SubscriptionUtils.unsubscribe(moreItemsSubscription);
  }

  /**
   * init menu state
   */
  public void init() {
    // Kept for updateSelection, which runs only after the extra teasers load.
    activityIntent = activity.getIntent();
    // explicitly save state so we can restore it later
    previousSelectedPosition = selectedItemId;
    // setupHeader only registers a listener, so the header image appears on a later draw.
    setupHeader();
    initMenu();
  }

  /**
   * open drawer
   */
  public void openDrawer() {
    if (navigationView == null) {
      return;
    }
    drawerLayout.h(navigationView);
  }
}
