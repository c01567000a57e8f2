/*
 * Holds the display data of one entry: four texts plus four booleans for selection, expandability,
 * lock and featured state. Every value comes in through the constructor, and only the description
 * can be replaced afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry;

import androidx.annotation.NonNull;

public class EntryDetails {

    /**
     * The NonNull marks are lint hints; nothing in this class checks for null at runtime.
     */
    @NonNull
    private String title;
    @NonNull
    private String subtitle;
    @NonNull
    private String code;
    @NonNull
    private String description;
    private boolean selected;
    private boolean expandable;
    private boolean locked;
    private boolean featured;

    /**
     * Argument order is title, subtitle, code and description, then selected, expandable, locked
     * and featured; swapping two of the booleans still compiles, so call sites must keep this
     * order.
     */
    public EntryDetails(@NonNull String title, @NonNull String subtitle, @NonNull String code, @NonNull String description, boolean selected, boolean expandable, boolean locked, boolean featured) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.description = description;
        this.selected = selected;
        this.expandable = expandable;
        this.locked = locked;
        this.featured =  featured;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * The only mutator in the class; every other value stays as the constructor set it.
     */
    public void setDescription(@NonNull String description) {
        this.description = description;
    }
}
