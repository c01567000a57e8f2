/*
 * Maps RegionalAvailability entities to rows of the REGIONAL_AVAILABILITY_DB table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues writes an entity
 * into a statement, and readKey and readEntity rebuild keys and entities from cursor rows. Each
 * field's cursor column is offset plus its Properties ordinal, and its bind index is that ordinal
 * plus one. findByProductId builds one query for the PRODUCT_ID column on first use, shares it
 * across callers, and runs a per-thread copy on each call.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * Table Mapping REGIONAL_AVAILABILITY_DB
 * 
 */
public class RegionalAvailabilityDBDao extends AbstractDao<RegionalAvailability, Long> {

    public static final String TABLENAME = "REGIONAL_AVAILABILITY_DB";

    /**
     * Properties of entity RegionalAvailability.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, long.class, "productId", false, "PRODUCT_ID");
        public final static Property Availability = new Property(2, String.class, "availability", false, "AVAILABILITY");
    };

    /**
     * Created on the first findByProductId call and reused afterwards; it is null until then, and
     * its creation is guarded by this DAO's monitor.
     */
    private Query<RegionalAvailability> productQuery;

    public RegionalAvailabilityDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
        // The statement is reused across entities, so clearing first makes a skipped id or
        // availability bind as NULL instead of keeping an earlier value.
        stmt.clearBindings();
 
        java.lang.Long id = entity.getId();
        // With no id, _id stays NULL and AUTOINCREMENT assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId is a primitive long, so it is bound unconditionally, which fits the NOT NULL
        // column.
        stmt.bindLong(2, entity.getProductId());
 
        String availability = entity.getAvailability();
        if (availability != null) {
            stmt.bindString(3, availability);
        }
    }

    public java.lang.Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id is read at offset + 0
        // and availability at offset + 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public RegionalAvailability readEntity(Cursor cursor, int offset) {
        RegionalAvailability entity = new RegionalAvailability( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // availability
        );
        return entity;
    }

    
    protected java.lang.Long updateKeyAfterInsert(RegionalAvailability entity, long rowId) {
        // Stores the row id SQLite returned in the entity, so later updates and deletes find the
        // row by key.
        entity.setId(rowId);
        return rowId;
    }

    
    public java.lang.Long getKey(RegionalAvailability entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    
    /** Queries the regional availabilities of the given product. */
    public List<RegionalAvailability> findByProductId(long productId) {
        synchronized (this) {
            if (productQuery == null) {
                QueryBuilder<RegionalAvailability> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real product id is set on each
                // call.
                queryBuilder.where(Properties.ProductId.eq(null));
                productQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter cannot clash
        // with other threads using the shared productQuery; for example, findByProductId(7) lists
        // every row with PRODUCT_ID 7, or an empty list if none match.
        Query<RegionalAvailability> query = productQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, RegionalAvailability entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(RegionalAvailability entity) {
        // An id exists only after an insert has passed through updateKeyAfterInsert, or when the
        // entity was read from a row.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected void readEntity(Cursor cursor, RegionalAvailability entity, int offset) {
        // Reads into a fresh instance and then copies each field, so the caller's existing object
        // ends up holding the row's values.
        RegionalAvailability read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setProductId(read.getProductId());
        entity.setAvailability(read.getAvailability());
    }
}
