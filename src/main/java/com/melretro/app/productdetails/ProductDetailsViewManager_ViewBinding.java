/*
 * Fills each view field of ProductDetailsViewManager by looking up its id inside a source view,
 * and wires a debounced click on the menu icon to showPopupMenu. Lookups through Utils throw when
 * an id is missing or the view has the wrong type, so the source must contain all the listed ids.
 * unbind reverses this: it nulls each of the 29 bound fields and detaches the click listener. It
 * works once per binding, because the target reference is cleared first and a second call throws.
 */
package com.melretro.app.productdetails;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;
import com.melretro.app.utils.view.ProductDescriptionWebView;
import com.melretro.app.utils.view.RestorableScrollView;

import de.lorbevik.business.android.aldi_de.R;

/**
 * One instance belongs to one target, and the constructor does all lookups at once.
 */
public class ProductDetailsViewManager_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a second unbind is detected.
   */
  private ProductDetailsViewManager target;

  /**
   * Kept only so unbind can remove the click listener from the menu icon view.
   */
  private View menuIconView;

  /**
   * Lookups run in field-name order, not layout order; the first missing id or wrong view type
   * throws from Utils and leaves later fields unset.
   */
  public ProductDetailsViewManager_ViewBinding(final ProductDetailsViewManager target, View source) {
    this.target = target;

    View view;
    // Fields declared as plain View use findRequiredView, which skips the type cast done by
    // findRequiredViewAsType.
    target.anchor = Utils.findRequiredView(source, R.id.popup_anchor, "field 'anchor'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.containerRelatedProducts = Utils.findRequiredViewAsType(source, R.id.container_related_products, "field 'containerRelatedProducts'", ViewGroup.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.offerDateHeader = Utils.findRequiredViewAsType(source, R.id.offer_date, "field 'offerDateHeader'", TextView.class);
    target.productAddReminder = Utils.findRequiredViewAsType(source, R.id.A3_product_addReminder_button, "field 'productAddReminder'", Button.class);
    target.productAddShoppingList = Utils.findRequiredViewAsType(source, R.id.A3_product_add_button, "field 'productAddShoppingList'", Button.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.A2_product_quantity, "field 'productAmount'", TextView.class);
    target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
    target.productBasePrice = Utils.findRequiredViewAsType(source, R.id.A2_product_price_base, "field 'productBasePrice'", TextView.class);
    target.productDescriptionWeb = Utils.findRequiredViewAsType(source, R.id.A3_product_description, "field 'productDescriptionWeb'", ProductDescriptionWebView.class);
    target.productDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container_product_details, "field 'productDetailsContainer'", ViewGroup.class);
    target.productImageContainer = Utils.findRequiredView(source, R.id.A3_product_image_container, "field 'productImageContainer'");
    target.productImageNext = Utils.findRequiredViewAsType(source, R.id.A3_product_next_image, "field 'productImageNext'", ImageView.class);
    target.productImagePrev = Utils.findRequiredViewAsType(source, R.id.A3_product_prev_image, "field 'productImagePrev'", ImageView.class);
    target.productImageViewPager = Utils.findRequiredViewAsType(source, R.id.A3_product_image, "field 'productImageViewPager'", ViewPager.class);
    // One lookup serves both the productMenuIcon field and the click handler; the description
    // string names both so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.A2_product_item_menu, "field 'productMenuIcon' and method 'showPopupMenu'");
    // castView throws if the view found under this id is not a LinearLayout.
    target.productMenuIcon = Utils.castView(view, R.id.A2_product_item_menu, "field 'productMenuIcon'", LinearLayout.class);
    menuIconView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches showPopupMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, and it is the same view stored in productMenuIcon.
        target.showPopupMenu(clickedView);
      }
    });
    target.productNext = Utils.findRequiredView(source, R.id.A3_product_next, "field 'productNext'");
    target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.A2_product_oldPrice, "field 'productOldPrice'", TextView.class);
    target.productPageIndicator = Utils.findRequiredViewAsType(source, R.id.A3_product_page_indicator, "field 'productPageIndicator'", CirclePageIndicator.class);
    target.productPlayVideo = Utils.findRequiredView(source, R.id.A3_product_play_video, "field 'productPlayVideo'");
    target.productPrev = Utils.findRequiredView(source, R.id.A3_product_prev, "field 'productPrev'");
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'productPriceText'", TextView.class);
    target.productStoreLocator = Utils.findRequiredViewAsType(source, R.id.A3_product_storeLocator_button, "field 'productStoreLocator'", Button.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.A3_product_title, "field 'productTitle'", TextView.class);
    target.regionalHeader = Utils.findRequiredViewAsType(source, R.id.regional_product, "field 'regionalHeader'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", RestorableScrollView.class);
    target.separatorButtons = Utils.findRequiredView(source, R.id.separator_buttons, "field 'separatorButtons'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing views makes any later
    // unbind fail with IllegalStateException instead of touching the target again.
    ProductDetailsViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the target holding on to views of this layout after unbind.
    target.anchor = null;
    target.bottomView = null;
    target.containerRelatedProducts = null;
    target.loadingView = null;
    target.offerDateHeader = null;
    target.productAddReminder = null;
    target.productAddShoppingList = null;
    target.productAmount = null;
    target.productAsterisk = null;
    target.productBasePrice = null;
    target.productDescriptionWeb = null;
    target.productDetailsContainer = null;
    target.productImageContainer = null;
    target.productImageNext = null;
    target.productImagePrev = null;
    target.productImageViewPager = null;
    target.productMenuIcon = null;
    target.productNext = null;
    target.productOldPrice = null;
    target.productPageIndicator = null;
    target.productPlayVideo = null;
    target.productPrev = null;
    target.productPrice = null;
    target.productPriceText = null;
    target.productStoreLocator = null;
    target.productTitle = null;
    target.regionalHeader = null;
    target.scrollView = null;
    target.separatorButtons = null;

    // The anonymous listener captures target, so it must be detached or the menu view would keep
    // the target reachable.
    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
