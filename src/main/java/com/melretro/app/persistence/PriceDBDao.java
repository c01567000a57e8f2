package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import c.a.a.g;

/**
 * Table for Price_DB
 * 
 */
public class PriceDBDao extends c.a.a.a_2 {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity Price.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property's first argument is its column position. It must match createTable, the
         * readEntity offsets, and the bind index minus one.
         */
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g ProductId = new g(1, String.class, "productId", false, "PRODUCT_ID");
        public final static g RegionIdentifier = new g(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static g Amount = new g(3, String.class, "amount", false, "AMOUNT");
        public final static g PriceText = new g(4, String.class, "priceText", false, "PRICE_TEXT");
        public final static g BasePrice = new g(5, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * Price is a primitive double backed by a NOT NULL column. FormerPrice is a Double and may
         * be null.
         */
        public final static g Price = new g(6, double.class, "price", false, "PRICE");
        public final static g FormattedPrice = new g(7, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static g FormerPrice = new g(8, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static g FormattedFormerPrice = new g(9, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        public final static g DisplayAsterisk = new g(10, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    };

    public PriceDBDao(c.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRODUCT_ID, REGION_IDENTIFIER, PRICE and FORMATTED_PRICE are NOT NULL. bindValues binds
        // them without null checks, and readEntity reads them without isNull. Both must change if
        // any of these become nullable.
        db.execSQL("CREATE TABLE " + constraint + "'PRICE_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT NOT NULL ," + // 1: productId
                "'REGION_IDENTIFIER' TEXT NOT NULL ," + // 2: regionIdentifier
                "'AMOUNT' TEXT," + // 3: amount
                "'PRICE_TEXT' TEXT," + // 4: priceText
                "'BASE_PRICE' TEXT," + // 5: basePrice
                "'PRICE' REAL NOT NULL ," + // 6: price
                "'FORMATTED_PRICE' TEXT NOT NULL ," + // 7: formattedPrice
                "'FORMER_PRICE' REAL," + // 8: formerPrice
                "'FORMATTED_FORMER_PRICE' TEXT," + // 9: formattedFormerPrice
                "'DISPLAY_ASTERISK' INTEGER);"); // 10: displayAsterisk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRICE_DB'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Price entity) {
        // Clearing first turns every parameter skipped below into NULL, rather than a value left
        // from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null. productId,
        // regionIdentifier and formattedPrice must therefore be set before the entity is written.
        stmt.bindString(2, entity.getProductId());
        stmt.bindString(3, entity.getRegionIdentifier());
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String priceText = entity.getPriceText();
        if (priceText != null) {
            stmt.bindString(5, priceText);
        }
 
        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(6, basePrice);
        }
        // Column 6 binds at index 7. Being primitive, price is always bound; a default of 0.0 is
        // stored as 0.0.
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindString(8, entity.getFormattedPrice());
 
        Double formerPrice = entity.getFormerPrice();
        if (formerPrice != null) {
            stmt.bindDouble(9, formerPrice);
        }
 
        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(10, formattedFormerPrice);
        }
 
        Boolean displayAsterisk = entity.getDisplayAsterisk();
        if (displayAsterisk != null) {
            // Booleans are stored as 1 or 0. A null Boolean stays NULL, so the column keeps three
            // states.
            stmt.bindLong(11, displayAsterisk ? 1L: 0L);
        }
    }

    /** Binds the values of the given entity to the statement. */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Price) entity);
    }

    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads the key at the given cursor offset. */
    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    public Price readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first. displayAsterisk is read as getShort !=
        // 0, so 1 gives true, 0 gives false, and NULL gives null.
        Price entity = new Price( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // productId
            cursor.getString(offset + 2), // regionIdentifier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // priceText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // basePrice
            cursor.getDouble(offset + 6), // price
            cursor.getString(offset + 7), // formattedPrice
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // formerPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // formattedFormerPrice
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // displayAsterisk
        );
        return entity;
    }

    /** Reads the entity at the given cursor offset. */
    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    protected Long updateKeyAfterInsert(Price entity, long rowId) {
        // The entity now carries the key of the row just written.
        entity.setId(rowId);
        return rowId;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((Price) entity, rowId);
    }
    
    public Long getKey(Price entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Returns the key of the given entity. */
    @Override
    public Object a(Object entity) {
        return getKey((Price) entity);
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean a() {
        return true;
    }

}
