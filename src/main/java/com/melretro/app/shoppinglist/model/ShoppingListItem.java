/*
 * Carries one list entry between screens and storage as a mutable bean whose several getters and
 * setters share the same fields, and writes it to a Parcel field by field. Identity rests only on
 * itemId, so equals and hash-based collections treat two copies of one stored item as the same
 * entry whatever their other values. Whether the entry is typed in depends on productId, while
 * hasThumbnail depends on the attached product.
 */
package com.melretro.app.shoppinglist.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melretro.app.product.model.Product;

/**
 * An entry of the shopping list: an offer product (with its product id) or an item the user typed
 * in with its own name and price. Done items are checked off.
 */
public class ShoppingListItem implements Parcelable {

    /**
     * Stored entry id; the no-arg constructor leaves it at 0, the id that ItemRepository.load
     * treats as a new item.
     */
    private long itemId;
    private String productId;
    private String title;
    private String subtitle;
    private String market;
    private String currency;
    private int sortOrder;
    /**
     * Boxed so it can be null: the no-arg constructor leaves it unset, so callers of getQuantity
     * and getAmount must allow for null.
     */
    private Integer quantity;
    private boolean done;
    private String unit;
    private double price;
    private String basePrice;
    private Boolean displayAsterix;
    private String priceText;
    private String formattedFormerPrice;
    private Product product;

    public ShoppingListItem() {
    }

    public long getItemId() { return itemId; }
    public void setItemId(long itemId) { this.itemId = itemId; }

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }

    /** The product id, the key of the product info of the item. */
    public String getProductCode() { return productId; }

    /** Typed-in items have no product. */
    public boolean isCustom() { return TextUtils.isEmpty(productId); }

    public String getTitle() { return title; }
    public String getName() { return title; }
    public String getProductName() { return title; }
    /**
     * The only setter for title, so getTitle, getName and getProductName always return the same
     * value.
     */
    public void setName(String name) { this.title = name; }

    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getMarket() { return market; }
    public String getMarketId() { return market; }
    public void setMarket(String market) { this.market = market; }
    /**
     * market and marketId are one field, so whichever setter runs last wins.
     */
    public void setMarketId(String marketId) { this.market = marketId; }

    /**
     * TextUtils.equals handles null, so an item without a market matches only a null id.
     */
    public boolean isMarket(String marketId) { return TextUtils.equals(market, marketId); }

    /** The currency code of the market the item was added in. */
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    public Integer getQuantity() { return quantity; }
    /**
     * Takes a primitive, so once a quantity is set this class cannot set it back to null.
     */
    public void setQuantity(int quantity) { this.quantity = quantity; }

    /** How many are needed; the same as the quantity. */
    public Integer getAmount() { return quantity; }

    public boolean isDone() { return done; }
    public boolean isChecked() { return done; }
    public boolean isFinished() { return done; }
    public void setDone(boolean done) { this.done = done; }

    /** The pack size text, e.g. "500 g". */
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }

    /** The unit price of a typed-in item. */
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }

    public String getPriceText() { return priceText; }
    public void setPriceText(String priceText) { this.priceText = priceText; }

    public String getBasePrice() { return basePrice; }
    public void setBasePrice(String basePrice) { this.basePrice = basePrice; }

    public Boolean isDisplayAsterix() { return displayAsterix; }
    public void setDisplayAsterix(Boolean displayAsterix) { this.displayAsterix = displayAsterix; }

    public String getFormattedFormerPrice() { return formattedFormerPrice; }
    public void setFormattedFormerPrice(String formattedFormerPrice) { this.formattedFormerPrice = formattedFormerPrice; }

    /** The offer product of the item, or null for a typed-in item or a product no longer synced. */
    public Product getProduct() { return product; }
    public void setProduct(Product product) { this.product = product; }

    /**
     * Needs both a product and its image URL, so typed-in items and items with no product attached
     * give false.
     */
    public boolean hasThumbnail() { return product != null && product.getImageUrl() != null; }
    public boolean hasImage() { return hasThumbnail(); }

    @Override
    public boolean equals(Object o) {
        // Compares only itemId; for example, two new items that both have id 0 are equal even if
        // their names differ.
        return o instanceof ShoppingListItem && ((ShoppingListItem) o).itemId == itemId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits in the same way as Long.hashCode, which keeps it
        // consistent with equals; id 5 gives 5, and id 2^32 gives 1.
        return (int) (itemId ^ (itemId >>> 32));
    }

    protected ShoppingListItem(Parcel in) {
        itemId = in.readLong();
        productId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        market = in.readString();
        currency = in.readString();
        sortOrder = in.readInt();
        // readValue pairs with writeValue, which records null, so an unset quantity comes back as
        // null.
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // done travels as the int 1 or 0.
        done = in.readInt() == 1;
        unit = in.readString();
        price = in.readDouble();
        basePrice = in.readString();
        displayAsterix = (Boolean) in.readValue(Boolean.class.getClassLoader());
        priceText = in.readString();
        formattedFormerPrice = in.readString();
        product = in.readParcelable(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow the exact order of the Parcel constructor; a new field has to go in the same
        // place in both.
        dest.writeLong(itemId);
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(market);
        dest.writeString(currency);
        dest.writeInt(sortOrder);
        dest.writeValue(quantity);
        dest.writeInt(done ? 1 : 0);
        dest.writeString(unit);
        dest.writeDouble(price);
        dest.writeString(basePrice);
        dest.writeValue(displayAsterix);
        dest.writeString(priceText);
        dest.writeString(formattedFormerPrice);
        // The product goes last and may be null; writeParcelable records null, and readParcelable
        // returns null for it.
        dest.writeParcelable(product, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingListItem> CREATOR = new Creator<ShoppingListItem>() {
        @Override
        public ShoppingListItem createFromParcel(Parcel in) {
            return new ShoppingListItem(in);
        }

        @Override
        public ShoppingListItem[] newArray(int size) {
            return new ShoppingListItem[size];
        }
    };
}
