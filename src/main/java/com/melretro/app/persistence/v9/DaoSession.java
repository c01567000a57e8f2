/*
 * Gives the shopping list and shopping list item DAOs over one Database and holds the SQL for
 * their two tables, which MelretroDatabase runs on create and on upgrade.
 */
package com.melretro.app.persistence.v9;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the shopping list tables, added with schema version 9.
 */
public class DaoSession extends AbstractDaoSession {

    private final ShoppingListDao shoppingListDao;
    private final ShoppingListItemDao shoppingListItemDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig listConfig = new DaoConfig(db, ShoppingListDao.class);
        // Identity caching is off here as in the offer session, so each load returns new objects.
        listConfig.initIdentityScope(IdentityScopeType.None);
        DaoConfig itemConfig = new DaoConfig(db, ShoppingListItemDao.class);
        itemConfig.initIdentityScope(IdentityScopeType.None);
        shoppingListDao = new ShoppingListDao(listConfig, this);
        shoppingListItemDao = new ShoppingListItemDao(itemConfig, this);
        // Registering maps each entity class to its DAO for the inherited generic session calls.
        registerDao(ShoppingList.class, shoppingListDao);
        registerDao(ShoppingListItem.class, shoppingListItemDao);
    }

    /** Creates the tables of this session, as their DAOs map them. */
    public static void createTables(SQLiteDatabase db, boolean ifNotExists) {
        // One flag governs both statements, so with ifNotExists true an existing table is kept as
        // it is, even if its columns differ from those below.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are double-quoted because ORDER is an SQL keyword and would break the statement
        // unquoted.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT);");
        // SHOPPING_LIST_ID ties an item to its list by value only; no foreign key is declared, so
        // SQLite neither checks it nor deletes items along with their list.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPING_LIST_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SHOPPING_LIST_ID\" INTEGER NOT NULL ," +
                "\"PRODUCT_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"MARKET\" TEXT," +
                "\"ORDER\" INTEGER," +
                "\"QUANTITY\" INTEGER," +
                "\"DONE\" INTEGER," +
                "\"AMOUNT\" TEXT," +
                "\"PRICE_AS_DOUBLE\" REAL," +
                "\"BASE_PRICE\" TEXT," +
                "\"DISPLAY_ASTERIX\" INTEGER," +
                "\"FORMATTED_PRICE\" TEXT," +
                "\"FORMATTED_FORMER_PRICE\" TEXT);");
    }

    public ShoppingListDao getShoppingListDao() {
        return shoppingListDao;
    }

    public ShoppingListItemDao getShoppingListItemDao() {
        return shoppingListItemDao;
    }
}
