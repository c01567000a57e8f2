package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import c.a.a.c.c_2;
import c.a.a.c.d_2;
import c.a.a.g;

import java.util.List;

/**
 * Table Mapping REGIONAL_AVAILABILITY_DB
 * 
 */
public class RegionalAvailabilityDBDao extends c.a.a.a_2 {

    public static final String TABLENAME = "REGIONAL_AVAILABILITY_DB";

    /**
     * Properties of entity RegionalAvailability.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        /**
         * productId is a primitive long backed by a NOT NULL INTEGER column. It is always bound
         * and read without an isNull check.
         */
        public final static g ProductId = new g(1, long.class, "productId", false, "PRODUCT_ID");
        public final static g Availability = new g(2, String.class, "availability", false, "AVAILABILITY");
    };

    /**
     * Built on the first findByProductId call and reused afterwards.
     */
    private c_2<RegionalAvailability> productQuery;

    public RegionalAvailabilityDBDao(c.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS, SQLite fails when the table already exists. When an insert leaves
        // _id NULL, AUTOINCREMENT assigns it.
        db.execSQL("CREATE TABLE " + constraint + "'REGIONAL_AVAILABILITY_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' INTEGER NOT NULL ," + // 1: productId
                "'AVAILABILITY' TEXT);"); // 2: availability
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REGIONAL_AVAILABILITY_DB'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, RegionalAvailability entity) {
        // Clearing first makes a skipped id or availability bind as NULL, rather than a value left
        // from the previous entity.
        stmt.clearBindings();
 
        java.lang.Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, so column 1 binds at index 2.
        stmt.bindLong(2, entity.getProductId());
 
        String availability = entity.getAvailability();
        if (availability != null) {
            stmt.bindString(3, availability);
        }
    }

    /** Binds the values of the given entity to the statement. */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (RegionalAvailability) entity);
    }

    public java.lang.Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads the key at the given cursor offset. */
    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    public RegionalAvailability readEntity(Cursor cursor, int offset) {
        RegionalAvailability entity = new RegionalAvailability( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // availability
        );
        return entity;
    }

    /** Reads the entity at the given cursor offset. */
    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    protected java.lang.Long updateKeyAfterInsert(RegionalAvailability entity, long rowId) {
        // The entity now carries the key of the row just inserted.
        entity.setId(rowId);
        return rowId;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((RegionalAvailability) entity, rowId);
    }
    
    public java.lang.Long getKey(RegionalAvailability entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Returns the key of the given entity. */
    @Override
    public Object a(Object entity) {
        return getKey((RegionalAvailability) entity);
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean a() {
        return true;
    }
    
    /** Queries the regional availabilities of the given product. */
    public List<RegionalAvailability> findByProductId(long productId) {
        synchronized (this) {
            // The lock ensures productQuery is assigned at most once. Later calls skip the
            // builder.
            if (productQuery == null) {
                d_2<RegionalAvailability> queryBuilder = h();
                queryBuilder.a(Properties.ProductId.a(null));
                productQuery = queryBuilder.a();
            }
        }
        c_2<RegionalAvailability> query = productQuery.b();
        query.a(0, productId);
        return query.c();
    }

}
