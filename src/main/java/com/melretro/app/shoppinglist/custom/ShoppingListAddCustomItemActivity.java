/*
 * Screen for creating or editing a custom shopping list item. `onCreate` asks the repository to
 * load the item by the "itemid" extra, and the repository answers through `onItemLoaded`, which
 * builds the number formats and binds the name, price and quantity fields. Each text change
 * revalidates the input and recomputes the displayed total. The save menu entry is shown only
 * while the name is non-blank and the price parses. Saving copies the parsed values into the
 * loaded item and hands it to `itemRepository.save`; `onItemSaved` then hides the keyboard,
 * records a rating event and closes the screen.
 */
package com.melretro.app.shoppinglist.custom;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.rating.RatingManager;
import com.melretro.app.shoppinglist.QuantityController;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.KeyboardUtils;
import com.melretro.app.utils.NumberParser;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;
import com.melretro.app.utils.view.PlusMinusButton;
import com.b.a.a.c_2;
import com.c.a.a.a_2;

import de.lorbevik.business.android.aldi_de.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.inject.Inject;

public class ShoppingListAddCustomItemActivity extends BaseActivity implements CustomItemContract.ItemView {

    @BindView(R.id.plus_minus_container) PlusMinusButton plusMinusButton;
    @BindView(com.facebook.share.R.id.spacer) View spacer;
    @BindView(R.id.totalPriceSum) TextView totalPriceSum;
    @BindView(R.id.C3_product_name) EditText txtName;
    @BindView(R.id.C3_price) EditText txtPrice;
    @BindView(R.id.product_quantity) TextView txtQuantity;

    @Inject

    ScreenMetrics screenHelper;
    @Inject
    MarketProvider market;
    @Inject
    RatingManager ratingManager;
    @Inject
    ItemRepository itemRepository;

    /**
     * While true, the next `afterTextChanged` from either the name or the price watcher resets it
     * to false and skips that one validation.
     */
    private boolean suppressTextWatcher;
    private NumberFormat priceFormat;
    /**
     * Fallback parser with US number conventions, used only when parsing with the market's locale
     * throws `ParseException`.
     */
    private NumberFormat usPriceFormat;
    private NumberFormat quantityFormat;
    private ShoppingListItem item;
    private MenuItem addMenuItem;

    //=================================================================================================================
    // Helpers
    //=================================================================================================================

    private String formatPrice(double price) {
        return PriceFormatter.format(getApplicationContext(), market.getCurrentMarket(), price);
    }

    private void setMenuItemVisible(MenuItem menuItem, boolean isVisible) {
        // The menu item is null until `onMenuCreated`, yet validation can run earlier, for example
        // from the initial `setText` calls in `bindItem`.
        if (menuItem == null) {
            return;
        }
        menuItem.setVisible(isVisible);
    }

    //=================================================================================================================
    // Binders
    //=================================================================================================================

    private void bindName(ShoppingListItem item) {
        // The watcher is added before `setText`, so loading the name already triggers a
        // validation.
        txtName.addTextChangedListener(new c_2() {
            @Override
            public void afterTextChanged(Editable s) {
                if (suppressTextWatcher) {
                    suppressTextWatcher = false;
                    return;
                }
                validateInput();
            }
        });
        txtName.setText(item.getName());
    }

    /**
     * An empty string fails at once; otherwise the field's current text is parsed through
     * `parsePrice`, which matches the argument in `validateInput`'s call.
     */
    private boolean isPriceValid(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return false;
        }
        try {
            parsePrice();
            return true;
        } catch (ParseException e) {
            a_2.a(this, "Error while parsing product price during validation", e);
            return false;
        }
    }

    private void bindPrice(ShoppingListItem item) {
        txtPrice.addTextChangedListener(new c_2() {
            @Override
            public void afterTextChanged(Editable s) {
                if (suppressTextWatcher) {
                    suppressTextWatcher = false;
                    return;
                }
                validateInput();
                updateTotalPrice();
            }
        });

        // On focus gain, a field holding exactly "0" is emptied for typing; on focus loss, an
        // empty field is set back to "0". Each `setText` fires the watcher, so validation and the
        // total follow.
        txtPrice.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!txtPrice.getText().toString().equals("0")) {
                    return;
                }
                txtPrice.cancelLongPress();
                txtPrice.setText("");
            } else {
                if (!TextUtils.isEmpty(txtPrice.getText())) {
                    return;
                }
                txtPrice.setText("0");
            }
        });

        // The numeric price is shown only if the item has price text; otherwise "0" is shown.
        // `priceFormat` allows at most two fraction digits, so 2.345 is shown rounded to two.
        if (!TextUtils.isEmpty(item.getPriceText())) {
            txtPrice.setText(priceFormat.format(item.getPrice()));
        } else {
            txtPrice.setText("0");
        }
    }

    private void bindQuantity(ShoppingListItem item) {
        plusMinusButton.setOnClickListener(
                new QuantityController.QuantityChangeListener(txtQuantity, quantityFormat, this::updateTotalPrice));

        // Items without a quantity start at 1.
        if (item.getQuantity() != null) {
            txtQuantity.setText(quantityFormat.format(item.getQuantity()));
        } else {
            txtQuantity.setText(quantityFormat.format(1));
        }
    }

    private void bindItem(ShoppingListItem item) {
        bindName(item);
        bindPrice(item);
        bindQuantity(item);
    }

    //=================================================================================================================
    // Parsers
    //=================================================================================================================

    private void initFormats() {
        // The quantity uses the device's default locale, while prices use the locale of the
        // current market.
        quantityFormat = NumberFormat.getIntegerInstance(Locale.getDefault());
        priceFormat = NumberFormat.getNumberInstance(PriceFormatter.getLocale(this, market.getCurrentMarket()));
        usPriceFormat = NumberFormat.getNumberInstance(Locale.US);
        priceFormat.setMaximumFractionDigits(2);
        usPriceFormat.setMaximumFractionDigits(2);
    }

    /**
     * First tries the market locale, then US conventions. Only when both parsers throw does the
     * `ParseException` reach the caller.
     */
    private double parsePrice() throws ParseException {
        String priceStr = txtPrice.getText().toString();
        try {
            return priceFormat.parse((priceStr)).doubleValue();
        } catch (ParseException e) {
            return usPriceFormat.parse(priceStr).doubleValue();
        }
    }

    private int parseQuantity() throws ParseException {
        String quantityStr = txtQuantity.getText().toString();
        return NumberParser.parseInt(quantityStr, quantityFormat);
    }

    //=================================================================================================================
    // Actions
    //=================================================================================================================

    private void saveItem() {
        // Invalid input leaves the item unchanged and nothing is saved.
        if (!validateInput()) {
            return;
        }

        double productPrice = 0, totalPrice;
        int quantity = 0;

        // If parsing fails, the error is logged and the defaults stay. Quantity is parsed first,
        // so a price failure keeps the parsed quantity with price 0.
        try {
            quantity = parseQuantity();
            productPrice = parsePrice();
        } catch (ParseException e) {
            a_2.a(this, e.getMessage(), e);
        }

        // Equal to the unit price here, so the stored price text is the formatted unit price, not
        // quantity times price.
        totalPrice = productPrice;


        item.setPrice(productPrice);
        item.setPriceText(formatPrice(totalPrice));

        item.setQuantity(quantity);


        item.setName(txtName.getText().toString());
        item.setMarket(market.getCurrentMarket());
        itemRepository.save(item);
    }

    private void updateTotalPrice() {
        try {
            // Multiplies quantity by unit price, for example 3 × 1.5 = 4.5, formatted for the
            // current market. On a parse failure the error is logged and the previous total text
            // stays.
            double totalPrice = parseQuantity() * parsePrice();
            String formatedPrice = formatPrice(totalPrice);
            totalPriceSum.setText(formatedPrice);
        } catch (ParseException e) {
            a_2.a(this, "Error while parsing product price during update", e);
        }
    }

    private boolean validateInput() {
        // Old errors are cleared first. The name is checked before the price, so when both are
        // invalid only the name shows an error.
        txtName.setError(null);
        txtPrice.setError(null);
        // A name made only of whitespace counts as empty.
        boolean nameValid = !TextUtils.isEmpty(txtName.getText().toString().trim());
        if (!nameValid) {
            txtName.setError(getString(R.string.SHOPPINGLIST_ADD_ITEM_EMPTY_NAME));
            setMenuItemVisible(addMenuItem, false);
            return false;
        }
        boolean priceValid = isPriceValid(txtPrice.getText().toString());
        if (!priceValid) {
            txtPrice.setError(getString(R.string.SHOPPINGLIST_ADD_ITEM_WRONG_PRICE));
            setMenuItemVisible(addMenuItem, false);
            return false;
        }
        setMenuItemVisible(addMenuItem, true);
        return true;
    }

    //=================================================================================================================
    // Callback
    //=================================================================================================================

    @Override
    public void onItemLoaded(ShoppingListItem item) {
        this.item = item;
        initFormats();
        // Reset before binding so that the `setText` calls in `bindItem` run their watchers.
        suppressTextWatcher = false;

        bindItem(this.item);
        // Needed because `bindPrice`'s `setText` triggers a total update before `bindQuantity` has
        // filled in the quantity.
        updateTotalPrice();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onItemSaved() {
        View currentFocus = getCurrentFocus();
        // The keyboard is hidden only when some view holds focus.
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(this, currentFocus);
        }
        ratingManager.trackSignificantEvent();
        finish();
    }

    //=================================================================================================================
    // Activity lifecycle
    //=================================================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        AppInjector.get().inject(this);

        itemRepository.attach(this);

        ViewUtils.adjustSpacer(this, spacer, screenHelper);

        // Without the "itemid" extra the id stays 0 and the default title is kept; with it, the
        // screen is titled for editing.
        long id = 0;

        if (getIntent().hasExtra("itemid")) {
            id = getIntent().getLongExtra("itemid", 0);
            setTitle(getString(R.string.SHOPPINGLIST_EDIT_ITEM_TITLE));
        }

        itemRepository.load(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_list_edit_manual_item_activity;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_edit_manual_item;
    }

    @Override
    protected void onMenuCreated(MenuInflater inflater, Menu menu) {
        addMenuItem = menu.findItem(R.id.C3_product_add_button);
        // Runs once the menu exists, so the save entry's visibility matches input that was bound
        // before the menu was created.
        validateInput();
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        // A null item is reported as not handled.
        if (item == null) {
            return false;
        }
        int i = item.getItemId();
        if (android.R.id.home == i) {
            finish();
            return true;
        }
        if (R.id.C3_product_add_button == i) {
            trackAction(getString(R.string.tracking_action_save));
            saveItem();
            return true;
        }
        return false;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_add_product);
    }
}
