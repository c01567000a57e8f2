/*
 * Plain holder of one shopping list row: a nullable id and a name, set through the constructor or
 * the setters, plus a session reference that setDaoSession stores and that transient keeps out of
 * Java serialization.
 */
package com.melretro.app.persistence.v9;

/**
 * Entity of table SHOPPING_LIST.
 */
public class ShoppingList {

    private Long id;
    private String name;
    private transient DaoSession daoSession;

    public ShoppingList() {
    }

    public ShoppingList(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
