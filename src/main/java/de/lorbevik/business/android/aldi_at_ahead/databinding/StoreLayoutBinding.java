/*
 * Exposes the views of a store detail screen as final fields, and declares a title string and a
 * StoreDetailViewModel as bindable state. The views include the name, address, opening times,
 * status texts, transit rows, stock, buttons, dividers and guidelines. 43 view arguments fill 49
 * fields. Storing the title and view model and refreshing views are left to a subclass through the
 * two abstract setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the store details binding (view_store_details). The constructor takes the views in the
 * order StoreDetailBindingImpl passes them; the slot each comes from is noted beside it. The
 * screens and StoreDetailBindingImpl name six of the views differently: those views have a field
 * under each name.
 */
public abstract class StoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup subtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrow;

  @NonNull
  public final android.widget.TextView blockingReasonText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closureContainer;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  /**
   * The plain View fields from here to dividerTop hold nine distinct views under eleven names,
   * since divider4 and divider7 repeat view4 and view12.
   */
  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View dividerLine2;

  @NonNull
  public final android.view.View view4;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View dividerLine4;

  @NonNull
  public final android.view.View view12;

  @NonNull
  public final android.view.View divider7;

  @NonNull
  public final android.view.View dividerComments;

  @NonNull
  public final android.view.View dividerTop;

  /**
   * Guideline and Barrier views draw nothing; ConstraintLayout only uses them as anchors when it
   * positions their siblings.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final android.widget.TextView favouriteInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view6;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icTime;

  /**
   * This and container are two separate BindableItemContainer views, from slots 36 and 16.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer secondaryItemContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup phoneView;

  /**
   * This is a nested ProductStockBinding for an included layout rather than a view, and
   * footerBinding refers to the same object.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding stockLayout;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding footerBinding;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transitRegional;

  @NonNull
  public final android.widget.TextView view14;

  @NonNull
  public final android.widget.TextView servicesLabel;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer container;

  @NonNull
  public final android.widget.TextView statusIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shopDistance;

  @NonNull
  public final android.widget.TextView openingTimeText;

  @NonNull
  public final android.widget.TextView transitBus;

  @NonNull
  public final android.widget.TextView openStatusText;

  @NonNull
  public final android.widget.TextView storeStatusText;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final android.widget.TextView webEtagCommerceText;

  /**
   * It comes from slot 0, which mapBindings reserves for the layout's root, so the scroll view is
   * the outermost view of the screen.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView storeLocalisedAddress;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view11;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView webEtagCommerce;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier storeStatusBarrier;

  @NonNull
  public final android.view.View swipeableIcon;

  /**
   * transitRegex (slot 33) and transitRegional (slot 1) are separate ConstraintLayouts despite
   * their similar names.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout transitRegex;

  /**
   * These fields are protected so the subclass can store values in its setters; nothing in this
   * class reads them.
   */
  @Bindable
  protected java.lang.String title;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel viewModel;

  /**
   * Each of the 43 view parameters carries a different slot, covering 0 to 42 with none skipped,
   * so the lookup array behind them holds 43 entries. The second names have no parameter of their
   * own.
   */
  protected StoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup subtitle, // 41
      androidx.appcompat.widget.AppCompatImageView arrow, // 35
      android.widget.TextView blockingReasonText, // 2
      androidx.constraintlayout.widget.ConstraintLayout closureContainer, // 5
      android.widget.TextView priceText, // 26
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton, // 17
      android.view.View divider1, // 28
      android.view.View divider2, // 3
      android.view.View dividerLine2, // 29
      android.view.View view4, // 4
      android.view.View divider3, // 30
      android.view.View dividerLine4, // 32
      android.view.View view12, // 12
      android.view.View dividerComments, // 31
      android.view.View dividerTop, // 24
      androidx.constraintlayout.widget.Guideline endGuideline, // 38
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton, // 18
      android.widget.TextView favouriteInfo, // 25
      androidx.appcompat.widget.AppCompatImageView icAddress, // 39
      androidx.appcompat.widget.AppCompatImageView view6, // 6
      androidx.appcompat.widget.AppCompatImageView icPhone, // 40
      androidx.appcompat.widget.AppCompatImageView icTime, // 34
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer secondaryItemContainer, // 36
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup phoneView, // 42
      de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockBinding stockLayout, // 19
      androidx.constraintlayout.widget.ConstraintLayout transitRegional, // 1
      android.widget.TextView view14, // 11
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer container, // 16
      android.widget.TextView statusIcon, // 7
      androidx.appcompat.widget.AppCompatTextView shopDistance, // 22
      android.widget.TextView openingTimeText, // 14
      android.widget.TextView transitBus, // 9
      android.widget.TextView openStatusText, // 13
      android.widget.TextView storeStatusText, // 8
      androidx.constraintlayout.widget.Guideline startGuideline, // 37
      android.widget.TextView webEtagCommerceText, // 10
      androidx.core.widget.NestedScrollView scrollView, // 0
      android.widget.TextView storeLocalisedAddress, // 21
      android.widget.TextView storeName, // 20
      androidx.appcompat.widget.AppCompatTextView view11, // 15
      androidx.constraintlayout.widget.Barrier storeStatusBarrier, // 23
      android.view.View swipeableIcon, // 27
      androidx.constraintlayout.widget.ConstraintLayout transitRegex) { // 33
    // ViewDataBinding sizes its table of observed fields from the local field count. The views can
    // only be assigned after this call because Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.arrow = arrow;
    this.blockingReasonText = blockingReasonText;
    this.closureContainer = closureContainer;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerLine2 = dividerLine2;
    this.view4 = view4;
    // divider4 is the same View object as view4, so a visibility or layout change made through one
    // name shows through the other.
    this.divider4 = view4;
    this.divider3 = divider3;
    this.dividerLine4 = dividerLine4;
    this.view12 = view12;
    // divider7 shares the view passed as view12, from slot 12.
    this.divider7 = view12;
    this.dividerComments = dividerComments;
    this.dividerTop = dividerTop;
    this.endGuideline = endGuideline;
    this.secondaryButton = secondaryButton;
    this.favouriteInfo = favouriteInfo;
    this.icAddress = icAddress;
    this.view6 = view6;
    // closeIcon and view6 both point to the AppCompatImageView from slot 6.
    this.closeIcon = view6;
    this.icPhone = icPhone;
    this.icTime = icTime;
    this.secondaryItemContainer = secondaryItemContainer;
    this.phoneView = phoneView;
    this.stockLayout = stockLayout;
    // Both names hold one included binding, so setting a variable through footerBinding updates
    // the same stock layout as stockLayout.
    this.footerBinding = stockLayout;
    this.transitRegional = transitRegional;
    this.view14 = view14;
    // servicesLabel is the TextView from slot 11, also reachable as view14; setting its text under
    // either name changes the one view.
    this.servicesLabel = view14;
    this.container = container;
    this.statusIcon = statusIcon;
    this.shopDistance = shopDistance;
    this.openingTimeText = openingTimeText;
    this.transitBus = transitBus;
    this.openStatusText = openStatusText;
    this.storeStatusText = storeStatusText;
    this.startGuideline = startGuideline;
    this.webEtagCommerceText = webEtagCommerceText;
    this.scrollView = scrollView;
    this.storeLocalisedAddress = storeLocalisedAddress;
    this.storeName = storeName;
    this.view11 = view11;
    // webEtagCommerce is view11, the AppCompatTextView from slot 15. It is a different view from
    // webEtagCommerceText, which comes from slot 10.
    this.webEtagCommerce = view11;
    this.storeStatusBarrier = storeStatusBarrier;
    this.swipeableIcon = swipeableIcon;
    this.transitRegex = transitRegex;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  /**
   * Null is accepted here too; as with setTitle, what happens to the views is up to the subclass.
   */
  public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel viewModel);
}
