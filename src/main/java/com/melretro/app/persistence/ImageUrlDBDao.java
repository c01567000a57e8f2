/*
 * Maps ImageUrl entities to rows of the IMAGE_URL_DB table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into an insert or
 * update statement, and readKey and readEntity rebuild keys and entities from cursor rows. Each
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
 * Table Mapping IMAGE_URL_DB Product Images
 * 
 */
public class ImageUrlDBDao extends AbstractDao<ImageUrl, Long> {

    public static final String TABLENAME = "IMAGE_URL_DB";

    /**
     * Properties of entity ImageUrl.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, long.class, "productId", false, "PRODUCT_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    };

    /**
     * Created on the first findByProductId call and reused afterwards; it is null until then, and
     * its creation is guarded by this DAO's monitor.
     */
    private Query<ImageUrl> productQuery;

    public ImageUrlDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'IMAGE_URL_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' INTEGER NOT NULL ," + // 1: productId
                "'URL' TEXT);"); // 2: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'IMAGE_URL_DB'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, ImageUrl entity) {
        // The statement is reused across entities, so clearing first makes every column skipped
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id the _id slot stays NULL, and SQLite's AUTOINCREMENT assigns a new key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId is a primitive long, so it is bound unconditionally, which fits the NOT NULL
        // column.
        stmt.bindLong(2, entity.getProductId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id is read at offset + 0;
        // a NULL _id yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ImageUrl readEntity(Cursor cursor, int offset) {
        ImageUrl entity = new ImageUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }

    
    protected Long updateKeyAfterInsert(ImageUrl entity, long rowId) {
        // Stores the row id SQLite returned in the entity, so later updates and deletes find the
        // row by key.
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(ImageUrl entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    
    /** Queries the image URLs of the given product. */
    public List<ImageUrl> findByProductId(long productId) {
        synchronized (this) {
            if (productQuery == null) {
                QueryBuilder<ImageUrl> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real product id is set on each
                // call.
                queryBuilder.where(Properties.ProductId.eq(null));
                productQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back this thread's own copy, so setting the parameter here cannot
        // clash with another thread using the shared productQuery; for example,
        // findByProductId(42) lists every row whose PRODUCT_ID is 42, or an empty list if none
        // match.
        Query<ImageUrl> query = productQuery.forCurrentThread();
        query.setParameter(0, productId);
        return query.list();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ImageUrl entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(ImageUrl entity) {
        // An id exists only once the entity has been inserted and updateKeyAfterInsert has set it,
        // or when it was read from a row.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected void readEntity(Cursor cursor, ImageUrl entity, int offset) {
        // Reads into a fresh ImageUrl and then copies each field, so the caller's existing
        // instance ends up holding the row's values.
        ImageUrl read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setProductId(read.getProductId());
        entity.setUrl(read.getUrl());
    }
}
