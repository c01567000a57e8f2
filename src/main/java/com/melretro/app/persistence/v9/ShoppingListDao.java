package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOPPING_LIST".
 */
public class ShoppingListDao extends AbstractDao<ShoppingList, Long> {

    public static final String TABLENAME = "SHOPPING_LIST";

    private DaoSession daoSession;

    /**
     * Property indexes match the cursor offsets in readShoppingList. Bind slots in bindValues are
     * one higher: Name is property 1, cursor offset+1 and bind slot 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ShoppingListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Reads the key at the given offset of the given {@link Cursor}. */
    public Long readLongKey(Cursor cursor, int offset) {
        // A NULL _id column yields null, not 0, so a row with no key stays distinguishable from
        // key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Returns the key from the entity's key property. */
    public Long getKey(ShoppingList entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Sets the entity's primary key to the given {@code key} and returns the same key again.
     */
    protected Long updateKeyAfterInsert(ShoppingList entity, long key) {
        // The key returned by the insert is written back onto the entity, so a later getKey
        // returns it.
        entity.setId(key);
        return key;
    }

    /** Binds the values of the given {@code entity} to the statement. */
    protected void bindValues(SQLiteStatement stmt, ShoppingList entity) {
        // Clearing first stops a reused statement from carrying the previous entity's values into
        // slots skipped below. A skipped slot then binds as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL instead of binding a number.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /** Attaches the entity and hands it the DAO session. */
    protected void attachEntity(ShoppingList entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /** Reads the values available in the given {@link Cursor} and returns a new entity. */
    public ShoppingList readShoppingList(Cursor cursor, int offset) {
        ShoppingList entity = new ShoppingList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ShoppingList entity) {
        // Only the standard SQLite database is used, so the raw statement is a SQLiteStatement.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected boolean hasKey(ShoppingList entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return readLongKey(cursor, offset);
    }

    @Override
    protected ShoppingList readEntity(Cursor cursor, int offset) {
        return readShoppingList(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, ShoppingList entity, int offset) {
        ShoppingList read = readShoppingList(cursor, offset);
        entity.setId(read.getId());
        entity.setName(read.getName());
    }
}
