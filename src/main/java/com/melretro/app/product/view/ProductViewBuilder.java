/*
 * Fills product rows for the product list and also a standalone product view, both through the
 * ViewHolderProduct fields. List rows take their text from a precomputed ProductListItem. The
 * standalone view takes its text from a Product and a price computed on demand. Each tap on the
 * more button builds a new popup menu and stores it in popupMenu, the only field that changes
 * after construction, and dismissPopupMenu closes it. Every user action goes to the
 * ProductActionListener; with a null listener rows still bind, but the more button is made
 * invisible and row clicks do nothing.
 */
package com.melretro.app.product.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.appcompat.view.menu.MenuPopupHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.ImageLoader;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.productlist.ProductListAdapter;
import com.melretro.app.reminder.ReminderChecker;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.MenuItemClickListener;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.image.ImageViewTarget;

import de.lorbevik.business.android.aldi_de.R;

/**
 * creates a list item for a {@link ProductListItem}
 */
public class ProductViewBuilder implements ViewBuilder {

  @Inject
  ReminderManager reminderManager;
  @Inject
  ReminderChecker reminderRules;
  /**
   * Used only through calculatePrice in bindProductView.
   */
  @Inject
  ProductRepository priceCalculator;

  private final Activity activity;
  private final ProductListAdapter.ProductActionListener listener;
  /**
   * Holds the popup shown most recently so dismissPopupMenu can close it; each tap replaces it,
   * and earlier popups are no longer referenced here.
   */
  private MenuPopupHelper popupMenu;

  public ProductViewBuilder(Activity activity, ProductListAdapter.ProductActionListener listener) {
    // Injection runs first so the @Inject fields are set before any bind or popup uses them.
    AppInjector.getComponent().inject(this);

    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ProductListAdapter.ItemViewHolder holder, ListItem item, int position) {
    // The casts assume the adapter gives this builder only ProductListItem entries and holders
    // made by createViewHolder.
    ProductListItem productItem = (ProductListItem) item;
    ViewHolderProduct viewHolder = (ViewHolderProduct) holder;

    // update product item
    String imageUrl = productItem.getImageUrl();
    // The same drawable serves as placeholder while loading and as the image when loading fails.
    ImageLoader.with(activity).load(imageUrl).transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_alpha_in))
        .placeholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
        .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
        .into(ImageViewTarget.of(viewHolder.imageView));

    ActivityHelper.setText(viewHolder.title, productItem.getTitle(), true);
    ActivityHelper.setText(viewHolder.priceText, productItem.getPriceText(), false);
    ActivityHelper.setText(viewHolder.price, productItem.getPrice(), false);
    ActivityHelper.setText(viewHolder.priceOld, productItem.getPriceOld(), true, true);
    ActivityHelper.setText(viewHolder.basePrice, productItem.getBasePrice(), true);
    ActivityHelper.setText(viewHolder.quantity, productItem.getQuantity(), true);

    // update product media items
    if (productItem.hasVideo()) {
      viewHolder.showVideo.setVisibility(View.VISIBLE);
    } else {
      viewHolder.showVideo.setVisibility(View.GONE);
    }

    if (productItem.isDisplayAsterix()) {
      viewHolder.asterisk.setVisibility(View.VISIBLE);
    } else {
      viewHolder.asterisk.setVisibility(View.GONE);
    }

    // product item is clickable
    viewHolder.itemView.setOnClickListener(view -> {
      // The listener is checked when the click happens; the lambda captures this bind's item, so a
      // recycled row reports the product it was last bound to.
      if (listener != null) {
        listener.onProductClick(
            productItem.getProductId(),
            productItem.getTitle(),
            productItem.getMarket()
        );
      }
    });

    if (listener != null) {
      setupMoreButton(viewHolder, productItem.getProduct());
    } else {
      // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
      viewHolder.btnMore.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public ProductListAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
    // inflate special view
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
    return new ViewHolderProduct(itemView);
  }


  /**
   * Fills a product layout from outside the adapter: finds the list_item group inside itemView,
   * binds a new holder to it, and fills it from a Product and its computed price instead of from a
   * ProductListItem.
   */
  public void bindProductView(ViewGroup itemView, Product product) {

    // update list item
    ViewGroup productItemView = (ViewGroup) itemView.findViewById(com.facebook.share.R.id.list_item);

    // A new holder is made on every call, and its constructor binds all annotated ids, so each of
    // them must exist inside productItemView.
    ViewHolderProduct viewHolder = new ViewHolderProduct(productItemView);

    // show images from product
    if (product.getImages() != null && product.getImages().size() > 0) {
      // Only the first image is loaded; with a null or empty list the image view is left as it
      // was.
      String imageUrl = product.getImages().get(0);

      ImageLoader.with(activity).load(imageUrl).transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_alpha_in))
          .placeholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
          .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
          .into(ImageViewTarget.of(viewHolder.imageView));
    }

    // With a null price all five price fields are set to null; otherwise each field takes the
    // matching value of the computed ProductPrice.
    ProductPrice priceObj = priceCalculator.calculatePrice(product);
    if (priceObj == null) {
      com.c.a.a.a_2.b(this, "no price for product (" + product.getProductId() + ")");

      // no price available, clear the price fields
      ActivityHelper.setText(viewHolder.priceOld, null, false);
      ActivityHelper.setText(viewHolder.price, null, false);
      ActivityHelper.setText(viewHolder.priceText, null, false);
      ActivityHelper.setText(viewHolder.basePrice, null, false);
      ActivityHelper.setText(viewHolder.quantity, null, false);
    } else {
      ActivityHelper.setText(viewHolder.priceOld, priceObj.getFormattedFormerPrice(), true, true);
      ActivityHelper.setText(viewHolder.price, priceObj.getFormattedPrice(), false);
      ActivityHelper.setText(viewHolder.priceText, priceObj.getPriceText(), false);
      ActivityHelper.setText(viewHolder.basePrice, priceObj.getBasePrice(), true);
      ActivityHelper.setText(viewHolder.quantity, priceObj.getQuantity(), true);
    }

    viewHolder.title.setText(product.getTitle());

    // product media items
    if (product.hasVideo()) {
      viewHolder.showVideo.setVisibility(View.VISIBLE);
    } else {
      viewHolder.showVideo.setVisibility(View.GONE);
    }

    if (product.isDisplayAsterix(false)) {
      viewHolder.asterisk.setVisibility(View.VISIBLE);
    } else {
      viewHolder.asterisk.setVisibility(View.GONE);
    }

    if (listener != null) {
      setupMoreButton(viewHolder, product);
    } else {
      viewHolder.btnMore.setVisibility(View.INVISIBLE);
    }


  }

  /**
   * Hides the popup menu if it is currently shown.
   */
  public void dismissPopupMenu() {
    // popupMenu is null until the first tap, so a call before any popup does nothing.
    if (popupMenu != null) {
      PopupMenus.dismiss(popupMenu);
    }
  }

  /**
   * add an onClick listener to the more button to show a popup menu
   *
   * @param holder the view holder
   * @param product the product item
   */
  private void setupMoreButton(final ViewHolderProduct holder, final Product product) {
    // The product is captured at bind time, so the menu always acts on the product the row was
    // last bound to.
    holder.btnMore.setOnClickListener((view) -> showPopupMenu(view, holder.popupAnchor, product));
  }

  /**
   * show a popup menu with the individual menu items
   * depending on the selected item and the current state of a reminder
   *
   * @param view the view
   * @param anchor the view the popup is anchored to
   * @param product the product item
   */
  @SuppressLint("RestrictedApi")
  private void showPopupMenu(final View view, View anchor, final Product product) {
    // With a null or empty product id no menu opens, and the tapped button is made invisible.
    if (TextUtils.isEmpty(product.getProductId())) {
      view.setVisibility(View.INVISIBLE);
      return;
    }

    androidx.appcompat.view.menu.MenuBuilder menuBuilder = PopupMenus.inflateMenu(activity, R.menu.popup_productlist_item, new MenuItemClickListener() {

      @Override
      public boolean onMenuItemClick(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        // The listener is checked again when the menu item is clicked; returning false leaves the
        // click unhandled.
        if (listener == null) {
          return false;
        }

        int itemId = item.getItemId();
        // Every item other than add-reminder and share goes to onProductMenuItemClick.
        switch (itemId) {
          case R.id.menu_item_add_reminder:
            listener.onAddReminder(item, product);
            break;
          case R.id.menu_item_share:
            listener.onShareClick(product);
            break;
          default:
            listener.onProductMenuItemClick(product);
            break;
        }

        return true;
      }

    });

    // The reminder item has three states, checked in order: an existing reminder relabels it as
    // delete; otherwise, if canSetReminder fails, it is hidden; otherwise it reads as add. Add and
    // delete share one menu id, so the listener receives the MenuItem itself.
    if (reminderManager.hasReminder(product.getProductId())) {
      menuBuilder
          .findItem(R.id.menu_item_add_reminder)
          .setTitle(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
    } else if (!reminderRules.canSetReminder(product)) {
      menuBuilder
          .findItem(R.id.menu_item_add_reminder)
          .setVisible(false);
    } else {
      MenuItem addReminderMenuItem = menuBuilder.findItem(R.id.menu_item_add_reminder);
      addReminderMenuItem.setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
    }

    // Stored before show so dismissPopupMenu can reach the popup that is open.
    popupMenu = PopupMenus.create(activity, menuBuilder, anchor);
    popupMenu.show();
  }

  static class ViewHolderProduct extends ProductListAdapter.ItemViewHolder {
    @BindView(R.id.product_asterisk)
    TextView asterisk;
    @BindView(R.id.A2_product_price_base)
    TextView basePrice;
    @BindView(R.id.A2_product_menu)
    View btnMore;
    @BindView(R.id.A2_product_image)
    ImageView imageView;
    @BindView(R.id.popup_anchor)
    View popupAnchor;
    @BindView(R.id.product_price)
    TextView price;
    @BindView(R.id.A2_product_oldPrice)
    TextView priceOld;
    @BindView(R.id.product_price_text)
    TextView priceText;
    @BindView(R.id.A2_product_quantity)
    TextView quantity;
    @BindView(R.id.A2_video_button)
    TextView showVideo;
    @BindView(R.id.A2_product_title)
    TextView title;

    /**
     * ButterKnife.bind fills the annotated fields here, so the holder is complete as soon as it is
     * constructed.
     */
    ViewHolderProduct(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

}
