/*
 * Stores the shopping list items in the database under a single list row named default, and
 * converts between stored entities and ShoppingListItem models. Every item query first resolves
 * that list's id through getListId, which inserts the row on first use. Items are read by
 * ascending order and then id. Every item write goes through save, which upserts the entity and
 * copies the stored id back into the model. The collapsed state of sections lives in an in-memory
 * map, and createShareContent builds the shareable text from the stored items.
 */
package com.melretro.app.shoppinglist;

import android.content.Context;
import android.text.TextUtils;

import com.melretro.app.market.Market;
import com.melretro.app.market.MarketManager;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.persistence.v9.ShoppingList;
import com.melretro.app.persistence.v9.ShoppingListDao;
import com.melretro.app.persistence.v9.ShoppingListItemDao;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.sharing.ShareContent;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The shopping list in the device database: one list holding offer products and typed-in items.
 * It also keeps which sections the user opened or closed while the app runs.
 */
@Singleton
public class ShoppingListRepository {

    /**
     * getListId finds the list row by this name and creates it under this name.
     */
    static final String DEFAULT_LIST_NAME = "default";

    private final Context context;
    private final MelretroDatabase database;
    private final ProductRepository productRepository;
    private final MarketManager marketManager;
    /**
     * Maps a section title to its collapsed flag, held only in this object; a section without an
     * entry falls back to the caller's default.
     */
    private final Map<String, Boolean> collapsedSections = new HashMap<>();

    @Inject
    public ShoppingListRepository(Context context, MelretroDatabase database, ProductRepository productRepository,
                                  MarketManager marketManager) {
        this.context = context;
        this.database = database;
        this.productRepository = productRepository;
        this.marketManager = marketManager;
    }

    private ShoppingListItemDao itemDao() {
        return database.getShoppingListSession().getShoppingListItemDao();
    }

    /** The id of the list, created on first use. */
    long getListId() {
        // At most one list with the default name is fetched; when none exists, the row id returned
        // by insert is used directly as the list id.
        ShoppingListDao listDao = database.getShoppingListSession().getShoppingListDao();
        List<ShoppingList> lists = listDao.queryBuilder()
                .where(ShoppingListDao.Properties.Name.eq(DEFAULT_LIST_NAME)).limit(1).list();
        if (!lists.isEmpty()) {
            return lists.get(0).getId();
        }
        return listDao.insert(new ShoppingList(null, DEFAULT_LIST_NAME));
    }

    /** The items in their sort order. */
    public List<ShoppingListItem> getItems() {
        List<ShoppingListItem> items = new ArrayList<>();
        // Sorted by the stored order, with the id breaking ties between equal orders.
        for (com.melretro.app.persistence.v9.ShoppingListItem entity : itemDao().queryBuilder()
                .where(ShoppingListItemDao.Properties.ShoppingListId.eq(getListId()))
                .orderAsc(ShoppingListItemDao.Properties.Order, ShoppingListItemDao.Properties.Id).list()) {
            items.add(toModel(entity));
        }
        return items;
    }

    /** The item with the id, or null. */
    public ShoppingListItem getItem(long itemId) {
        com.melretro.app.persistence.v9.ShoppingListItem entity = itemDao().load(itemId);
        // load gives null for an unknown id, and this is passed on as null.
        return entity == null ? null : toModel(entity);
    }

    private ShoppingListItem toModel(com.melretro.app.persistence.v9.ShoppingListItem entity) {
        ShoppingListItem item = new ShoppingListItem();
        item.setItemId(entity.getId());
        item.setProductId(entity.getProductId());
        item.setName(entity.getTitle());
        item.setSubtitle(entity.getSubtitle());
        item.setMarket(entity.getMarket());
        // The currency follows the market the item was stored with; an unknown market id leaves
        // the currency null.
        Market market = Market.fromMarketId(context, entity.getMarket());
        item.setCurrency(market != null ? market.getCurrencyCode() : null);
        // Stored nulls get defaults: sort order 0, quantity 1, not done, price 0.
        item.setSortOrder(entity.getOrder() == null ? 0 : entity.getOrder());
        item.setQuantity(entity.getQuantity() == null ? 1 : entity.getQuantity());
        item.setDone(Boolean.TRUE.equals(entity.isDone()));
        item.setUnit(entity.getAmount());
        item.setPrice(entity.getPriceAsDouble() == null ? 0d : entity.getPriceAsDouble());
        item.setBasePrice(entity.getBasePrice());
        item.setDisplayAsterix(entity.isDisplayAsterix());
        item.setPriceText(entity.getFormattedPrice());
        item.setFormattedFormerPrice(entity.getFormattedFormerPrice());
        // Items without a product id keep no product.
        if (!TextUtils.isEmpty(entity.getProductId())) {
            item.setProduct(productRepository.findById(entity.getProductId()));
        }
        return item;
    }

    private com.melretro.app.persistence.v9.ShoppingListItem toEntity(ShoppingListItem item) {
        // An id of 0 or less is stored as null so the database assigns a new one; the list id is
        // looked up again on every conversion.
        return new com.melretro.app.persistence.v9.ShoppingListItem(
                item.getItemId() > 0 ? item.getItemId() : null, getListId(), item.getProductId(), item.getTitle(),
                item.getSubtitle(), item.getMarket(), item.getSortOrder(), item.getQuantity(), item.isDone(),
                item.getUnit(), item.getPrice(), item.getBasePrice(), item.isDisplayAsterix(), item.getPriceText(),
                item.getFormattedFormerPrice());
    }

    /** Inserts a new item or updates a stored one; returns its id. */
    public long save(ShoppingListItem item) {
        com.melretro.app.persistence.v9.ShoppingListItem entity = toEntity(item);
        // insertOrReplace overwrites the row with the same id, or inserts one when the id is null;
        // writing the id back makes later saves of this model update that row.
        long id = itemDao().insertOrReplace(entity);
        item.setItemId(id);
        return id;
    }

    /**
     * Adds an offer product. A product already on the list gets its quantity raised by one instead
     * of a second entry.
     */
    public ShoppingListItem addProduct(Product product) {
        // Looks for a stored item of this product in the list; at most one is taken even if more
        // exist.
        List<com.melretro.app.persistence.v9.ShoppingListItem> existing = itemDao().queryBuilder()
                .where(ShoppingListItemDao.Properties.ShoppingListId.eq(getListId()),
                        ShoppingListItemDao.Properties.ProductId.eq(product.getId())).limit(1).list();
        ShoppingListItem item;
        if (!existing.isEmpty()) {
            item = toModel(existing.get(0));
            // An existing item at quantity 2 that is marked done becomes quantity 3 and open
            // again; its other fields stay as stored.
            item.setQuantity(item.getQuantity() + 1);
            item.setDone(false);
        } else {
            item = new ShoppingListItem();
            item.setProductId(product.getId());
            item.setName(product.getTitle());
            item.setMarket(marketManager.getMarketId());
            item.setQuantity(1);
            item.setUnit(product.getAmount());
            item.setPrice(product.getPriceAsDouble() == null ? 0d : product.getPriceAsDouble());
            item.setPriceText(product.getPrice());
            item.setBasePrice(product.getBasePrice());
            item.setFormattedFormerPrice(product.getOldPrice());
            item.setDisplayAsterix(product.isDisplayAsterix(false));
            // A new item goes to the end: one past the highest sort order, e.g. 5 when the highest
            // is 4.
            item.setSortOrder(nextSortOrder());
        }
        save(item);
        return item;
    }

    private int nextSortOrder() {
        // Reads every item to find the maximum; on an empty list max stays 0 and the first item
        // gets 1.
        int max = 0;
        for (ShoppingListItem item : getItems()) {
            max = Math.max(max, item.getSortOrder());
        }
        return max + 1;
    }

    public void delete(ShoppingListItem item) {
        // Deletes by the item's id only, so the model must carry the id it was saved with.
        itemDao().deleteByKey(item.getItemId());
    }

    public void delete(List<ShoppingListItem> items) {
        for (ShoppingListItem item : items) {
            // Each item is deleted on its own, with one database call per item.
            delete(item);
        }
    }

    public void setDone(ShoppingListItem item, boolean done) {
        // The model changes first, so the saved entity carries the new flag.
        item.setDone(done);
        save(item);
    }

    /** Stores the position of each item as its sort order. */
    public void saveOrder(List<ShoppingListItem> items) {
        // Positions become the sort orders 0, 1, 2 and so on, so the list is stored exactly as the
        // caller ordered it; each item is saved separately.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSortOrder(i);
            save(items.get(i));
        }
    }

    public void setSectionCollapsed(String section, boolean collapsed) {
        collapsedSections.put(section, collapsed);
    }

    /** Whether the user left the section open; the default while they never touched it. */
    public boolean isSectionExpanded(String section, boolean defaultExpanded) {
        Boolean collapsed = collapsedSections.get(section);
        // A stored true (collapsed) gives false, and no entry gives the default, e.g. a
        // never-touched section with default true shows open.
        return collapsed == null ? defaultExpanded : !collapsed;
    }

    /**
     * The list as text to share: one line per item with quantity and name. Null when no item is
     * left to share.
     */
    public ShareContent createShareContent(Context context, boolean openItemsOnly) {
        StringBuilder text = new StringBuilder();
        // Items come in their stored order; with openItemsOnly, done items are skipped.
        for (ShoppingListItem item : getItems()) {
            if (openItemsOnly && item.isDone()) {
                continue;
            }
            // Each line reads quantity, " x " and title, with the unit in brackets when set, e.g.
            // "2 x Milk (1 l)".
            text.append(item.getQuantity()).append(" x ").append(item.getTitle());
            if (!TextUtils.isEmpty(item.getUnit())) {
                text.append(" (").append(item.getUnit()).append(')');
            }
            // A price is added only for custom items priced above 0, formatted for the item's
            // market.
            if (item.isCustom() && item.getPrice() > 0) {
                text.append(" ").append(PriceFormatter.format(context, item.getMarket(), item.getPrice()));
            }
            text.append('\n');
        }
        // No line was added, so there is nothing to share; ShareManager shows the empty-list
        // message for null.
        if (text.length() == 0) {
            return null;
        }
        // trim drops the newline after the last line.
        return new ShoppingListShareContent(context.getString(R.string.SHOPPINGLIST_TITLE), text.toString().trim());
    }
}
