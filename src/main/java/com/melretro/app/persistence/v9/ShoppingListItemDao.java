/*
 * Maps ShoppingListItem entities to rows of SHOPPING_LIST_ITEM for greenDAO. Each column's ordinal
 * in Properties is the cursor offset used when reading and one less than the statement parameter
 * index used when writing. Writing goes through bindValues, which resets every parameter and then
 * binds only the non-null fields. Reading goes through readShoppingListItem, which builds a new
 * entity from fifteen consecutive columns starting at an offset the caller passes in. The
 * remaining overrides route greenDAO's key and entity callbacks to these two methods.
 */
package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOPPING_LIST_ITEM".
 */
public class ShoppingListItemDao extends AbstractDao<ShoppingListItem, Long> {

    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    /**
     * Ordinals 0 to 14 must stay in step with the parameter indices in bindValues (ordinal + 1)
     * and the cursor positions in readShoppingListItem (offset + ordinal), so adding or reordering
     * a column means changing all three together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as primitive long, so unlike every other property it is bound and read without a
         * null check.
         */
        public final static Property ShoppingListId = new Property(1, long.class, "shoppingListId", false, "SHOPPING_LIST_ID");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(4, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Market = new Property(5, String.class, "market", false, "MARKET");
        public final static Property Order = new Property(6, Integer.class, "order", false, "ORDER");
        public final static Property Quantity = new Property(7, Integer.class, "quantity", false, "QUANTITY");
        /**
         * Done and DisplayAsterix are Booleans kept as integers, written as 1 or 0.
         */
        public final static Property Done = new Property(8, Boolean.class, "done", false, "DONE");
        public final static Property Amount = new Property(9, String.class, "amount", false, "AMOUNT");
        public final static Property PriceAsDouble = new Property(10, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static Property BasePrice = new Property(11, String.class, "basePrice", false, "BASE_PRICE");
        public final static Property DisplayAsterix = new Property(12, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX");
        public final static Property FormattedPrice = new Property(13, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static Property FormattedFormerPrice = new Property(14, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
    }

    public ShoppingListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Reads the key at the given offset of the given {@link Cursor}. */
    public Long readLongKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the row, and the key sits at
        // that column; a NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Returns the key from the entity's key property. */
    public Long getKey(ShoppingListItem entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Sets the entity's primary key to the given {@code key} and returns the same key again.
     */
    protected Long updateKeyAfterInsert(ShoppingListItem entity, long key) {
        // Writes the row id returned by the insert back into the entity, so an entity inserted
        // with a null id carries its key afterwards.
        entity.setId(key);
        return key;
    }

    /** Binds the values of the given {@code entity} to the statement. */
    protected void bindValues(SQLiteStatement stmt, ShoppingListItem entity) {
        // Clearing first resets every parameter to NULL, so a reused statement keeps nothing from
        // the previous entity; each null field below is then stored as NULL simply by skipping its
        // bind.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL; the key assigned on insert comes back through
        // updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound because the getter returns a primitive, so this path never writes NULL
        // here.
        stmt.bindLong(2, entity.getShoppingListId());

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(5, subtitle);
        }

        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(6, market);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(7, order);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Boolean done = entity.isDone();
        if (done != null) {
            // true goes in as 1 and false as 0; readShoppingListItem treats any non-zero value as
            // true, so a stored 2 would also read back as true.
            stmt.bindLong(9, done ? 1L : 0L);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(10, amount);
        }

        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            stmt.bindDouble(11, priceAsDouble);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(12, basePrice);
        }

        Boolean displayAsterix = entity.isDisplayAsterix();
        if (displayAsterix != null) {
            stmt.bindLong(13, displayAsterix ? 1L : 0L);
        }

        String formattedPrice = entity.getFormattedPrice();
        if (formattedPrice != null) {
            stmt.bindString(14, formattedPrice);
        }

        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(15, formattedFormerPrice);
        }
    }

    /** Reads the values available in the given {@link Cursor} and returns a new entity. */
    public ShoppingListItem readShoppingListItem(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, matching Properties; for example, with
        // offset 3 the title comes from column 6. Each nullable column is tested with isNull first
        // so NULL becomes a Java null rather than 0 or false.
        ShoppingListItem entity = new ShoppingListItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // shoppingListId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subtitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // market
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // order
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // quantity
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // done
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // amount
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // priceAsDouble
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // basePrice
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // displayAsterix
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // formattedPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // formattedFormerPrice
        );
        return entity;
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ShoppingListItem entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(ShoppingListItem entity) {
        // A null id marks an entity that has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, so the entity offset doubles as the key offset.
        return readLongKey(cursor, offset);
    }

    @Override
    protected ShoppingListItem readEntity(Cursor cursor, int offset) {
        return readShoppingListItem(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, ShoppingListItem entity, int offset) {
        // Refreshes an existing instance by reading a new one and passing it to copyFrom, so
        // refreshed values use the same column mapping as newly read entities.
        entity.copyFrom(readShoppingListItem(cursor, offset));
    }
}
