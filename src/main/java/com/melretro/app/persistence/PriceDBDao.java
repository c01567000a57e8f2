/*
 * Maps Price entities to rows of the PRICE_DB table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes one entity into an insert or update
 * statement, and readKey and readEntity rebuild keys and entities from cursor rows. The column
 * order in createTable, the Properties ordinals, the bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal) must all line up; changing one without the others shifts
 * every later field. Four columns are NOT NULL: product id, region identifier, price and formatted
 * price.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.Property;

/**
 * Table for Price_DB
 * 
 */
public class PriceDBDao extends AbstractDao<Price, Long> {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity Price.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property RegionIdentifier = new Property(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property PriceText = new Property(4, String.class, "priceText", false, "PRICE_TEXT");
        public final static Property BasePrice = new Property(5, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * Price uses primitive double to match its REAL NOT NULL column, while FormerPrice uses
         * boxed Double because its column may hold NULL.
         */
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property FormattedPrice = new Property(7, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static Property FormerPrice = new Property(8, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static Property FormattedFormerPrice = new Property(9, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        /**
         * DisplayAsterisk is a nullable Boolean that is stored in an INTEGER column as 1 or 0.
         */
        public final static Property DisplayAsterisk = new Property(10, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    };

    public PriceDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
        // The statement is reused across entities, so clearing first makes each nullable column
        // skipped below bind as NULL instead of keeping an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, _id stays NULL and AUTOINCREMENT assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check: Android's bindString throws IllegalArgumentException for
        // null, so productId, regionIdentifier and formattedPrice must be set before the entity is
        // written.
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
        // price is a primitive double, so a value is written on every bind, matching its NOT NULL
        // column.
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
            // true is stored as 1 and false as 0, while null leaves the column NULL, so all three
            // states survive a round trip through readEntity.
            stmt.bindLong(11, displayAsterisk ? 1L: 0L);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Price readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so that a NULL becomes a null field
        // rather than a number; for example, a stored DISPLAY_ASTERISK of 1 reads back as getShort
        // 1, which is not 0, so true.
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

    
    protected Long updateKeyAfterInsert(Price entity, long rowId) {
        // Stores the row id that SQLite returned in the entity, so later updates and deletes
        // address that row.
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(Price entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Price entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(Price entity) {
        // An id exists only after an insert has passed through updateKeyAfterInsert, or after the
        // entity was read from a row.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh Price rows that already exist instead of
        // treating them as insert-only.
        return true;
    }

    @Override
    protected void readEntity(Cursor cursor, Price entity, int offset) {
        // Builds a fresh Price from the row and passes it to copyFrom on the caller's instance, so
        // that existing object takes the row's values.
        entity.copyFrom(readEntity(cursor, offset));
    }
}
