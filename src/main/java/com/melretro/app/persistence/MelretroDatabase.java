/*
 * Opens the SQLite file, builds the schema on first use and on upgrade, and lazily hands out one
 * session for the offer and reminder tables and one for the shopping list tables. Both sessions
 * start from getWritableDatabase, so the first session request is what triggers onCreate or
 * onUpgrade; the two session fields are guarded by this helper's lock.
 */
package com.melretro.app.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device database of the offers, reminders and the shopping list (schema version 9). Both DAO
 * sessions work on the same database.
 */
@Singleton
public class MelretroDatabase extends SQLiteOpenHelper {

    static final String NAME = "melretro.db";
    static final int VERSION = 9;

    private DaoSession daoSession;
    private com.melretro.app.persistence.v9.DaoSession shoppingListSession;

    @Inject
    public MelretroDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new file has no tables, so these run without IF NOT EXISTS; a leftover table would
        // make execSQL throw.
        ProductDBDao.createTable(db, false);
        PriceDBDao.createTable(db, false);
        ImageUrlDBDao.createTable(db, false);
        RegionalAvailabilityDBDao.createTable(db, false);
        ReminderDBDao.createTable(db, false);
        com.melretro.app.persistence.v9.DaoSession.createTables(db, false);
    }

    /** Versions before 9 lack the shopping list tables; the offer tables are synced anew. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The offer tables are dropped and rebuilt empty whatever oldVersion is, while the
        // reminder and shopping list tables are only created when missing, so saved reminders and
        // lists survive; going from 8 to 9 keeps REMINDER_DB and adds SHOPPING_LIST and
        // SHOPPING_LIST_ITEM.
        ProductDBDao.dropTable(db, true);
        PriceDBDao.dropTable(db, true);
        ImageUrlDBDao.dropTable(db, true);
        RegionalAvailabilityDBDao.dropTable(db, true);
        ProductDBDao.createTable(db, false);
        PriceDBDao.createTable(db, false);
        ImageUrlDBDao.createTable(db, false);
        RegionalAvailabilityDBDao.createTable(db, false);
        ReminderDBDao.createTable(db, true);
        com.melretro.app.persistence.v9.DaoSession.createTables(db, true);
    }

    private Database database() {
        return new StandardDatabase(getWritableDatabase());
    }

    public synchronized DaoSession getDaoSession() {
        // Built on the first request and reused afterwards, so every caller shares one set of
        // DAOs.
        if (daoSession == null) {
            daoSession = new DaoSession(database());
        }
        return daoSession;
    }

    public synchronized com.melretro.app.persistence.v9.DaoSession getShoppingListSession() {
        if (shoppingListSession == null) {
            shoppingListSession = new com.melretro.app.persistence.v9.DaoSession(database());
        }
        return shoppingListSession;
    }
}
