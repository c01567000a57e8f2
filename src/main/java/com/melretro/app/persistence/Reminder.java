/*
 * Holds one reminder row; being Serializable, with a Serializable Date field, a whole Reminder can
 * travel in an Intent extra or Bundle.
 */
package com.melretro.app.persistence;

import java.io.Serializable;
import java.util.Date;

/**
 * Entity of table REMINDER_DB: a reminder for one product, kept on the device (TYPE_LOCAL, shown
 * as a notification at its date) or registered for an e-mail address (TYPE_EMAIL).
 */
public class Reminder implements Serializable {

    /**
     * Values for the TYPE column; setType does not check them, so any other int is stored as
     * given.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_EMAIL = 2;

    private Long id;
    /**
     * Matches Product.getProductId(), not the row id; REMINDER_DB declares this column NOT NULL.
     */
    private String productId;
    private int type;
    private String email;
    private Date date;
    /**
     * Null, false or true; the DAO writes null as SQL NULL and the others as 0 and 1.
     */
    private Boolean presented;

    public Reminder() {
    }

    public Reminder(Long id, String productId, int type, String email, Date date, Boolean presented) {
        this.id = id;
        this.productId = productId;
        this.type = type;
        this.email = email;
        this.date = date;
        this.presented = presented;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public Boolean getPresented() { return presented; }
    public void setPresented(Boolean presented) { this.presented = presented; }
}
