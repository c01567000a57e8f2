/*
 * Holds one menu entry made of two strings, a SearchResultCallback action and an int position, all
 * fixed by the constructor and read through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;

public class TileMenuItem {
    private String label;
    private SearchResultCallback action;
    /**
     * Stored exactly as given with no range check, so a negative or out-of-range value passes
     * straight through to getPosition.
     */
    private int position;
    private String title;

    public TileMenuItem(String label, SearchResultCallback action, int position, String title) {
        this.label = label;
        this.action = action;
        this.position = position;
        this.title= title;
    }

    public String getLabel() {
        return title;
    }

    public SearchResultCallback getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return label;
    }
}
