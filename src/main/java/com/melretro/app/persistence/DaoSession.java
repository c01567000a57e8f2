/*
 * Holds one DAO for each offer and reminder entity, all built over the Database passed in, and
 * registers each under its entity class. Callers reach the tables through the getters, and
 * identity caching is switched off for every DAO.
 */
package com.melretro.app.persistence;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the product tables (products, prices, image URLs, regional availability) and the
 * reminders.
 */
public class DaoSession extends AbstractDaoSession {

    private final ProductDBDao productDBDao;
    private final PriceDBDao priceDBDao;
    private final ImageUrlDBDao imageUrlDBDao;
    private final RegionalAvailabilityDBDao regionalAvailabilityDBDao;
    private final ReminderDBDao reminderDBDao;

    public DaoSession(Database db) {
        super(db);
        productDBDao = new ProductDBDao(config(db, ProductDBDao.class), this);
        priceDBDao = new PriceDBDao(config(db, PriceDBDao.class), this);
        imageUrlDBDao = new ImageUrlDBDao(config(db, ImageUrlDBDao.class), this);
        regionalAvailabilityDBDao = new RegionalAvailabilityDBDao(config(db, RegionalAvailabilityDBDao.class), this);
        reminderDBDao = new ReminderDBDao(config(db, ReminderDBDao.class), this);
        // Registration maps the entity class to its DAO, which lets inherited AbstractDaoSession
        // calls such as insert(entity) or loadAll(Product.class) reach the right table; an
        // unregistered class would fail there.
        registerDao(Product.class, productDBDao);
        registerDao(Price.class, priceDBDao);
        registerDao(ImageUrl.class, imageUrlDBDao);
        registerDao(RegionalAvailability.class, regionalAvailabilityDBDao);
        registerDao(Reminder.class, reminderDBDao);
    }

    private static DaoConfig config(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        // With IdentityScopeType.None nothing loaded is cached: two loads of the same row give two
        // separate objects, and a change to one is not seen through the other until it is saved
        // and reloaded.
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }

    public ProductDBDao getProductDBDao() {
        return productDBDao;
    }

    public PriceDBDao getPriceDBDao() {
        return priceDBDao;
    }

    public ImageUrlDBDao getImageUrlDBDao() {
        return imageUrlDBDao;
    }

    public RegionalAvailabilityDBDao getRegionalAvailabilityDBDao() {
        return regionalAvailabilityDBDao;
    }

    public ReminderDBDao getReminderDBDao() {
        return reminderDBDao;
    }
}
