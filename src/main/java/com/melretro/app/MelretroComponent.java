/*
 * Declares the Dagger component that AppInjector builds from MelretroModule, scoped @Singleton so
 * that the module's singleton bindings, the preferences and the event bus, exist once per
 * component instance. Besides the market provider, it offers only members-injection methods. Each
 * one fills the @Inject fields of an object that has already been created, such as an activity,
 * fragment, adapter, service or view manager. Dagger fills exactly the fields visible on the
 * parameter's declared type. So a class with its own @Inject fields needs its own overload here,
 * and it has to be called with an argument of that class.
 */
package com.melretro.app;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Injects the screens, views and services of this package.
 */
@Singleton
@Component(modules = MelretroModule.class)
public interface MelretroComponent {

    /** The market whose format prices are written in (ActivityHelper). */
    com.melretro.app.market.MarketProvider marketProvider();

    /**
     * Fills only the fields declared on BaseActivity, which is the tracker. A subclass passed here
     * as a BaseActivity gets none of its own fields, so it has to call its own overload below, for
     * example from injectDependencies.
     */
    void inject(com.melretro.app.BaseActivity target);

    void inject(com.melretro.app.location.AnalyticsHelper target);

    void inject(com.melretro.app.market.region.RegionDialogLauncher target);

    void inject(com.melretro.app.browser.InAppBrowserActivity target);

    /**
     * Java picks the overload from the argument's static type at compile time. The call must
     * therefore be made on a HomeActivity reference for these fields to be filled.
     */
    void inject(com.melretro.app.home.HomeActivity target);

    /**
     * HomeAdapter creates this manager with new, so Dagger never constructs it, and its fields are
     * filled only by passing it here.
     */
    void inject(com.melretro.app.home.items.SliderViewManager target);

    void inject(com.melretro.app.home.items.SliderViewPager target);

    /**
     * This is also created with new by HomeAdapter, together with its state, so it relies on this
     * method for its dependencies.
     */
    void inject(com.melretro.app.home.neareststore.clean.presentation.NearestStoreViewManager target);

    void inject(com.melretro.app.market.MarketSelectionActivity target);

    void inject(com.melretro.app.market.MarketSelectionAdapter target);

    void inject(com.melretro.app.market.region.RegionPickerActivity target);

    /**
     * A service is started by the system, not by Dagger, so it is injected the same way as the
     * activities.
     */
    void inject(com.melretro.app.notification.NotificationService target);

    void inject(com.melretro.app.product.view.ProductViewBuilder target);

    void inject(com.melretro.app.productdetails.GalleryActivity target);

    void inject(com.melretro.app.productdetails.ProductDetailsNotificationActivity target);

    void inject(com.melretro.app.productdetails.ProductDetailsSwipeActivity target);

    void inject(com.melretro.app.productdetails.ProductDetailsViewManager target);

    void inject(com.melretro.app.productdetails.ProductViewPagerViewManager target);

    void inject(com.melretro.app.productlist.ProductListActivity target);

    void inject(com.melretro.app.reminder.ReminderActivity target);

    void inject(com.melretro.app.reminder.ReminderDateViewManager target);

    /**
     * Fragments are recreated by the framework, so each reminder fragment passes itself here.
     */
    void inject(com.melretro.app.reminder.calendar.CalendarReminderFragment target);

    void inject(com.melretro.app.reminder.email.EmailReminderFragment target);

    void inject(com.melretro.app.reminder.local.LocalReminderFragment target);

    void inject(com.melretro.app.reminder.overview.ReminderOverviewActivity target);

    void inject(com.melretro.app.sharing.ShareTermsActivity target);

    void inject(com.melretro.app.shoppinglist.ShoppingListActivity target);

    void inject(com.melretro.app.shoppinglist.ShoppingListAdapter target);

    void inject(com.melretro.app.shoppinglist.ShoppingListViewManager target);

    void inject(com.melretro.app.shoppinglist.custom.ShoppingListAddCustomItemActivity target);

    void inject(com.melretro.app.shoppinglist.edit.EditAndDetailsProductActivity target);

    void inject(com.melretro.app.shoppinglist.edit.ShoppingListEditAdapter target);

    void inject(com.melretro.app.shoppinglist.edit.ShoppingListEditViewManager target);

    void inject(com.melretro.app.shoppinglist.price.TotalPriceController target);

    void inject(com.melretro.app.storefinder.clean.presentation.StoreErrorViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.StoreLoadingViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity target);

    void inject(com.melretro.app.storefinder.clean.presentation.details.StoreDetailsViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.filter.StoreFilterViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.list.StoreAdapter target);

    void inject(com.melretro.app.storefinder.clean.presentation.list.StoreListViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.map.StoreMapViewManager target);

    void inject(com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity target);

    void inject(com.melretro.app.storefinder.clean.presentation.searchbar.StoreSearchBarViewManager target);

    void inject(com.melretro.app.tracking.TrackingTogglePresenter target);
}
