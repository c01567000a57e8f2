/*
 * Maps Product entities to rows of the PRODUCT_DB table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues flattens an entity into an insert or
 * update statement, and readKey and readEntity rebuild keys and entities from cursor rows.
 * Booleans are stored as INTEGER 1 or 0, and Dates are stored as INTEGER millisecond values from
 * getTime. Only the CMS internal id is NOT NULL. This DAO keeps the DaoSession it was built with
 * and hands it to each Product it attaches, which the image URL and availability DAOs do not do.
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
 * Table for Product_DB
 * 
 */
public class ProductDBDao extends AbstractDao<Product, Long> {

    /**
     * The table name here must match the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Properties of entity Product.<br/>
     * Can be used for building queries and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ProductId here is a nullable String, while the image URL and availability tables hold
         * their product reference as a long.
         */
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property CmsInternalId = new Property(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property BasePrice = new Property(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static Property OldPrice = new Property(5, String.class, "oldPrice", false, "OLD_PRICE");
        public final static Property Price = new Property(6, String.class, "price", false, "PRICE");
        public final static Property PriceAsDouble = new Property(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property ProductUrl = new Property(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static Property SectionHeaderTitle = new Property(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        public final static Property ProductListTitle = new Property(12, String.class, "productListTitle", false, "PRODUCT_LIST_TITLE");
        public final static Property RegionalAvailable = new Property(13, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static Property ShowAnnotation = new Property(14, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static Property HasVideo = new Property(15, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property VideoUrl = new Property(16, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Both offer dates map java.util.Date onto INTEGER columns holding epoch milliseconds.
         */
        public final static Property ProductListOfferDate = new Property(17, java.util.Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static Property ProductOfferDate = new Property(18, java.util.Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    };

    /**
     * The session from the constructor, kept so that attachEntity can pass it on to each Product.
     */
    private DaoSession daoSession;

    public ProductDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is stored after super returns, so it is set before any entity can be
        // attached.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, which is also the bind order (ordinal
        // plus one) and the read order (offset plus ordinal) used below.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT," + // 1: productId
                "'CMS_INTERNAL_ID' TEXT NOT NULL ," + // 2: cmsInternalId
                "'AMOUNT' TEXT," + // 3: amount
                "'BASE_PRICE' TEXT," + // 4: basePrice
                "'OLD_PRICE' TEXT," + // 5: oldPrice
                "'PRICE' TEXT," + // 6: price
                "'PRICE_AS_DOUBLE' REAL," + // 7: priceAsDouble
                "'DESCRIPTION' TEXT," + // 8: description
                "'TITLE' TEXT," + // 9: title
                "'PRODUCT_URL' TEXT," + // 10: productUrl
                "'SECTION_HEADER_TITLE' TEXT," + // 11: sectionHeaderTitle
                "'PRODUCT_LIST_TITLE' TEXT," + // 12: productListTitle
                "'REGIONAL_AVAILABLE' INTEGER," + // 13: regionalAvailable
                "'SHOW_ANNOTATION' INTEGER," + // 14: showAnnotation
                "'HAS_VIDEO' INTEGER," + // 15: hasVideo
                "'VIDEO_URL' TEXT," + // 16: videoUrl
                "'PRODUCT_LIST_OFFER_DATE' INTEGER," + // 17: productListOfferDate
                "'PRODUCT_OFFER_DATE' INTEGER);"); // 18: productOfferDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCT_DB'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Product entity) {
        // The statement is reused across entities, so clearing first makes each nullable column
        // left unbound below become NULL instead of keeping an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, _id stays NULL and AUTOINCREMENT assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        // Unlike the CMS internal id, productId may be null, which leaves the nullable PRODUCT_ID
        // column NULL.
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        // Bound without a null check: Android's bindString throws IllegalArgumentException for
        // null, so cmsInternalId must be set before the entity is written.
        stmt.bindString(3, entity.getCmsInternalId());
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }
 
        String oldPrice = entity.getOldPrice();
        if (oldPrice != null) {
            stmt.bindString(6, oldPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
 
        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            stmt.bindDouble(8, priceAsDouble);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String productUrl = entity.getProductUrl();
        if (productUrl != null) {
            stmt.bindString(11, productUrl);
        }
 
        String sectionHeaderTitle = entity.getSectionHeaderTitle();
        if (sectionHeaderTitle != null) {
            stmt.bindString(12, sectionHeaderTitle);
        }
 
        String productListTitle = entity.getProductListTitle();
        if (productListTitle != null) {
            stmt.bindString(13, productListTitle);
        }
 
        Boolean regionalAvailable = entity.getRegionalAvailable();
        if (regionalAvailable != null) {
            // true is stored as 1 and false as 0, while null leaves NULL, so three states are
            // kept; the same applies to showAnnotation and hasVideo.
            stmt.bindLong(14, regionalAvailable ? 1L: 0L);
        }
 
        Boolean showAnnotation = entity.getShowAnnotation();
        if (showAnnotation != null) {
            stmt.bindLong(15, showAnnotation ? 1L: 0L);
        }
 
        Boolean hasVideo = entity.getHasVideo();
        if (hasVideo != null) {
            stmt.bindLong(16, hasVideo ? 1L: 0L);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
 
        java.util.Date productListOfferDate = entity.getProductListOfferDate();
        if (productListOfferDate != null) {
            // Stored as milliseconds since the epoch; for example, a Date whose getTime is 1000 is
            // written as 1000 and read back as new Date(1000).
            stmt.bindLong(18, productListOfferDate.getTime());
        }
 
        java.util.Date productOfferDate = entity.getProductOfferDate();
        if (productOfferDate != null) {
            stmt.bindLong(19, productOfferDate.getTime());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id sits at offset + 0; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Product readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so that a NULL becomes a null field;
        // booleans come back as getShort != 0, and dates are rebuilt from their stored
        // milliseconds.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.getString(offset + 2), // cmsInternalId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // basePrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oldPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // priceAsDouble
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // productUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionHeaderTitle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // productListTitle
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // regionalAvailable
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // showAnnotation
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // hasVideo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoUrl
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // productListOfferDate
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)) // productOfferDate
        );
        return entity;
    }

    
    protected Long updateKeyAfterInsert(Product entity, long rowId) {
        // Stores the row id SQLite returned in the entity, so later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    
    public Long getKey(Product entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Attaches the entity and hands it the session. */
    protected void attachEntity(Product entity) {
        // greenDAO's own attachment runs first, then the entity receives this DAO's session
        // through its own attach method.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Product entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(Product entity) {
        // An id exists only after an insert has passed through updateKeyAfterInsert, or when the
        // entity was read from a row.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh Product rows that already exist.
        return true;
    }

    @Override
    protected void readEntity(Cursor cursor, Product entity, int offset) {
        // Builds a fresh Product from the row and passes it to copyFrom on the caller's instance,
        // so that existing object takes the row's values.
        entity.copyFrom(readEntity(cursor, offset));
    }
}
