package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import c.a.a.c.c_2;
import c.a.a.c.d_2;
import c.a.a.g;

import java.util.List;

/**
 * Table Mapping IMAGE_URL_DB Product Images
 * 
 */
public class ImageUrlDBDao extends c.a.a.a_2 {

    public static final String TABLENAME = "IMAGE_URL_DB";

    /**
     * Properties of entity ImageUrl.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property's first argument is its column position. It must match the column order in
         * createTable and the cursor offset in readEntity, and be one less than the bind index in
         * bindValues.
         */
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g ProductId = new g(1, long.class, "productId", false, "PRODUCT_ID");
        public final static g Url = new g(2, String.class, "url", false, "URL");
    };

    /**
     * Built on the first findByProductId call and reused for every later call.
     */
    private c_2<ImageUrl> productQuery;

    public ImageUrlDBDao(c.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS, SQLite rejects this statement when the table already exists. When
        // an insert leaves _id NULL, AUTOINCREMENT assigns a new row id.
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
        // The statement can be reused across entities. Clearing it first makes every parameter
        // skipped below NULL, rather than a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the database chooses the key.
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, so column 1 (productId) binds at index 2. The column is NOT
        // NULL, so it is always bound.
        stmt.bindLong(2, entity.getProductId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    /** Binds the values of the given entity to the statement. */
    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ImageUrl) entity);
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

    public ImageUrl readEntity(Cursor cursor, int offset) {
        ImageUrl entity = new ImageUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }

    /** Reads the entity at the given cursor offset. */
    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    protected Long updateKeyAfterInsert(ImageUrl entity, long rowId) {
        // The entity now carries the key of the row just written.
        entity.setId(rowId);
        return rowId;
    }

    /** Stores the row id assigned on insert as the entity's key. */
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ImageUrl) entity, rowId);
    }
    
    public Long getKey(ImageUrl entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Returns the key of the given entity. */
    @Override
    public Object a(Object entity) {
        return getKey((ImageUrl) entity);
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean a() {
        return true;
    }
    
    /** Queries the image URLs of the given product. */
    public List<ImageUrl> findByProductId(long productId) {
        synchronized (this) {
            // The lock ensures productQuery is assigned at most once. Later calls skip the
            // builder.
            if (productQuery == null) {
                d_2<ImageUrl> queryBuilder = h();
                queryBuilder.a(Properties.ProductId.a(null));
                productQuery = queryBuilder.a();
            }
        }
        c_2<ImageUrl> query = productQuery.b();
        query.a(0, productId);
        return query.c();
    }

}
