/*
 * Shows one shopping-list item so its quantity can be edited, alongside its product's price and
 * details. onCreate binds the views, injects dependencies, attaches the presenter and looks up the
 * item from the "itemid" extra. The presenter later calls back with onProductLoaded, onItemSaved
 * or an error method. The quantity text, read with an integer NumberFormat, feeds both the running
 * total and the saved quantity. The product details view manager only exists once a product has
 * loaded, so the lifecycle hooks check it for null first.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.market.MarketManager;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.productdetails.ProductDetailsViewManager;
import com.melretro.app.shoppinglist.QuantityController;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.NumberParser;
import com.melretro.app.utils.view.PlusMinusButton;
import com.logging.error.report.TrackingLogger;

import de.lorbevik.business.android.aldi_de.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EditAndDetailsProductActivity extends BaseActivity implements EditProductContract.View {

    @Inject
    EditProductPresenter presenter;
    @Inject
    ProductRepository productRepository;
    @Inject
    MarketManager marketManager;

    @BindView(R.id.C4_product_name)
    TextView txtProductName;
    @BindView(R.id.C4_product_price)
    TextView txtProductPrice;
    @BindView(R.id.product_quantity)
    TextView txtQuantity;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.totalPriceSum)
    TextView totalPriceSum;
    @BindView(R.id.price_container)
    ViewGroup priceContainer;
    @BindView(R.id.plus_minus_container)
    PlusMinusButton plusMinusButton;
    @BindView(R.id.container_product_details)
    FrameLayout containerProductDetails;

    /**
     * Kept from onCreate and handed to the details view manager when it is built later in
     * showProductDetails, so that manager can restore its own state.
     */
    private Bundle savedState;
    private ShoppingListItem shoppingListItem;
    /**
     * Null until onProductLoaded runs; onPause, onResume and onSaveInstanceState skip it while
     * null.
     */
    private ProductDetailsViewManager productDetailsViewManager;
    /**
     * Integer-only format for the default locale, used both to display and to parse the quantity,
     * so parsing accepts what was displayed.
     */
    private NumberFormat numberFormat;
    /**
     * Set only by onProductLoaded; updateTotalPrice reads it to look up the unit price.
     */
    private Product product;

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_list_edit_details_product_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_edit_product;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_edit_product);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);

        // The presenter is attached here and detached in onDestroy, pairing its lifetime with this
        // activity.
        presenter.attach(this);
        // Must run before bindItem, which formats the initial quantity with numberFormat.
        initNumberFormat();

        // A missing extra yields id 0, which then goes to the presenter lookup like any other id.
        long itemId = getIntent().getLongExtra("itemid", 0L);
        shoppingListItem = presenter.getItem(itemId);
        // Without an item the screen cannot work, so creation aborts with an exception naming the
        // id.
        if (shoppingListItem == null) {
            throw new ShoppingListItemStateException(itemId);
        }

        trackAction(shoppingListItem.getProductCode());
        bindItem(shoppingListItem);
        savedState = savedInstanceState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (productDetailsViewManager != null) {
            productDetailsViewManager.releaseResources();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (productDetailsViewManager != null) {
            productDetailsViewManager.refreshProductDetails();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (productDetailsViewManager != null) {
            productDetailsViewManager.saveState(outState);
        }
    }

    @Override
    public void onProductLoaded(Product product) {
        // The container was hidden in bindItem and becomes visible only once a product is known.
        containerProductDetails.setVisibility(View.VISIBLE);
        setProduct(product);
        updateTotalPrice();
        ProductPrice price = productRepository.getPrice(product);
        // A non-empty description replaces the price row: it goes to priceText and priceContainer
        // stays hidden; otherwise the container is shown with the formatted unit price.
        if (hasDescription(price))
            priceText.setText(price.getDescription());
        else {
            priceContainer.setVisibility(View.VISIBLE);
            txtProductPrice.setText(price.getFormattedPrice());
        }
        // The details manager takes a list, so the single product is wrapped in one.
        final List<Product> productList = new ArrayList<>();
        productList.add(product);
        showProductDetails(productList);
    }

    @Override
    public void onItemSaved(ShoppingListItem item) {
        // The screen closes only after the presenter reports a successful save; on a save error it
        // stays open and the error is logged.
        finish();
    }

    @Override
    public void onSaveError(Throwable throwable) {
        TrackingLogger.error(this, throwable.getMessage(), throwable);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item == null)
            return false;

        // Only the save entry is consumed; any other menu id returns false.
        if (R.id.C4_save == item.getItemId()) {
            trackEvent(getString(R.string.tracking_action_save));
            saveItem();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadError(Throwable throwable) {
        TrackingLogger.error(this, throwable.getMessage(), throwable);
    }

    private String formatPrice(double price) {
        // The currency formatting depends on the market currently selected in marketManager.
        return PriceFormatter.format(getApplicationContext(), marketManager.getMarketId(), price);
    }

    private void showProductDetails(List<Product> products) {
        // Each call builds a fresh manager and replaces the previous reference.
        productDetailsViewManager = new ProductDetailsViewManager(this, null, 0, products);
        productDetailsViewManager.bind(containerProductDetails, savedState, false);
        productDetailsViewManager.hideShoppingListActions();
    }

    private boolean hasDescription(ProductPrice price) {
        return !TextUtils.isEmpty(price.getDescription());
    }


    private void setProduct(Product product) {
        this.product = product;
    }

    private void bindQuantity(ShoppingListItem item) {
        // The listener gets the quantity view, the shared format and updateTotalPrice, so the
        // total can be recomputed from the new text.
        plusMinusButton.setOnClickListener(
                new QuantityController.QuantityChangeListener(txtQuantity, numberFormat, this::updateTotalPrice));
        // A null quantity is shown as 1.
        if (item.getQuantity() != null) {
            txtQuantity.setText(numberFormat.format(item.getQuantity()));
        } else {
            txtQuantity.setText(numberFormat.format(1));
        }
    }

    @Override
    public void trackAction(String action) {
        // Null or empty action codes are dropped instead of being passed to the presenter.
        if (TextUtils.isEmpty(action))
            return;

        presenter.trackAction(action);
    }

    private void bindItem(ShoppingListItem item) {
        bindQuantity(item);

        // Both the details and the price row stay hidden until onProductLoaded decides what to
        // show.
        containerProductDetails.setVisibility(View.GONE);
        priceContainer.setVisibility(View.GONE);
        txtProductName.setText(item.getProductName());
    }

    private void initNumberFormat() {
        numberFormat = NumberFormat.getIntegerInstance(Locale.getDefault());
    }

    private int parseQuantity() throws ParseException {
        // Declared to throw ParseException when the quantity text cannot be read with
        // numberFormat.
        return NumberParser.parse(txtQuantity.getText().toString(), numberFormat);
    }

    private void saveItem() {
        // If parsing fails, the error is logged and the item is saved with quantity 0.
        int quantity = 0;
        try {
            quantity = parseQuantity();
        } catch (ParseException e) {
            TrackingLogger.error(this, e.getMessage(), e);
        }
        shoppingListItem.setQuantity(quantity);

        // The item's market id is kept when present and filled from the current market only when
        // empty.
        if (TextUtils.isEmpty(shoppingListItem.getMarketId())) {
            shoppingListItem.setMarketId(marketManager.getMarketId());
        }

        presenter.saveItem(shoppingListItem);
    }

    private void updateTotalPrice() {
        try {
            ProductPrice price = productRepository.getPrice(product);
            // Falls back to ProductPrice.defaultPrice when the repository returns no price; e.g.
            // quantity text "3" with a unit price of 1.5 formats 4.5.
            Double finalPrice = ProductPrice.defaultPrice;
            if (price != null) {
                finalPrice = price.getPrice();
            }
            String formatted = formatPrice(parseQuantity() * finalPrice);
            totalPriceSum.setText(formatted);
        } catch (ParseException e) {
            TrackingLogger.error(this, "Error while parsing product price", e);
        }
    }

    /**
     * Thrown from onCreate when the requested item id has no matching item.
     */
    private class ShoppingListItemStateException extends IllegalStateException {
        ShoppingListItemStateException(long shoppingListItemId) {
            super("Illegal shoppingListItemState with shoppingListItemId=" + shoppingListItemId);
        }
    }
}
