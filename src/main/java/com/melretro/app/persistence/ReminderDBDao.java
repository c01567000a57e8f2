/*
 * Maps Reminder objects to REMINDER_DB rows for greenDAO: createTable defines the columns, the
 * bindValues pair writes an entity into a statement, the readEntity pair turns a cursor row back
 * into one, and the key methods let the base class tell new rows from saved ones and store the
 * generated id after an insert. findByProductId adds a query for one product's reminders.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;
import java.util.List;

/**
 * Table for Reminder_DB
 */
public class ReminderDBDao extends AbstractDao<Reminder, Long> {

    public static final String TABLENAME = "REMINDER_DB";

    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and cursor, and its bind index is
         * ordinal plus one; keep all three in step when adding a column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Date = new Property(4, Date.class, "date", false, "DATE");
        public final static Property Presented = new Property(5, Boolean.class, "presented", false, "PRESENTED");
    }

    public ReminderDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps the id of a deleted reminder from being handed out again, so ids
        // only grow.
        db.execSQL("CREATE TABLE " + constraint + "'REMINDER_DB' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'PRODUCT_ID' TEXT NOT NULL ," +
                "'TYPE' INTEGER NOT NULL ," +
                "'EMAIL' TEXT," +
                "'DATE' INTEGER," +
                "'PRESENTED' INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Reminder entity) {
        // Statements are reused, so old bindings are cleared first; any field left unbound below
        // is then written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString rejects null, so a reminder without productId fails here
        // before reaching the NOT NULL column.
        stmt.bindString(2, entity.getProductId());
        stmt.bindLong(3, entity.getType());
        if (entity.getEmail() != null) {
            stmt.bindString(4, entity.getEmail());
        }
        if (entity.getDate() != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from that
            // number.
            stmt.bindLong(5, entity.getDate().getTime());
        }
        if (entity.getPresented() != null) {
            stmt.bindLong(6, entity.getPresented() ? 1L : 0L);
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Reminder entity) {
        // The cast expects an Android-backed statement, as StandardDatabase supplies.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Reminder readEntity(Cursor cursor, int offset) {
        // Offsets follow column order, so with offset 0 the row (5, 'p1', 1, NULL, m, 1) gives id
        // 5, productId p1, type 1, no email, a Date of m milliseconds and presented true;
        // PRESENTED 0 reads back false and NULL reads back null.
        return new Reminder(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)),
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected void readEntity(Cursor cursor, Reminder entity, int offset) {
        Reminder read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setProductId(read.getProductId());
        entity.setType(read.getType());
        entity.setEmail(read.getEmail());
        entity.setDate(read.getDate());
        entity.setPresented(read.getPresented());
    }

    @Override
    protected Long updateKeyAfterInsert(Reminder entity, long rowId) {
        // Writes the generated row id back into the entity, so a later update or delete finds the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Reminder entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(Reminder entity) {
        // A null id marks the reminder as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** The reminders of the given product, oldest first. */
    public List<Reminder> findByProductId(String productId) {
        // Matches PRODUCT_ID exactly and returns an empty list when nothing matches.
        return queryBuilder().where(Properties.ProductId.eq(productId)).orderAsc(Properties.Id).list();
    }
}
